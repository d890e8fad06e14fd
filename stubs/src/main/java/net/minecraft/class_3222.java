// Stands in for Minecraft's ServerPlayerEntity: a player on the server, joined to its client.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1657 {
	/** The client this player plays from; payloads sent to the player reach it. */
	@Nullable
	public class_310 client;
	public class_5321<class_1937> spawnPointDimension;
	public class_2338 spawnPointPosition;

	public class_3222(class_3218 world) {
		super(world);
	}

	public class_3218 method_51469() {
		return (class_3218) method_37908();
	}

	public void method_26284(class_5321<class_1937> dimension, @Nullable class_2338 pos, float angle, boolean forced, boolean sendMessage) {
		spawnPointDimension = dimension;
		spawnPointPosition = pos;
	}
}
