// Stand-in for Minecraft's SoundType (stubs/).
package net.minecraft.world.level.block;

public enum SoundType {
    STONE, METAL
}
