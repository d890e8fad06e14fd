/*
 * Using the item while it is on cooldown returns without doing anything. Otherwise the server
 * starts a 20-tick cooldown and spawns cherry leaf particles around the player: 90 if the biome at
 * the player's block is a cherry grove, 30 if not. The client only returns success, so the petals
 * players see are the ones the server spawns.
 */
package moth.floralis.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_6880;

/**
 * Right click spawns cherry leaf particles around the player: 30 normally, 90 inside a cherry grove.
 * 20t cooldown.
 *
 */
public class SakuraShardItem extends class_1792 {
    private static final int COOLDOWN_TICKS = 20;

    public SakuraShardItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.method_7357().method_7904(this)) {
            return new class_1271<>(class_1269.field_5814, stack);
        }
        if (!world.method_8608()) {
            class_3218 serverWorld = (class_3218)world;
            class_2338 pos = user.method_24515();
            // The cooldown is started before any particles are spawned, and on the server only, so
            // the cooldown check above stops repeated uses within 20 ticks.
            user.method_7357().method_7906(this, COOLDOWN_TICKS);
            class_6880<class_1959> biome = serverWorld.method_23753(pos);
            boolean inCherryGrove = biome.method_40225(class_1972.field_42720);
            int amount = inCherryGrove ? 90 : 30;
            spawnRandomPetals(serverWorld, user, amount);
        }
        return new class_1271<>(class_1269.field_5812, stack);
    }

    private void spawnRandomPetals(class_3218 world, class_1657 player, int amount) {
        class_243 center = player.method_19538();
        for (int i = 0; i < amount; i++) {
            // X and Z offsets fall within ±1.5 and Y within 0 to 1.5, raised by 0.5. Petals
            // therefore fill a 3×3 block area from 0.5 to 2 blocks above the player's feet.
            double offsetX = (world.field_9229.method_43058() - 0.5) * 3.0;
            double offsetY = world.field_9229.method_43058() * 1.5;
            double offsetZ = (world.field_9229.method_43058() - 0.5) * 3.0;
            double x = center.field_1352 + offsetX;
            double y = center.field_1351 + 0.5 + offsetY;
            double z = center.field_1350 + offsetZ;
            // Spawns one particle per call with zero spread and a speed of 0.01, so each petal
            // stays close to its random point.
            world.method_14199(class_2398.field_43379, x, y, z, 1, 0.0, 0.0, 0.0, 0.01);
        }
    }
}
