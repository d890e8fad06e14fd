/*
 * Cancels addExhaustion at its head for players with BLOOMED, so that call records no exhaustion
 * whatever its amount. Because the check runs on every call, exhaustion builds up again as soon as
 * the effect ends.
 */
package moth.floralis.mixin;

import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class BloomHungerBlockMixin {

    // cancel exhaustion accumulation while Bloomed
    @Inject(method = "addExhaustion", at = @At("HEAD"), cancellable = true)
    private void floralis$blockExhaustion(float exhaustion, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_6059(FloralisStatusEffects.BLOOMED)) {
            ci.cancel();
        }
    }
}
