/*
 * Boots a TestGame, then checks the registrations its entrypoints made. The floralis entry of
 * field_44687 must list eight items in a fixed order, with the flower compass as its icon. The
 * status effects, the two potions and the blood_burst entry must equal what the mod's static
 * fields hold. The joined player and a freshly spawned mob must both be BloodRhythmEntityData
 * instances.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import moth.floralis.effects_enchants.FloralisStatusEffects;
import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmEntityData;
import moth.floralis.item.ModItems;
import moth.floralis.potion.ModPotions;
import net.minecraft.class_1293;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModLoadTest {
	/**
	 * Scans the registry's entries in order for the key whose identifier equals
	 * FloralisMod.id(id); an absent id throws from orElseThrow, so a missing registration ends the
	 * test with an error rather than an assertion failure.
	 */
	private static <T> T get(class_2378<T> registry, String id) {
		return registry.entries().stream().filter(entry -> entry.key().method_29177().equals(FloralisMod.id(id))).findFirst().orElseThrow().comp_349();
	}

	@Test
	void theLoaderRunsBothEntrypointsAndAppliesTheMixins() throws Exception {
		// Knot.launch sets a static flag, so entrypoints run only for the first TestGame in a JVM,
		// and later ones see the same registrations.
		TestGame game = new TestGame();
		// Each tab entry's item is registered under its floralis: id, in this order.
		assertEquals(List.of("floralis:flower_compass", "floralis:spike", "floralis:bottle_of_spikes", "floralis:seraphite_ingot", "floralis:sakura_shard",
				"floralis:blossom_scythe", "floralis:cherry_glaive", "floralis:flower_idol"),
				get(class_7923.field_44687, "floralis").getDisplayStacks().stream().map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).toList());
		assertEquals(ModItems.FLOWER_COMPASS, get(class_7923.field_44687, "floralis").getIcon().method_7909());
		assertEquals(FloralisStatusEffects.BLOOMED.comp_349(), get(class_7923.field_41174, "bloomed"));
		assertEquals(FloralisStatusEffects.BLEEDING.comp_349(), get(class_7923.field_41174, "bleeding"));
		class_1293 bloom = get(class_7923.field_41179, "bloom").method_8049().get(0);
		class_1293 longBloom = get(class_7923.field_41179, "long_bloom").method_8049().get(0);
		// The four values go into one list so a failure shows all of them together; long_bloom's
		// 400 is twice bloom's 200.
		assertEquals(List.of(FloralisStatusEffects.BLOOMED, 200, FloralisStatusEffects.BLOOMED, 400), List.of(bloom.method_5579(), bloom.method_5584(), longBloom.method_5579(), longBloom.method_5584()));
		assertEquals(ModPotions.BLOOM.comp_349(), get(class_7923.field_41179, "bloom"));
		assertEquals(FloralisSounds.BLOOD_BURST, get(class_7923.field_41172, "blood_burst"));
		assertInstanceOf(BloodRhythmEntityData.class, game.player);
		assertInstanceOf(BloodRhythmEntityData.class, game.mob(0, 0, 0));
	}
}
