/*
 * Registers the ME drive model for the infinity storage cell during client setup, so mounted cells
 * render with their own model. The registration is queued through enqueueWork, which runs it on
 * the main thread instead of during parallel mod loading.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.client;

import appeng.api.client.StorageCellModels;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;
import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-only wiring for the infinity cell. */
@EventBusSubscriber(modid = "ultimateavaritiaadditions", value = Dist.CLIENT)
public final class InfinityCellClient {
    private InfinityCellClient() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> StorageCellModels.registerModel(
                CellItems.INFINITY_STORAGE_CELL.get(),
                UltimateAvaritiaAdditions.id("block/drive/cells/infinity_storage_cell")));
    }
}
