/*
 * Registers one creative inventory tab in the item-group registry under the mod's "floralis" id.
 * The tab has a translated title, uses the flower compass as its icon and lists eight mod items.
 * Registration happens when the class is first initialized, which is why calling the empty init()
 * is enough to trigger it.
 */
package moth.floralis.item;

import moth.floralis.FloralisMod;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class ModItemGroups {
    public static final class_1761 FLORALIS_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            FloralisMod.id("floralis"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.floralis"))
                    .method_47320(() -> new class_1799(ModItems.FLOWER_COMPASS))
                    .method_47317((displayContext, entries) -> {
        // Items appear in the tab in the order they are added here. Each one is read from a
        // ModItems constant, so those constants must already be registered when the tab is filled.
        entries.method_45421(ModItems.FLOWER_COMPASS);
        entries.method_45421(ModItems.SPIKE);
        entries.method_45421(ModItems.BOTTLE_OF_SPIKES);
        entries.method_45421(ModItems.SERAPHITE_INGOT);
        entries.method_45421(ModItems.SAKURA_SHARD);
        entries.method_45421(ModItems.BLOSSOM_SCYTHE);
        entries.method_45421(ModItems.CHERRY_GLAIVE);
        entries.method_45421(ModItems.FLOWER_IDOL);
    }
    ).method_47324());


    public static void init() {
    }

    private ModItemGroups() {
    }
}
