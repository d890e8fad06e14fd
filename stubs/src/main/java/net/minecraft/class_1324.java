// Stands in for Minecraft's EntityAttributeInstance: a base value and modifiers by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1324 {
	public double baseValue;
	final Map<class_2960, class_1322> modifiers = new HashMap<>();

	public class_1324(double baseValue) {
		this.baseValue = baseValue;
	}

	/**
	 * No clamp to the attribute's range, which Minecraft applies to the final value.
	 */
	public double getValue() {
		double value = baseValue;
		for (class_1322 modifier : modifiers.values()) {
			if (modifier.comp_2450() == class_1322.class_1323.field_6328) value += modifier.comp_2449();
		}
		for (class_1322 modifier : modifiers.values()) {
			if (modifier.comp_2450() == class_1322.class_1323.field_6331) value *= 1 + modifier.comp_2449();
		}
		return value;
	}
}
