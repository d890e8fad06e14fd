// Stands in for Minecraft's ItemModels: each item's model is item/<path> in its namespace.
package net.minecraft;

public class class_763 {
	private final class_1092 modelManager;

	public class_763(class_1092 modelManager) {
		this.modelManager = modelManager;
	}

	public class_1092 method_3303() {
		return modelManager;
	}

	public class_1087 getModel(class_1799 stack) {
		class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
		return modelManager.getModel(class_2960.method_60655(id.namespace(), "item/" + id.path()));
	}
}
