// Stand-in for Minecraft's FriendlyByteBuf (stubs/): a netty buffer with helpers for varints, strings and the like.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    // 7 bits a byte, low bits first; the high bit says another byte follows.
    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    // UTF-8 bytes after their count as a varint.
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        writeInt(pos.getX());
        writeInt(pos.getY());
        writeInt(pos.getZ());
        return this;
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readInt(), readInt(), readInt());
    }
}
