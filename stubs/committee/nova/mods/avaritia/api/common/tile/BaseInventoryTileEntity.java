// Stand-in for Avaritia's BaseInventoryTileEntity (stubs/): saves the subclass's inventory and provides its menu.
package committee.nova.mods.avaritia.api.common.tile;

import committee.nova.mods.avaritia.api.common.wrapper.ItemStackWrapper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BaseInventoryTileEntity extends BlockEntity implements MenuProvider {
    private static final String TAG_ITEMS = "Items";

    protected BaseInventoryTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public abstract ItemStackWrapper getInventory();

    /** Marks the tile changed; there is no client to send it to here. */
    public void setChangedAndDispatch() {
        setChanged();
    }

    public void setChangedFast() {
        setChanged();
    }

    @Override
    public AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) {
        return createMenu(windowId, inventory);
    }

    protected AbstractContainerMenu createMenu(int windowId, Inventory inventory) {
        return null;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        ValueInput items = input.childOrEmpty(TAG_ITEMS);
        ItemStackWrapper inventory = getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = items.child(String.valueOf(slot))
                    .flatMap(tag -> tag.getString("id").flatMap(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)))
                            .map(item -> new ItemStack(item, tag.getIntOr("count", 1))))
                    .orElse(ItemStack.EMPTY);
            inventory.setStackInSlot(slot, stack);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        ValueOutput items = output.child(TAG_ITEMS);
        ItemStackWrapper inventory = getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (!stack.isEmpty()) {
                // Only id and count are saved, so data components such as names or enchantments
                // are lost; Minecraft's ItemStack codec keeps them.
                ValueOutput tag = items.child(String.valueOf(slot));
                tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                tag.putInt("count", stack.getCount());
            }
        }
    }
}
