package moth.floralis.item;

import java.util.List;

import moth.floralis.FloralisMod;

import net.minecraft.class_124;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

/**
 * A melee item whose main-hand attack damage and speed modifiers are built from a tool material. The built-in
 * attribute tooltip is hidden and replaced by fixed tooltip lines.
 *
 */
public class SpikeItem extends class_1792 {

    private final float shownSpeed = 2.4f;

    public SpikeItem(class_1792.class_1793 settings, class_1832 material, int attackDamage, float attackSpeed) {
        super(settings.method_57348(createAttributeModifiers(material, attackDamage, attackSpeed)));
    }

    private static class_9285 createAttributeModifiers(class_1832 material, int defaultAttackDamage, float defaultAttackSpeed) {

        // With attackDamage 0 the modifier equals the material's damage bonus alone.
        float totalDamage = defaultAttackDamage + material.method_8028();
        // Example: 2.4 - 4 = -1.6.
        float vanillaSpeed = defaultAttackSpeed - 4;// speed modifier is relative to the player's base attack speed of 4

        // Both modifiers apply only in the main hand; the built-in attribute tooltip is turned
        // off, leaving the lines below.
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(
                                FloralisMod.id("spike_attack_damage"),
                                totalDamage,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217
                )
                .method_57487(class_5134.field_23723,
                        new class_1322(
                                FloralisMod.id("spike_attack_speed"),
                                vanillaSpeed,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217
                )
                .method_57486().method_58423(false);

    }

    @Override
    public boolean method_7870(class_1799 stack) {
        return true;
    }

    @Override
    public int method_7837() {
        return 14;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // These lines are literal, untranslated text and do not follow changes to the material or
        // constructor arguments.
        tooltip.add(class_2561.method_43470(""));// blank line before the stats
        tooltip.add(class_2561.method_43470("When in Main Hand:").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" 3 Attack Damage").method_27692(class_124.field_1077));       // fixed value, not computed from modifiers
        tooltip.add(class_2561.method_43470(" 2.4 Attack Speed").method_27692(class_124.field_1077));      // fixed value, not computed from modifiers
    }

}
