// Stand-in for Minecraft's chest block entity (stubs/): 27 item slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Its items go unsaved here, since saveAdditional is not overridden; Minecraft's chest saves them.
 */
public class ChestBlockEntity extends BlockEntity implements Container {
    private final SimpleContainer items = new SimpleContainer(27);

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(Blocks.CHEST_ENTITY, pos, state);
    }

    @Override
    public int getContainerSize() {
        return items.getContainerSize();
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.getItem(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.setItem(slot, stack);
        setChanged();
    }
}
