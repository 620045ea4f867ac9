/*
 * Exposes the electric collector's energy storage as a block energy capability. The provider
 * ignores its side argument, so every face, and a null side, gets the same storage from
 * getEnergy().
 */
package dalvevio.ultimateavaritiaadditions.init;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(modid = "ultimateavaritiaadditions")
public final class ModCapabilities {
    private ModCapabilities() {
    }

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.Energy.BLOCK,
                ModTiles.ELECTRIC_NEUTRON_COLLECTOR.get(),
                (blockEntity, side) -> blockEntity.getEnergy()
        );
    }
}
