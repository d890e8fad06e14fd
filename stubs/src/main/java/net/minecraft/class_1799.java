// Stands in for Minecraft's ItemStack: an item, a count and the stack's components.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item.method_8389();
		this.count = count;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public boolean method_7960() {
		return item == class_1802.field_8162 || count <= 0;
	}

	public int method_7947() {
		return count;
	}

	public int method_7914() {
		return item.maxCount;
	}

	public void method_7933(int amount) {
		count += amount;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public class_1799 method_56701(class_1935 item, int count) {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T method_57824(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> void method_57379(class_9331<? super T> type, T value) {
		components.put(type, value);
	}

	public void method_7978(class_6880<class_1887> enchantment, int level) {
		Object2IntOpenHashMap<class_6880<class_1887>> levels = new Object2IntOpenHashMap<>(class_1890.method_57532(this).levels());
		levels.put(enchantment, level);
		method_57379(class_9334.field_49633, new class_9304(levels));
	}

	public class_2561 method_7964() {
		class_2960 id = class_7923.field_41178.method_10221(item);
		// A custom name component is not checked here, unlike Minecraft.
		return class_2561.method_43471("item." + id.namespace() + "." + id.path());
	}

	/** The lines shown when hovering the stack: its name, the item's own lines, then its attribute modifiers unless the item hides them. */
	public List<class_2561> tooltip() {
		List<class_2561> lines = new ArrayList<>(List.of(method_7964()));
		method_7909().method_7851(this, new class_1792.class_9635() {
		}, lines, new class_1836() {
		});
		class_9285 modifiers = method_7909().attributeModifiers;
		// Each modifier line is the raw amount and then the id, taken from the item's defaults,
		// unlike Minecraft's translated lines built from the stack's own modifier component.
		if (modifiers.showInTooltip()) modifiers.modifiers().forEach(entry -> lines.add(class_2561.method_43470(" " + entry.modifier().comp_2449() + " " + entry.modifier().comp_2447())));
		return lines;
	}
}
