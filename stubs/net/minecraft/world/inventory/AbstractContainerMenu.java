// Stand-in for Minecraft's AbstractContainerMenu (stubs/): slots, data slots, stack moves and the sync to the client form.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /** The 27 main slots, then the hotbar 58 pixels below their top. */
    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, 9 + row * 9 + col, left + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, left + col * 18, top + 58));
        }
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Merges into matching stacks first, then into empty slots, in [start, end). */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack target = slot.getItem();
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack)) {
                    int room = Math.min(target.getMaxStackSize() - target.getCount(), stack.getCount());
                    if (room > 0) {
                        target.grow(room);
                        stack.shrink(room);
                        slot.set(target);
                        moved = true;
                    }
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    // Unlike Minecraft, which stops after filling one empty slot, this pass keeps
                    // going into further empty slots while items remain.
                    slot.set(stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
                    moved = true;
                }
            }
        }
        return moved;
    }

    public void setRemote(AbstractContainerMenu remote) {
        this.remote = remote;
    }

    /** Sends the data slots to the client form, as the server does each tick. */
    public void broadcastChanges() {
        // Unlike Minecraft, only data slots are copied, straight into the menu given to setRemote;
        // item slots are never synced, and nothing happens before setRemote is called.
        if (remote == null) {
            return;
        }
        for (int d = 0; d < dataSlots.size(); d++) {
            for (int i = 0; i < dataSlots.get(d).getCount(); i++) {
                remote.dataSlots.get(d).set(i, dataSlots.get(d).get(i));
            }
        }
    }
}
