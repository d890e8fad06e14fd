/*
 * Melee weapon that, on a server-side hit, passes the hit to SlashingEnchantment.onPostHit. It
 * then cuts the target's horizontal velocity away from the attacker to a third, leaving motion
 * toward or across that line alone.
 */
package moth.floralis.item;

import moth.floralis.effects_enchants.slashing.SlashingEnchantment;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class CherryGlaiveItem extends class_1829 {
    private static final int ATTACK_DAMAGE_BONUS = 5;
    private static final float ATTACK_SPEED = -3.0f; // 1 attack per second
    public CherryGlaiveItem() {
        super(class_1834.field_8930, new class_1792.class_1793()
                .method_57348(class_1829.method_57394(class_1834.field_8930, ATTACK_DAMAGE_BONUS, ATTACK_SPEED))
                .method_7889(1));
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        boolean res = super.method_7873(stack, target, attacker);
        if (!attacker.method_37908().field_9236) {
            // onPostHit returns early without Slashing or a player attacker, and it only adds
            // Bleeding when none is present. So the extra call from SlashingEvents on the same
            // attack does not stack.
            SlashingEnchantment.onPostHit((class_3218) attacker.method_37908(), stack, attacker, target);
            double dx = target.method_23317() - attacker.method_23317();
            double dz = target.method_23321() - attacker.method_23321();
            double lenSq = dx*dx + dz*dz;
            if (lenSq > 1.0E-6) {
                double len = Math.sqrt(lenSq);
                double dirX = dx / len;
                double dirZ = dz / len;
                class_243 v = target.method_18798();
                // Dot product of the velocity with the unit direction from attacker to target.
                double awaySpeed = v.field_1352 * dirX + v.field_1350 * dirZ; // positive if moving away
                if (awaySpeed > 0) {
                    double newSpeed = awaySpeed / 3.0; // reduce to 1/3
                    double delta = newSpeed - awaySpeed; // negative
                    // Example: an away speed of 0.9 becomes 0.3, so -0.6 is added along the
                    // direction. Vertical and sideways components are untouched.
                    target.method_5762(dirX * delta, 0, dirZ * delta);
                    target.field_6007 = true;
                }
            }
        }
        return res;
    }
}
