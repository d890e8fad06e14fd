// Stands in for Minecraft's PlayerInventory: 36 main slots (hotbar first), 4 armour slots and the off-hand, numbered 0 to 40.
package net.minecraft;

import java.util.List;

public class class_1661 {
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> armor = class_2371.method_10213(4, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	private final List<class_2371<class_1799>> combined = List.of(field_7547, armor, field_7544);
	public int field_7545;
	private final class_1657 player;

	public class_1661(class_1657 player) {
		this.player = player;
	}

	public int method_5439() {
		return 41;
	}

	public class_1799 method_5438(int slot) {
		for (class_2371<class_1799> list : combined) {
			if (slot < list.size()) return list.get(slot);
			slot -= list.size();
		}
		return class_1799.field_8037;
	}

	public void method_5447(int slot, class_1799 stack) {
		for (class_2371<class_1799> list : combined) {
			if (slot < list.size()) {
				list.set(slot, stack);
				return;
			}
			slot -= list.size();
		}
	}

	public class_1799 getMainHandStack() {
		return field_7547.get(field_7545);
	}

	public boolean method_7394(class_1799 stack) {
		// Slots are filled in order, so an empty slot ahead of a partly filled matching one takes
		// the whole stack, where Minecraft tops up matching stacks first; matching here checks
		// only the item, not the components.
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
			class_1799 slot = field_7547.get(i);
			if (slot.method_7960()) {
				field_7547.set(i, stack.method_56701(stack.method_7909(), stack.method_7947()));
				stack.method_7934(stack.method_7947());
			} else if (slot.method_31574(stack.method_7909()) && slot.method_7947() < slot.method_7914()) {
				int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
				slot.method_7933(moved);
				stack.method_7934(moved);
			}
		}
		return stack.method_7960();
	}

	/** Every stack gets its inventory tick; "selected" compares each list's index with the selected slot, as the game does. */
	public void updateItems() {
		for (class_2371<class_1799> list : combined) {
			for (int i = 0; i < list.size(); i++) {
				class_1799 stack = list.get(i);
				if (!stack.method_7960()) stack.method_7909().method_7888(stack, player.method_37908(), player, i, field_7545 == i);
			}
		}
	}
}
