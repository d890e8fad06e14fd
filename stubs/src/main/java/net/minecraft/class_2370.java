// Stands in for Minecraft's SimpleRegistry: entries kept by id in registration order.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_7922<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

	public class_2370(class_5321<? extends class_2378<T>> key) {
		this.key = key;
	}

	@Override
	public class_6880.class_6883<T> add(class_2960 id, T value) {
		class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
		// A repeated id silently replaces the earlier entry here; Minecraft's registry throws
		// instead.
		entries.put(id, entry);
		return entry;
	}

	@Override
	public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
		return Optional.ofNullable(entries.get(key.method_29177()));
	}

	@Override
	public class_2960 method_10221(T value) {
		return entries.values().stream().filter(entry -> entry.comp_349() == value).map(entry -> entry.key().method_29177()).findFirst().orElse(null);
	}

	@Override
	public Collection<class_6880.class_6883<T>> entries() {
		return entries.values();
	}
}
