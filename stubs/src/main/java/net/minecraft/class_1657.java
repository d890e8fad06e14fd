// Stands in for Minecraft's PlayerEntity: inventory, abilities, item cooldowns, hunger exhaustion, attacking and using items.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
	private final class_1796 itemCooldownManager = new class_1796();
	public float exhaustion;
	public int lastAttackedTicks;

	protected class_1657(class_1937 world) {
		super(world);
		getAttributeInstance(class_5134.field_23719).baseValue = 0.1;
		getAttributeInstance(class_5134.field_23721).baseValue = 1.0;
	}

	@Override
	public void method_5773() {
		itemCooldownManager.update();
		lastAttackedTicks++;
		super.method_5773();
		inventory.updateItems();
	}

	/** The attack key: AttackEntityCallback first, then the attack unless a listener answered. */
	public void attackEntity(class_1297 target) {
		if (AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null) == class_1269.field_5811) method_7324(target);
	}

	/** The use key: UseItemCallback first, then the item's use unless a listener answered; the result's stack goes in the hand. */
	public class_1271<class_1799> useItem(class_1268 hand) {
		class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(this, method_37908(), hand);
		if (result.result() != class_1269.field_5811) return result;
		result = method_5998(hand).method_7909().method_7836(method_37908(), this, hand);
		method_6122(hand, result.value());
		return result;
	}

	public void method_7324(class_1297 target) {
		// Damage is not scaled by the attack cooldown, and there is no knockback or sweep, unlike
		// Minecraft, where critical hits also need a nearly charged attack.
		float damage = (float) method_45325(class_5134.field_23721);
		boolean critical = field_6017 > 0 && !method_24828() && !method_6101() && !method_5799() && !method_6059(class_1294.field_5919) && !method_5765() && !method_5624();
		if (critical && target instanceof class_1309) damage *= 1.5F;
		class_1799 stack = method_6047();
		if (target.method_5643(method_48923().method_48802(this), damage) && target instanceof class_1309 living) {
			stack.method_7909().method_7873(stack, living, this);
		}
	}

	public void method_7322(float exhaustion) {
		// Exhaustion builds even when the abilities are invulnerable, a case Minecraft skips.
		this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0F);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public class_1796 method_7357() {
		return itemCooldownManager;
	}

	@Override
	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? inventory.getMainHandStack() : inventory.field_7544.get(0);
	}

	@Override
	public void method_6122(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack);
		else inventory.field_7544.set(0, stack);
	}

	@Nullable
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		class_1542 item = new class_1542(method_37908(), stack);
		// The dropped stack gets no throw velocity and no pickup delay, unlike Minecraft.
		item.setPosition(method_23317(), method_23318() + method_5751() - 0.3, method_23321());
		method_37908().method_8649(item);
		return item;
	}

	public void method_7350() {
		lastAttackedTicks = 0;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		method_37908().messages.add(message);
	}

	public void method_7284() {
		itemCooldownManager.method_7906(class_1802.field_8255, 100);
		clearActiveItem();
	}

	public class_3419 method_5634() {
		return class_3419.field_15248;
	}
}
