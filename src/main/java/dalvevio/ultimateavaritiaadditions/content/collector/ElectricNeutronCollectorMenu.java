/*
 * Defines the electric collector's menu. It extends the shared progress data with energy: four
 * data slots instead of two, and a scale for the energy gauge.
 */
package dalvevio.ultimateavaritiaadditions.content.collector;

import dalvevio.ultimateavaritiaadditions.init.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

/**
 * Data slots 2 and 3 hold the stored energy and the capacity.
 */
public class ElectricNeutronCollectorMenu extends CollectorMenu {
    public ElectricNeutronCollectorMenu(int windowId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        // The client reads the block pos from the buffer and starts with four blank data slots
        // that the server's values fill by syncing.
        this(windowId, inventory, buf.readBlockPos(), new SimpleContainerData(4));
    }

    public ElectricNeutronCollectorMenu(int windowId, Inventory inventory, BlockPos pos, ContainerData data) {
        super(ModMenus.ELECTRIC_NEUTRON_COLLECTOR.get(), windowId, inventory, pos, data);
    }

    /**
     * Stored energy scaled to pixels; the long product keeps 4,000,000 * 48 from overflowing.
     */
    public int getEnergyScaled(int pixels) {
        int capacity = data.get(3);
        // A capacity of 0 gives 0 rather than dividing by zero. For example, 1,000,000 of
        // 4,000,000 over 48 pixels is 48,000,000 / 4,000,000 = 12.
        return capacity == 0 ? 0 : (int) ((long) data.get(2) * pixels / capacity);
    }
}
