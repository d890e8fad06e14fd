// Stands in for Minecraft's StatusEffects: the vanilla effects the mod names, and Speed.
package net.minecraft;

public final class class_1294 {
	public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
	public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271, 0xCD5CAB);
	public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272, 0x1F1F23);
	public static final class_6880<class_1291> field_5898 = register("absorption", class_4081.field_18271, 0x2552A5);

	private static class_6880<class_1291> register(String id, class_4081 category, int color) {
		return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", id), new class_1291(category, color) {
		});
	}

	private class_1294() {
	}
}
