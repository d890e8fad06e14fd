/*
 * Creates the blood burst sound event from its ID and adds it to the sound registry when init is
 * called.
 */
package moth.floralis;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class FloralisSounds {
    private FloralisSounds() {}

    public static final class_2960 BLOOD_BURST_ID = FloralisMod.id("blood_burst");
    public static final class_3414 BLOOD_BURST = class_3414.method_47908(BLOOD_BURST_ID);

    public static void init() {
        // Must run during initialization, before anything plays BLOOD_BURST.
        class_2378.method_10230(class_7923.field_41172, BLOOD_BURST_ID, BLOOD_BURST);
    }
}
