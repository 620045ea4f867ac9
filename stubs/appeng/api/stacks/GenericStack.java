// Stand-in for AE2's GenericStack (stubs/): only its helper that shows a key and amount as an item stack.
package appeng.api.stacks;

import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public final class GenericStack {
    private GenericStack() {
    }

    // Item keys become their stack with the amount capped to Integer.MAX_VALUE; no other key kinds exist here.
    public static ItemStack wrapInItemStack(AEKey what, long amount) {
        Objects.requireNonNull(what, "what");
        if (what instanceof AEItemKey itemKey) {
            return itemKey.toStack((int) Math.min(amount, Integer.MAX_VALUE));
        }
        throw new IllegalArgumentException("Cannot wrap non-item key " + what);
    }
}
