package moth.floralis.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Utility class for the Flower Idol effects. The effects apply while you hold an Idol in the **off-hand**.
 *
 * - Holding a Blossom Scythe or Cherry Glaive in the main hand together with an idol enables a boost
 * (see {@link #shouldBoost}).
 * - Your attacks have a **50% chance** to strip a random positive effect from the target entity.
 *
 */
public class FlowerIdolEffects {
    /**
     * True if the player is carrying a Flower Idol in the off-hand.
     */
    public static boolean hasFlowerIdol(class_1657 player) {
        class_1799 off = player.method_6079();
        // The empty off-hand check comes before the item comparison.
        return !off.method_7960() && off.method_31574(ModItems.FLOWER_IDOL);
    }

    /**
     * True if the player is holding a scythe/glaive in the main hand AND carrying an idol.
     */
    public static boolean shouldBoost(class_1657 player) {
        // Without the idol the weapon alone gives no boost.
        if (!hasFlowerIdol(player)) {
            return false;
        }
        class_1799 main = player.method_5998(class_1268.field_5808);
        return main.method_7909() instanceof BlossomScytheItem || main.method_7909() instanceof CherryGlaiveItem;
    }

    /**
     * On attack with an idol in off-hand: 50% chance to remove one random positive effect from the target. Silently does
     * nothing if the target has no positive effects or the attacker lacks an idol.
     */
    public static void tryCleansePositive(class_1309 target, class_1657 attacker) {
        if (!hasFlowerIdol(attacker)) {
            return;
        }
        // Proceeds only on a roll below 0.5, i.e. half of the attacks.
        if (attacker.method_59922().method_43057() >= 0.5f) {
            return;
        }
        // Candidates are gathered first and one is removed after the walk ends, so the effect map
        // is not changed while being iterated.
        List<class_1293> positives = new ArrayList<>();
        target.method_6088().forEach((effect, inst) -> {
            if (effect.comp_349().method_5573())
                positives.add(inst);
        });
        if (positives.isEmpty()) {
            return;
        }
        // Uniform pick, index in [0, size).
        class_1293 chosen = positives.get(attacker.method_59922().method_43048(positives.size()));
        target.method_6016(chosen.method_5579());
    }
}
