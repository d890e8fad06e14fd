/*
 * Cancels every heal call at its head while the entity has BLOOMED, so the whole amount is
 * discarded rather than reduced. Healing works again as soon as the effect is gone.
 */
package moth.floralis.mixin;

import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class BloomHealingBlockMixin {

    @Inject(method = "heal", at = @At("HEAD"), cancellable = true)
    private void floralis$blockHealWhileBloomed(float amount, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_6059(FloralisStatusEffects.BLOOMED)) {
            ci.cancel();
        }
    }
}
