/*
 * Tests the Flower Idol, which works from slot 0 of the field_7544 list. With the Idol in that
 * slot, Blossom Scythe hits deal 1.35 times their damage while a Spike's 3 damage is unchanged,
 * and Cherry Glaive hits sometimes remove the effects field_5904 or field_5898 from the target but
 * never field_5919.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import moth.floralis.item.ModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

class FlowerIdolTest {
	@Test
	void anIdolInTheOffHandBoostsScytheHitsOnly() throws Exception {
		TestGame game = new TestGame();
		game.player.method_31548().field_7547.set(0, new class_1799(ModItems.BLOSSOM_SCYTHE));
		class_1642 unboosted = game.mob(1, 0, 0);
		game.player.attackEntity(unboosted);
		// The unboosted loss is measured rather than fixed, so the boost check stays a plain
		// ratio.
		float lost = 20 - unboosted.getHealth();

		game.player.method_31548().field_7544.set(0, new class_1799(ModItems.FLOWER_IDOL));
		class_1642 boosted = game.mob(1, 0, 0);
		game.player.attackEntity(boosted);
		assertEquals(lost * 1.35F, 20 - boosted.getHealth(), 1e-4);

		game.player.method_31548().field_7547.set(0, new class_1799(ModItems.SPIKE));
		class_1642 spiked = game.mob(1, 0, 0);
		game.player.attackEntity(spiked);
		// With the Idol still in place, the Spike deals a flat 3, so the boost is limited to the
		// scythe.
		assertEquals(20 - 3, spiked.getHealth());
	}

	@Test
	void halfTheIdolsHitsStripOneBlessingAndNoHarm() throws Exception {
		TestGame game = new TestGame();
		// A fixed seed makes the random strip rolls repeat from run to run.
		game.player.method_59922().setSeed(7);
		game.player.method_31548().field_7547.set(0, new class_1799(ModItems.CHERRY_GLAIVE));
		game.player.method_31548().field_7544.set(0, new class_1799(ModItems.FLOWER_IDOL));
		int stripped = 0;
		for (int hit = 0; hit < 40; hit++) {
			class_1642 mob = game.mob(1, 0, 0);
			mob.method_6092(new class_1293(class_1294.field_5904, 100));
			mob.method_6092(new class_1293(class_1294.field_5898, 100));
			mob.method_6092(new class_1293(class_1294.field_5919, 100));
			game.player.attackEntity(mob);
			assertTrue(mob.method_6059(class_1294.field_5919));
			stripped += 2 - (mob.method_6059(class_1294.field_5904) ? 1 : 0) - (mob.method_6059(class_1294.field_5898) ? 1 : 0);
		}
		// Each of the 40 mobs can lose field_5904 or field_5898, or both. The total must fall
		// strictly between 12 and 28, a band around 20 that allows for chance.
		assertTrue(stripped > 12 && stripped < 28, "stripped " + stripped + " of 40");

		game.player.method_31548().field_7544.set(0, class_1799.field_8037);
		class_1642 untouched = game.mob(1, 0, 0);
		untouched.method_6092(new class_1293(class_1294.field_5904, 100));
		game.player.attackEntity(untouched);
		// With the Idol slot emptied to field_8037, the glaive removes nothing.
		assertTrue(untouched.method_6059(class_1294.field_5904));
	}
}
