// Stands in for Minecraft's client main: starts the game with its mods through the loader, opens a server world with one player and its client, runs a few ticks and prints what the mods put into the game.
package net.minecraft.client.main;

import java.util.stream.Collectors;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1845;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class Main {
	public static void main(String[] args) throws Exception {
		Knot.launch();
		MinecraftServer server = new MinecraftServer();
		class_310 client = new class_310();
		server.join(client);
		// Stops after twenty server and client ticks, where the game's main loop runs until the
		// window closes.
		for (int tick = 0; tick < 20; tick++) {
			server.tick();
			client.tick();
		}
		print("Items", class_7923.field_41178, item -> new class_1799(item).method_7964().method_10851());
		print("Creative tabs", class_7923.field_44687, group -> group.getDisplayName().method_10851() + ": "
				+ group.getDisplayStacks().stream().map(stack -> id(stack.method_7909())).collect(Collectors.joining(", ")));
		print("Status effects", class_7923.field_41174, effect -> (effect.method_5573() ? "beneficial" : "harmful") + String.format(" #%06X", effect.color));
		print("Potions", class_7923.field_41179, potion -> potion.method_8049().stream()
				.map(effect -> key(effect.method_5579()) + " " + effect.method_5584() + " ticks").collect(Collectors.joining(", ")));
		print("Sounds", class_7923.field_41172, sound -> sound.id().toString());
		print("Enchantments", server.registries.method_30530(class_7924.field_41265), enchantment -> class_2561.method_43471(
				enchantment.definition().getAsJsonObject("description").get("translate").getAsString()).method_10851());
		print("Damage types", server.registries.method_30530(class_7924.field_42534), type -> type.msgId());
		System.out.println("Brewing recipes:");
		for (class_1845.Recipe recipe : server.brewingRecipeRegistry.potionRecipes()) {
			System.out.println("  " + key(recipe.input()) + " + " + id(recipe.ingredient()) + " -> " + key(recipe.output()));
		}
	}

	/** Prints the registry's entries outside the minecraft namespace: what the mods added. */
	private static <T> void print(String title, class_2378<T> registry, java.util.function.Function<T, String> describe) {
		System.out.println(title + ":");
		for (class_6880.class_6883<T> entry : registry.entries()) {
			if (!entry.key().method_29177().namespace().equals("minecraft")) System.out.println("  " + entry.key().method_29177() + "  " + describe.apply(entry.comp_349()));
		}
	}

	private static String id(class_1792 item) {
		return class_7923.field_41178.method_10221(item).toString();
	}

	private static String key(class_6880<?> entry) {
		return ((class_6880.class_6883<?>) entry).key().method_29177().toString();
	}
}
