/*
 * Connects the cell views to JEI. The plugin names itself under the mod's id, registers the
 * cell-contents category with JEI's GUI helper, and adds a recipe manager plugin that supplies
 * that category's pages for a cell.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.integration.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;

import net.minecraft.resources.Identifier;

/** Registers the cell-contents category and the plugin that offers its pages for a viewed cell. */
@JeiPlugin
public final class UAAJeiPlugin implements IModPlugin {
    @Override
    public Identifier getPluginUid() {
        // JEI identifies this plugin by this id under the mod's namespace.
        return UltimateAvaritiaAdditions.id("jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category receives JEI's GUI helper to build what it draws.
        registration.addRecipeCategories(
                new InfinityCellContentsCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
        registration.addRecipeManagerPlugin(new InfinityCellRecipeManagerPlugin());
    }
}
