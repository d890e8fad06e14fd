package moth.floralis.item;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4208;
import net.minecraft.class_5272;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * The flower compass. It ignores magnetic north entirely — instead it points at the one place it remembers.
 *
 * Attuning: crouch-use while looking at a block stores the position above that block (and its dimension) on the stack
 * and sets the player's respawn point there. The server sends a message and plays a chime at that spot; the client
 * spawns a ring of cherry petals around the player.
 *
 * The pointing math works entirely in TURNS (0..1, where 1 = one full revolution = 360 deg). The needle bearing is the
 * player→target dx/dz angle converted to turns, the player's facing is converted to turns from the entity yaw (a
 * DEGREES value — so it has to be divided by 360), and the difference is folded into [0,1) by a mod1 helper.
 */
public class FlowerCompassItem extends class_1792 {
    /**
     * Custom-data key for the attuned position, stored as an int array [x, y, z].
     */
    private static final String BLOOM_POS_KEY = "BloomPos";
    /**
     * Custom-data key for the attuned dimension, stored as the dimension id's string form.
     */
    private static final String BLOOM_DIM_KEY = "BloomDimension";

    private static final double ANGLE_OFFSET_TURNS = 0.25;// turn offset added to the needle phase
    private static final int SIGN = 1;// turn direction (+-1)
    private static final double IDLE_TURNS_PER_TICK = 0.0015;// low turn speed when not pointing

