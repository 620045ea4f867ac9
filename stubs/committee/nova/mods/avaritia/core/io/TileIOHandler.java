// Stand-in for Avaritia's TileIOHandler (stubs/): pushes a tile's output out of each face set to OUTPUT, faces read relative to the block's facing.
package committee.nova.mods.avaritia.core.io;

import committee.nova.mods.avaritia.api.iface.ITileIO;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;

public class TileIOHandler {
    private final BlockEntity blockEntity;
    private final ITileIO tile;
    private final EnumProperty<Direction> facing;

    public <T extends BlockEntity & ITileIO> TileIOHandler(T tile, EnumProperty<Direction> facing) {
        this.blockEntity = tile;
        this.tile = tile;
        this.facing = facing;
    }

    /** Faces are configured as if the front were north; the block's facing turns them into world directions. */
    public void tick() {
        Level level = blockEntity.getLevel();
        Direction front = blockEntity.getBlockState().getValue(facing);
        for (Direction side : Direction.values()) {
            if (tile.getSideConfiguration().getSideMode(side) != SideConfiguration.SideMode.OUTPUT) {
                continue;
            }
            Direction world = side;
            for (Direction turn = Direction.NORTH; turn != front; turn = turn.getClockWise()) {
                world = world.getClockWise();
            }
            ResourceHandler<ItemResource> handler = level.getCapability(Capabilities.Item.BLOCK,
                    blockEntity.getBlockPos().relative(world), world.getOpposite());
            if (handler != null) {
                tile.insertToHandler(handler, world);
            }
        }
    }
}
