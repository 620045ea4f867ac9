// Stand-in for Minecraft's Tag (stubs/): one NBT value.
package net.minecraft.nbt;

public interface Tag {
    // The binary NBT type id: 3 int, 4 long, 8 string, 9 list, 10 compound.
    byte getId();
}
