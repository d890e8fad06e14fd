// Stands in for Minecraft's DamageType: read from data/<namespace>/damage_type/*.json.
package net.minecraft;

public record class_8110(String msgId, String scaling, float exhaustion) {
}
