/*
 * Puts a Spike stack in slot 0 of the player's field_7547 list and checks the attribute values
 * that follow from it. It then checks the tooltip's text and formatting, and the stack's
 * enchantability and method_7914 value.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import moth.floralis.item.ModItems;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import org.junit.jupiter.api.Test;

class SpikeTest {
	@Test
	void aSpikeInHandGivesIronDamageAndItsOwnTooltip() throws Exception {
		TestGame game = new TestGame();
		class_1799 spike = new class_1799(ModItems.SPIKE);
		game.player.method_31548().field_7547.set(0, spike);
		assertEquals(3, game.player.method_45325(class_5134.field_23721), 1e-6);
		assertEquals(2.4, game.player.method_45325(class_5134.field_23723), 1e-6);

		List<class_2561> tooltip = spike.tooltip();
		assertEquals(List.of("Spike", "", "When in Main Hand:", " 3 Attack Damage", " 2.4 Attack Speed"), tooltip.stream().map(class_2561::method_10851).toList());
		// subList(2, 5) takes indices 2 to 4, the hand header and both stat lines; each must be a
		// class_5250, or the cast throws.
		assertEquals(List.of(class_124.field_1080, class_124.field_1077, class_124.field_1077), tooltip.subList(2, 5).stream().map(line -> ((class_5250) line).formatting).toList());
		assertEquals(14, class_1890.enchantability(spike));
		assertEquals(16, spike.method_7914());
	}
}
