// Stands in for Minecraft's StatusEffectInstance: an effect with its remaining ticks and amplifier.
package net.minecraft;

public class class_1293 {
	private final class_6880<class_1291> type;
	private int duration, amplifier;

	public class_1293(class_6880<class_1291> type, int duration) {
		this(type, duration, 0);
	}

	public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	// The stand-in draws no effect particles or icons, so those flags are not kept.
	public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this(type, duration, amplifier);
	}

	public class_1293(class_1293 that) {
		this(that.type, that.duration, that.amplifier);
	}

	public class_6880<class_1291> method_5579() {
		return type;
	}

	public int method_5584() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	/** A stronger effect replaces level and time; an equally strong, longer one extends the time. */
	boolean upgrade(class_1293 that) {
		if (that.amplifier < amplifier || that.amplifier == amplifier && that.duration <= duration) return false;
		amplifier = that.amplifier;
		duration = that.duration;
		return true;
	}

	/** One tick: the effect runs when it asks to, then counts down; false once it has run out. */
	boolean update(class_1309 entity) {
		if (duration > 0) {
			if (type.comp_349().method_5552(duration, amplifier) && !type.comp_349().method_5572(entity, amplifier)) entity.method_6016(type);
			duration--;
		}
		return duration > 0;
	}
}
