/*
 * Registers the two collector menu types, so that client and server can open each collector screen
 * by its type.
 */
package dalvevio.ultimateavaritiaadditions.init;

import dalvevio.ultimateavaritiaadditions.content.collector.ElectricNeutronCollectorMenu;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraNeutronCollectorMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(
            Registries.MENU, "ultimateavaritiaadditions");

    /**
     * IMenuTypeExtension.create takes a factory with an extra buffer argument, so the client-side
     * menu is built from data the server writes when it opens the menu. The menu constructor must
     * read exactly what the opener writes.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ExtraNeutronCollectorMenu>> EXTRA_NEUTRON_COLLECTOR =
            REGISTRY.register("extra_neutron_collector",
                    () -> IMenuTypeExtension.create(ExtraNeutronCollectorMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ElectricNeutronCollectorMenu>> ELECTRIC_NEUTRON_COLLECTOR =
            REGISTRY.register("electric_neutron_collector",
                    () -> IMenuTypeExtension.create(ElectricNeutronCollectorMenu::new));

    private ModMenus() {
    }
}
