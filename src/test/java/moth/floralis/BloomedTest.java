/*
 * Tests the Bloomed effect and its brewing. While active, Bloomed lowers the attribute
 * field_23719, keeps removing field_5924, sheds petal particles every few ticks, and blocks
 * healing, absorption, exhaustion and the field_5898 effect. The last test reads the server's
 * brewing registry to check the Bloom potion recipes.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import moth.floralis.effects_enchants.FloralisStatusEffects;
import moth.floralis.potion.ModPotions;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class BloomedTest {
	@Test
	void bloomedSlowsStripsRegenerationAndShedsPetalsUntilItEnds() throws Exception {
		TestGame game = new TestGame();
		class_1642 mob = game.mob(0, 0, 0);
		// Setting the base value to 0.1 gives the 0.03 result below a known starting point.
		mob.getAttributeInstance(class_5134.field_23719).baseValue = 0.1;
		mob.method_6092(new class_1293(class_1294.field_5924, 600));
		// The effect applied is the first one in the BLOOM potion, not BLOOMED built directly.
		mob.method_6092(new class_1293(ModPotions.BLOOM.comp_349().method_8049().get(0)));
		// Bloom lowers the attribute from 0.1 to 0.03.
		assertEquals(0.03, mob.method_45325(class_5134.field_23719), 1e-9);
		assertFalse(mob.method_6059(class_1294.field_5924));
		// field_5924 is added again after Bloom so the loop can show it is removed on every tick,
		// not only when Bloom is first applied.
		mob.method_6092(new class_1293(class_1294.field_5924, 600));
		List<Integer> petalAges = new ArrayList<>();
		for (int tick = 0; tick < 8; tick++) {
			int before = game.world.particles.size();
			game.tick(1);
			assertFalse(mob.method_6059(class_1294.field_5924));
			int petals = game.world.particles.size() - before;
			if (petals > 0) petalAges.add(mob.field_6012);
			// A tick either sheds no particles or sheds 4 to 6, and in the latter case the first
			// new particle is of type field_43379.
			assertTrue(petals == 0 || petals >= 4 && petals <= 6 && game.world.particles.get(before).type() == class_2398.field_43379);
		}
		// Over ages 1 to 8, petals appear only at ages 4 and 8.
		assertEquals(List.of(4, 8), petalAges);
		game.tick(192);
		// After 8 + 192 = 200 ticks in total the effect is gone and the attribute is back to 0.1.
		assertFalse(mob.method_6059(FloralisStatusEffects.BLOOMED));
		assertEquals(0.1, mob.method_45325(class_5134.field_23719), 1e-9);
	}

	@Test
	void nothingHealsABloomedEntity() throws Exception {
		TestGame game = new TestGame();
		class_3222 player = game.player;
		// The 10 damage leaves the player at 10 health, so there is room to heal.
		player.method_5643(game.world.method_48963().method_48831(), 10);
		player.method_6092(new class_1293(FloralisStatusEffects.BLOOMED, 40));
		player.method_6025(5);
		player.method_6073(4);
		assertFalse(player.method_6092(new class_1293(class_1294.field_5898, 100)));
		player.method_7322(2);
		// While Bloomed, the 5 healing, 4 absorption and 2 exhaustion all leave their values at
		// 10, 0 and 0. Adding field_5898 is refused, but field_5904 is still accepted.
		assertEquals(List.of(10F, 0F, 0F), List.of(player.getHealth(), player.method_6067(), player.exhaustion));
		assertFalse(player.method_6059(class_1294.field_5898));
		assertTrue(player.method_6092(new class_1293(class_1294.field_5904, 100)));

		game.tick(40);
		player.method_6025(5);
		player.method_6073(4);
		player.method_7322(2);
		// After the 40 ticks the same calls take effect: health 15, absorption 4 and exhaustion 2.
		assertEquals(List.of(15F, 4F, 2F), List.of(player.getHealth(), player.method_6067(), player.exhaustion));
		assertTrue(player.method_6092(new class_1293(class_1294.field_5898, 100)));

		player.method_6092(new class_1293(FloralisStatusEffects.BLOOMED, 40));
		player.method_5643(game.world.method_48963().method_48831(), 3);
		// A new Bloom does not remove the absorption already gained: 3 damage takes 3 of the 4
		// absorption and leaves health at 15.
		assertEquals(List.of(15F, 1F), List.of(player.getHealth(), player.method_6067()));
	}

	@Test
	void theGamesBrewingRegistryBrewsTheBloomPotions() throws Exception {
		class_1845 brewing = new TestGame().server.brewingRecipeRegistry;
		assertEquals(ModPotions.BLOOM, brewing.craft(class_1802.field_42696, class_1847.field_8999));
		assertEquals(ModPotions.LONG_BLOOM, brewing.craft(class_1802.field_8725, ModPotions.BLOOM));
		assertEquals(class_1847.field_8967, brewing.craft(class_1802.field_8601, ModPotions.BLOOM));
		// field_8725 on field_8999 finds no recipe, which shows the lengthening step needs BLOOM
		// as its input.
		assertNull(brewing.craft(class_1802.field_8725, class_1847.field_8999));
		// Exactly three potion recipes are registered in this registry.
		assertEquals(3, brewing.potionRecipes().size());
	}
}
