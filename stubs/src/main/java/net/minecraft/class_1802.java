// Stands in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air");
	public static final class_1792 field_42696 = register("pink_petals");
	public static final class_1792 field_8725 = register("redstone");
	public static final class_1792 field_8601 = register("glowstone_dust");
	/**
	 * Registered with default settings, so it stacks to 64, where Minecraft's shield does not
	 * stack.
	 */
	public static final class_1792 field_8255 = register("shield");
	public static final class_1792 field_8469 = register("glass_bottle");
	public static final class_1792 field_38746 = register("echo_shard");

	private static class_1792 register(String id) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793()));
	}

	private class_1802() {
	}
}
