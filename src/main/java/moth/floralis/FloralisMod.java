/*
 * Common initializer that registers the mod's content in a fixed order: items and item groups,
 * enchantment keys, status effects, payload types, combat event handlers, sounds, potions and
 * brewing recipes. Once setup is done, it hooks the end of every server tick so InventoryChecks
 * runs for each online player. The static id helper builds the namespaced identifiers that the
 * other classes use for registry keys and channels.
 */
package moth.floralis;

import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.effects_enchants.FloralisStatusEffects;
import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmEvents;
import moth.floralis.effects_enchants.slashing.SlashingEvents;
import moth.floralis.inventory.InventoryChecks;
import moth.floralis.item.ModItemGroups;
import moth.floralis.item.ModItems;
import moth.floralis.potion.ModBrewingRecipes;
import moth.floralis.potion.ModPotions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common initializer for Floralis.
 */
public class FloralisMod implements ModInitializer {
	public static final String MOD_ID = "floralis";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Combines MOD_ID with the given path, so id("charge_sync") yields the identifier in the
	 * floralis namespace with path charge_sync.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("[Floralis] Initializing...");

		// Inventory and items first
		ModItems.init();
		ModItemGroups.init();

		// Enchantment keys and status effects
		FloralisEnchantments.init();
		// Assigns the BLOOMED and BLEEDING fields, which stay null until this call runs.
		FloralisStatusEffects.init();

		// Networking channels
		FloralisNetworking.init();

		// Combat/gameplay events
		SlashingEvents.register();
		BloodRhythmEvents.register();

		// Custom sounds
		FloralisSounds.init();

		// Potions and brewing recipes
		ModPotions.register();
		// Potions are registered before the brewing recipes, because the recipes refer to them.
		ModBrewingRecipes.register();

		// Central inventory tick hub
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Runs after each server tick for every player in the server's player list, so any
			// per-player inventory logic is driven from this single loop.
			for (class_3222 player : server.method_3760().method_14571()) {
				InventoryChecks.tick(player);
			}
		});

		LOGGER.info("[Floralis] Initialized");
	}
}
