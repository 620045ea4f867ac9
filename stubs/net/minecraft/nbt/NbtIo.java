// Stand-in for Minecraft's NbtIo (stubs/): gzipped binary NBT files.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    // Layout: root type 10, empty name, compound payload.
    public static void writeCompressed(CompoundTag tag, Path path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(path)))) {
            out.writeByte(tag.getId());
            out.writeUTF("");
            writePayload(out, tag);
        }
    }

    /**
     * No size limit is applied; Minecraft's readCompressed takes an NbtAccounter that caps how
     * much a file may allocate.
     */
    public static CompoundTag readCompressed(Path path) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(path)))) {
            byte id = in.readByte();
            in.readUTF();
            return (CompoundTag) readPayload(in, id);
        }
    }

    private static void writePayload(DataOutputStream out, Tag tag) throws IOException {
        if (tag instanceof Tag.IntTag t) {
            out.writeInt(t.value());
        } else if (tag instanceof Tag.StringTag t) {
            out.writeUTF(t.value());
        } else if (tag instanceof Tag.ListTag list) {
            out.writeByte(list.isEmpty() ? 0 : list.get(0).getId());
            out.writeInt(list.size());
            for (Tag element : list) {
                writePayload(out, element);
            }
        } else {
            CompoundTag compound = (CompoundTag) tag;
            for (String key : compound.keySet()) {
                Tag value = compound.get(key);
                out.writeByte(value.getId());
                out.writeUTF(key);
                writePayload(out, value);
            }
            out.writeByte(0);
        }
    }

    /**
     * Only int, string, list and compound payloads are read, and any other id throws; Minecraft
     * reads every NBT type.
     */
    private static Tag readPayload(DataInputStream in, byte id) throws IOException {
        return switch (id) {
            case 3 -> new Tag.IntTag(in.readInt());
            case 8 -> new Tag.StringTag(in.readUTF());
            case 9 -> {
                byte type = in.readByte();
                int size = in.readInt();
                Tag.ListTag list = new Tag.ListTag();
                for (int i = 0; i < size; i++) {
                    list.add(readPayload(in, type));
                }
                yield list;
            }
            case 10 -> {
                CompoundTag compound = new CompoundTag();
                byte type;
                while ((type = in.readByte()) != 0) {
                    String key = in.readUTF();
                    compound.put(key, readPayload(in, type));
                }
                yield compound;
            }
            default -> throw new IOException("Unsupported tag type " + id);
        };
    }
}
