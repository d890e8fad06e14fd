package moth.floralis.mixin.bloodrhythm;

import java.util.UUID;

import moth.floralis.FloralisNetworking;
import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmEntityData;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into PlayerEntity.tick() to clean up Blood Rhythm target references
 * when the last target entity is no longer loaded or alive server-side.
 *
 * When the target is gone, the stored target is cleared and the client
 * is sent a reset sync.
 */
@Mixin(class_1657.class)
public abstract class PlayerTargetCleanupMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void floralis$cleanupInvalid(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // Server only, and the player must be a server player so the sync packet can be sent.
        if (!(player.method_37908() instanceof class_3218 serverWorld)) return;
        if (!(player instanceof class_3222 serverPlayer)) return;

        UUID lastTarget = ((BloodRhythmEntityData) player).floralis$getLastBloodRhythmTarget();
        // Nothing tracked, so no lookup this tick.
        if (lastTarget == null) return;

        // Only the player's current world is searched, so an unloaded target or one in another
        // world counts as gone.
        class_1297 entity = serverWorld.method_14190(lastTarget);
        if (!(entity instanceof class_1309 living) || !living.method_5805()) {
            ((BloodRhythmEntityData) player).floralis$setLastBloodRhythmTarget(null);
            // Tells the client to show zero stacks; no stack field is changed here.
            FloralisNetworking.sendBloodRhythmSync(serverPlayer, 0, false);
        }
    }
}
