/*
 * At the start of every living entity's death, resets its Blood Rhythm stack count to zero. It
 * uses the BloodRhythmEntityData interface added by the other mixin. The last target UUID is left
 * unchanged.
 */
package moth.floralis.mixin.bloodrhythm;

import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmEntityData;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Clears an entity's Blood Rhythm stacks when it dies.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityBRDeathCleanupMixin {

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void floralis$clearStacks(class_1282 source, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not itself a class_1309 at
        // compile time.
        class_1309 self = (class_1309) (Object) this;
        ((BloodRhythmEntityData) self).floralis$setBloodRhythmStacks(0);
    }
}
