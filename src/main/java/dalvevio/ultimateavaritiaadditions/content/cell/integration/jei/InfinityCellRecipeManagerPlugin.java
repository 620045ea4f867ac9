package dalvevio.ultimateavaritiaadditions.content.cell.integration.jei;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;
import mezz.jei.api.recipe.types.IRecipeType;

import dalvevio.ultimateavaritiaadditions.content.cell.item.InfinityStorageCellItem;

import net.minecraft.world.item.ItemStack;

/**
 * Emits the {@link InfinityCellContents} pages for an infinity cell that is being viewed.
 *
 * <p>Recipes are computed on demand from the focused stack rather than registered globally, so they
 * always reflect the cell's current cached preview. The focus role is not checked: any focus on a
 * cell presents its contents.</p>
 */
public final class InfinityCellRecipeManagerPlugin implements IRecipeManagerPlugin {
    @Override
    public <V> List<IRecipeType<?>> getRecipeTypes(IFocus<V> focus) {
        // The pages are built here only to test for emptiness. A focus that is not a cell, or a
        // cell with an empty preview, contributes no recipe type.
        return contentsFor(focus).isEmpty()
                ? List.of()
                : List.of(InfinityCellContentsCategory.RECIPE_TYPE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T, V> List<T> getRecipes(IRecipeType<T> recipeType, IFocus<V> focus) {
        // A reference comparison is enough because RECIPE_TYPE is a single shared constant.
        if (recipeType != InfinityCellContentsCategory.RECIPE_TYPE) {
            return List.of();
        }
        // This cast holds because recipeType was just confirmed to be the InfinityCellContents
        // type.
        return (List<T>) (List<?>) contentsFor(focus);
    }

    @Override
    public <T> List<T> getRecipes(IRecipeType<T> recipeType) {
        // Only focused queries are supported; an unfocused "show all" is not meaningful for cells.
        return List.of();
    }

    private static <V> List<InfinityCellContents> contentsFor(IFocus<V> focus) {
        // Ingredients that are not item stacks resolve to EMPTY and yield no pages.
        var stack = focus.getTypedValue().getIngredient(VanillaTypes.ITEM_STACK).orElse(ItemStack.EMPTY);
        if (stack.isEmpty() || !(stack.getItem() instanceof InfinityStorageCellItem)) {
            return List.of();
        }
        var preview = InfinityStorageCellItem.getPreview(stack);
        return InfinityCellContents.paginate(preview);
    }
}
