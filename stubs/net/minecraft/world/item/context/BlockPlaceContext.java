// Stand-in for Minecraft's BlockPlaceContext (stubs/): who places what, where.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, Player player, ItemStack stack, BlockPos pos) {
    public Level getLevel() {
        return level;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getItemInHand() {
        return stack;
    }

    public BlockPos getClickedPos() {
        return pos;
    }

    /** The horizontal direction the placer looks in. */
    public Direction getHorizontalDirection() {
        return player.getDirection();
    }
}
