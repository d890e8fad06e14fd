/*
 * Registers a use-item handler that spends the stored Blood Rhythm stacks as a single burst. The
 * burst needs the main hand item to carry the enchantment, the player to be sneaking, a server
 * world, at least one stored stack and a living stored target. Stacks and target are read from the
 * item through BloodRhythmUtil. The handler then deals scaled damage, applies knockback if the
 * target survives, plays particles and sounds, and clears the item's state. The stack count is
 * captured before the reset, so the damage, knockback and sound pitch all use the pre-burst value.
 */
package moth.floralis.effects_enchants.bloodrhythm;

import moth.floralis.FloralisSounds;
import moth.floralis.effects_enchants.FloralisEnchantments;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.joml.Vector3f;

public class BloodRhythmEvents {
    private BloodRhythmEvents() {}

    public static void register() {
        UseItemCallback.EVENT.register((class_1657 player, class_1937 world, class_1268 hand) -> {
            // Only trigger once per input (mainhand only)
            if (hand != class_1268.field_5808) return class_1271.method_22430(player.method_5998(hand));

            class_1799 stack = player.method_5998(hand);

            var level = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOD_RHYTHM, stack);
            // Only relevant when the held item has the enchantment
            if (level <= 0) {
                return class_1271.method_22430(stack);
            }

            // Sneaking is required for burst
            if (!player.method_5715()) {
                return class_1271.method_22430(stack);
            }

            // Only strike on the server
            if (world.method_8608()) {
                return class_1271.method_22430(stack);
            }

            // getStacks clamps to 0..5, so the burst below never scales past five stacks.
            int stacks = BloodRhythmUtil.getStacks(stack);
            if (stacks <= 0) {
                return class_1271.method_22430(stack);
            }

            // Besides returning null when the target is gone, getTarget also clears the item's
            // state in that case, so a stale target drops its stacks without firing.
            class_1309 target = BloodRhythmUtil.getTarget(player, stack);
            if (target == null) {
                return class_1271.method_22430(stack);
            }

            // Damage formula: 45% of full attack damage times stacks
            double baseDamage = player.method_45325(class_5134.field_23721);
            // Example: with an attack attribute of 8 and 3 stacks, the burst is 8 × 0.45 × 3 =
            // 10.8 damage.
            float burstDamage = (float)(baseDamage * 0.45f * stacks);

            // Swing arm and perform burst
            player.method_23667(hand, true);

            // Apply bonus damage
            target.method_5643(player.method_48923().method_48802(player), burstDamage);

            // Knockback scaled with stacks
            if (target.method_5805()) {
                // Checked after the damage so a killed target gets no knockback. Strength grows
                // 0.4 per stack, reaching 2.0 at five stacks. The last two arguments are the
                // player-minus-target X and Z differences.
                target.method_6005(0.40f * stacks, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
            }

            // Effects: particles + sounds
            if (world instanceof class_3218 sw) {
                spawnBloodBurst(sw, player);
                // Pitch rises 0.05 per stack (1.25 at five stacks); the second sound below rises
                // faster, at 0.10 per stack (1.5 at five).
                sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), FloralisSounds.BLOOD_BURST, player.method_5634(), 1.0f, 1.0f + (stacks * 0.05f));
                sw.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14840, player.method_5634(), 0.9f, 1.0f + (stacks * 0.10f));
            }

            // Reset the stored state on the stack
            BloodRhythmUtil.reset(stack);

            // Reset the attack cooldown of the server player
            if (player instanceof class_3222) {
                player.method_7350();
            }

            // Every early exit returns method_22430 with the held stack; only a completed burst
            // reaches method_22427.
            return class_1271.method_22427(stack);
        });
    }

    /**
     * Pure red (1, 0, 0) particle options at scale 1.0, built once and shared by every burst.
     */
    private static final class_2390 BLOOD = new class_2390(new Vector3f(1f, 0f, 0f), 1.0f);

    /**
     * Spawns 35 particles around a point raised by 0.7 × method_17682 above the entity's position.
     * Each particle moves outward along its own offset, so together they form a spray.
     */
    private static void spawnBloodBurst(class_3218 world, class_1309 entity) {
        class_243 center = entity.method_19538().method_1031(0, entity.method_17682() * 0.7, 0);
        for (int i = 0; i < 35; i++) {
            // Each offset lies in [-0.7, 0.7). For example, a random value of 0.9 gives 0.4 × 1.4
            // = 0.56 and a velocity of 0.56 × 2.2 = 1.232.
            double ox = (world.field_9229.method_43058() - 0.5) * 1.4;
            double oy = (world.field_9229.method_43058() - 0.5) * 1.4;
            double oz = (world.field_9229.method_43058() - 0.5) * 1.4;
            double vx = ox * 2.2;
            double vy = oy * 2.2;
            double vz = oz * 2.2;
            // The count of 0 makes the server treat vx/vy/vz as this particle's motion, scaled by
            // the final 1, rather than as a random spread.
            world.method_14199(BLOOD, center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 0, vx, vy, vz, 1);
        }
    }
}
