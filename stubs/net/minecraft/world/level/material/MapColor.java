// Stand-in for Minecraft's MapColor (stubs/).
package net.minecraft.world.level.material;

public enum MapColor {
    NONE, METAL, COLOR_CYAN
}
