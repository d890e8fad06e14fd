/*
 * Runs at the tail of a player's attack, after the rest of it has finished. It returns early
 * unless the target is a living entity, the world's field_9236 is false and
 * FlowerIdolEffects.shouldBoost passes. It then calls FlowerIdolEffects.tryCleansePositive with
 * the target and the player.
 */
package moth.floralis.mixin;

import moth.floralis.item.FlowerIdolEffects;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerAttackMixin {

    @Inject(method = "attack", at = @At("TAIL"))
    private void floralis$cleanseOnHit(class_1297 target, CallbackInfo ci) {
        if (!(target instanceof class_1309 living)) return;

        class_1657 player = (class_1657)(Object)this;
        if (player.method_37908().field_9236) return;

        if (!FlowerIdolEffects.shouldBoost(player)) return;

        FlowerIdolEffects.tryCleansePositive(living, player);
    }
}
