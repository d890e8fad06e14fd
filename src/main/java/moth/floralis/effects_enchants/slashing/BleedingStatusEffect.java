/*
 * Defines an effect, with a dark red colour, whose update runs on ticks where the remaining
 * duration is a multiple of 20. On the server, each run re-applies the entity's own Bleeding
 * instance with the amplifier raised by one and the remaining time kept, so the level climbs once
 * per second until the time runs out.
 */
package moth.floralis.effects_enchants.slashing;

import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class BleedingStatusEffect extends class_1291 {
    public BleedingStatusEffect() {
        super(class_4081.field_18272, 0x8B0000); // dark red inventory color
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration % 20 == 0; // called every second
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().field_9236) return true;
        class_1293 current = entity.method_6112(FloralisStatusEffects.BLEEDING);
        if (current == null) return true;
        int nextAmp = amplifier + 1;
        // Remaining time rounded down to whole seconds.
        int remainingTicks = (current.method_5584() / 20) * 20;
        if (remainingTicks <= 0) return true;
        // Example: amplifier 2 with 140 ticks left is replaced by amplifier 3 for 140 ticks. A
        // zero remainder returns before this, so nothing is re-added at the end.
        entity.method_6092(new class_1293(
                FloralisStatusEffects.BLEEDING,
                remainingTicks,
                nextAmp,
                false,
                true,
                true
        ));
        return true;
    }
}
