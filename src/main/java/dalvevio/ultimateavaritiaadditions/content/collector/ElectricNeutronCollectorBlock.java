/*
 * Defines the ELECTRIC tier's block. It keeps the parent's facing, placement and menu opening, and
 * swaps in the electric tile and a server ticker for it.
 */
package dalvevio.ultimateavaritiaadditions.content.collector;

import dalvevio.ultimateavaritiaadditions.init.ModTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The collector block of the ELECTRIC tier; it holds an ElectricNeutronCollectorTile.
 */
public class ElectricNeutronCollectorBlock extends ExtraNeutronCollectorBlock {
    public ElectricNeutronCollectorBlock(Properties properties) {
        super(ExtraCollectorTier.ELECTRIC, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ElectricNeutronCollectorTile(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server gets a ticker, and only for the registered electric tile type. That type
        // check is what lets the lambda cast the tile to ElectricNeutronCollectorTile, and clients
        // get null, so no tick runs there.
        return level.isClientSide() || type != ModTiles.ELECTRIC_NEUTRON_COLLECTOR.get() ? null
                : (tickLevel, pos, tickState, tile) -> ElectricNeutronCollectorTile.serverTick(tickLevel, pos, tickState, (ElectricNeutronCollectorTile) tile);
    }
}
