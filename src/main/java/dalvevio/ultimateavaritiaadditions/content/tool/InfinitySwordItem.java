package dalvevio.ultimateavaritiaadditions.content.tool;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * An Infinity sword that counts as the correct tool for every block.
 */
public class InfinitySwordItem extends Item {
    public InfinitySwordItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Counts as the correct tool for every block state, so blocks broken with it always drop their
     * items.
     */
    @Override
    public boolean isCorrectToolForDrops(@NotNull ItemStack stack, @NotNull BlockState state) {
        return true;
    }
}
