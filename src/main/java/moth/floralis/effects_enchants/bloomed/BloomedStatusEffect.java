package moth.floralis.effects_enchants.bloomed;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

/**
 * Slows the entity, keeps Regeneration off, and sprays pink particles on the server while active.
 */
public class BloomedStatusEffect extends class_1291 {
    public BloomedStatusEffect() {
        // Example: amplifier 0 leaves 30% speed; amplifier 1 sums to -1.4, past a full stop.
        super(class_4081.field_18272, 0xFFB7D4);
        // Apply -70% movement speed via multiply-total formula: value * (amplifier + 1)
        this.method_5566(class_5134.field_23719, class_2960.method_60655("floralis", "bloomed_speed"), -0.7D, class_1322.class_1323.field_6331);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Run every tick while active
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().field_9236) return true; // skip on client ticks

        // The cast relies on the client check above having already returned.
        class_3218 sw = (class_3218) entity.method_37908();

        // Spawn a light pink aura of particles around the entity periodically
        if ((entity.field_6012 & 3) == 0) { // every 4 ticks
            class_5819 rnd = sw.method_8409();
            double cx = entity.method_23317();
            double cy = entity.method_23318() + entity.method_17682() * 0.6;
            double cz = entity.method_23321();

            // Cherry spray variant
            int count = 4 + rnd.method_43048(3);
            // 4 to 6 particles per burst; the vertical offset spans -0.18 to +0.42, so it leans
            // upward.
            for (int i = 0; i < count; i++) {
                double ox = rnd.method_43058() - 0.5;
                double oy = (rnd.method_43058() - 0.3) * 0.6;
                double oz = rnd.method_43058() - 0.5;
                sw.method_14199(class_2398.field_43379,
                    cx + ox, cy + oy, cz + oz,
                    1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        // Remove Regeneration while Bloomed
        if (entity.method_6059(class_1294.field_5924)) {
            // Checked every tick, so Regeneration gained after Bloomed starts is also removed on the
            // next tick.
            entity.method_6016(class_1294.field_5924);
        }
        return true;
    }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        super.method_52520(entity, amplifier);
        // Removal happens only on the server side.
        if (!entity.method_37908().field_9236) {
            // Clear Regeneration immediately when this effect is applied (if present)
            if (entity.method_6059(class_1294.field_5924)) {
                entity.method_6016(class_1294.field_5924);
            }
        }
    }
}
