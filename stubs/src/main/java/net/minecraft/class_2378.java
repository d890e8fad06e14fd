// Stands in for Minecraft's Registry.
package net.minecraft;

import java.util.Collection;
import java.util.Optional;
import org.jetbrains.annotations.Nullable;

public interface class_2378<T> {
	class_6880.class_6883<T> add(class_2960 id, T value);

	Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

	@Nullable
	class_2960 method_10221(T value);

	Collection<class_6880.class_6883<T>> entries();

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		registry.add(id, value);
		return value;
	}

	static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
		return registry.add(id, value);
	}
}
