// Stand-in for Minecraft's BlockTintSource (stubs/): the tint of a block's tinted faces.
package net.minecraft.client.color.block;

import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockTintSource {
    int color(BlockState state);
}
