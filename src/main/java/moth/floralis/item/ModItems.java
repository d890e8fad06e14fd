/*
 * Builds each of the mod's eight items with its settings and registers it in the item registry
 * under the mod's id and a name. The registered item is kept in a public constant that the other
 * item classes use for checks such as isOf. Static fields initialize in declaration order on first
 * use of the class, and init() is empty so that callers can force that step.
 */
package moth.floralis.item;

import moth.floralis.FloralisMod;

import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 FLOWER_COMPASS = register(
            "flower_compass",
            new FlowerCompassItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 BOTTLE_OF_SPIKES = register(
            "bottle_of_spikes",
            new BottleOfSpikesItem(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 BLOSSOM_SCYTHE = register(
            "blossom_scythe",
            new BlossomScytheItem());
    public static final class_1792 CHERRY_GLAIVE = register(
            "cherry_glaive",
            new CherryGlaiveItem());
    public static final class_1792 SERAPHITE_INGOT = register(
            "seraphite_ingot",
            new class_1792(new class_1792.class_1793().method_24359()));
    public static final class_1792 SAKURA_SHARD = register(
            "sakura_shard",
            new SakuraShardItem(new class_1792.class_1793().method_24359().method_7889(64)));
    /**
     * Passes an attack damage of 0 and a speed of 2.4 to SpikeItem. SpikeItem adds the material's
     * damage bonus to the damage and subtracts the base speed of 4, so the speed modifier is 2.4 -
     * 4 = -1.6.
     */
    public static final class_1792 SPIKE = register(
            "spike",
            new SpikeItem(new class_1792.class_1793().method_7889(16), class_1834.field_8923, 0, 2.4f));
    public static final class_1792 FLOWER_IDOL = register(
            "flower_idol",
            new FlowerIdolItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Returns the item it was given once that item is registered, so each constant above holds the
     * registered instance.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, FloralisMod.id(name), item);
    }

    public static void init() {
    }

    private ModItems() {
    }
}
