// Stands in for Minecraft's InGameHud: draws the hotbar's stacks, then calls the HUD render callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
	private final class_310 client;

	public class_329(class_310 client) {
		this.client = client;
	}

	public void render(class_332 context, class_9779 tickCounter) {
		for (int slot = 0; slot < 9; slot++) {
			context.method_51431(client.field_1772, client.field_1724.method_31548().field_7547.get(slot), context.method_51421() / 2 - 88 + slot * 20, context.method_51443() - 19);
		}
		HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
	}
}
