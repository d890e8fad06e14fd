package moth.floralis.effects_enchants.slashing;

import moth.floralis.effects_enchants.FloralisEnchantments;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/** Fabric event hookup for the Slashing enchantment. */
public final class SlashingEvents {
    private SlashingEvents() {}

    public static void register() {
        // Player hits an entity: if the held item has Slashing, apply bleeding on the target.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            // The client side returns at once, so the world cast below only ever sees a server
            // world.
            if (world.field_9236) return class_1269.field_5811;
            // Only living entities can bleed. Other entities are ignored.
            if (entity instanceof class_1309 target) {
                class_1799 stack = player.method_5998(hand);
                int level = FloralisEnchantments.getLevel(FloralisEnchantments.SLASHING, stack);
                if (level > 0) {
                    // onPostHit checks the level and the attacker again, so the check here only
                    // skips the call early.
                    SlashingEnchantment.onPostHit((class_3218) world, stack, player, target);
                }
            }
            // The same value is returned whether or not bleeding was applied.
            return class_1269.field_5811;
        });
    }
}
