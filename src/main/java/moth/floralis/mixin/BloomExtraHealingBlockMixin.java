/*
 * Shuts off extra health gains while BLOOMED. Raising absorption is cancelled, and adding effect
 * field_5898 is refused with a false return. When the farmersdelight mod is loaded, its comfort
 * and nourishment effects are refused the same way. Entities without BLOOMED pass through both
 * hooks untouched.
 */
package moth.floralis.mixin;

import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class BloomExtraHealingBlockMixin {

    /**
     * Checked once when the class loads; the two ids below are only compared when this is true.
     */
    private static final boolean FD_LOADED = FabricLoader.getInstance().isModLoaded("farmersdelight");
    private static final class_2960 COMFORT_ID = class_2960.method_60655("farmersdelight", "comfort");
    private static final class_2960 NOURISHMENT_ID = class_2960.method_60655("farmersdelight", "nourishment");

    // covers things like gapple and more
    @Inject(method = "setAbsorptionAmount", at = @At("HEAD"), cancellable = true)
    private void floralis$blockDirectAbsorption(float amount, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_6059(FloralisStatusEffects.BLOOMED) && amount > self.method_6067()) {
            // Only a rise is dropped while BLOOMED; damage still lowers or clears absorption.
            ci.cancel();
        }
    }

    // also farmers delight stuff! (mostly)
    @Inject(method = "addStatusEffect(Lnet/minecraft/entity/effect/StatusEffectInstance;)Z", at = @At("HEAD"), cancellable = true)
    private void floralis$blockEffects(class_1293 effect, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;

        if (!self.method_6059(FloralisStatusEffects.BLOOMED)) {
            return;
        }

        // Returning false reports the effect as not added, and the rest of addStatusEffect is
        // skipped.
        if (effect.method_5579() == class_1294.field_5898) {
            cir.setReturnValue(false);
            return;
        }

        if (FD_LOADED) {
            // Only these two ids are blocked; any other effect from that mod is added normally.
            boolean isFarmersDelightHealing =
                    effect.method_5579().method_40226(COMFORT_ID) ||
                            effect.method_5579().method_40226(NOURISHMENT_ID);

            if (isFarmersDelightHealing) {
                cir.setReturnValue(false);
            }
        }
    }
}
