/*
 * Consumable item with a 32-tick use that inflicts Bleeding on its user. Right-click starts the
 * use through class_5328.method_29282. Finishing it applies 200 ticks of Bleeding at amplifier 0
 * on the server, then spends the bottle and hands back an empty one.
 */
package moth.floralis.item;

import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_5328;

public class BottleOfSpikesItem extends class_1792 {
    public BottleOfSpikesItem(class_1792.class_1793 settings) { super(settings); }
    @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8946; }
    @Override public int method_7881(class_1799 stack, class_1309 user) { return 32; }
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236) user.method_6092(new class_1293(FloralisStatusEffects.BLEEDING, 200, 0));
        // Players for whom method_31549().field_7477 is true keep the stack and get no empty
        // bottle.
        if (user instanceof class_1657 player && !player.method_31549().field_7477) {
            stack.method_7934(1);
            class_1799 emptyBottle = new class_1799(class_1802.field_8469);
            // When the last bottle is used up, the empty bottle is returned to take the slot.
            // Otherwise it is inserted through method_7394, falling back to method_7328 when that
            // reports failure.
            if (stack.method_7960()) return emptyBottle;
            if (!player.method_31548().method_7394(emptyBottle)) player.method_7328(emptyBottle, false);
        }
        return stack;
    }
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_5328.method_29282(world, user, hand);
    }
}
