// Stands in for Minecraft's ZombieEntity (its mob parents folded in): a plain living mob.
package net.minecraft;

public class class_1642 extends class_1309 {
	public class_1642(class_1937 world) {
		super(world);
	}
}
