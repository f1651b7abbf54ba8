// Stand-in for Minecraft's class_9139 (PacketCodec): writes a value into a buffer and reads it back.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record class_9139<B, V>(BiConsumer<V, B> encoder, Function<B, V> decoder) {
    public static <B, V> class_9139<B, V> method_56438(BiConsumer<V, B> encoder, Function<B, V> decoder) {
        return new class_9139<>(encoder, decoder);
    }

    /**
     * Round-trips the value through a fresh buffer, which the real codec has no method for.
     */
    public static <V> V pass(class_9139<class_9129, V> codec, V value) {
        class_9129 buf = new class_9129();
        codec.encoder.accept(value, buf);
        return codec.decoder.apply(buf);
    }
}
