/*
 * Defines the dense collectors' menu. It supplies only its registered menu type and a client
 * constructor, and leaves the slots, the progress scale and shift-click to CollectorMenu.
 */
package dalvevio.ultimateavaritiaadditions.content.collector;

import dalvevio.ultimateavaritiaadditions.init.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

public class ExtraNeutronCollectorMenu extends CollectorMenu {
    /**
     * Client form: reads the block pos the block wrote when it opened the menu.
     */
    public ExtraNeutronCollectorMenu(int windowId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        // Two slots match the shared layout of progress and ticks per item. They start at 0, so
        // the bar reads 0 until the server's values sync in.
        this(windowId, inventory, buf.readBlockPos(), new SimpleContainerData(2));
    }

    public ExtraNeutronCollectorMenu(int windowId, Inventory inventory, BlockPos pos, ContainerData data) {
        super(ModMenus.EXTRA_NEUTRON_COLLECTOR.get(), windowId, inventory, pos, data);
    }
}
