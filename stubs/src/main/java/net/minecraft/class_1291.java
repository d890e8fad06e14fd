// Stands in for Minecraft's StatusEffect.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
	public final class_4081 category;
	public final int color;
	final Map<class_6880<class_1320>, class_1322> modifiers = new LinkedHashMap<>();

	protected class_1291(class_4081 category, int color) {
		this.category = category;
		this.color = color;
	}

	public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
		modifiers.put(attribute, new class_1322(id, amount, operation));
		return this;
	}

	public boolean method_5552(int duration, int amplifier) {
		return false;
	}

	public boolean method_5572(class_1309 entity, int amplifier) {
		return true;
	}

	public void method_52520(class_1309 entity, int amplifier) {
	}

	public boolean method_5573() {
		return category == class_4081.field_18271;
	}
}
