/*
 * Gives every living entity two extra Blood Rhythm fields: a stack count kept between 0 and 5, and
 * the UUID of the last target. Other code reads and writes them through the BloodRhythmEntityData
 * accessors. Both fields are saved to and loaded from the entity's custom NBT when it is written
 * or read. The stack count is always written, but the target is written only when one is set. On
 * load, a missing target key clears the field.
 */
package moth.floralis.mixin.bloodrhythm;

import java.util.UUID;

import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmEntityData;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds Blood Rhythm persistent fields to LivingEntity.
 */
@Mixin(class_1309.class)
public abstract class BloodRhythmEntityMixin implements BloodRhythmEntityData {

    /**
     * Starts at 0. The setter clamps it, but the NBT read below assigns the stored value directly.
     */
    @Unique private int  floralis$bloodRhythmStacks     = 0;
    @Unique private UUID floralis$lastBloodRhythmTarget = null;

    // ── BloodRhythmEntityData accessors ───────────────────────────────────────

    @Override public int  floralis$getBloodRhythmStacks()       { return floralis$bloodRhythmStacks; }
    @Override public void floralis$setBloodRhythmStacks(int v)   {
        // Clamps into 0..5, so 7 becomes 5 and -2 becomes 0.
        floralis$bloodRhythmStacks = Math.max(0, Math.min(5, v));
    }

    @Override public UUID floralis$getLastBloodRhythmTarget()    { return floralis$lastBloodRhythmTarget; }
    @Override public void floralis$setLastBloodRhythmTarget(UUID id) {
        floralis$lastBloodRhythmTarget = id;
    }

    // ── NBT persistence — Blood Rhythm ────────────────────────────────────────

    @Inject(method = "writeCustomDataToNbt", at = @At("HEAD"))
    private void floralis$writeBloodRhythmData(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10569("floralis_br_stacks", floralis$bloodRhythmStacks);
        // When there is no target, no key is written. The read side treats that absence as null.
        if (floralis$lastBloodRhythmTarget != null) {
            nbt.method_25927("floralis_br_last_target", floralis$lastBloodRhythmTarget);
        }
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("HEAD"))
    private void floralis$readBloodRhythmData(class_2487 nbt, CallbackInfo ci) {
        // If the key is absent, the current value is kept, which is 0 on a fresh entity.
        if (nbt.method_10545("floralis_br_stacks")) {
            floralis$bloodRhythmStacks = nbt.method_10550("floralis_br_stacks");
        }
        if (nbt.method_25928("floralis_br_last_target")) {
            floralis$lastBloodRhythmTarget = nbt.method_25926("floralis_br_last_target");
        } else {
            // Without this reset, loading data that has no target key would leave the previous
            // UUID in place.
            floralis$lastBloodRhythmTarget = null;
        }
    }
}
