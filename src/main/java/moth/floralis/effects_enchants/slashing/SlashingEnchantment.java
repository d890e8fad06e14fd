package moth.floralis.effects_enchants.slashing;

import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/**
 * Slashing:
 *  - When a player hits an entity with a Slashing item, applies bleeding to that entity unless it is already bleeding.
 */
public final class SlashingEnchantment {
    private SlashingEnchantment() {}

    /**
     * Only fresh applications start at amplifier 0. The effect raises its own level every second
     * after that.
     */
    public static final int BLEED_DURATION_TICKS = 200; // 10 seconds

    /**
     * Called after an entity is hit. Applies bleeding if the used stack has Slashing and the attacker is a player.
     */
    public static void onPostHit(class_3218 world, class_1799 stack, class_1309 attacker, class_1309 target) {
        int lvl = FloralisEnchantments.getLevel(FloralisEnchantments.SLASHING, stack);
        // A stack without Slashing never applies bleeding.
        if (lvl <= 0) return;
        // Only player attackers apply bleeding. Other attackers do nothing, even with an enchanted
        // stack.
        if (attacker instanceof class_1657 player) {
            // Hitting a target that is already bleeding keeps its timer and level unchanged, so
            // repeated hits do not reset the 10-second run.
            if (target.method_6059(FloralisStatusEffects.BLEEDING)) {
                // Do not stack or extend. Simply leave existing effect untouched.
                return;
            }
            // Apply fresh Bleeding only if none present.
            target.method_37222(new class_1293(FloralisStatusEffects.BLEEDING, BLEED_DURATION_TICKS, 0, false, true, true), player);
        }
    }
}
