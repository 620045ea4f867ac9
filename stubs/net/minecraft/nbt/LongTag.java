// Stand-in for Minecraft's LongTag (stubs/): an NBT long.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    @Override
    public byte getId() {
        return 4;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
