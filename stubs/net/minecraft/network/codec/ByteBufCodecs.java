// Stand-in for Minecraft 1.21.1's net.minecraft.network.codec.ByteBufCodecs (host API, not rebuilt).
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

// The real codecs are typed on Netty's ByteBuf; here FriendlyByteBuf is the base buffer.
public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> INT = new StreamCodec<>() {
        @Override
        public Integer decode(FriendlyByteBuf buffer) { return buffer.readInt(); }

        @Override
        public void encode(FriendlyByteBuf buffer, Integer value) { buffer.writeInt(value); }
    };

    StreamCodec<FriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override
        public Integer decode(FriendlyByteBuf buffer) { return buffer.readVarInt(); }

        @Override
        public void encode(FriendlyByteBuf buffer, Integer value) { buffer.writeVarInt(value); }
    };

    StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(FriendlyByteBuf buffer) { return buffer.readUtf(); }

        @Override
        public void encode(FriendlyByteBuf buffer, String value) { buffer.writeUtf(value); }
    };

    static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list(int maxSize) {
        return elementCodec -> new StreamCodec<>() {
            @Override
            public List<V> decode(B buffer) {
                int size = buffer.readVarInt();
                // Oversize counts throw IllegalStateException on both sides; Minecraft throws
                // Netty's DecoderException when reading and EncoderException when writing.
                if (size > maxSize) {
                    throw new IllegalStateException(size + " elements exceeded max size of: " + maxSize);
                }
                List<V> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(elementCodec.decode(buffer));
                }
                return list;
            }

            @Override
            public void encode(B buffer, List<V> value) {
                if (value.size() > maxSize) {
                    throw new IllegalStateException(value.size() + " elements exceeded max size of: " + maxSize);
                }
                buffer.writeVarInt(value.size());
                for (V element : value) {
                    elementCodec.encode(buffer, element);
                }
            }
        };
    }
}
