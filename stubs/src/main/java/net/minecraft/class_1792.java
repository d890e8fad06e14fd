// Stands in for Minecraft's Item.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
	final int maxCount;
	final class_9285 attributeModifiers;

	public class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
		attributeModifiers = settings.attributeModifiers;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22430(user.method_5998(hand));
	}

	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8952;
	}

	public int method_7881(class_1799 stack, class_1309 user) {
		return 0;
	}

	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		return stack;
	}

	/**
	 * Always false here, where Minecraft shows the glint for an enchanted stack.
	 */
	public boolean method_7870(class_1799 stack) {
		return false;
	}

	public int method_7837() {
		return 0;
	}

	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
	}

	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		return false;
	}

	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
	}

	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
	}

	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
	}

	/**
	 * Always false here, where Minecraft shows the bar for a damaged stack; the step and colour
	 * below are likewise fixed at 0.
	 */
	public boolean method_31567(class_1799 stack) {
		return false;
	}

	public int method_31569(class_1799 stack) {
		return 0;
	}

	public int method_31571(class_1799 stack) {
		return 0;
	}

	public static class class_1793 {
		private int maxCount = 64;
		private class_9285 attributeModifiers = class_9285.DEFAULT;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		// Fireproof items survive fire and lava, which the stand-in world has none of.
		public class_1793 method_24359() {
			return this;
		}

		public class_1793 method_57348(class_9285 attributeModifiers) {
			this.attributeModifiers = attributeModifiers;
			return this;
		}
	}

	public interface class_9635 {
	}
}
