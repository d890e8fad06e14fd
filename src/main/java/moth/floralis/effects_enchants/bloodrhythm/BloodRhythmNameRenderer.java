/*
 * Lets callers check whether an item has Blood Rhythm stacks and draw its name in a fixed dark red
 * with shadow. The text goes straight into the client's immediate buffer, which is flushed right
 * away so it is drawn now rather than later.
 */
package moth.floralis.effects_enchants.bloodrhythm;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class BloodRhythmNameRenderer {
    /**
     * True for any stored count from 1 to 5, whatever the item's enchantment level.
     */
    public static boolean shouldOverride(class_1799 stack) { return BloodRhythmUtil.getStacks(stack) > 0; }

    private static final int COLOR = 0xCC550000; // Dark-blood red

    public static void draw(class_4587 matrices, class_2561 text, int x, int y) {
        class_310 client = class_310.method_1551();
        if (client == null) return;
        class_327 r = client.field_1772;
        class_4597.class_4598 immediate = client.method_22940().method_23000();
        r.method_30882(text, x, y, COLOR, true, matrices.method_23760().method_23761(), immediate, class_327.class_6415.field_33993, 0, 0xF000F0);
        // Flushes the buffered text immediately so it is drawn in order with the caller's other
        // draws.
        immediate.method_22993();
    }
}
