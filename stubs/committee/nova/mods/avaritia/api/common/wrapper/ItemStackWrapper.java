// Stand-in for Avaritia's ItemStackWrapper (stubs/): a tile's item slots, with insert rules, output slots and a change callback.
package committee.nova.mods.avaritia.api.common.wrapper;

import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class ItemStackWrapper extends SimpleContainer {
    private final IntConsumer onChanged;
    private BiPredicate<Integer, ItemStack> canInsert = (slot, stack) -> true;
    private Set<Integer> outputSlots = Set.of();

    private ItemStackWrapper(int size, IntConsumer onChanged) {
        super(size);
        this.onChanged = onChanged;
    }

    public static ItemStackWrapper create(int size, IntConsumer onChanged, Consumer<ItemStackWrapper> config) {
        ItemStackWrapper wrapper = new ItemStackWrapper(size, onChanged);
        config.accept(wrapper);
        return wrapper;
    }

    public void setCanInsert(BiPredicate<Integer, ItemStack> canInsert) {
        this.canInsert = canInsert;
    }

    public void setOutputSlots(Integer... slots) {
        this.outputSlots = Set.of(slots);
    }

    /**
     * Only this method applies the rule; SimpleContainer's canPlaceItem is not overridden, so
     * vanilla code such as hoppers still accepts any stack.
     */
    public boolean canInsert(int slot, ItemStack stack) {
        return canInsert.test(slot, stack);
    }

    public boolean isOutputSlot(int slot) {
        return outputSlots.contains(slot);
    }

    public ItemStack getStackInSlot(int slot) {
        return getItem(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        setItem(slot, stack);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        super.setItem(slot, stack);
        onChanged.accept(slot);
    }
}
