// Stands in for Minecraft's ToolMaterials.
package net.minecraft;

public enum class_1834 implements class_1832 {
	field_8923(2.0F),
	field_8930(3.0F);

	private final float attackDamage;

	class_1834(float attackDamage) {
		this.attackDamage = attackDamage;
	}

	@Override
	public float method_8028() {
		return attackDamage;
	}
}
