// Stand-in for Minecraft's NbtIo (stubs/): gzipped binary NBT files.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    private static final int MAX_DEPTH = 512;

    private NbtIo() {
    }

    // Layout: root type 10, empty name, compound payload.
    public static void writeCompressed(CompoundTag tag, Path path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(path))))) {
            out.writeByte(tag.getId());
            out.writeUTF("");
            writePayload(out, tag);
        }
    }

    public static CompoundTag readCompressed(Path path) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(path))))) {
            byte id = in.readByte();
            if (id != 10) {
                throw new IOException("Root tag must be a compound, got type " + id);
            }
            in.readUTF();
            return (CompoundTag) readPayload(in, id, 0);
        }
    }

    private static void writePayload(DataOutput out, Tag tag) throws IOException {
        if (tag instanceof IntTag t) {
            out.writeInt(t.value());
        } else if (tag instanceof LongTag t) {
            out.writeLong(t.value());
        } else if (tag instanceof StringTag t) {
            out.writeUTF(t.value());
        } else if (tag instanceof ListTag list) {
            out.writeByte(list.size() == 0 ? 0 : list.get(0).getId());
            out.writeInt(list.size());
            for (Tag element : list) {
                writePayload(out, element);
            }
        } else if (tag instanceof CompoundTag compound) {
            for (String key : compound.keySet()) {
                Tag value = compound.get(key);
                out.writeByte(value.getId());
                out.writeUTF(key);
                writePayload(out, value);
            }
            out.writeByte(0);
        } else {
            throw new IOException("Cannot write tag " + tag);
        }
    }

    private static Tag readPayload(DataInput in, byte id, int depth) throws IOException {
        if (depth > MAX_DEPTH) {
            throw new IOException("NBT nested too deeply");
        }
        switch (id) {
            case 3:
                return new IntTag(in.readInt());
            case 4:
                return new LongTag(in.readLong());
            case 8:
                return new StringTag(in.readUTF());
            case 9: {
                byte type = in.readByte();
                int size = in.readInt();
                if (size < 0 || (type == 0 && size > 0)) {
                    throw new IOException("Bad list header: type " + type + ", size " + size);
                }
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) {
                    list.add(readPayload(in, type, depth + 1));
                }
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                byte type;
                while ((type = in.readByte()) != 0) {
                    String key = in.readUTF();
                    compound.put(key, readPayload(in, type, depth + 1));
                }
                return compound;
            }
            default:
                throw new IOException("Unsupported tag type " + id);
        }
    }
}
