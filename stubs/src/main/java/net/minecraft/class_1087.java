// Stands in for Minecraft's BakedModel.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1087 {
	/** The model the overrides pick for this stack (Minecraft's ModelOverrideList); itself when none applies. */
	default class_1087 applyOverrides(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed) {
		return this;
	}
}
