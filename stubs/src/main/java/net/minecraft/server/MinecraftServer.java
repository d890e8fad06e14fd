// Stands in for Minecraft's MinecraftServer: loads the data packs into its registries, holds the overworld and its players, and ticks them.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Function;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1845;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class MinecraftServer {
	public final class_5455 registries = new class_5455.Impl(new HashMap<>());
	public final class_3218 overworld;
	public final class_1845 brewingRecipeRegistry;
	private final class_3324 playerManager = new class_3324();

	public MinecraftServer() throws IOException, URISyntaxException {
		load("enchantment", class_7924.field_41265, class_1887::new);
		load("damage_type", class_7924.field_42534, json -> new class_8110(json.get("message_id").getAsString(), json.get("scaling").getAsString(), json.get("exhaustion").getAsFloat()));
		overworld = new class_3218(registries, class_1937.field_25179);
		brewingRecipeRegistry = class_1845.create();
	}

	/** Every data/<namespace>/<directory>/<path>.json of the game and the mods becomes the registry entry <namespace>:<path>. */
	private <T> void load(String directory, class_5321<class_2378<T>> registryKey, Function<JsonObject, T> reader) throws IOException, URISyntaxException {
		class_2378<T> registry = registries.method_30530(registryKey);
		for (String namespace : Knot.MODS) {
			for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data/" + namespace + "/" + directory))) {
				// Lists one directory level only, so JSON files in subfolders are skipped, while
				// the game also reads subfolders as ids like namespace:folder/name.
				try (Stream<Path> files = Files.list(Path.of(url.toURI()))) {
					for (Path file : files.filter(path -> path.toString().endsWith(".json")).sorted().toList()) {
						try (Reader in = Files.newBufferedReader(file)) {
							String name = file.getFileName().toString();
							registry.add(class_2960.method_60655(namespace, name.substring(0, name.length() - 5)), reader.apply(JsonParser.parseReader(in).getAsJsonObject()));
						}
					}
				}
			}
		}
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	/** A player joins the overworld from the given client. */
	public class_3222 join(class_310 client) {
		class_3222 player = new class_3222(overworld);
		player.client = client;
		overworld.method_8649(player);
		playerManager.method_14571().add(player);
		client.joinWorld(overworld);
		return player;
	}

	public void tick() {
		// Fires no start-of-tick event, unlike the game, where Fabric fires the start event before
		// the worlds tick.
		overworld.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
