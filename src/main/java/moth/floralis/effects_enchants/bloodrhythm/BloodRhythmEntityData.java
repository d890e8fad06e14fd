/*
 * Entity accessors for a Blood Rhythm stack count and last target UUID, which
 * BloodRhythmUtil.onHit writes by casting the player to this interface.
 */
package moth.floralis.effects_enchants.bloodrhythm;

import java.util.UUID;

public interface BloodRhythmEntityData {
    int floralis$getBloodRhythmStacks();
    void floralis$setBloodRhythmStacks(int stacks);

    UUID floralis$getLastBloodRhythmTarget();
    void floralis$setLastBloodRhythmTarget(UUID id);
}
