package dalvevio.ultimateavaritiaadditions.content.collector;

import committee.nova.mods.avaritia.api.common.tile.BaseInventoryTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * What both collector menus share: the tile's output slot over the player's inventory, the data
 * slots and the progress scale. Data slot 0 is the progress and 1 the ticks per item.
 */
abstract class CollectorMenu extends AbstractContainerMenu {
    /**
     * Where the output slot sits on the collector background.
     */
    private static final int SLOT_X = 80;
    private static final int SLOT_Y = 32;

    private final BlockPos pos;
    protected final ContainerData data;

    protected CollectorMenu(MenuType<?> type, int windowId, Inventory inventory, BlockPos pos, ContainerData data) {
        super(type, windowId);
        this.pos = pos;
        this.data = data;
        // Take only: nothing may be put into the output slot.
        addSlot(new Slot(output(inventory, pos), 0, SLOT_X, SLOT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        addStandardInventorySlots(inventory, 8, 84);
        addDataSlots(data);
    }

    /**
     * The tile's inventory when the level holds the tile, else a blank slot the server fills.
     */
    private static Container output(Inventory inventory, BlockPos pos) {
        return inventory.player.level().getBlockEntity(pos) instanceof BaseInventoryTileEntity tile
                ? tile.getInventory()
                : new SimpleContainer(1);
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    /**
     * Progress scaled to pixels, e.g. 4 of 8 ticks over 18 pixels gives 9.
     */
    public int getProgressScaled(int pixels) {
        int ticks = data.get(1);
        return ticks == 0 ? 0 : data.get(0) * pixels / ticks;
    }

    /**
     * Shift-click moves the output into the player's inventory; other slots do not move.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (index != 0 || !slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (!moveItemStackTo(stack, 1, slots.size(), true)) {
            return ItemStack.EMPTY;
        }
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
    }
}
