// Stand-in for Avaritia's SideConfiguration (stubs/): a side mode per face, every face NONE at first.
package committee.nova.mods.avaritia.core.io;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;

public class SideConfiguration {
    public enum SideMode {
        NONE, INPUT, OUTPUT
    }

    private final Map<Direction, SideMode> modes = new EnumMap<>(Direction.class);

    public SideMode getSideMode(Direction side) {
        return modes.getOrDefault(side, SideMode.NONE);
    }

    public void setSideMode(Direction side, SideMode mode) {
        modes.put(side, mode);
    }
}
