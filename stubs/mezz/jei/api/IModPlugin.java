// Stand-in for JEI's IModPlugin (stubs/): a mod's entry point, called by the JeiRuntime in registration phases.
package mezz.jei.api;

import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

import net.minecraft.resources.Identifier;

public interface IModPlugin {
    Identifier getPluginUid();

    void registerCategories(IRecipeCategoryRegistration registration);

    void registerAdvanced(IAdvancedRegistration registration);
}
