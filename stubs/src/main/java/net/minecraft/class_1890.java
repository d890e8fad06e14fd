// Stands in for Minecraft's EnchantmentHelper.
package net.minecraft;

public final class class_1890 {
	public static class_9304 method_57532(class_1799 stack) {
		class_9304 enchantments = stack.method_57824(class_9334.field_49633);
		return enchantments == null ? class_9304.DEFAULT : enchantments;
	}

	/** What the enchanting table works with: the item's enchantability, or 0 when the stack takes no enchanting. */
	public static int enchantability(class_1799 stack) {
		return stack.method_7909().method_7870(stack) ? stack.method_7909().method_7837() : 0;
	}

	private class_1890() {
	}
}
