// Stand-in for JEI's runtime (stubs/): registers plugins, then looks up a stack's recipes, lays each out and draws it.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeLayoutBuilder {
    public record ShownRecipe(Identifier type, IRecipeCategory<?> category, Object recipe, List<RecipeSlot> slots,
            GuiGraphicsExtractor graphics) {
        @Override
        public String toString() {
            return "[" + type + "] " + slots.size() + " slots: " + slots + "; draws: " + graphics.drawn;
        }
    }

    public record RecipeSlot(int x, int y, List<ItemStack> stacks, List<Component> tooltip)
            implements IRecipeSlotBuilder, IRecipeSlotView {
        public ItemStack stack() {
            return stacks.isEmpty() ? ItemStack.EMPTY : stacks.get(0);
        }

        @Override
        public IRecipeSlotBuilder add(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            // The callback runs once, right away, into an empty line list; JEI runs it each time
            // the slot's tooltip is shown.
            callback.onRichTooltip(this, tooltip::add);
            return this;
        }
    }

    public record DrawableItemStack(ItemStack stack) implements IDrawable {
    }

    private final List<IRecipeCategory<Object>> categories = new ArrayList<>();
    private final List<IRecipeManagerPlugin> managerPlugins = new ArrayList<>();
    private List<RecipeSlot> slots;

    public JeiRuntime(List<IModPlugin> plugins) {
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.registerAdvanced(managerPlugins::add));
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        Collections.addAll(categories, (IRecipeCategory<Object>[]) recipeCategories);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return () -> DrawableItemStack::new;
    }

    @Override
    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        RecipeSlot slot = new RecipeSlot(x, y, new ArrayList<>(), new ArrayList<>());
        slots.add(slot);
        return slot;
    }

    public List<ShownRecipe> lookUp(ItemStack stack) {
        IFocus<ItemStack> focus = () -> () -> stack;
        List<ShownRecipe> shown = new ArrayList<>();
        for (IRecipeCategory<Object> category : categories) {
            for (IRecipeManagerPlugin plugin : managerPlugins) {
                if (!plugin.getRecipeTypes(focus).contains(category.getRecipeType())) {
                    continue;
                }
                // Recipes come only from manager plugins; JEI also shows recipes registered
                // directly.
                for (Object recipe : plugin.getRecipes(category.getRecipeType(), focus)) {
                    slots = new ArrayList<>();
                    // The focus group is empty, though JEI hands setRecipe the looked-up stack as
                    // a focus.
                    category.setRecipe(this, recipe, new IFocusGroup() {
                    });
                    var graphics = new GuiGraphicsExtractor();
                    category.draw(recipe, new IRecipeSlotsView() {
                    }, graphics, -1, -1);
                    shown.add(new ShownRecipe(category.getRecipeType().uid(), category, recipe, slots, graphics));
                }
            }
        }
        return shown;
    }
}
