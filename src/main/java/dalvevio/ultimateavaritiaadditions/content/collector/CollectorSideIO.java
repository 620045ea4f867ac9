package dalvevio.ultimateavaritiaadditions.content.collector;

import committee.nova.mods.avaritia.api.iface.ITileIO;
import committee.nova.mods.avaritia.core.io.SideConfiguration;

import net.minecraft.core.Direction;

/**
 * Side IO of the collectors. A collector has no input, so its sides are only ever NONE or OUTPUT.
 */
public interface CollectorSideIO extends ITileIO {
    /**
     * A copy of config in which every side that is not OUTPUT is NONE.
     */
    static SideConfiguration outputOnly(SideConfiguration config) {
        SideConfiguration copy = new SideConfiguration();
        for (Direction side : Direction.values()) {
            copy.setSideMode(side, config.getSideMode(side) == SideConfiguration.SideMode.OUTPUT
                    ? SideConfiguration.SideMode.OUTPUT
                    : SideConfiguration.SideMode.NONE);
        }
        return copy;
    }

    /**
     * Cycles NONE and OUTPUT; any other mode goes to NONE.
     */
    static SideConfiguration.SideMode nextMode(SideConfiguration.SideMode mode) {
        return mode == SideConfiguration.SideMode.NONE
                ? SideConfiguration.SideMode.OUTPUT
                : SideConfiguration.SideMode.NONE;
    }
}
