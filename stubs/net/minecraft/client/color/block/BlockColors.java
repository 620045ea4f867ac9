// Stand-in for Minecraft's BlockColors (stubs/): the tint sources of each block, by tint index.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    private final Map<Block, List<BlockTintSource>> sources = new HashMap<>();

    public void register(List<BlockTintSource> tints, Block... blocks) {
        for (Block block : blocks) {
            sources.put(block, tints);
        }
    }

    /** -1, no tint, for a block or index without a source. */
    public int getColor(BlockState state, int tintIndex) {
        List<BlockTintSource> tints = sources.get(state.getBlock());
        return tints == null || tintIndex >= tints.size() ? -1 : tints.get(tintIndex).color(state);
    }
}
