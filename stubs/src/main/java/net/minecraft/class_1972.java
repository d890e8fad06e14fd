// Stands in for Minecraft's BiomeKeys.
package net.minecraft;

public final class class_1972 {
	public static final class_5321<class_1959> field_9451 = of("plains");
	public static final class_5321<class_1959> field_42720 = of("cherry_grove");

	private static class_5321<class_1959> of(String id) {
		return class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/biome")), class_2960.method_60655("minecraft", id));
	}

	private class_1972() {
	}
}
