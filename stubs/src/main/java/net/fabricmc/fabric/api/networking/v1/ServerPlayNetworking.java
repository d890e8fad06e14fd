// Stands in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec and delivers the bytes to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.ByteBuffer;
import java.util.Arrays;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {
	public static void send(class_3222 player, class_8710 payload) {
		class_9129 buf = new class_9129(ByteBuffer.allocate(1024));
		PayloadTypeRegistry.Codecs.get(payload.method_56479()).encode(buf, payload);
		if (player.client != null) ClientPlayNetworking.receive(player.client, payload.method_56479(), Arrays.copyOf(buf.bytes.array(), buf.bytes.position()));
	}

	private ServerPlayNetworking() {
	}
}
