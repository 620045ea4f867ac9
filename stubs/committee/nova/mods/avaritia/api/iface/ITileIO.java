// Stand-in for Avaritia's ITileIO (stubs/): a tile whose faces can be set to move items.
package committee.nova.mods.avaritia.api.iface;

import committee.nova.mods.avaritia.core.io.SideConfiguration;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;

public interface ITileIO {
    SideConfiguration getSideConfiguration();

    /** Moves to the face's next mode; the side screen calls it on a click. */
    void cycleSideModeForNeutronCollector(Direction side);

    /** Pushes the tile's output into a neighbour's handler on the given face. */
    void insertToHandler(ResourceHandler<ItemResource> handler, Direction side);
}
