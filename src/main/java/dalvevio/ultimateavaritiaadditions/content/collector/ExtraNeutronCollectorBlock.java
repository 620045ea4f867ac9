/*
 * Defines a collector block for one tier. The tier is fixed at construction and read back by
 * getTier. The block carries a horizontal FACING state set at placement, creates a tile per block,
 * and gives a ticker only on the server. Using it with an empty hand opens the tile's menu.
 * ElectricNeutronCollectorBlock reuses all of this and replaces only the tile and the ticker.
 */
package dalvevio.ultimateavaritiaadditions.content.collector;

import dalvevio.ultimateavaritiaadditions.init.ModTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * A collector block of one tier. It faces the player who placed it, holds an
 * ExtraNeutronCollectorTile and opens its menu on use with an empty hand.
 */
public class ExtraNeutronCollectorBlock extends Block implements EntityBlock {
    /**
     * HORIZONTAL_FACING allows only the four horizontal directions, so the block never faces up or
     * down.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    private final ExtraCollectorTier tier;

    public ExtraNeutronCollectorBlock(ExtraCollectorTier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public ExtraCollectorTier getTier() {
        return tier;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be declared here, because setValue on a property the state definition lacks
        // throws.
        builder.add(FACING);
    }

    /**
     * The front faces the placer.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A player looking north gives NORTH, whose opposite is SOUTH, so the block's front points
        // back at the player.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ExtraNeutronCollectorTile(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server gets a ticker, and only when the type is the registered dense collector
        // type. That check lets the lambda cast the tile, and subclasses with another tile type
        // override this method.
        return level.isClientSide() || type != ModTiles.EXTRA_NEUTRON_COLLECTOR.get() ? null
                : (tickLevel, pos, tickState, tile) -> ExtraNeutronCollectorTile.serverTick(tickLevel, pos, tickState, (ExtraNeutronCollectorTile) tile);
    }

    /**
     * The server opens the tile's menu; the client form of the menu reads the block pos written here.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Nothing opens on the client or when the tile at pos is not a MenuProvider, yet the
        // method still returns SUCCESS on both sides.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof MenuProvider provider) {
            // The buffer carries only the pos, so what is written here must match the single
            // readBlockPos in the menus' buffer constructors.
            serverPlayer.openMenu(provider, buf -> buf.writeBlockPos(pos));
        }
        return InteractionResult.SUCCESS;
    }
}
