// Stands in for Minecraft's LivingEntity: health, absorption, status effects, attributes, hands and item use.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
	private float health = 20.0F, absorption;
	private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
	private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
	private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
	private class_1799 activeItem = class_1799.field_8037;
	private class_1268 activeHand = class_1268.field_5808;
	private int itemUseTimeLeft;
	public boolean handSwinging;

	protected class_1309(class_1937 world) {
		super(world);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		for (class_1293 effect : List.copyOf(effects.values())) {
			if (effects.get(effect.method_5579()) == effect && !effect.update(this) && !method_37908().field_9236) method_6016(effect.method_5579());
		}
		if (method_6115()) {
			if (!method_5998(activeHand).method_31574(activeItem.method_7909())) {
				clearActiveItem();
				return;
			}
			activeItem = method_5998(activeHand);
			activeItem.method_7909().method_7852(method_37908(), this, activeItem, itemUseTimeLeft);
			if (--itemUseTimeLeft == 0 && !method_37908().field_9236) {
				method_6122(activeHand, activeItem.method_7909().method_7861(activeItem, method_37908(), this));
				clearActiveItem();
			}
		}
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Each accepted hit lands in full: this stub has no armour, no resistance and no
		// invulnerability ticks after a hit, all of which Minecraft applies.
		if (method_5655() || method_37908().field_9236 || !method_5805()) return false;
		method_6074(source, amount);
		if (health <= 0) method_6078(source);
		return true;
	}

	protected void method_6074(class_1282 source, float amount) {
		float left = Math.max(amount - absorption, 0);
		method_6073(absorption - (amount - left));
		if (left != 0) health = Math.max(health - left, 0);
	}

	public void method_6078(class_1282 source) {
		// The stand-in drops no loot and plays no death animation.
	}

	/**
	 * Healing stops at a fixed 20, where Minecraft caps health at the max-health attribute.
	 */
	public void method_6025(float amount) {
		if (health > 0) health = Math.min(health + amount, 20.0F);
	}

	public void method_6073(float amount) {
		absorption = Math.max(amount, 0);
	}

	public float getHealth() {
		return health;
	}

	public float method_6067() {
		return absorption;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	public void method_5652(class_2487 nbt) {
		// The stand-in saves no entity data of its own.
	}

	public void method_5749(class_2487 nbt) {
		// The stand-in saves no entity data of its own.
	}

	public boolean method_6059(class_6880<class_1291> effect) {
		return effects.containsKey(effect);
	}

	@Nullable
	public class_1293 method_6112(class_6880<class_1291> effect) {
		return effects.get(effect);
	}

	public Map<class_6880<class_1291>, class_1293> method_6088() {
		return effects;
	}

	public boolean method_6016(class_6880<class_1291> effect) {
		if (effects.remove(effect) == null) return false;
		effect.comp_349().modifiers.forEach((attribute, modifier) -> getAttributeInstance(attribute).modifiers.remove(modifier.comp_2447()));
		return true;
	}

	public boolean method_6092(class_1293 effect) {
		return method_37222(effect, null);
	}

	public boolean method_37222(class_1293 effect, @Nullable class_1297 source) {
		class_1293 current = effects.get(effect.method_5579());
		if (current == null) {
			effects.put(effect.method_5579(), current = effect);
			effect.method_5579().comp_349().method_52520(this, effect.getAmplifier());
		} else if (!current.upgrade(effect)) {
			return false;
		}
		int scale = current.getAmplifier() + 1;
		current.method_5579().comp_349().modifiers.forEach((attribute, modifier) -> getAttributeInstance(attribute).modifiers.put(modifier.comp_2447(),
				new class_1322(modifier.comp_2447(), modifier.comp_2449() * scale, modifier.comp_2450())));
		return true;
	}

	public class_1324 getAttributeInstance(class_6880<class_1320> attribute) {
		// Any attribute gets an instance on first request, starting from its fallback, where
		// Minecraft gives null for an attribute the entity type does not have.
		return attributes.computeIfAbsent(attribute, key -> new class_1324(key.comp_349().fallback()));
	}

	/** The attribute's value with the main-hand item's modifiers added, as equipping it does in the game. */
	public double method_45325(class_6880<class_1320> attribute) {
		class_1324 instance = getAttributeInstance(attribute);
		class_1324 equipped = new class_1324(instance.baseValue);
		equipped.modifiers.putAll(instance.modifiers);
		for (class_9285.Entry entry : method_6047().method_7909().attributeModifiers.modifiers()) {
			if (entry.attribute().equals(attribute)) equipped.modifiers.put(entry.modifier().comp_2447(), entry.modifier());
		}
		return equipped.getValue();
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands[hand.ordinal()];
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands[hand.ordinal()] = stack;
	}

	public class_1799 method_6047() {
		return method_5998(class_1268.field_5808);
	}

	public class_1799 method_6079() {
		return method_5998(class_1268.field_5810);
	}

	public class_1799 method_6030() {
		return activeItem;
	}

	public boolean method_6115() {
		return !activeItem.method_7960();
	}

	public void method_6019(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		if (!stack.method_7960() && !method_6115()) {
			activeItem = stack;
			activeHand = hand;
			itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
		}
	}

	/** Releasing the use key: the item is told how many use ticks were left. */
	public void stopUsingItem() {
		if (method_6115()) activeItem.method_7909().method_7840(activeItem, method_37908(), this, itemUseTimeLeft);
		clearActiveItem();
	}

	public void clearActiveItem() {
		activeItem = class_1799.field_8037;
	}

	public void method_23667(class_1268 hand, boolean fromServerPlayer) {
		handSwinging = true;
	}

	public void method_6005(double strength, double x, double z) {
		// Knockback resistance is not applied, unlike Minecraft, which first scales strength by
		// one minus that attribute and stops if the result is not positive.
		if (strength <= 0) return;
		field_6007 = true;
		double length = Math.sqrt(x * x + z * z);
		double pushX = length < 1.0E-5 ? 0 : x / length * strength, pushZ = length < 1.0E-5 ? 0 : z / length * strength;
		class_243 v = method_18798();
		setVelocity(new class_243(v.field_1352 / 2 - pushX, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - pushZ));
	}

	public boolean method_6101() {
		// The stand-in world has no ladders or vines to climb.
		return false;
	}
}
