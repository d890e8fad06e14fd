package moth.floralis.mixin.bloodrhythm;

import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmUtil;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks into PlayerEntity.attack() to detect critical hits with Blood Rhythm.
 *
 * Injection point: just before the {@code Entity.damage()} call inside attack().
 * At this point:
 *   - {@code target} is the entity being attacked
 *   - {@code player.getMainHandStack()} is the held item
 */
@Mixin(class_1657.class)
public abstract class PlayerAttackBloodRhythmMixin {

    /**
     * Fires before the target takes this hit's damage, so the Blood Rhythm update happens first.
     */
    @Inject(
            method = "attack",
            at = @At(
                    value  = "INVOKE",
                    target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"
            )
    )
    private void floralis$applyBloodRhythm(class_1297 target, CallbackInfo ci) {
        // Only living entities carry stack data.
        if (!(target instanceof class_1309 living)) return;

        class_1657 player = (class_1657) (Object) this;

        // Only fire on critical hits
        if (!isCritical(player)) return;
        // Only the main-hand item counts; an enchanted off-hand item does nothing.
        class_1799 stack = player.method_6047();
        if (stack.method_7960()) return;

        int level = FloralisEnchantments.getLevel(
                FloralisEnchantments.BLOOD_RHYTHM, stack);
        // The level only gates the call; the 5 passed on equals the cap the stack setter clamps
        // to.
        if (level <= 0) return;

        BloodRhythmUtil.onHit(player, living, stack, 5);
    }

    /**
     * Approximates the vanilla critical hit condition on the server.
     * A crit requires: falling, not on ground, not in water, no Blindness,
     * not riding.
     */
    private boolean isCritical(class_1657 player) {
        // Clients always report no crit, so the hook acts on the server only.
        if (player.method_37908().method_8608()) return false;  // client side
        if (player.method_24828()) return false;                   // on ground — no crit
        // A positive fall distance stands in for the falling check.
        if (player.field_6017 <= 0) return false;               // not falling
        if (player.method_5799()) return false;             // in water
        if (player.method_6059(class_1294.field_5919)) return false; // Blindness
        if (player.method_5765()) return false;             // riding
        return true;
    }
}
