// Stand-in for Minecraft's Tag (stubs/): one NBT value; the int, string and list tags are nested here.
package net.minecraft.nbt;

import java.util.ArrayList;

public interface Tag {
    // The binary NBT type id: 3 int, 8 string, 9 list, 10 compound.
    byte getId();

    record IntTag(int value) implements Tag {
        @Override
        public byte getId() {
            return 3;
        }
    }

    record StringTag(String value) implements Tag {
        @Override
        public byte getId() {
            return 8;
        }
    }

    final class ListTag extends ArrayList<Tag> implements Tag {
        @Override
        public byte getId() {
            return 9;
        }
    }
}
