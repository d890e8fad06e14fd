// Stands in for Minecraft's Entity: world, position, velocity, rotation and the flags the game reads.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	private final class_5819 random = class_5819.method_43047();
	private double x, y, z;
	private class_243 velocity = new class_243(0, 0, 0);
	public float yaw, pitch;
	protected float width = 0.6F, height = 1.8F;
	public int field_6012;
	public float field_6017;
	public boolean field_6007, field_6037;
	public boolean onGround = true, touchingWater, sneaking, sprinting, invulnerable, riding, removed;

	protected class_1297(class_1937 world) {
		this.world = world;
	}

	public void method_5773() {
		field_6012++;
	}

	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setVelocity(class_243 velocity) {
		this.velocity = velocity;
	}

	public void discard() {
		removed = true;
		world.entities.remove(this);
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public float method_17682() {
		return height;
	}

	/**
	 * Eye height here is always 0.9 of the height (1.62 for the default 1.8), where Minecraft
	 * takes it from the entity type, by default 0.85 of the height.
	 */
	public float method_5751() {
		return height * 0.9F;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_5762(double dx, double dy, double dz) {
		velocity = velocity.method_1031(dx, dy, dz);
		field_6007 = true;
	}

	public boolean method_24828() {
		return onGround;
	}

	public boolean method_5799() {
		return touchingWater;
	}

	public boolean method_5765() {
		return riding;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public boolean method_5624() {
		return sprinting;
	}

	public boolean method_5805() {
		return !removed;
	}

	public boolean method_5655() {
		return invulnerable;
	}

	public class_8109 method_48923() {
		return world.method_48963();
	}

	public float method_36454() {
		return yaw;
	}

	public class_243 method_5828(float tickDelta) {
		// tickDelta is ignored and the current pitch and yaw are used, where Minecraft
		// interpolates from the previous tick's angles.
		double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
		return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	/** A block ray from the eyes along the look direction; the stand-in world has no fluids. */
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
		class_243 look = method_5828(tickDelta);
		double eyeY = y + method_5751();
		for (double d = 0; d <= maxDistance; d += 0.01) {
			class_2338 pos = class_2338.ofFloored(x + look.field_1352 * d, eyeY + look.field_1351 * d, z + look.field_1350 * d);
			if (world.blocks.contains(pos)) return new class_3965(class_239.class_240.field_1332, pos);
		}
		return new class_3965(class_239.class_240.field_1333, method_24515());
	}

	public class_5819 method_59922() {
		return random;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_2338 method_24515() {
		return class_2338.ofFloored(x, y, z);
	}

	public class_238 method_5829() {
		return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}
}
