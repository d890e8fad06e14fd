/*
 * Registers two potions that both apply the BLOOMED effect and differ only in duration. The public
 * fields stay null until register() runs, and the brewing recipes use them as inputs and outputs.
 */
package moth.floralis.potion;

import moth.floralis.FloralisMod;
import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModPotions {

    // ── Registry entries ──────────────────────────────────────────────────────

    public static class_6880<class_1842> BLOOM;
    public static class_6880<class_1842> LONG_BLOOM;

    // ── Init ──────────────────────────────────────────────────────────────────

    private ModPotions() {}

    /** Registers the mod's potions. */
    public static void register() {
        // 200 ticks is 10 seconds at 20 ticks per second. LONG_BLOOM's 400 ticks is 20 seconds.
        BLOOM = register("bloom", new class_1842(
                new class_1293(FloralisStatusEffects.BLOOMED, 200)
        ));
        LONG_BLOOM = register("long_bloom", new class_1842(
                new class_1293(FloralisStatusEffects.BLOOMED, 400)
        ));
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static class_6880<class_1842> register(String name, class_1842 potion) {
        // Registers the potion under FloralisMod.id(name) and returns its registry entry, which is
        // what the static fields hold.
        return class_2378.method_47985(
                class_7923.field_41179,
                FloralisMod.id(name),
                potion
        );
    }
}
