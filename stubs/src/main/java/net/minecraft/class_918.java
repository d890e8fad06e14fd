// Stands in for Minecraft's ItemRenderer: picks each item's model, with its overrides, and records the models it renders.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_918 {
	private final class_763 field_4732;
	public final List<class_1087> rendered = new ArrayList<>();

	public class_918(class_763 models) {
		field_4732 = models;
	}

	public class_1087 method_4019(class_1799 stack, @Nullable class_1937 world, @Nullable class_1309 entity, int seed) {
		return field_4732.getModel(stack).applyOverrides(stack, world instanceof class_638 clientWorld ? clientWorld : null, entity, seed);
	}

	public void method_23177(@Nullable class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, @Nullable class_1937 world, int light, int overlay, int seed) {
		if (!stack.method_7960()) method_23179(stack, mode, leftHanded, matrices, vertexConsumers, light, overlay, method_4019(stack, world, entity, seed));
	}

	public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
		// Only records the model and draws nothing, unlike the game's renderer, which renders the
		// stack with it.
		rendered.add(model);
	}
}
