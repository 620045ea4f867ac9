// Stand-in for AE2's GenericStack (stubs/): only its helper that shows a key and amount as an item stack.
package appeng.api.stacks;

import net.minecraft.world.item.ItemStack;

public final class GenericStack {
    public static ItemStack wrapInItemStack(AEKey what, long amount) {
        return ((AEItemKey) what).toStack((int) Math.min(amount, Integer.MAX_VALUE));
    }
}
