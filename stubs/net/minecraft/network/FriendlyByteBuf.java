// Stand-in for Minecraft 1.21.1's net.minecraft.network.FriendlyByteBuf (host API, not rebuilt).
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

// The real class wraps a Netty ByteBuf; this one keeps its own growable byte array and read index.
public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            written.write(value >>> shift);
        }
        return this;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | readByte();
        }
        return value;
    }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & -128) != 0) {
            written.write(value & 127 | 128);
            value >>>= 7;
        }
        written.write(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        int position = 0;
        int current;
        do {
            current = readByte();
            value |= (current & 127) << position;
            position += 7;
            if (position > 35) {
                throw new IllegalStateException("VarInt too big");
            }
        } while ((current & 128) != 0);
        return value;
    }

    /**
     * Neither side checks a length limit here; Minecraft's writeUtf and readUtf refuse strings
     * over 32767 characters by default.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        written.write(bytes, 0, bytes.length);
        return this;
    }

    public String readUtf() {
        int length = readVarInt();
        String value = new String(written.toByteArray(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }

    private int readByte() {
        byte[] bytes = written.toByteArray();
        if (readerIndex >= bytes.length) {
            throw new IndexOutOfBoundsException("No bytes left to read");
        }
        return bytes[readerIndex++] & 0xFF;
    }
}
