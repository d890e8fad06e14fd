/*
 * Tests the Blossom Scythe's enchantments and the client view of its charge. A Quick Step hit
 * pulls the target toward the player, a critical refunds charge, and a hit disables a raised
 * shield. Charged Bloom blooms mobs within reach, and Quick Step dashes once it has enough charge.
 * The client only shows a charge when the matching slot holds a scythe. Most tests give both the
 * server and client players a scythe in slot 0, because the charge getters read client-side values
 * updated by game.client.tick.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.effects_enchants.FloralisStatusEffects;
import moth.floralis.item.BlossomScytheItem;
import moth.floralis.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import org.junit.jupiter.api.Test;

class BlossomScytheTest {
	/** A game whose player holds an enchanted scythe in slot 0 on the server, and a scythe in the same slot on the client. */
	private static TestGame holding(class_5321<class_1887> enchantment) throws Exception {
		TestGame game = new TestGame();
		game.player.method_31548().field_7547.set(0, game.enchanted(ModItems.BLOSSOM_SCYTHE, enchantment, 1));
		game.client.field_1724.method_31548().field_7547.set(0, game.enchanted(ModItems.BLOSSOM_SCYTHE, enchantment, 1));
		return game;
	}

	@Test
	void aHitPullsTheTargetRefundsChargeOnCriticalsAndDisablesARaisedShield() throws Exception {
		TestGame game = holding(FloralisEnchantments.QUICK_STEP);
		// The mob stands 5 blocks away at (3, 0, 4). The pull below sends it one block per tick
		// straight back along that line, (-3/5, -4/5), with 0.05 of lift.
		class_1642 mob = game.mob(3, 0, 4);
		TestGame.fall(game.player);
		game.player.attackEntity(mob);
		class_243 v = mob.method_18798();
		assertEquals(-0.6, v.field_1352, 1e-9);
		assertEquals(0.05, v.field_1351, 1e-9);
		assertEquals(-0.8, v.field_1350, 1e-9);
		game.client.tick();
		// After one client tick, the single critical refund reads as a charge of 0.15.
		assertEquals(0.15F, BlossomScytheItem.getClientQuickCharge(), 1e-6);

		class_3222 defender = new class_3222(game.world);
		defender.method_31548().field_7547.set(0, new class_1799(class_1802.field_8255));
		defender.method_6019(class_1268.field_5808);
		// The defender raises field_8255 before the hit; afterwards that item is on cooldown and
		// the defender is no longer using it.
		game.player.attackEntity(defender);
		assertTrue(defender.method_7357().method_7904(class_1802.field_8255));
		assertFalse(defender.method_6115());
	}

	@Test
	void releasingBloomAfterFortyTicksBloomsWhatIsWithinReach() throws Exception {
		TestGame game = holding(FloralisEnchantments.BLOOM);
		class_1642 near = game.mob(5, 0, 0), far = game.mob(7, 0, 0);
		game.player.useItem(class_1268.field_5808);
		game.tick(10);
		game.player.stopUsingItem();
		assertNull(near.method_6112(FloralisStatusEffects.BLOOMED));
		// Releasing after only 10 ticks blooms nothing and spawns no particles.
		assertTrue(game.world.particles.isEmpty());

		game.player.useItem(class_1268.field_5808);
		// The client player uses the scythe too, because getClientBloomCharge reads client state.
		game.client.field_1724.useItem(class_1268.field_5808);
		game.tick(40);
		// After 40 ticks of holding, the client charge reads 0.39, and releasing drops it back to
		// 0.
		assertEquals(0.39F, BlossomScytheItem.getClientBloomCharge(), 1e-6);
		game.player.stopUsingItem();
		game.client.field_1724.stopUsingItem();
		assertEquals(0F, BlossomScytheItem.getClientBloomCharge());
		assertEquals(80, near.method_6112(FloralisStatusEffects.BLOOMED).method_5584());
		assertNull(far.method_6112(FloralisStatusEffects.BLOOMED));
		// Only the mob 5 blocks away is bloomed, for 80 ticks; the one at 7 is not. The release
		// spawns 720 particles of type field_43379.
		assertEquals(720, game.world.particles.stream().filter(particle -> particle.type() == class_2398.field_43379).count());
	}

	@Test
	void quickStepDashesOnEnoughChargeAndItsImpactHitsOnce() throws Exception {
		TestGame game = holding(FloralisEnchantments.QUICK_STEP);
		game.tick(180);
		assertEquals(class_1269.field_5811, game.player.useItem(class_1268.field_5808).result());
		// After 180 ticks a use returns field_5811 and leaves the player's velocity at exactly
		// zero, so the charge is still too low to dash.
		assertEquals(0, game.player.method_18798().method_1027());

		game.tick(120);
		// At 300 ticks the client charge reads 0.5.
		assertEquals(0.5F, BlossomScytheItem.getClientQuickCharge(), 1e-4);
		class_1642 mob = game.mob(0, 0, 2.2);
		game.player.useItem(class_1268.field_5808);
		game.client.tick();
		// The dash spends 0.35 of the charge, from 0.5 to 0.15. It sets z velocity to 1.92 and
		// resets the player's field_6017 to 0.
		assertEquals(0.15F, BlossomScytheItem.getClientQuickCharge(), 1e-4);
		assertEquals(1.92, game.player.method_18798().field_1350, 1e-6);
		assertEquals(0, game.player.field_6017);
		game.player.setPosition(0, 0, 1.2);
		game.tick(5);
		// Over 5 ticks near the mob, its health drops only from 20 to 15, so the impact lands
		// once.
		assertEquals(15, mob.getHealth());
	}

	@Test
	void theClientsItemBarFollowsTheServersCharge() throws Exception {
		TestGame game = holding(FloralisEnchantments.QUICK_STEP);
		// The client's slot 1 holds a scythe while slot 0 holds a Spike, so only the wrong slot
		// has a scythe.
		game.client.field_1724.method_31548().field_7547.set(1, new class_1799(ModItems.BLOSSOM_SCYTHE));
		game.client.field_1724.method_31548().field_7547.set(0, new class_1799(ModItems.SPIKE));
		float before = BlossomScytheItem.getClientQuickCharge();
		TestGame.fall(game.player);
		game.player.attackEntity(game.mob(1, 0, 0));
		game.client.tick();
		// Slot 0 holds no scythe on the client, so the sync for it is dropped.
		assertEquals(before, BlossomScytheItem.getClientQuickCharge());

		game.client.field_1724.method_31548().field_7547.set(0, game.enchanted(ModItems.BLOSSOM_SCYTHE, FloralisEnchantments.QUICK_STEP, 1));
		game.player.attackEntity(game.mob(1, 0, 0));
		game.client.tick();
		class_332 frame = game.client.render(0);
		// Two criticals: charge 0.3, step round(0.3 x 13) = 4.
		assertEquals(new class_332.Fill(154, 264, 158, 265, 0xFFECBED2), frame.fills.get(0));
	}
}
