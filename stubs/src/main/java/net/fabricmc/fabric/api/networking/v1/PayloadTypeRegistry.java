// Stands in for Fabric API's PayloadTypeRegistry: each payload id's codec.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends class_2540> {
	static PayloadTypeRegistry<class_9129> playS2C() {
		return Codecs.PLAY_S2C;
	}

	<T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

	// The stand-in's registry: codecs kept by payload id.
	final class Codecs<B extends class_2540> implements PayloadTypeRegistry<B> {
		static final Codecs<class_9129> PLAY_S2C = new Codecs<>();
		private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

		@Override
		public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
			// A second register for the same id replaces its codec here, where Fabric throws.
			codecs.put(id, codec);
			return new class_8710.class_9155<>(id, codec);
		}

		@SuppressWarnings("unchecked")
		public static class_9139<class_9129, class_8710> get(class_8710.class_9154<?> id) {
			return (class_9139<class_9129, class_8710>) PLAY_S2C.codecs.get(id);
		}
	}
}
