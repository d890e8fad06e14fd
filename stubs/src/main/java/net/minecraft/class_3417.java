// Stands in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
	/**
	 * Unlike Minecraft's, these sounds are never registered.
	 */
	public static final class_3414 field_14840 = class_3414.method_47908(class_2960.method_60655("minecraft", "entity.player.attack.strong"));
	public static final class_3414 field_26980 = class_3414.method_47908(class_2960.method_60655("minecraft", "block.amethyst_block.chime"));

	private class_3417() {
	}
}
