// Stands in for Minecraft's NbtCompound: named ints, strings, int arrays and nested compounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

public class class_2487 implements class_2520 {
	private final Map<String, Object> values = new HashMap<>();

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public int method_10550(String key) {
		return values.get(key) instanceof Integer value ? value : 0;
	}

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public boolean method_10573(String key, int type) {
		Object value = values.get(key);
		// Only int, string, compound and int-array tags are stored, so any other id, including 99,
		// which Minecraft treats as any number, never matches here.
		return type == (value instanceof Integer ? 3 : value instanceof String ? 8 : value instanceof class_2487 ? 10 : value instanceof int[] ? 11 : 0);
	}

	public class_2487 method_10562(String key) {
		return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	@Nullable
	public class_2520 method_10566(String key, class_2520 element) {
		return values.put(key, element) instanceof class_2520 old ? old : null;
	}

	public void method_10551(String key) {
		values.remove(key);
	}

	public void method_10539(String key, int[] value) {
		values.put(key, value.clone());
	}

	public int[] method_10561(String key) {
		return values.get(key) instanceof int[] value ? value : new int[0];
	}

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public String method_10558(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public void method_25927(String key, UUID id) {
		long most = id.getMostSignificantBits();
		long least = id.getLeastSignificantBits();
		method_10539(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
	}

	public UUID method_25926(String key) {
		int[] ints = method_10561(key);
		return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
	}

	public boolean method_25928(String key) {
		return method_10561(key).length == 4;
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		values.forEach((key, value) -> copy.values.put(key, value instanceof class_2487 compound ? compound.method_10553() : value instanceof int[] ints ? ints.clone() : value));
		return copy;
	}
}
