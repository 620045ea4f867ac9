// Stand-in for Avaritia's SideConfigScreen (stubs/): a button per face showing its mode; a click cycles that face through the tile.
package committee.nova.mods.avaritia.client.screen.side;

import committee.nova.mods.avaritia.api.iface.ITileIO;
import committee.nova.mods.avaritia.core.io.SideConfiguration;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;

public class SideConfigScreen extends Screen {
    private final Screen parent;
    private final SideConfiguration config;
    private final BlockPos pos;
    private final ITileIO tile;

    public SideConfigScreen(Screen parent, SideConfiguration config, BlockPos pos, ITileIO tile) {
        super(Component.literal("Side configuration"));
        this.parent = parent;
        this.config = config;
        this.pos = pos;
        this.tile = tile;
    }

    public Screen getParent() {
        return parent;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    protected void init() {
        int y = 20;
        for (Direction side : Direction.values()) {
            addRenderableWidget(Button.builder(Component.literal(side.getSerializedName() + ": " + config.getSideMode(side)), b -> {
                tile.cycleSideModeForNeutronCollector(side);
                init(minecraft, width, height);
            }).bounds(20, y, 120, 20).build());
            y += 22;
        }
    }
}
