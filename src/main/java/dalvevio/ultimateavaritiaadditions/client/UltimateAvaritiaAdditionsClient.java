/*
 * Binds each of the mod's two collector menu types to the screen that draws it. This runs on the
 * client only, when the loader fires the menu-screen registration event.
 */
package dalvevio.ultimateavaritiaadditions.client;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;
import dalvevio.ultimateavaritiaadditions.init.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = UltimateAvaritiaAdditions.MOD_ID, value = Dist.CLIENT)
public final class UltimateAvaritiaAdditionsClient {

    private UltimateAvaritiaAdditionsClient() {
    }

    @SubscribeEvent
    public static void onRegisterScreens(RegisterMenuScreensEvent event) {
        // Each lambda matches the (menu, inventory, title) screen factory and builds a new screen
        // every time the menu opens.
        event.register(ModMenus.EXTRA_NEUTRON_COLLECTOR.get(),
                (menu, inventory, title) -> new ExtraNeutronCollectorScreen(menu, inventory, title));
        event.register(ModMenus.ELECTRIC_NEUTRON_COLLECTOR.get(),
                (menu, inventory, title) -> new ElectricNeutronCollectorScreen(menu, inventory, title));
    }
}
