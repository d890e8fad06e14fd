/*
 * Converts items for a server player who stands in one particular biome. Outside that biome it
 * returns at once. Inside it, every inventory slot is scanned and each stack of one specific
 * vanilla item is replaced by a Sakura shard stack of the same count, built from the old stack by
 * method_56701.
 */
package moth.floralis.inventory;

import moth.floralis.item.ModItems;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

public class InventoryChecks {
    public static void tick(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 pos = player.method_24515();
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        // The biome is sampled at the player's block position, so stepping over the border stops
        // the conversion on the next call.
        if (!biomeEntry.method_40225(class_1972.field_42720)) return;

        class_1661 inventory = player.method_31548();
        int size = inventory.method_5439(); // main + hotbar + armor + offhand
        for (int i = 0; i < size; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;
            if (stack.method_31574(class_1802.field_38746)) {
                int count = stack.method_7947();
                class_1799 shardStack = stack.method_56701(ModItems.SAKURA_SHARD, count);
                inventory.method_5447(i, shardStack);
            }
        }
    }
}
