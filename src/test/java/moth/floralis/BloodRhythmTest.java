/*
 * Tests Blood Rhythm on a Spike: critical hits build a stack counter on the held item that is tied
 * to one target, and a sneaking use bursts those stacks on that target for damage, knockback,
 * sounds and particles. The HUD shows the count over the hotbar and redraws the held item's name
 * in red. The counter is also mirrored on the player entity, survives an NBT save and load, is
 * sent to the client networking state, and is cleared when the target or the player dies.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmEntityData;
import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmUtil;
import moth.floralis.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2390;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_327;
import net.minecraft.class_3417;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class BloodRhythmTest {
	/**
	 * Puts a Blood Rhythm Spike in slot 0 and returns that same stack, so the tests can read the
	 * counter stored on it.
	 */
	private static class_1799 hold(TestGame game) {
		class_1799 spike = game.enchanted(ModItems.SPIKE, FloralisEnchantments.BLOOD_RHYTHM, 1);
		game.player.method_31548().field_7547.set(0, spike);
		return spike;
	}

	/**
	 * TestGame.fall comes before each attack to make the hit critical. Setting onGround to true
	 * instead, as some tests do, gives a plain hit.
	 */
	private static void crit(TestGame game, class_1642 target) {
		TestGame.fall(game.player);
		game.player.attackEntity(target);
	}

	@Test
	void criticalHitsStackOnOneTargetAndRestartOnAnother() throws Exception {
		TestGame game = new TestGame();
		class_1799 spike = hold(game);
		class_1642 a = game.mob(1, 0, 0), b = game.mob(-1, 0, 0);
		List<Integer> stacks = new ArrayList<>();
		for (int hit = 0; hit < 3; hit++) {
			crit(game, a);
			stacks.add(BloodRhythmUtil.getStacks(spike));
		}
		game.player.onGround = true;
		game.player.attackEntity(a);
		stacks.add(BloodRhythmUtil.getStacks(spike));
		crit(game, b);
		stacks.add(BloodRhythmUtil.getStacks(spike));
		// Three crits on a give 1, 2, 3. A plain hit keeps 3, and a crit on another mob restarts
		// at 1 rather than adding to the count.
		assertEquals(List.of(1, 2, 3, 3, 1), stacks);
		// The counter is stored on the stack in component field_49628, under a compound
		// "floralis_blood_rhythm" with an int "stacks" and a UUID "target".
		class_2487 state = spike.method_57824(class_9334.field_49628).method_57461().method_10562("floralis_blood_rhythm");
		assertEquals(List.of(1, b.method_5667()), List.of(state.method_10550("stacks"), state.method_25926("target")));
	}

	@Test
	void aSneakingUseBurstsTheStacksOnTheTarget() throws Exception {
		TestGame game = new TestGame();
		class_1799 spike = hold(game);
		class_1642 a = game.mob(1, 0, 0);
		for (int hit = 0; hit < 3; hit++) crit(game, a);
		game.player.onGround = true;
		game.tick(1);
		// A use without sneaking returns field_5811 and bursts nothing. The stacks stay at 3, and
		// a's health, 20 - 3 × 4.5 = 6.5, reflects only the three crits.
		assertEquals(class_1269.field_5811, game.player.useItem(class_1268.field_5808).result());
		assertEquals(List.of(3, 20 - 3 * 4.5F), List.of(BloodRhythmUtil.getStacks(spike), a.getHealth()));

		game.player.sneaking = true;
		assertEquals(class_1269.field_5812, game.player.useItem(class_1268.field_5808).result());
		// The burst deals 0.45 × 3 × 3 = 4.05 for three stacks, leaving about 2.45 health, and
		// knocks the target to an x velocity of 1.2.
		assertEquals(20 - 3 * 4.5F - 0.45F * 3 * 3, a.getHealth(), 1e-4);
		assertEquals(1.2, a.method_18798().field_1352, 1e-6);
		// The burst resets both the item's stacks and the player's lastAttackedTicks to 0, and
		// clears the stored target.
		assertEquals(List.of(0, 0), List.of(BloodRhythmUtil.getStacks(spike), game.player.lastAttackedTicks));
		assertNull(BloodRhythmUtil.getTargetId(spike));
		assertTrue(game.player.handSwinging);
		// Exactly two sounds play, in order: BLOOD_BURST at pitch 1.15, then field_14840 at pitch
		// 1.3.
		assertEquals(List.of(FloralisSounds.BLOOD_BURST, 1.15F, class_3417.field_14840, 1.3F), game.world.sounds.stream().flatMap(sound -> List.of(sound.type(), sound.pitch()).stream()).toList());
		assertEquals(35, game.world.particles.stream().filter(particle -> particle.type() instanceof class_2390).count());

		crit(game, a);
		a.discard();
		game.player.useItem(class_1268.field_5808);
		// With its target discarded, the sneaking use still clears the single stack from the new
		// crit, but the sound count stays at 2, so no burst sound plays.
		assertEquals(0, BloodRhythmUtil.getStacks(spike));
		assertEquals(2, game.world.sounds.size());
	}

	@Test
	void theHudDrawsTheCountOverTheSelectedSlotAndTheNameInRed() throws Exception {
		TestGame game = new TestGame();
		class_1799 spike = game.enchanted(ModItems.SPIKE, FloralisEnchantments.BLOOD_RHYTHM, 1);
		game.client.field_1724.method_31548().field_7547.set(0, spike);
		game.client.tick();
		game.client.render(0);
		// With no stacks the HUD draws the name once, in white, at (225, 211).
		assertEquals(List.of(new class_327.Drawn("Spike", 225, 211, 0xFFFFFFFF)), game.client.field_1772.drawn);

		game.client.field_1772.drawn.clear();
		BloodRhythmUtil.setStacks(spike, 3);
		game.client.render(0.5F);
		List<class_327.Drawn> drawn = game.client.field_1772.drawn;
		// With stacks, the name is drawn a second time at the same point in 0xCC550000 over the
		// white one.
		assertEquals(List.of(new class_327.Drawn("Spike", 225, 211, 0xFFFFFFFF), new class_327.Drawn("Spike", 225, 211, 0xCC550000)), drawn.subList(0, 2));
		// The count is drawn twice: first a 0x99000000 copy, then the 0xEA8E0000 copy over it.
		assertEquals(List.of("3", 0x99000000, "3", 0xEA8E0000), List.of(drawn.get(2).text(), drawn.get(2).color(), drawn.get(3).text(), drawn.get(3).color()));
		// Both coordinates of the count are checked only to within 0.2 × 1.9 = 0.38 of (151, 250).
		assertEquals(151, drawn.get(3).x(), 0.2 * 1.9);
		assertEquals(250, drawn.get(3).y(), 0.2 * 1.9);
		// The first, darker copy sits one pixel lower than the coloured copy.
		assertEquals(drawn.get(3).y() + 1, drawn.get(2).y(), 1e-4);
	}

	@Test
	void thePlayerMirrorsTheStacksAndTheClientFollowsThem() throws Exception {
		TestGame game = new TestGame();
		hold(game);
		class_1642 a = game.mob(1, 0, 0);
		// The player entity implements BloodRhythmEntityData, which is how the stack count and the
		// last target are read from the player.
		BloodRhythmEntityData data = (BloodRhythmEntityData) game.player;
		// These client fields are static, so popActive is set to false first; its later true value
		// can then only have come from the crits.
		FloralisClientNetworking.popActive = false;
		crit(game, a);
		crit(game, a);
		game.client.tick();
		assertEquals(List.of(2, a.method_5667()), List.of(data.floralis$getBloodRhythmStacks(), data.floralis$getLastBloodRhythmTarget()));
		// One client tick after two crits, the client holds 2 stacks, knows a target exists, and
		// has popActive set.
		assertEquals(List.of(2, true, true), List.of(FloralisClientNetworking.clientBloodStacks, FloralisClientNetworking.clientHasBloodTarget, FloralisClientNetworking.popActive));

		class_2487 nbt = new class_2487();
		game.player.method_5652(nbt);
		class_3222 loaded = new class_3222(game.world);
		// A fresh player loaded from the saved NBT gets back both the count and the target UUID.
		loaded.method_5749(nbt);
		assertEquals(List.of(2, a.method_5667()), List.of(((BloodRhythmEntityData) loaded).floralis$getBloodRhythmStacks(), ((BloodRhythmEntityData) loaded).floralis$getLastBloodRhythmTarget()));

		FloralisNetworking.sendDashTrailStart(game.player, 10);
		FloralisClientNetworking.popActive = false;
		a.method_5643(game.world.method_48963().method_48831(), 100);
		game.tick(1);
		assertNull(data.floralis$getLastBloodRhythmTarget());
		// Killing the target with 100 damage clears the player's stored target within one tick and
		// sends 0 stacks, no target and an inactive pop to the client.
		assertEquals(List.of(0, false, false), List.of(FloralisClientNetworking.clientBloodStacks, FloralisClientNetworking.clientHasBloodTarget, FloralisClientNetworking.popActive));

		game.player.method_5643(game.world.method_48963().method_48831(), 100);
		// The player dying resets its own mirrored count to 0.
		assertEquals(0, data.floralis$getBloodRhythmStacks());
	}
}
