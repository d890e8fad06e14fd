/*
 * Stores an item's Blood Rhythm state, a stack count and a target UUID, inside a
 * "floralis_blood_rhythm" compound in its custom data. Reads return 0 or null when the item, data
 * or compound is missing. Writes go through the custom-data update and create the compound as
 * needed. onHit grows the count on repeated hits to one target and restarts at 1 on a new one. It
 * then mirrors the state onto the player and syncs a server player's client. getTarget resolves
 * the UUID in the server world and clears the state when the entity is missing or dead.
 */
package moth.floralis.effects_enchants.bloodrhythm;

import java.util.UUID;

import moth.floralis.FloralisNetworking;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class BloodRhythmUtil {
    private BloodRhythmUtil() {}

    private static final String NBT_ROOT = "floralis_blood_rhythm";
    private static final String NBT_STACKS = "stacks";
    private static final String NBT_TARGET = "target";

    private static class_2487 getRootTag(class_1799 stack) {
        if (stack.method_7960()) return null;
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        if (customData == null) return null;
        class_2487 nbt = customData.method_57461();
        // 10 is the NBT compound type id, so a root key holding any other type counts as absent.
        if (!nbt.method_10573(NBT_ROOT, 10)) return null;
        return nbt.method_10562(NBT_ROOT);
    }

    private static class_2487 getOrCreateRootTag(class_2487 nbt) {
        if (!nbt.method_10573(NBT_ROOT, 10)) {
            nbt.method_10566(NBT_ROOT, new class_2487());
        }
        return nbt.method_10562(NBT_ROOT);
    }

    public static int getStacks(class_1799 stack) {
        class_2487 root = getRootTag(stack);
        if (root == null) return 0;
        int v = root.method_10550(NBT_STACKS);
        // Clamped so a stored value outside range (for example 9) reads as 5, and a negative one
        // reads as 0.
        return Math.max(0, Math.min(5, v));
    }

    public static void setStacks(class_1799 stack, int stacks) {
        if (stack.method_7960()) return;
        int clampedStacks = Math.max(0, Math.min(5, stacks));
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> {
            class_2487 root = getOrCreateRootTag(nbt);
            // A count of 0 removes the key instead of storing 0, so cleared and never-set counts
            // look the same to getStacks.
            if (clampedStacks <= 0) root.method_10551(NBT_STACKS);
            else root.method_10569(NBT_STACKS, clampedStacks);
        });
    }

    /**
     * Removes both keys but leaves the root compound in place, even when it is now empty.
     */
    public static void reset(class_1799 stack) {
        if (stack.method_7960()) return;

        class_9279.method_57452(class_9334.field_49628, stack, nbt -> {
            class_2487 root = getOrCreateRootTag(nbt);
            root.method_10551(NBT_STACKS);
            root.method_10551(NBT_TARGET);
        });
    }

    public static UUID getTargetId(class_1799 stack) {
        class_2487 root = getRootTag(stack);
        if (root == null) return null;
        if (!root.method_25928(NBT_TARGET)) return null;
        return root.method_25926(NBT_TARGET);
    }

    public static void setTargetId(class_1799 stack, UUID id) {
        if (stack.method_7960()) return;
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> {
            class_2487 root = getOrCreateRootTag(nbt);
            if (id == null) root.method_10551(NBT_TARGET);
            else root.method_25927(NBT_TARGET, id);
        });
    }

    public static class_1309 getTarget(class_1657 player, class_1799 stack) {
        // Only server worlds can look up entities by UUID here, so clients always get null.
        if (!(player.method_37908() instanceof class_3218 serverWorld)) return null;
        UUID id = getTargetId(stack);
        if (id == null) return null;
        class_1297 e = serverWorld.method_14190(id);
        if (e instanceof class_1309 living && living.method_5805()) {
            return living;
        } else {
            // A missing or dead target wipes both the stacks and the target, so the counter never
            // carries over to someone else.
            reset(stack);
            return null;
        }
    }

    public static void onHit(class_1657 player, class_1309 target, class_1799 stack, int maxStacks) {
        if (stack.method_7960()) return;
        // The floor of 1 keeps a first hit storing at least one stack. A max above 5 adds nothing,
        // because setStacks also caps at 5.
        maxStacks = Math.max(1, maxStacks);

        UUID current = getTargetId(stack);
        UUID targetId = target.method_5667();

        // Example with maxStacks 4: hits on the same target go 1, 2, 3, 4, 4. Hitting a different
        // target replaces the UUID and restarts the count at 1.
        if (current != null && current.equals(targetId)) {
            int stacks = getStacks(stack);
            if (stacks < maxStacks) {
                setStacks(stack, stacks + 1);
            }
        } else {
            setTargetId(stack, targetId);
            setStacks(stack, 1);
        }
        // The player mirrors the item's state, and a server player's client is told the new count.
        int stacks = getStacks(stack);
        ((BloodRhythmEntityData) player).floralis$setLastBloodRhythmTarget(targetId);
        ((BloodRhythmEntityData) player).floralis$setBloodRhythmStacks(stacks);
        if (player instanceof class_3222 serverPlayer) FloralisNetworking.sendBloodRhythmSync(serverPlayer, stacks, true);
    }
}