    public FlowerCompassItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Block ray of 5.0 blocks from the player's view, ignoring fluids; only a block hit can
        // attune.
        class_239 hitResult = player.method_5745(5.0, 0.0f, false);
        // Without crouching or a block hit, the use is passed on and nothing is stored.
        if(!player.method_5715() || !(hitResult instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) {
            return new class_1271<>(class_1269.field_5811, stack);
        }
        class_2338 pos = hit.method_17777().method_10084();// the block above the selected block
        // Rejects a spot outside the world's vertical range (bottom inclusive, top exclusive),
        // e.g. clicking the top layer of the world.
        if (pos.method_10264() < world.method_31607() || pos.method_10264() >= world.method_31600()) {
            return new class_1271<>(class_1269.field_5814, stack);
        }
        class_5321<class_1937> dim = world.method_27983();
        // Written on both sides, so the client's stack can point the needle before the server's
        // copy syncs back.
        setBloomPos(stack, pos, dim);
        // Respawn point, chat message and chime happen only on the server.
        if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
            serverPlayer.method_26284(dim, pos, 0.0f, true, false);
            player.method_7353(class_2561.method_43471("message.floralis.flower_compass.attuned"), true);
            world.method_8396(null, pos, class_3417.field_26980, class_3419.field_15248, 1.0f, 1.3f);
        }
        // Particles are spawned client-side only, so only the attuning player sees the ring.
        if (world.field_9236) {
            spawnCherryParticles(world, player);
        }
        return new class_1271<>(class_1269.field_5812, stack);
    }

    /**
     * Overwrites any earlier position and dimension in the stack's custom data.
     */
    public static void setBloomPos(class_1799 stack, class_2338 pos, class_5321<class_1937> dimension) {
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> {
            nbt.method_10539(BLOOM_POS_KEY, new int[]{pos.method_10263(), pos.method_10264(), pos.method_10260()});
            nbt.method_10582(BLOOM_DIM_KEY, dimension.method_29177().toString());
        });
    }

    /**
     * Returns null when custom data is missing, either key has the wrong tag type (11 = int array,
     * 8 = string), the array is not exactly 3 long, or the dimension id does not parse.
     */
    @Nullable
    public static class_4208 getBloomPos(class_1799 stack) {
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        class_2487 nbt = customData == null ? null : customData.method_57461();
        if (nbt == null || !nbt.method_10573(BLOOM_POS_KEY, 11) || !nbt.method_10573(BLOOM_DIM_KEY, 8)) {
            return null;
        }
        int[] coords = nbt.method_10561(BLOOM_POS_KEY);
        if (coords.length != 3) {
            return null;
        }
        class_2960 dimId = class_2960.method_12829(nbt.method_10558(BLOOM_DIM_KEY));
        // A malformed stored id yields no position instead of an exception.
        if (dimId == null) {
            return null;
        }
        class_2338 pos = new class_2338(coords[0], coords[1], coords[2]);
        class_5321<class_1937> dim = class_5321.method_29179(class_7924.field_41223, dimId);
        return class_4208.method_19443(dim, pos);
    }

    private static void spawnCherryParticles(class_1937 world, class_1657 player) {
        class_5819 random = world.method_8409();
        double radius = 1.5;
        // Ring centred at half the player's height.
        double yBase = player.method_23318() + player.method_17682() * 0.5;
        // 40 points spaced 2pi/40 (9 deg) apart, jittered +-0.15 horizontally and +-0.4
        // vertically, drifting slowly upward.
        for (int i = 0; i < 40; i++) {
            double ang = (Math.PI * 2 * i / 40);
            double x = Math.cos(ang) * radius + (random.method_43058() - 0.5) * 0.3;
            double z = Math.sin(ang) * radius + (random.method_43058() - 0.5) * 0.3;
            double y = yBase + (random.method_43058() - 0.5) * 0.8;
            world.method_8406(class_2398.field_43379, player.method_23317() + x, y, player.method_23321() + z, (random.method_43058() - 0.5) * 0.02, 0.05 + random.method_43058() * 0.02, (random.method_43058() - 0.5) * 0.02);
        }
    }

    // --- Model predicate: point the compass at the saved bloom position ---
    //
    // The gauge points at the saved bloom position. It works in TURNS only: bearing = atan2(dz,dx)/2pi,
    // yaw turns = entity yaw/360. The result is a phase in [0,1) for the predicate.
    //
    // With no bloom position or outside the bloom's dimension, we idle-spin (turns/tick) so the compass still moves.
    //
    // Smoothing lives in a small wobble() helper: rotation and rotation speed are updated once per client-world tick,
    // damped 0.8.

    /**
     * Needle smoothing state for the {@code floralis:flower_compass} predicate, one per compass stack.
     */
    private static final Map<class_1799, AngleWobble> WOBBLES = new WeakHashMap<>();

    /**
     * Registers the numeric {@code floralis:flower_compass} model predicate: a phase in [0,1) where 1 is one full
     * revolution.
     */
    public static void registerModelPredicate() {
        class_5272.method_27879(ModItems.FLOWER_COMPASS, class_2960.method_60655("floralis", "flower_compass"), (stack, world, entity, seed) -> {
            if (world == null)
                return 0.0f;
            // Only a client world drives idle spin and smoothing; any other world yields 0 from
            // idleSpin.
            class_638 clientWorld = world instanceof class_638 ? (class_638) world : null;
            // no entity (inventory/GUI display): just spin it so it looks alive & animated
            if (entity == null) {
                return idleSpin(clientWorld, stack, seed);
            }
            class_4208 bloom = getBloomPos(stack);
            // no bloom position in this world OR nothing attuned yet: idle spin
            if (clientWorld == null || bloom == null || !bloom.comp_2207().equals(clientWorld.method_27983())) {
                return idleSpin(clientWorld, stack, seed);
            }
            class_243 target = class_243.method_24953(bloom.comp_2208());
            double dx = target.field_1352 - entity.method_23317();
            double dz = target.field_1350 - entity.method_23321();
            // Example: target straight along +x (dz = 0), yaw 0 gives raw 0 and phase 0.25; yaw 90
            // gives yawTurns 0.25, raw -0.25, phase mod1(0) = 0.
            double bearing = Math.atan2(dz, dx) / (Math.PI * 2);// bearing in TURNS: 0..0.5 one way, -0.5..0 other way
            double yawTurns = entity.method_36454() / 360.0;// player facing as TURNS: yaw in degrees / 360
            double raw = bearing - yawTurns;// a difference, not a value: only ever handed to mod1
            raw = mod1((SIGN * raw) + ANGLE_OFFSET_TURNS);// quarter-turn offset applied to the needle phase
            // Each compass stack keeps its own wobble state.
            return WOBBLES.computeIfAbsent(stack, key -> new AngleWobble()).wobble(clientWorld, raw);
        });
    }

    /**
     * Phase offset is 0..255 ticks from seed and stack hash, so separate stacks spin out of step;
     * at 0.0015 turns/tick one revolution takes about 667 ticks.
     */
    private static float idleSpin(@Nullable class_638 world, class_1799 stack, long seed) {
        if (world == null)
            return 0.0f;
        long phase = (seed ^ stack.hashCode()) & 0xFF;
        double turns = (world.method_8510() + phase) * IDLE_TURNS_PER_TICK;
        // fractional part of turns, in [0,1)
        return (float) (turns - Math.floor(turns));
    }

    /* ----------------------------- math helpers -------------------------------- */

    private static double mod1(double x) {
        // Java's % keeps the dividend's sign, e.g. -0.25 % 1 = -0.25, so negatives are shifted up
        // by 1 to land in [0,1), giving 0.75.
        x %= 1.0;
        return x < 0 ? x + 1 : x;
    }

    /**
     * AngleWobble smooths the compass needle once per client tick ({@code getTime()}). The rotation is kept in [0,1)
     * and accumulated as:
     *
     * <pre>
     *      delta = target - rotation
     *      // wrap delta into [-0.5, 0.5) so it takes the short way around
     *      delta = mod1(delta + 0.5) - 0.5
     *      speed += delta * 0.1
     *      speed *= 0.8
     *      rotation = mod1(rotation + speed)
     * </pre>
     *
     */
    private static final class AngleWobble {
        private double rotation;
        private double speed;
        /**
         * MIN_VALUE makes the first call always step.
         */
        private long lastTick = Long.MIN_VALUE;

        /**
         * Steps at most once per world tick; further calls in the same tick return the same
         * rotation, so frame rate does not change needle speed. Example wrap: rotation 0.1, target
         * 0.9 gives delta 0.8, wrapped to -0.2, turning the short way.
         */
        float wobble(class_638 world, double target) {
            long tick = world.method_8510();
            if (lastTick != tick) {
                lastTick = tick;
                double delta = target - rotation;
                delta = mod1(delta + 0.5) - 0.5;
                speed += delta * 0.1;
                speed *= 0.8;
                rotation = mod1(rotation + speed);// rotation always stays in [0,1)
            }
            return (float) rotation;
        }
    }
}
