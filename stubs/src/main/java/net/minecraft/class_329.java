// Stands in for Minecraft's InGameHud: calls the HUD render callbacks each frame.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
	public void render(class_332 context, class_9779 tickCounter) {
		HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
	}
}
