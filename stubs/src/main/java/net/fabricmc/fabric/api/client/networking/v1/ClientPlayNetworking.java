// Stands in for Fabric API's ClientPlayNetworking: receivers by payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	/** The client's connection: decodes the bytes and hands the payload to its receiver. */
	@SuppressWarnings("unchecked")
	public static void receive(class_310 client, class_8710.class_9154<?> id, byte[] bytes) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
		if (handler != null) handler.receive(PayloadTypeRegistry.Codecs.get(id).decode(new class_9129(ByteBuffer.wrap(bytes))), () -> client);
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	/**
	 * Only client() is offered here; Fabric's Context also gives the player and a response sender.
	 */
	@FunctionalInterface
	public interface Context {
		class_310 client();
	}

	private ClientPlayNetworking() {
	}
}
