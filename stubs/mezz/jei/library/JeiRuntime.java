// Stand-in for JEI's runtime (stubs/): registers plugins, then looks up a stack's recipes, lays each out and draws it.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class JeiRuntime {
    /** One recipe page as shown: its laid-out slots and what its category drew, in recipe pixels. */
    public record ShownRecipe(Identifier type, IRecipeCategory<?> category, Object recipe, List<RecipeSlot> slots,
                              GuiGraphicsExtractor graphics) {
        /** One line: type, title and size, then each slot, then each draw. */
        @Override
        public String toString() {
            String slotText = slots.stream().map(RecipeSlot::toString).collect(Collectors.joining(" | "));
            String drawText = graphics.drawn.stream()
                    .map(d -> d.kind() + "(" + d.x() + "," + d.y() + ") \"" + d.what() + "\"")
                    .collect(Collectors.joining(" | "));
            return "[" + type + "] " + category.getTitle().getString() + " " + category.getWidth() + "x"
                    + category.getHeight() + "; " + slots.size() + " slots: " + slotText + "; " + graphics.drawn.size()
                    + " draws: " + drawText;
        }
    }

    /** One laid-out slot; tooltip holds the lines its rich tooltip callbacks added. */
    public record RecipeSlot(RecipeIngredientRole role, int x, int y, boolean standardBackground, ItemStack stack,
                             List<Component> tooltip) implements IRecipeSlotView {
        @Override
        public String toString() {
            String lines = tooltip.stream().map(c -> "\"" + c.getString() + "\"").collect(Collectors.joining(", "));
            return role + "(" + x + "," + y + ") " + stack + (tooltip.isEmpty() ? "" : " " + lines);
        }
    }

    /** What IGuiHelper.createDrawableItemStack makes. */
    public record DrawableItemStack(ItemStack stack) implements IDrawable {
    }

    /** The focus of a look-up. */
    public record Focus<V>(RecipeIngredientRole role, ITypedIngredient<V> typedValue) implements IFocus<V> {
        @Override
        public ITypedIngredient<V> getTypedValue() {
            return typedValue;
        }
    }

    private record TypedIngredient<T>(IIngredientType<T> type, T ingredient) implements ITypedIngredient<T> {
        @Override
        public <V> Optional<V> getIngredient(IIngredientType<V> ingredientType) {
            return ingredientType == type ? Optional.of(ingredientType.getIngredientClass().cast(ingredient))
                    : Optional.empty();
        }
    }

    private record FocusGroup(List<IFocus<?>> focuses) implements IFocusGroup {
    }

    private record SlotsView(List<RecipeSlot> slots) implements IRecipeSlotsView {
    }

    private static final class SlotBuilder implements IRecipeSlotBuilder {
        private final RecipeIngredientRole role;
        private final int x;
        private final int y;
        private boolean standardBackground;
        private ItemStack stack = ItemStack.EMPTY;
        private boolean filled;
        private final List<IRecipeSlotRichTooltipCallback> callbacks = new ArrayList<>();

        SlotBuilder(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            standardBackground = true;
            return this;
        }

        @Override
        public IRecipeSlotBuilder add(ItemStack stack) {
            if (filled) {
                throw new IllegalStateException("stub JEI slot at " + x + "," + y + " takes one ingredient");
            }
            filled = true;
            this.stack = stack;
            return this;
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Runs the tooltip callbacks against the finished slot. */
        RecipeSlot build() {
            List<Component> lines = new ArrayList<>();
            RecipeSlot slot = new RecipeSlot(role, x, y, standardBackground, stack, Collections.unmodifiableList(lines));
            callbacks.forEach(callback -> callback.onRichTooltip(slot, lines::add));
            return slot;
        }
    }

    private final Map<Identifier, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final List<IRecipeManagerPlugin> managerPlugins = new ArrayList<>();

    /** Calls registerCategories on every plugin, then registerAdvanced on every plugin; plugin uids must differ. */
    public JeiRuntime(List<IModPlugin> plugins) {
        Set<Identifier> uids = new LinkedHashSet<>();
        for (IModPlugin plugin : plugins) {
            if (!uids.add(plugin.getPluginUid())) {
                throw new IllegalStateException("two JEI plugins have uid " + plugin.getPluginUid());
            }
        }
        IGuiHelper guiHelper = DrawableItemStack::new;
        IJeiHelpers jeiHelpers = () -> guiHelper;
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
                for (IRecipeCategory<?> category : recipeCategories) {
                    Identifier uid = category.getRecipeType().uid();
                    if (categories.putIfAbsent(uid, category) != null) {
                        throw new IllegalStateException("two JEI categories have recipe type " + uid);
                    }
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return jeiHelpers;
            }
        };
        plugins.forEach(plugin -> plugin.registerCategories(categoryRegistration));
        plugins.forEach(plugin -> plugin.registerAdvanced(managerPlugins::add));
    }

    /**
     * The recipes shown for a stack looked up as an output: every recipe type the manager plugins name for it, in
     * order of first mention, then each plugin's recipes of that type. Empty for an empty stack. Throws when a plugin
     * names a type with no category.
     */
    public List<ShownRecipe> lookUp(ItemStack stack) {
        if (stack.isEmpty()) {
            return List.of();
        }
        Focus<ItemStack> focus = new Focus<>(RecipeIngredientRole.OUTPUT,
                new TypedIngredient<>(VanillaTypes.ITEM_STACK, stack));
        FocusGroup focuses = new FocusGroup(List.of(focus));
        Set<Identifier> types = new LinkedHashSet<>();
        for (IRecipeManagerPlugin plugin : managerPlugins) {
            plugin.getRecipeTypes(focus).forEach(type -> types.add(type.uid()));
        }
        List<ShownRecipe> shown = new ArrayList<>();
        for (Identifier type : types) {
            IRecipeCategory<?> category = categories.get(type);
            if (category == null) {
                throw new IllegalStateException("no JEI category for recipe type " + type);
            }
            show(category, focus, focuses, shown);
        }
        return shown;
    }

    private <T> void show(IRecipeCategory<T> category, IFocus<ItemStack> focus, FocusGroup focuses,
                          List<ShownRecipe> shown) {
        IRecipeType<T> type = category.getRecipeType();
        for (IRecipeManagerPlugin plugin : managerPlugins) {
            for (T recipe : plugin.getRecipes(type, focus)) {
                List<SlotBuilder> builders = new ArrayList<>();
                IRecipeLayoutBuilder layout = (role, x, y) -> {
                    SlotBuilder builder = new SlotBuilder(role, x, y);
                    builders.add(builder);
                    return builder;
                };
                category.setRecipe(layout, recipe, focuses);
                List<RecipeSlot> slots = builders.stream().map(SlotBuilder::build).toList();
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                // No mouse: the pointer is outside the recipe.
                category.draw(recipe, new SlotsView(slots), graphics, -1, -1);
                shown.add(new ShownRecipe(type.uid(), category, recipe, slots, graphics));
            }
        }
    }
}
