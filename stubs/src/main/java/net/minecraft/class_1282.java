// Stands in for Minecraft's DamageSource.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
	public final class_6880<class_8110> type;
	@Nullable
	private final class_1297 source, attacker;

	public class_1282(class_6880<class_8110> type) {
		this(type, null, null);
	}

	public class_1282(class_6880<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
		this.type = type;
		this.source = source;
		this.attacker = attacker;
	}

	@Nullable
	public class_1297 method_5529() {
		return attacker;
	}

	@Nullable
	public class_1297 method_5526() {
		return source;
	}
}
