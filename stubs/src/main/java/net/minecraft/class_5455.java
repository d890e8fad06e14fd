// Stands in for Minecraft's DynamicRegistryManager: the registries a server fills from data.
package net.minecraft;

import java.util.Map;

public interface class_5455 {
	<E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

	// The stand-in's manager: registries by key, each made empty when first asked for.
	record Impl(Map<class_5321<?>, class_2378<?>> registries) implements class_5455 {
		@SuppressWarnings({"unchecked", "rawtypes"})
		@Override
		public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
			return (class_2378<E>) registries.computeIfAbsent(key, k -> new class_2370((class_5321) k));
		}
	}
}
