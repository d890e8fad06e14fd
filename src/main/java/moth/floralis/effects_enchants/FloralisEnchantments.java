package moth.floralis.effects_enchants;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import moth.floralis.FloralisMod;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Hosts registry keys for data-driven custom enchantments and small helpers to query levels.
 */
public final class FloralisEnchantments {
	private FloralisEnchantments() {
	}

	/**
	 * These are keys only. The enchantments come from data, so a key may resolve to nothing, and
	 * getLevel then returns 0.
	 */
	public static final class_5321<class_1887> BLOOM = of("bloom");
	public static final class_5321<class_1887> QUICK_STEP = of("quick_step");
	public static final class_5321<class_1887> SLASHING = of("slashing");
	public static final class_5321<class_1887> BLOOD_RHYTHM = of("blood_rhythm");

	private static class_5321<class_1887> of(String path) {
		return class_5321.method_29179(class_7924.field_41265, FloralisMod.id(path));
	}

	/**
	 * One-time init hook to ensure this class is loaded.
	 */
	public static void init() {
		// no-op
	}

	/**
	 * Returns the level (0 if absent) for the given enchantment key on the stack.
	 */
	public static int getLevel(class_5321<class_1887> key, class_1799 stack) {
		// Scans the stack's enchantments and matches by registry key. The first match wins, and a
		// stack with none yields 0.
		for (Object2IntMap.Entry<class_6880<class_1887>> entry : class_1890.method_57532(stack).method_57539()) {
			if (entry.getKey().method_40225(key)) {
				return entry.getIntValue();
			}
		}

		return 0;
	}
}
