/*
 * Tracks how long a living entity has had BLEEDING and spends that charge on the next hit. The
 * tick hook counts up to 200 ticks while method_6059 reports BLEEDING and zeroes the count when it
 * does not. The damage hook scales the amount passed to applyDamage by that charge, sprays red
 * particles when the world is a class_3218, then zeroes the count. Both hooks share the one
 * per-entity counter, so every amplified hit starts the next charge from zero.
 */
package moth.floralis.mixin;

import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1309.class)
public abstract class BleedingDamageMixin {

    /**
     * Per-entity charge in ticks, from 0 to MAX_CHARGE_TICKS; the tick hook raises it and the
     * damage hook clears it.
     */
    @Unique
    private int floralis$bleedChargeTicks = 0;

    // 10s max bleed boost!
    private static final int MAX_CHARGE_TICKS = 200;
    /**
     * Built once and reused by every burst: a pure-red colour vector with 1.0 as the second
     * argument.
     */
    private static final class_2390 BLOOD =
            new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f);

    @Inject(method = "tick", at = @At("HEAD"))
    private void floralis$bleedTick(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;

        if (self.method_6059(FloralisStatusEffects.BLEEDING)) {
            // Holds at 200 rather than growing without bound, which also keeps the damage
            // multiplier capped.
            if (floralis$bleedChargeTicks < MAX_CHARGE_TICKS) {
                floralis$bleedChargeTicks++;
            }
        } else {
            floralis$bleedChargeTicks = 0;
        }
    }


    @ModifyArgs(
            method = "damage",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/LivingEntity;applyDamage(Lnet/minecraft/entity/damage/DamageSource;F)V"
            )
    )
    private void floralis$applyBleedingDamageAmp(Args args, class_1282 source, float originalAmount) {
        class_1309 self = (class_1309) (Object) this;

        // No BLEEDING when the hit lands: leftover charge is dropped and the damage passes through
        // unchanged.
        if (!self.method_6059(FloralisStatusEffects.BLEEDING)) {
            floralis$bleedChargeTicks = 0;
            return;
        }

        // get current damage, might already be amped by someone
        float damage = args.get(1);

        // ticks -> seconds , capped at 10s
        int seconds = floralis$bleedChargeTicks / 20;
        // A hit in the first 20 ticks still counts as 1 second. For example, 130 ticks gives 6
        // seconds and a multiplier of 1.15, while the 200-tick cap gives 10 seconds and at most
        // 1.25.
        if (seconds < 1) seconds = 1;
        if (seconds > 10) seconds = 10;

        // 1 +0.025 per sec
        float multiplier = 1.0f + (seconds * 0.025f);
        damage *= multiplier;

        // Apply
        args.set(1, damage);

        // RED SPLASH
        if (self.method_37908() instanceof class_3218 world) {
            spawnBloodBurst(world, self);
        }

        // Consume bleed
        floralis$bleedChargeTicks = 0;
    }

    /**
     * Sends 35 particles one by one from a point 0.7 times method_17682 above the entity. Each
     * axis offset is random in [-0.7, 0.7), and that same offset times 2.2 goes in as the delta
     * values with a count of 0.
     */
    private void spawnBloodBurst(class_3218 world, class_1309 entity) {
        class_243 center = entity.method_19538().method_1031(0, entity.method_17682() * 0.7, 0);

        double spreadX = 1.4, spreadY = 1.4, spreadZ = 1.4;
        double speed = 2.2;

        int count = 35;
        for (int i = 0; i < count; i++) {
            double offX = (world.field_9229.method_43058() - 0.5) * spreadX;
            double offY = (world.field_9229.method_43058() - 0.5) * spreadY;
            double offZ = (world.field_9229.method_43058() - 0.5) * spreadZ;

            double dx = offX * speed;
            double dy = offY * speed;
            double dz = offZ * speed;

            world.method_14199(BLOOD, center.field_1352 + offX, center.field_1351 + offY, center.field_1350 + offZ, 0, dx, dy, dz, 1.0);
        }
    }

}
