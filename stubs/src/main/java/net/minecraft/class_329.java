// Stands in for Minecraft's InGameHud: draws the hotbar's stacks and the held item's name above them, then calls the HUD render callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
	private final class_310 client;
	private class_1799 field_2031 = class_1799.field_8037;
	private int field_2040;

	public class_329(class_310 client) {
		this.client = client;
	}

	/** A newly held item shows its name for 40 ticks. */
	public void tick() {
		class_1799 held = client.field_1724.method_31548().getMainHandStack();
		if (held.method_7960()) field_2040 = 0;
		else if (field_2031.method_7960() || !held.method_31574(field_2031.method_7909())) field_2040 = 40;
		else if (field_2040 > 0) field_2040--;
		field_2031 = held;
	}

	public void render(class_332 context, class_9779 tickCounter) {
		for (int slot = 0; slot < 9; slot++) {
			context.method_51431(client.field_1772, client.field_1724.method_31548().field_7547.get(slot), context.method_51421() / 2 - 88 + slot * 20, context.method_51443() - 19);
		}
		method_1749(context);
		HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
	}

	private void method_1749(class_332 context) {
		if (field_2040 > 0 && !field_2031.method_7960()) {
			class_2561 name = field_2031.method_7964();
			int width = method_1756().getWidth(name);
			int y = context.method_51443() - 59 + (client.field_1761.method_2908() ? 0 : 14);
			int alpha = Math.min(255, field_2040 * 256 / 10);
			if (alpha > 0) context.method_60649(method_1756(), name, (context.method_51421() - width) / 2, y, width, 0xFFFFFF | alpha << 24);
		}
	}

	public class_327 method_1756() {
		return client.field_1772;
	}
}
