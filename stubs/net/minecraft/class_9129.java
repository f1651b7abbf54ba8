// Stand-in for Minecraft's class_9129 (RegistryByteBuf): bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.UUID;

public class class_9129 {
    /**
     * Fixed at 1024 bytes in this stub, so larger writes overflow; Minecraft's buffer grows as
     * needed.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int read;

    public class_9129 method_10797(UUID id) {
        bytes.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        read += 16;
        return new UUID(bytes.getLong(read - 16), bytes.getLong(read - 8));
    }

    public class_9129 method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            bytes.put((byte) (value & 0x7F | 0x80));
        }
        bytes.put((byte) value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes.get(read++);
            value |= (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }
}
