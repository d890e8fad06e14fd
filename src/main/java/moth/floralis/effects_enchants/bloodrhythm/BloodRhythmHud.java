/*
 * Client HUD callback that draws the held item's Blood Rhythm stack count over the selected hotbar
 * slot. It draws only when the main hand item has the enchantment and at least one stack. The
 * number wobbles more and turns a deeper red as the count grows. The count is read from the
 * client's copy of the item data, so it shows whatever was last synced to that copy.
 */
package moth.floralis.effects_enchants.bloodrhythm;

import moth.floralis.effects_enchants.FloralisEnchantments;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class BloodRhythmHud implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 ctx, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) {
            return;
        }

        class_1799 held = client.field_1724.method_6047();
        if (held.method_7960()) {
            return;
        }

        int level = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOD_RHYTHM, held);
        if (level <= 0) {
            return;
        }

        int stacks = BloodRhythmUtil.getStacks(held);
        if (stacks <= 0) {
            return;
        }

        String text = Integer.toString(stacks);

        // Place on the hotbar slot of the currently selected item
        int selectedSlot = client.field_1724.method_31548().field_7545; // selected hotbar index
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        // The hotbar is 182 px wide and centred, with 20 px per slot. For example, at width 480
        // and slot 3, slotX = 240 − 91 + 60 = 209.
        int hotbarX = (screenWidth / 2) - 91; // hotbar left
        int hotbarY = screenHeight - 22;      // hotbar top
        int slotX = hotbarX + (selectedSlot * 20);
        int slotY = hotbarY;

        // Woozy smooth offset (larger at higher counts)
        float base = 0.4f + (stacks * 0.5f); // 1: 0.9, 2: 1.4, 3: 1.9, 4: 2.4, 5: 2.9
        // With the wobble scaled by 0.2, five stacks give a swing of 0.2 × 2.9 = 0.58 px each way.
        float intensity = 0.20f * base;
        // Adds the partial tick to the entity's tick age so the wobble moves smoothly between game
        // ticks rather than jumping once per tick.
        float time = (client.field_1724.field_6012 + tickCounter.method_60637(true)) * 0.25f; // scaled ticks
        // Using different frequencies for X and Y traces a drifting loop instead of a plain
        // circle.
        float wiggleX = (float)Math.sin(time * 2.6f) * intensity;
        float wiggleY = (float)Math.cos(time * 2.2f) * intensity;

        // This push must be matched by the pop after drawing, or the translation would leak into
        // later HUD rendering.
        ctx.method_51448().method_22903();
        // Draw near the top-left of the slot (offset: 2, 2)
        ctx.method_51448().method_46416(slotX + 2 + wiggleX, slotY + 2 + wiggleY, 0);

        // Color based on stacks: blend between two reds
        float t = stacks / 5.0f; // 0..1
        int startColor = 0xCCCC0000;
        int endColor =   0xFF660000;
        int blended = blendColors(startColor, endColor, t);
        // Drawn one pixel below the main text first, so the coloured number covers it and only the
        // lower edge shows.
        int shadow =  0x99000000;     // shadow

        // Draw shadow then main text
        ctx.method_51433(client.field_1772, text, 0, 1, shadow, false);
        ctx.method_51433(client.field_1772, text, 0, 0, blended, false);

        ctx.method_51448().method_22909();
    }

    /**
     * Interpolates each 8-bit ARGB channel linearly and truncates toward zero. For example, at t =
     * 0.2 alpha goes 204 → 214 and red goes 204 → 183. A t above 1 could push a channel past 255
     * into its neighbour's bits.
     */
    private int blendColors(int start, int end, float t) {
        int a1 = (start >> 24) & 0xFF;
        int r1 = (start >> 16) & 0xFF;
        int g1 = (start >> 8) & 0xFF;
        int b1 = start & 0xFF;

        int a2 = (end >> 24) & 0xFF;
        int r2 = (end >> 16) & 0xFF;
        int g2 = (end >> 8) & 0xFF;
        int b2 = end & 0xFF;

        int a = (int)(a1 + (a2 - a1) * t);
        int r = (int)(r1 + (r2 - r1) * t);
        int g = (int)(g1 + (g2 - g1) * t);
        int b = (int)(b1 + (b2 - b1) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
