/*
 * Tests the Bleeding effect end to end: Slashing weapons start a bleed, the bleed's amplifier
 * climbs while its duration runs down, a bleeding target takes extra damage from its next hit, and
 * a Bottle of Spikes bleeds whoever drinks it. Each test builds its own TestGame, puts an item
 * into slot 0 of the player's main inventory list, and advances time with game.tick. The bleeding
 * helper then reads the effect's remaining ticks and amplifier together.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.effects_enchants.FloralisStatusEffects;
import moth.floralis.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class BleedingTest {
	/**
	 * Packs the mob's Bleeding effect as [remaining ticks, amplifier], or returns null when the
	 * mob has none, so a single assertEquals or assertNull checks the whole state.
	 */
	private static List<Integer> bleeding(class_1642 mob) {
		class_1293 effect = mob.method_6112(FloralisStatusEffects.BLEEDING);
		return effect == null ? null : List.of(effect.method_5584(), effect.getAmplifier());
	}

	@Test
	void attackingWithSlashingStartsABleedThatLaterHitsLeaveAlone() throws Exception {
		TestGame game = new TestGame();
		class_1642 slashed = game.mob(1, 0, 0), hit = game.mob(1, 0, 0);
		// Slot 0 of field_7547 is the slot every test in this file fills before attacking or using
		// an item.
		game.player.method_31548().field_7547.set(0, game.enchanted(ModItems.BLOSSOM_SCYTHE, FloralisEnchantments.SLASHING, 1));
		game.player.attackEntity(slashed);
		// A fresh Slashing hit starts the bleed at 200 ticks, amplifier 0, and still deals damage.
		assertEquals(List.of(200, 0), bleeding(slashed));
		assertTrue(slashed.getHealth() < 20);
		game.tick(3);
		game.player.attackEntity(slashed);
		// Three ticks later the bleed has run down to 197 ticks and climbed to amplifier 1. The
		// second hit changed neither value, so it did not restart the bleed at 200 and 0.
		assertEquals(List.of(197, 1), bleeding(slashed));

		game.player.method_31548().field_7547.set(0, new class_1799(ModItems.BLOSSOM_SCYTHE));
		game.player.attackEntity(hit);
		assertNull(bleeding(hit));
		// A scythe without Slashing starts no bleed and takes exactly 10 of the mob's 20 health.
		assertEquals(20 - 10, hit.getHealth());
	}

	@Test
	void theGlaiveBleedsItsTargetAndSlowsItOnlyWhenItFlees() throws Exception {
		TestGame game = new TestGame();
		game.player.method_31548().field_7547.set(0, game.enchanted(ModItems.CHERRY_GLAIVE, FloralisEnchantments.SLASHING, 1));
		class_1642 fleeing = game.mob(2, 0, 0), coming = game.mob(2, 0, 0);
		// The fleeing mob's x velocity points toward +x and the coming mob's toward -x. Both share
		// the same z component, so only the sign of x differs between them.
		fleeing.setVelocity(new class_243(0.6, 0, 0.3));
		coming.setVelocity(new class_243(-0.6, 0, 0.3));
		game.player.method_7324(fleeing);
		game.player.method_7324(coming);
		assertEquals(List.of(200, 0), bleeding(fleeing));
		// Only the fleeing mob is slowed, and only along x: 0.6 drops to 0.2, while its z of 0.3
		// and the coming mob's -0.6 are untouched.
		assertEquals(0.2, fleeing.method_18798().field_1352, 1e-9);
		assertEquals(0.3, fleeing.method_18798().field_1350, 1e-9);
		assertEquals(-0.6, coming.method_18798().field_1352, 1e-9);
	}

	@Test
	void aBleedClimbsOneLevelASecondAndEndsAfterTenSeconds() throws Exception {
		TestGame game = new TestGame();
		class_1642 mob = game.mob(0, 0, 0);
		mob.method_6092(new class_1293(FloralisStatusEffects.BLEEDING, 200, 0));
		game.tick(1);
		// Traced from amplifier 0 at 200 ticks: after 1 tick it is 199 ticks at level 1, and each
		// further 20 ticks adds one level. So 21 ticks gives 179 and level 2, and 181 ticks gives
		// 19 and level 10.
		assertEquals(List.of(199, 1), bleeding(mob));
		game.tick(20);
		assertEquals(List.of(179, 2), bleeding(mob));
		game.tick(160);
		assertEquals(List.of(19, 10), bleeding(mob));
		game.tick(18);
		assertEquals(List.of(1, 10), bleeding(mob));
		game.tick(1);
		// The 200th tick removes the effect entirely rather than leaving it at zero ticks.
		assertNull(bleeding(mob));
	}

	@Test
	void bleedingMakesTheNextHitHurtMoreTheLongerItBled() throws Exception {
		TestGame game = new TestGame();
		class_1642 bledLong = game.mob(0, 0, 0), fresh = game.mob(0, 0, 0), healthy = game.mob(0, 0, 0);
		bledLong.method_6092(new class_1293(FloralisStatusEffects.BLEEDING, 400, 0));
		// bledLong has bled 81 ticks before fresh starts, so after the next 19 ticks bledLong has
		// bled for 100 ticks and fresh for 19.
		game.tick(81);
		fresh.method_6092(new class_1293(FloralisStatusEffects.BLEEDING, 400, 0));
		game.tick(19);
		// Each mob takes the same 4-point hit from the world's damage sources, so any difference
		// in health comes from the bleed alone.
		for (class_1642 mob : List.of(bledLong, fresh, healthy)) mob.method_5643(game.world.method_48963().method_48831(), 4);
		// After 100 ticks of bleeding the 4-point hit costs 4.5 health, after 19 ticks it costs
		// 4.1, and with no bleed it costs exactly 4.
		assertEquals(20 - 4.5F, bledLong.getHealth(), 1e-5);
		assertEquals(20 - 4.1F, fresh.getHealth(), 1e-5);
		assertEquals(20 - 4F, healthy.getHealth());
		assertEquals(70, game.world.particles.size());
		// Every particle is a class_2390 whose y lies within 0.7 of 1.8 × 0.7 = 1.26, that is
		// between 0.56 and 1.96.
		assertTrue(game.world.particles.stream().allMatch(p -> p.type() instanceof class_2390 && Math.abs(p.y() - 1.8 * 0.7) <= 0.7));

		// The hit used up the bled time.
		bledLong.method_5643(game.world.method_48963().method_48831(), 4);
		// The second hit on bledLong adds only 0.1, the same bonus a fresh bleed gives.
		assertEquals(20 - 4.5F - 4.1F, bledLong.getHealth(), 1e-5);
	}

	@Test
	void drinkingABottleOfSpikesBleedsAndLeavesAGlassBottle() throws Exception {
		TestGame game = new TestGame();
		class_1799 bottles = new class_1799(ModItems.BOTTLE_OF_SPIKES, 2);
		game.player.method_31548().field_7547.set(0, bottles);
		game.player.useItem(class_1268.field_5808);
		// 32 ticks of use finish one drink; the effect is checked only after them.
		game.tick(32);
		assertEquals(List.of(200, 0), List.of(game.player.method_6112(FloralisStatusEffects.BLEEDING).method_5584(), game.player.method_6112(FloralisStatusEffects.BLEEDING).getAmplifier()));
		assertEquals(1, bottles.method_7947());
		// Slot 0 still holds the remaining bottle, so the returned field_8469 item lands in slot
		// 1.
		assertTrue(game.player.method_31548().field_7547.get(1).method_31574(class_1802.field_8469));

		game.player.useItem(class_1268.field_5808);
		game.tick(32);
		// Once the last bottle is used up, the returned item replaces the held stack instead of
		// joining the one in slot 1, which stays at a count of 1.
		assertTrue(game.player.method_6047().method_31574(class_1802.field_8469));
		assertEquals(1, game.player.method_31548().field_7547.get(1).method_7947());

		// With the abilities flag field_7477 set, drinking neither shrinks the stack nor swaps it
		// for the returned item.
		game.player.method_31549().field_7477 = true;
		game.player.method_31548().field_7547.set(0, bottles = new class_1799(ModItems.BOTTLE_OF_SPIKES));
		game.player.useItem(class_1268.field_5808);
		game.tick(32);
		assertEquals(1, bottles.method_7947());
		assertTrue(game.player.method_6047().method_31574(ModItems.BOTTLE_OF_SPIKES));
	}
}
