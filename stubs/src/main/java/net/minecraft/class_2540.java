// Stands in for Minecraft's PacketByteBuf: keeps its own bytes rather than a netty buffer.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
	public final ByteBuffer bytes;

	public class_2540(ByteBuffer bytes) {
		this.bytes = bytes;
	}
}
