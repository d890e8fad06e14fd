/*
 * Registers the bloomed and bleeding status effects and keeps the registry entry returned for each
 * one in a public static field for other code to use.
 */
package moth.floralis.effects_enchants;

import moth.floralis.FloralisMod;
import moth.floralis.effects_enchants.bloomed.BloomedStatusEffect;
import moth.floralis.effects_enchants.slashing.BleedingStatusEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class FloralisStatusEffects {
	private FloralisStatusEffects() {
	}

	/**
	 * Null until init runs, so code that reads these during class loading or before common init
	 * would get null.
	 */
	public static class_6880<class_1291> BLOOMED;
	public static class_6880<class_1291> BLEEDING;

	/**
	 * Register the status effects.
	 * Called from FloralisMod#onInitialize.
	 */
	public static void init() {
		BLOOMED = register("bloomed", new BloomedStatusEffect());
		BLEEDING = register("bleeding", new BleedingStatusEffect());
	}

	/**
	 * Returns the class_6880 entry produced by the registration call instead of the raw effect
	 * object, and that entry is what the public fields hold.
	 */
	private static class_6880<class_1291> register(String path, class_1291 effect) {
		return class_2378.method_47985(class_7923.field_41174, FloralisMod.id(path), effect);
	}
}
