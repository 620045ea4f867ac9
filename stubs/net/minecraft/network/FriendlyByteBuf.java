// Stand-in for Minecraft's FriendlyByteBuf (stubs/): a netty buffer with helpers for varints, strings and the like.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    // 7 bits a byte, low bits first; the high bit says another byte follows.
    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    // Throws IllegalStateException past 5 bytes.
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    // UTF-8 bytes after their count as a varint.
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    // Throws IllegalStateException if the length is negative or longer than what is left.
    public String readUtf() {
        int length = readVarInt();
        if (length < 0 || length > source.readableBytes()) {
            throw new IllegalStateException("Bad string length " + length + " with " + source.readableBytes() + " bytes left");
        }
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeLong(long value) {
        source.writeLong(value);
        return this;
    }

    public long readLong() {
        return source.readLong();
    }

    // Three plain ints: x, y, z.
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        source.writeInt(pos.getX());
        source.writeInt(pos.getY());
        source.writeInt(pos.getZ());
        return this;
    }

    public BlockPos readBlockPos() {
        int x = source.readInt();
        int y = source.readInt();
        return new BlockPos(x, y, source.readInt());
    }

    // Most then least significant bits.
    public FriendlyByteBuf writeUUID(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID readUUID() {
        long most = source.readLong();
        return new UUID(most, source.readLong());
    }

    public int readableBytes() {
        return source.readableBytes();
    }
}
