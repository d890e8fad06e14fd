// Stands in for Minecraft's DataComponentTypes.
package net.minecraft;

public final class class_9334 {
	/**
	 * These carry no codec and are never registered, unlike Minecraft's.
	 */
	public static final class_9331<class_9279> field_49628 = new class_9331<>() {
	};
	public static final class_9331<class_9304> field_49633 = new class_9331<>() {
	};

	private class_9334() {
	}
}
