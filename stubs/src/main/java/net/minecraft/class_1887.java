// Stands in for Minecraft's Enchantment: a definition read from data/<namespace>/enchantment/*.json.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_1887(JsonObject definition) {
}
