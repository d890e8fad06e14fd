package moth.floralis.effects_enchants;

import moth.floralis.FloralisMod;

import net.minecraft.class_1282;
import net.minecraft.class_2378;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Helpers for obtaining Floralis custom damage sources from the damage type registry.
 *
 * Falls back to a built-in damage source of the world if the registry entry is missing.
 */
public final class FloralisDamageSources {
	private FloralisDamageSources() {
	}

	public static final class_5321<class_8110> SLASH_PIERCE_KEY = class_5321.method_29179(class_7924.field_42534, FloralisMod.id("slash_pierce"));
	public static final class_5321<class_8110> BLEED_KEY = class_5321.method_29179(class_7924.field_42534, FloralisMod.id("bleed"));

	/**
	 * Damage types come from data, so the key can be absent from the world's registry. It then
	 * falls back to a built-in source instead of failing.
	 */
	private static class_1282 of(class_3218 world, class_5321<class_8110> key) {
		class_2378<class_8110> reg = world.method_30349().method_30530(class_7924.field_42534);
		class_6880<class_8110> entry = reg.method_40264(key).orElse(null);
		return entry != null ? new class_1282(entry) : world.method_48963().method_48829();
	}

	public static class_1282 slashPierce(class_3218 world) {
		return of(world, SLASH_PIERCE_KEY);
	}

	public static class_1282 bleed(class_3218 world) {
		return of(world, BLEED_KEY);
	}

	/**
	 * Returns the slash_pierce source if registered, otherwise the fallback source.
	 */
	public static class_1282 slashPierceOrFallback(class_3218 world) {
		// Identical to slashPierce, since of() already applies the fallback.
		return slashPierce(world);
	}

	/**
	 * Returns the bleed source if registered, otherwise the fallback source.
	 */
	public static class_1282 bleedOrFallback(class_3218 world) {
		// Identical to bleed, for the same reason.
		return bleed(world);
	}
}
