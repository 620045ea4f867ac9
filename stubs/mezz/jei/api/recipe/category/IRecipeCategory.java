// Stand-in for JEI's IRecipeCategory (stubs/): lays out and draws the recipes of one recipe type.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public interface IRecipeCategory<T> {
    IRecipeType<T> getRecipeType();

    Component getTitle();

    IDrawable getIcon();

    int getWidth();

    int getHeight();

    void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);

    /**
     * Abstract here; JEI gives draw an empty default body.
     */
    void draw(T recipe, IRecipeSlotsView recipeSlotsView, GuiGraphicsExtractor graphics, double mouseX, double mouseY);
}
