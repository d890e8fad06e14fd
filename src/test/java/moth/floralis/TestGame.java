package moth.floralis;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** The stand-in game booted as its start does: the loader runs the mod's entrypoints, then a server world opens with one player and its client. */
final class TestGame {
	final MinecraftServer server;
	final class_3218 world;
	final class_310 client;
	final class_3222 player;

	TestGame() throws Exception {
		Knot.launch();
		server = new MinecraftServer();
		world = server.overworld;
		client = new class_310();
		player = server.join(client);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			client.tick();
		}
	}

	/** Falling through the air, as a critical hit needs. */
	static void fall(class_1657 player) {
		player.field_6017 = 1;
		player.onGround = false;
		player.setVelocity(new class_243(0, -0.1, 0));
	}

	class_1642 mob(double x, double y, double z) {
		class_1642 mob = new class_1642(world);
		mob.setPosition(x, y, z);
		world.method_8649(mob);
		return mob;
	}

	/** A stack enchanted through the enchantment registry entry the server loaded from data, as /enchant does. */
	class_1799 enchanted(class_1792 item, class_5321<class_1887> key, int level) {
		class_1799 stack = new class_1799(item);
		stack.method_7978(server.registries.method_30530(class_7924.field_41265).method_40264(key).orElseThrow(), level);
		return stack;
	}
}
