// Stand-in for Minecraft's IntTag (stubs/): an NBT int.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override
    public byte getId() {
        return 3;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
