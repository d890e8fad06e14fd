// Stands in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.UUID;
import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 {
	public class_3218(class_5455 registries, class_5321<class_1937> key) {
		super(registries, key, false);
	}

	@Nullable
	public class_1297 method_14190(UUID uuid) {
		for (class_1297 entity : entities) {
			if (entity.method_5667().equals(uuid)) return entity;
		}
		return null;
	}

	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// A count of 0 sends one particle moving at the deltas times the speed.
		if (count == 0) method_8406(particle, x, y, z, dx * speed, dy * speed, dz * speed);
		for (int i = 0; i < count; i++) method_8406(particle, x, y, z, dx, dy, dz);
		return count;
	}
}
