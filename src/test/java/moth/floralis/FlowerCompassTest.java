/*
 * Tests the Flower Compass and Sakura Shards. A sneaking use aimed at a block attunes the compass
 * to the space above that block, stores the position and dimension on the stack, and sets the
 * player's spawn point there. On the client, the needle property turns toward the stored spot,
 * spins slowly when idle, and picks the rendered frame. Sakura Shards scatter petals on a
 * cooldown, and echo shards held in the cherry grove biome turn into Sakura Shards.
 */
package moth.floralis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import moth.floralis.item.FlowerCompassItem;
import moth.floralis.item.ModItems;
import net.minecraft.class_1092;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_4208;
import net.minecraft.class_4587;
import net.minecraft.class_5272;
import net.minecraft.class_6395;
import net.minecraft.class_811;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class FlowerCompassTest {
	/**
	 * Puts the stack in slot 0, centres the player on block column (0.5, 0.5) at height y, and
	 * sets pitch 90 to look straight down. It returns the stack so it can be read later.
	 */
	private static class_1799 lookDownWith(class_1657 player, class_1799 stack, double y) {
		player.method_31548().field_7547.set(0, stack);
		player.setPosition(0.5, y, 0.5);
		player.pitch = 90;
		return stack;
	}

	@Test
	void sneakUsingAtABlockAttunesTheCompassAboveIt() throws Exception {
		TestGame game = new TestGame();
		// Solid blocks at y 64 and 319 are the two targets the player looks down on.
		game.world.blocks.addAll(List.of(new class_2338(0, 64, 0), new class_2338(0, 319, 0)));
		class_1799 compass = lookDownWith(game.player, new class_1799(ModItems.FLOWER_COMPASS), 65);
		assertEquals(class_1269.field_5811, game.player.useItem(class_1268.field_5808).result());
		// A use without sneaking returns field_5811 and writes no field_49628 component.
		assertNull(compass.method_57824(class_9334.field_49628));

		game.player.sneaking = true;
		assertEquals(class_1269.field_5812, game.player.useItem(class_1268.field_5808).result());
		// Looking down from y 65 at the block at y 64 attunes the compass to (0, 65, 0), the space
		// above it, in field_25179.
		assertEquals(class_4208.method_19443(class_1937.field_25179, new class_2338(0, 65, 0)), FlowerCompassItem.getBloomPos(compass));
		assertArrayEquals(new int[] {0, 65, 0}, compass.method_57824(class_9334.field_49628).method_57461().method_10561("BloomPos"));
		assertEquals("minecraft:overworld", compass.method_57824(class_9334.field_49628).method_57461().method_10558("BloomDimension"));
		// The same use also moves the player's spawn point to that dimension and position.
		assertEquals(List.of(class_1937.field_25179, new class_2338(0, 65, 0)), List.of(game.player.spawnPointDimension, game.player.spawnPointPosition));
		assertEquals("The Flower Compass remembers this place", game.world.messages.get(0).method_10851());
		// The sound plays at pitch 1.3, at x 0.5 and y 65.5, the centre of the attuned space.
		assertEquals(List.of(class_3417.field_26980, 1.3F, 0.5, 65.5), List.of(game.world.sounds.get(0).type(), game.world.sounds.get(0).pitch(), game.world.sounds.get(0).x(), game.world.sounds.get(0).y()));

		game.client.field_1724.sneaking = true;
		lookDownWith(game.client.field_1724, new class_1799(ModItems.FLOWER_COMPASS), 65);
		game.client.field_1724.useItem(class_1268.field_5808);
		// The client-side sneaking use spawns 40 particles of type field_43379 in the client
		// world.
		assertEquals(40, game.client.field_1687.particles.stream().filter(particle -> particle.type() == class_2398.field_43379).count());

		lookDownWith(game.player, compass, 320);
		// Aimed at the block at y 319 from y 320, the use returns field_5814 and keeps the earlier
		// position (0, 65, 0).
		assertEquals(class_1269.field_5814, game.player.useItem(class_1268.field_5808).result());
		assertEquals(new class_2338(0, 65, 0), FlowerCompassItem.getBloomPos(compass).comp_2208());
	}

	@Test
	void theNeedleTurnsTowardTheSpotOrSpinsIdle() throws Exception {
		TestGame game = new TestGame();
		class_1799 compass = new class_1799(ModItems.FLOWER_COMPASS);
		game.client.field_1724.method_31548().field_7547.set(0, compass);
		class_6395 needle = class_5272.get(ModItems.FLOWER_COMPASS, FloralisMod.id("flower_compass"));
		// Without a world the property returns 0.
		assertEquals(0, needle.call(compass, null, game.client.field_1724, 0));
		float idle = needle.call(compass, game.client.field_1687, game.client.field_1724, 0);
		game.client.tick();
		// While unattuned, each client tick moves the idle needle forward by 0.0015, wrapping
		// modulo 1.
		assertEquals((idle + 0.0015) % 1, needle.call(compass, game.client.field_1687, game.client.field_1724, 0), 1e-5);

		FlowerCompassItem.setBloomPos(compass, new class_2338(10, 64, 0), class_1937.field_25179);
		for (float yaw : new float[] {0, 90}) {
			game.client.field_1724.yaw = yaw;
			for (int tick = 0; tick < 200; tick++) {
				game.client.tick();
				// Each render records the model chosen from the needle, so frames holds one entry
				// per tick: 0 to 199 at yaw 0, and 200 to 399 at yaw 90.
				game.client.itemRenderer.method_23177(game.client.field_1724, compass, class_811.field_4322, false, new class_4587(), null, game.client.field_1687, 0, 0, 0);
			}
		}
		List<String> frames = game.client.itemRenderer.rendered.stream().map(model -> ((class_1092.Baked) model).id().path()).toList();
		assertEquals("item/flower_compass_04", frames.get(199));
		// At yaw 0 the needle ends on frame 04 for the spot at +x; at yaw 90 it ends on frame 00,
		// with the value within 0.01 of 0 or 1.
		assertEquals("item/flower_compass_00", frames.get(399));
		float settled = needle.call(compass, game.client.field_1687, game.client.field_1724, 0);
		assertTrue(Math.min(settled, 1 - settled) < 0.01);

		class_1799 other = new class_1799(ModItems.FLOWER_COMPASS);
		FlowerCompassItem.setBloomPos(other, new class_2338(-10, 64, 0), class_1937.field_25179);
		game.client.field_1724.yaw = 0;
		for (int tick = 0; tick < 200; tick++) {
			game.client.tick();
			needle.call(compass, game.client.field_1687, game.client.field_1724, 0);
			needle.call(other, game.client.field_1687, game.client.field_1724, 0);
		}
		assertEquals(0.25, needle.call(compass, game.client.field_1687, game.client.field_1724, 0), 0.01);
		// Two compasses updated on the same ticks, with spots at +10 and -10 on x, settle half a
		// turn apart, at 0.25 and 0.75. Each stack therefore keeps its own needle state.
		assertEquals(0.75, needle.call(other, game.client.field_1687, game.client.field_1724, 0), 0.01);
	}

	@Test
	void aSakuraShardScattersPetalsThenCoolsDown() throws Exception {
		TestGame game = new TestGame();
		game.player.method_31548().field_7547.set(0, new class_1799(ModItems.SAKURA_SHARD, 2));
		game.player.useItem(class_1268.field_5808);
		// One use scatters 30 particles.
		assertEquals(30, game.world.particles.size());
		game.tick(19);
		// Within 19 ticks a second use returns field_5814 and adds no particles.
		assertEquals(class_1269.field_5814, game.player.useItem(class_1268.field_5808).result());
		assertEquals(30, game.world.particles.size());
		game.tick(1);
		game.world.biomes.put(game.player.method_24515(), class_1972.field_42720);
		assertEquals(class_1269.field_5812, game.player.useItem(class_1268.field_5808).result());
		// After 20 ticks, in biome field_42720, the use succeeds and adds 90 more particles.
		assertEquals(30 + 90, game.world.particles.size());
	}

	@Test
	void echoShardsBecomeSakuraShardsInTheCherryGrove() throws Exception {
		TestGame game = new TestGame();
		game.player.method_31548().method_5447(5, new class_1799(class_1802.field_38746, 12));
		game.player.method_31548().method_5447(40, new class_1799(class_1802.field_38746, 3));
		game.server.tick();
		// Outside the biome a server tick leaves slot 5's field_38746 stack as it is.
		assertTrue(game.player.method_31548().method_5438(5).method_31574(class_1802.field_38746));
		game.world.biomes.put(game.player.method_24515(), class_1972.field_42720);
		game.server.tick();
		// Inside field_42720 one server tick converts both slot 5 and slot 40, read back through
		// method_6079, to Sakura Shards with their counts of 12 and 3.
		assertEquals(List.of(ModItems.SAKURA_SHARD, 12, ModItems.SAKURA_SHARD, 3), List.of(game.player.method_31548().method_5438(5).method_7909(), game.player.method_31548().method_5438(5).method_7947(),
				game.player.method_6079().method_7909(), game.player.method_6079().method_7947()));
	}
}
