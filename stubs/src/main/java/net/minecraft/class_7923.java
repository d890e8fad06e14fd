// Stands in for Minecraft's Registries: the game's static registries.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_3414> field_41172 = create("sound_event");
	public static final class_2378<class_1291> field_41174 = create("mob_effect");
	/**
	 * This item registry has no default entry, unlike the game's, which falls back to air.
	 */
	public static final class_7922<class_1792> field_41178 = create("item");
	public static final class_2378<class_1842> field_41179 = create("potion");
	public static final class_2378<class_1761> field_44687 = create("creative_mode_tab");

	private static <T> class_2370<T> create(String id) {
		return new class_2370<>(class_5321.method_29180(class_2960.method_60655("minecraft", id)));
	}

	private class_7923() {
	}
}
