// Stands in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
	/**
	 * Attributes go in a registry private to this class, not Minecraft's shared attribute
	 * registry.
	 */
	private static final class_2378<class_1320> REGISTRY = new class_2370<>(class_5321.method_29180(class_2960.method_60655("minecraft", "attribute")));
	public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7);
	public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0);
	public static final class_6880<class_1320> field_23723 = register("generic.attack_speed", 4.0);

	private static class_6880<class_1320> register(String id, double fallback) {
		return class_2378.method_47985(REGISTRY, class_2960.method_60655("minecraft", id), new class_1320(fallback));
	}

	private class_5134() {
	}
}
