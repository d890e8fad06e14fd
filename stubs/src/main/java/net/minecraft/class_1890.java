// Stands in for Minecraft's EnchantmentHelper.
package net.minecraft;

public final class class_1890 {
	public static class_9304 method_57532(class_1799 stack) {
		class_9304 enchantments = stack.method_57824(class_9334.field_49633);
		return enchantments == null ? class_9304.DEFAULT : enchantments;
	}

	private class_1890() {
	}
}
