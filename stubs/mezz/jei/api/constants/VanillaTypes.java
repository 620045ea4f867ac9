// Stand-in for JEI's VanillaTypes (stubs/): the ingredient type of item stacks.
package mezz.jei.api.constants;

import net.minecraft.world.item.ItemStack;

public interface VanillaTypes {
    Class<ItemStack> ITEM_STACK = ItemStack.class;
}
