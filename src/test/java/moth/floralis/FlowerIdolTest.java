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
	void anIdolInTheOffHandBoostsGlaiveHitsAndHalfTheTimeStripsABlessing() throws Exception {
		TestGame game = new TestGame();
		game.player.method_31548().field_7547.set(0, new class_1799(ModItems.CHERRY_GLAIVE));
		class_1642 unboosted = game.mob(1, 0, 0);
		game.player.attackEntity(unboosted);
		assertEquals(20 - 9, unboosted.getHealth());

		game.player.method_31548().field_7544.set(0, new class_1799(ModItems.FLOWER_IDOL));
		int stripped = 0;
		for (int hit = 0; hit < 40; hit++) {
			class_1642 mob = game.mob(1, 0, 0);
			mob.method_6092(new class_1293(class_1294.field_5904, 100));
			mob.method_6092(new class_1293(class_1294.field_5919, 100));
			game.player.attackEntity(mob);
			assertEquals(20 - 9 * 1.35F, mob.getHealth(), 1e-4);
			assertTrue(mob.method_6059(class_1294.field_5919));
			if (!mob.method_6059(class_1294.field_5904)) stripped++;
		}
		assertTrue(stripped > 5 && stripped < 35, "stripped " + stripped + " of 40");

		game.player.method_31548().field_7547.set(0, new class_1799(ModItems.SPIKE));
		class_1642 spiked = game.mob(1, 0, 0);
		spiked.method_6092(new class_1293(class_1294.field_5904, 100));
		game.player.attackEntity(spiked);
		assertEquals(20 - 3, spiked.getHealth());
		assertTrue(spiked.method_6059(class_1294.field_5904));
	}
}
