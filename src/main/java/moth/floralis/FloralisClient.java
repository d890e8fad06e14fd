/*
 * Client-side setup that registers two extra handheld item models and a compass model predicate,
 * installs the client payload receivers, and adds the blood rhythm HUD renderer to the HUD render
 * callback.
 */
package moth.floralis;

import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmHud;
import moth.floralis.item.FlowerCompassItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class FloralisClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Passes these model IDs to model loading so they get loaded and baked along with the rest
		// of the item models.
		ModelLoadingPlugin.register(ctx -> ctx.addModels(
				FloralisMod.id("item/blossom_scythe_handheld"),
				FloralisMod.id("item/cherry_glaive_handheld")
		));
		FlowerCompassItem.registerModelPredicate();

		FloralisClientNetworking.init();

		// Blood rhythm HUD renderer
		HudRenderCallback.EVENT.register(new BloodRhythmHud());
	}
}
