// Stand-in for NeoForge's RegisterColorHandlersEvent (stubs/).
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;

public class RegisterColorHandlersEvent extends Event {
    public static class BlockTintSources extends RegisterColorHandlersEvent {
        private final BlockColors colors;

        public BlockTintSources(BlockColors colors) {
            this.colors = colors;
        }

        public void register(List<BlockTintSource> tints, Block... blocks) {
            colors.register(tints, blocks);
        }
    }
}
