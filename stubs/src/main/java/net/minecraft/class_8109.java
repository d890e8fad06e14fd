// Stands in for Minecraft's DamageSources: sources built on the world's damage type registry.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_8109 {
	private final class_2378<class_8110> registry;

	public class_8109(class_5455 registries) {
		registry = registries.method_30530(class_7924.field_42534);
	}

	private class_1282 create(String type, @Nullable class_1297 attacker) {
		class_5321<class_8110> key = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", type));
		return new class_1282(registry.method_40264(key).orElseThrow(), attacker, attacker);
	}

	/**
	 * Builds a new source on each call, where the game builds this one once and reuses it.
	 */
	public class_1282 method_48829() {
		return create("out_of_world", null);
	}

	public class_1282 method_48831() {
		return create("magic", null);
	}

	public class_1282 method_48802(class_1657 attacker) {
		return create("player_attack", attacker);
	}
}
