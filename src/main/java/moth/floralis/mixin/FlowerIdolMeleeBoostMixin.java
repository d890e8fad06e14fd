/*
 * Multiplies the amount that damage passes to applyDamage by 1.35 when three conditions hold. The
 * source's method_5529 must be a player, method_5526 must be that same player, and
 * FlowerIdolEffects.shouldBoost must allow it. Every other hit keeps its amount.
 */
package moth.floralis.mixin;

import moth.floralis.item.FlowerIdolEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1309.class)
public abstract class FlowerIdolMeleeBoostMixin {

    // damage boost for idol
    @ModifyArgs(
            method = "damage",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/LivingEntity;applyDamage(Lnet/minecraft/entity/damage/DamageSource;F)V"
            )
    )
    private void floralis$boostDamage(Args args) {
        class_1282 source = args.get(0);
        float damage = args.get(1);

        // attacker only
        class_1297 attacker = source.method_5529();
        if (!(attacker instanceof class_1657 player)) {
            return;
        }

        // melee only
        if (source.method_5526() != player) {
            return;
        }

        // idol boost condition
        if (!FlowerIdolEffects.shouldBoost(player)) {
            return;
        }

        // boost + mod
        damage *= 1.35f;
        args.set(1, damage);
    }
}
