// Stands in for Minecraft's ClampedModelPredicateProvider.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_6395 {
	float unclampedCall(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed);

	default float call(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed) {
		return Math.max(0.0F, Math.min(1.0F, unclampedCall(stack, world, entity, seed)));
	}
}
