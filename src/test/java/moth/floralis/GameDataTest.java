/*
 * Tests game data the mod depends on: enchantment levels read from data, damage sources with a
 * fallback when the mod's damage types are absent, and handheld models for the scythe and glaive.
 * Rendering goes through the client item renderer, which records each model it draws so the tests
 * can check the model ids.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import moth.floralis.effects_enchants.FloralisDamageSources;
import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.item.ModItems;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1092;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_8110;
import net.minecraft.class_918;
import org.junit.jupiter.api.Test;

class GameDataTest {
	@Test
	void enchantmentsLoadedFromDataGiveTheirLevels() throws Exception {
		TestGame game = new TestGame();
		class_1799 scythe = game.enchanted(ModItems.BLOSSOM_SCYTHE, FloralisEnchantments.BLOOM, 1);
		assertEquals(1, FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, scythe));
		assertEquals(0, FloralisEnchantments.getLevel(FloralisEnchantments.QUICK_STEP, scythe));
		// FloralisEnchantments.getLevel returns 0 both for an enchantment the stack lacks and for
		// a stack with no enchantments.
		assertEquals(0, FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, new class_1799(ModItems.BLOSSOM_SCYTHE)));
	}

	@Test
	void damageSourcesUseTheDataTypesOrTheWorldsFallback() throws Exception {
		TestGame game = new TestGame();
		assertEquals("floralis.slash_pierce", FloralisDamageSources.slashPierce(game.world).type.comp_349().msgId());
		assertEquals("floralis.bleed", FloralisDamageSources.bleed(game.world).type.comp_349().msgId());
		// A registry manager holding only "minecraft:out_of_world", whose msgId is "outOfWorld",
		// stands in for a world without the mod's damage types.
		class_5455 vanillaOnly = new class_5455.Impl(new HashMap<>());
		vanillaOnly.method_30530(class_7924.field_42534).add(class_2960.method_60655("minecraft", "out_of_world"), new class_8110("outOfWorld", "never", 0));
		class_3218 world = new class_3218(vanillaOnly, class_1937.field_25179);
		assertEquals("outOfWorld", FloralisDamageSources.slashPierce(world).type.comp_349().msgId());
		// Both damage sources fall back to that type's msgId.
		assertEquals("outOfWorld", FloralisDamageSources.bleed(world).type.comp_349().msgId());
	}

	@Test
	void theScytheAndGlaiveAreDrawnWithTheirHandheldModelsOutsideTheInventory() throws Exception {
		TestGame game = new TestGame();
		for (class_811 mode : class_811.values()) {
			for (var item : List.of(ModItems.BLOSSOM_SCYTHE, ModItems.CHERRY_GLAIVE, ModItems.SPIKE)) {
				game.client.itemRenderer.method_23177(game.client.field_1724, new class_1799(item), mode, false, new class_4587(), null, game.client.field_1687, 0, 0, 0);
			}
		}
		// The first three models drawn are the scythe and glaive handheld models and the Spike's
		// plain model; the last three are plain models for all three items.
		assertEquals(List.of("item/blossom_scythe_handheld", "item/cherry_glaive_handheld", "item/spike", "item/blossom_scythe", "item/cherry_glaive", "item/spike"),
				game.client.itemRenderer.rendered.stream().map(model -> ((class_1092.Baked) model).id().path()).toList());
		assertEquals("Floralis", class_2561.method_43471("itemGroup.floralis").method_10851());

		List<ModelLoadingPlugin> plugins = List.copyOf(class_1092.PLUGINS);
		class_1092.PLUGINS.clear();
		class_918 withoutHandheldModels = new class_918(new class_763(new class_1092()));
		// PLUGINS is restored straight after construction, yet the renderer below still draws the
		// plain model. This shows the plugin list is read when the model manager is built, and
		// restoring it keeps it intact for other tests.
		class_1092.PLUGINS.addAll(plugins);
		withoutHandheldModels.method_23177(game.client.field_1724, new class_1799(ModItems.BLOSSOM_SCYTHE), class_811.field_4322, false, new class_4587(), null, game.client.field_1687, 0, 0, 0);
		assertEquals("item/blossom_scythe", ((class_1092.Baked) withoutHandheldModels.rendered.get(0)).id().path());
	}
}
