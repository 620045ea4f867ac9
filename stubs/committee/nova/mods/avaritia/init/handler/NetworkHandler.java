// Stand-in for Avaritia's NetworkHandler (stubs/): no network here; the config goes straight to the client's block entity, if there is one.
package committee.nova.mods.avaritia.init.handler;

import committee.nova.mods.avaritia.api.iface.ITileIO;
import committee.nova.mods.avaritia.core.io.SideConfiguration;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public final class NetworkHandler {
    public static void sendSideConfigSync(BlockPos pos, SideConfiguration config) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level != null && minecraft.level.getBlockEntity(pos) instanceof ITileIO tile) {
            for (Direction side : Direction.values()) {
                tile.getSideConfiguration().setSideMode(side, config.getSideMode(side));
            }
        }
    }

    private NetworkHandler() {
    }
}
