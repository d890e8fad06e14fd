// Stands in for Minecraft's World: its entities, a few solid blocks and biomes, and a record of the particles, sounds and messages it is asked to emit.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

public abstract class class_1937 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43047();
	private final class_5321<class_1937> key;
	private final class_5455 registries;
	private final class_8109 damageSources;
	private long time;
	public final List<class_1297> entities = new ArrayList<>();
	public Set<class_2338> blocks = new HashSet<>();
	public Map<class_2338, class_5321<class_1959>> biomes = new HashMap<>();
	public final List<Emitted> particles = new ArrayList<>(), sounds = new ArrayList<>();
	public final List<class_2561> messages = new ArrayList<>();

	/** A particle or sound the world was asked to emit; particles have pitch 0. */
	public record Emitted(Object type, double x, double y, double z, float pitch) {
	}

	protected class_1937(class_5455 registries, class_5321<class_1937> key, boolean isClient) {
		this.registries = registries;
		this.key = key;
		field_9236 = isClient;
		damageSources = new class_8109(registries);
	}

	public void tick() {
		time++;
		for (class_1297 entity : List.copyOf(entities)) {
			if (!entity.removed) entity.method_5773();
		}
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public long method_8510() {
		return time;
	}

	public class_8109 method_48963() {
		return damageSources;
	}

	public boolean method_8608() {
		return field_9236;
	}

	public class_5455 method_30349() {
		return registries;
	}

	public class_5819 method_8409() {
		return field_9229;
	}

	/**
	 * Fixed at -64 for every dimension here, whereas Minecraft takes the bottom from the dimension
	 * type.
	 */
	public int method_31607() {
		return -64;
	}

	public int method_31600() {
		return 320;
	}

	/**
	 * Positions absent from biomes read as plains, and each call wraps a new empty Biome.
	 */
	public class_6880<class_1959> method_23753(class_2338 pos) {
		return new class_6880.class_6883<>(biomes.getOrDefault(pos, class_1972.field_9451), new class_1959());
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
		}
		return found;
	}

	/**
	 * Records every call, ignoring except, category and volume, which Minecraft uses to pick
	 * listeners and loudness.
	 */
	public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Emitted(sound, x, y, z, pitch));
	}

	public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
	}

	/**
	 * Velocity is dropped here.
	 */
	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(new Emitted(particle, x, y, z, 0));
	}
}
