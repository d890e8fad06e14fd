/*
 * Melee weapon whose hits pull targets toward the attacker, plus two abilities chosen by
 * enchantment levels read per stack. Bloom turns right-click into a held use; on release the
 * server turns the time held into a 0–1 charge and, from 0.2 up, gives nearby entities BLOOMED
 * with a petal burst. Quick Step spends a per-player server charge on a dash, opens an impact
 * window counted down in the inventory tick, then slowly refills. Every server charge change goes
 * through setServerCharge, which clamps it and syncs it to the client mirrors that drive the item
 * bar.
 */
package moth.floralis.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import moth.floralis.FloralisNetworking;
import moth.floralis.effects_enchants.FloralisEnchantments;
import moth.floralis.effects_enchants.FloralisStatusEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

public class BlossomScytheItem extends class_1829 {
    // Pull physics applied to hit targets
    private static final double PULL_STRENGTH = 1.0; // velocity magnitude applied to target (blocks/tick)
    /**
     * Fixed upward velocity added on each pull, independent of how far away the target stands.
     */
    private static final double VERTICAL_TUG = 0.05; // slight upward lift
    // Bloom constants
    private static final float MIN_BLOOM_CHARGE = 0.20f; // 20 % minimum to launch a burst
    /**
     * Also the use time returned below, so the server charge and the client bar agree.
     */
    private static final int BLOOM_MAX_USE_TICKS = 20 * 5; // 5 seconds for "fully charged"

    // Quick Step / Quick Momentum
    private static final float QUICK_REQUIRED = 0.38f;  // charge required to start/resume
    /**
     * Because the required 0.38 exceeds this cost, a full charge of 1.0 allows two dashes in a
     * row: 1.0 to 0.65, then 0.65 to 0.30, which is below the threshold.
     */
    private static final float QUICK_COST = 0.35f;      // deducted per use
    /**
     * performQuickStep multiplies the player's horizontal velocity by 12 × 1.6 = 19.2 and the
     * vertical by 12 × 0.4 = 4.8.
     */
    private static final double QUICK_MULT = 12.0; 
    /**
     * Counted down by one per inventory tick of a Quick Step scythe. While it is above zero,
     * impacts can land and the charge does not refill.
     */
    private static final int QUICK_WINDOW_TICKS = 10;   // impact window after a dash
    /**
     * Compared against the full 3D velocity length, so vertical speed counts too.
     */
    private static final double IMPACT_SPEED_MIN = 1.5; // minimum speed for a dash impact
    private static final double IMPACT_CONTACT_RADIUS = 0.5; // generous collision
    private static final float IMPACT_TRUE_DAMAGE = 5.0f;    // damage dealt on dash impact

    // Server-side authoritative per-player transient state (not persisted)
    private static final Map<UUID, Float> SERVER_CHARGE = new HashMap<>();
    /**
     * Both maps are keyed by player UUID and shared by every scythe the player carries. A missing
     * key reads as zero through the getters below.
     */
    private static final Map<UUID, Integer> SERVER_QUICK_WINDOW = new HashMap<>();

    /**
     * An unknown player starts at charge 0 and must refill before the first dash.
     */
    private static float getServerCharge(class_1657 player) { return SERVER_CHARGE.getOrDefault(player.method_5667(), 0f); }
    /**
     * Sends the same value once per scythe found. Main-list slots use their list index, and the
     * offhand is reported as slot 40.
     */
    private static void syncChargeToAllScythes(class_3222 serverPlayer, float clamped) {
        // Main inventory slots
        for (int i=0;i<serverPlayer.method_31548().field_7547.size();i++) {
            class_1799 s = serverPlayer.method_31548().field_7547.get(i);
            if (s.method_7909() instanceof BlossomScytheItem) {
                FloralisNetworking.sendChargeSync(serverPlayer, i, clamped);
            }
        }
        // Offhand uses a special slot index = 40
        class_1799 off = serverPlayer.method_31548().field_7544.get(0);
        if (off.method_7909() instanceof BlossomScytheItem) {
            FloralisNetworking.sendChargeSync(serverPlayer, 40, clamped);
        }
    }
    /**
     * Only a server player stores anything, so calls with a client-side player do nothing. The
     * value is clamped to 0–1 before storing and syncing, e.g. 1.1 becomes 1.0 and -0.2 becomes 0.
     */
    private static void setServerCharge(class_1657 player, float value) {
        if (!(player instanceof class_3222 serverPlayer)) return;
        float clamped = Math.max(0f, Math.min(value, 1f));
        SERVER_CHARGE.put(player.method_5667(), clamped);
        syncChargeToAllScythes(serverPlayer, clamped);
    }
    private static int getServerQuickWindow(class_1657 player) { return SERVER_QUICK_WINDOW.getOrDefault(player.method_5667(), 0); }
    /**
     * Negative values are stored as 0, so decrementing an exhausted window stays at 0.
     */
    private static void setServerQuickWindow(class_1657 player, int value) { SERVER_QUICK_WINDOW.put(player.method_5667(), Math.max(0, value)); }

    // Client-only static - accessed only within @Environment(CLIENT) methods
    @Environment(EnvType.CLIENT) private static float clientBloomCharge = 0f;
    /**
     * The client keeps one bloom value and one quick value for all scythes, so every stack shows
     * the same bar. Both setters clamp to 0–1.
     */
    @Environment(EnvType.CLIENT) private static float clientQuickCharge = 0f;
    @Environment(EnvType.CLIENT) public static float getClientBloomCharge() { return clientBloomCharge; }
    @Environment(EnvType.CLIENT) public static void setClientBloomCharge(float v) { clientBloomCharge = Math.max(0f, Math.min(v,1f)); }
    @Environment(EnvType.CLIENT) public static float getClientQuickCharge() { return clientQuickCharge; }
    @Environment(EnvType.CLIENT) public static void setClientQuickCharge(float v) { clientQuickCharge = Math.max(0f, Math.min(v,1f)); }
    // Aliases for the quick charge
    @Environment(EnvType.CLIENT) public static float getClientCharge() { return getClientQuickCharge(); }
    /**
     * These aliases read and write the quick charge, never the bloom charge.
     */
    @Environment(EnvType.CLIENT) public static void setClientCharge(float v) { setClientQuickCharge(v); }

    public BlossomScytheItem() {
        super(class_1834.field_8930, new class_1792.class_1793()
                .method_57348(class_1829.method_57394(class_1834.field_8930, 6, -3.1f))
                .method_7889(1));
    }

    /**
     * Melee hit override: pulls the target toward the attacker, refunds Quick Step charge on crits
     * and counters a raised shield.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The base hit handling runs first and its result is returned unchanged. The extras below
        // run only on the server.
        boolean result = super.method_7873(stack, target, attacker);
        if (!attacker.method_37908().field_9236) { // server authoritative pull

            // Quick Step: a critical hit refunds 0.15 charge
            int quick = FloralisEnchantments.getLevel(FloralisEnchantments.QUICK_STEP, stack);
            if (quick > 0 && attacker instanceof class_1657 player) {
                // Besides the negated state checks, the player needs a positive field_6017, a
                // downward y velocity and no BLOOMED effect, so a player caught in a Bloom burst
                // earns no refund while it lasts.
                boolean isCrit = player.field_6017 > 0f && !player.method_24828() && !player.method_5799()
                        && !player.method_6059(FloralisStatusEffects.BLOOMED) && !player.method_6101()
                        && !player.method_5624()
                        && player.method_18798().field_1351 < 0.0; // crit rules based on vanilla, excluding BLOOMED players
                if (isCrit) {
                    float charge = getServerCharge(player);
                    // Refund of 0.15, capped at 1: 0.30 becomes 0.45, and 0.90 becomes 1.0.
                    float newCharge = Math.min(1f, charge + 0.15f);
                    // At full charge nothing changes, so no sync packets are sent.
                    if (newCharge != charge) {
                        setServerCharge(player, newCharge); // setter handles syncing
                    }
                }
            }

            // Pull the target toward the attacker.
            double dx = attacker.method_23317() - target.method_23317();
            double dz = attacker.method_23321() - target.method_23321();
            double lenSq = dx*dx + dz*dz;
            // Only the horizontal offset is used. A target almost directly above or below the
            // attacker (squared distance ≤ 1e-6) is not pulled, which also avoids dividing by
            // zero.
            if (lenSq > 1.0E-6) {
                double inv = 1.0 / Math.sqrt(lenSq);
                // Unit direction times PULL_STRENGTH: an attacker 3 blocks along x and 4 along z
                // from the target gives (0.6, 0.05, 0.8).
                target.method_5762(dx * inv * PULL_STRENGTH, VERTICAL_TUG, dz * inv * PULL_STRENGTH);
                target.field_6007 = true;
            }
            // Shield counter (server authoritative): raised shield gets a 100-tick cooldown.
            if (target instanceof class_1657 defender) {
                // Only a player currently using the checked item is countered. That item gets a
                // 100-tick cooldown on the defender, and method_7284 is then called on them.
                if (defender.method_6115() && defender.method_6030().method_31574(class_1802.field_8255)) {
                    defender.method_7357().method_7906(class_1802.field_8255, 100); // 5 seconds
                    defender.method_7284();
                }
            }
        }
        return result;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        int bloom = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, stack);
        int quick = FloralisEnchantments.getLevel(FloralisEnchantments.QUICK_STEP, stack);
        // Bloom wins over Quick Step: with both enchantments, right-click always starts charging
        // and never dashes.
        if (bloom > 0) {
            user.method_6019(hand); // start charging Bloom
            return class_1271.method_22428(stack);
        }
        if (quick > 0) {
            // The client decides with its synced mirror of the charge, so both sides normally
            // reach the same pass or fail result. Only the server applies the dash and spends the
            // charge.
            float charge = world.field_9236 ? getClientQuickCharge() : getServerCharge(user);
            if (charge < QUICK_REQUIRED) return class_1271.method_22430(stack);
            if (!world.field_9236) performQuickStep((class_3218) world, user); // server applies impulse + window
            return class_1271.method_29237(stack, world.method_8608());
        }
        return class_1271.method_22430(stack);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // The use action depends only on Bloom, matching the branch in method_7836 that starts a
        // held use.
        return FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, stack) > 0 ? class_1839.field_8953 : class_1839.field_8952;
    }

    /** Quick momentum thrust (server only). Reduces charge by QUICK_COST. */
    private void performQuickStep(class_3218 world, class_1657 user) { // server authoritative
        float charge = getServerCharge(user);
        // Guards direct calls; method_7836 already checked the same server value.
        if (charge < QUICK_REQUIRED) return;
        class_243 v = user.method_18798();
        // A near-zero velocity gives nothing to scale, so a small seed along the look direction is
        // used. Looking along +x gives (0.1, 0, 0), which becomes an added 1.92 along x, above
        // IMPACT_SPEED_MIN.
        if (v.method_1027() < 1.0E-6) {
            // Stationary: initiate forward-ish impulse based on look direction
            class_243 look = user.method_5828(1f);
            v = new class_243(look.field_1352 * 0.1, 0, look.field_1350 * 0.1); // small seed
        }
        double impulseMultiplier = QUICK_MULT * 1.6; // additional exaggeration
        double boostedX = v.field_1352 * impulseMultiplier;
        double boostedZ = v.field_1350 * impulseMultiplier;
        // Example: moving at (0.2, -0.08, 0) adds (3.84, -0.384, 0).
        double boostedY = v.field_1351 * QUICK_MULT * 0.4; // vertical shaved down
        user.method_5762(boostedX, boostedY, boostedZ);
        user.field_6037 = true;
        user.field_6017 = 0; // reset fall distance
        // The window opens before the charge is spent. setServerCharge then syncs the reduced
        // value.
        setServerQuickWindow(user, QUICK_WINDOW_TICKS); // configured impact window
        float newCharge = Math.max(0f, charge - QUICK_COST);
        setServerCharge(user, newCharge);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingTicks) {
        if (!(user instanceof class_1657 player)) return;
        if (world.field_9236) {
            // The client only clears its bar, whatever the charge.
            setClientBloomCharge(0f); // reset progress bar client-side
            return;
        }
        int bloom = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, stack);
        if (bloom <= 0) return;
        // Charge is the fraction of BLOOM_MAX_USE_TICKS held. Releasing with 70 ticks remaining
        // means 30 used and charge 0.3, enough for a burst. With 85 remaining the charge is 0.15
        // and nothing happens.
        int used = BLOOM_MAX_USE_TICKS - remainingTicks;
        float charge = Math.min(1f, used / (float) BLOOM_MAX_USE_TICKS);
        if (charge >= MIN_BLOOM_CHARGE) {
            triggerBloomEffect(world, player, charge);
        }
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return BLOOM_MAX_USE_TICKS; }

    @Environment(EnvType.CLIENT)
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingTicks) {
        if (!world.field_9236) return;
        if (!(user instanceof class_1657 player)) return;
        var mc = class_310.method_1551();
        // Only the client's own player writes the shared static, so another player's use cannot
        // move this client's bar.
        if (mc.field_1724 != player) return;
        int bloom = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, stack);
        if (bloom <= 0) return;
        int used = BLOOM_MAX_USE_TICKS - remainingTicks;
        float charge = Math.min(1f, used / (float) BLOOM_MAX_USE_TICKS);
        // Mirrors the release formula, so the bar shows the charge that releasing now would give.
        setClientBloomCharge(charge);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        if (world.field_9236) return; // server authoritative decay
        int quick = FloralisEnchantments.getLevel(FloralisEnchantments.QUICK_STEP, stack);
        if (quick > 0) {
            int window = getServerQuickWindow(player);
            if (window > 0) {
                // Selected: the dash can hit nearby entities
                if (selected) {
                    // Decremented before the impact check, so a window of 10 gives at most 10
                    // checks.
                    setServerQuickWindow(player, window - 1);
                    // Implement simple proximity impact detection
                    double speed = player.method_18798().method_1033();
                    if (speed >= IMPACT_SPEED_MIN) {
                        // Targets are living entities inside the player's box grown by 0.5,
                        // excluding the player, dead entities and those for which method_5655 is
                        // true.
                        List<class_1309> hits = world.method_8390(class_1309.class, player.method_5829().method_1014(IMPACT_CONTACT_RADIUS), e -> e != player && e.method_5805() && !e.method_5655());
                        if (!hits.isEmpty()) {
                            // Only the first entity in the query result is hit.
                            class_1309 target = hits.get(0);
                            target.method_5643(world.method_48963().method_48831(), IMPACT_TRUE_DAMAGE);
                            class_243 pv = player.method_18798();
                            // The knock-on scales with the player's velocity: moving at 2.0 along
                            // x pushes the target 0.3 along x.
                            target.method_5762(pv.field_1352 * 0.15, pv.field_1351 * 0.05, pv.field_1350 * 0.15);
                            target.field_6007 = true;
                            // Consuming the window limits a dash to one impact and lets the
                            // recharge check below run in this same tick.
                            setServerQuickWindow(player, 0); // consume window
                        }
                    }
                } else {
                    // Not selected: the window still runs out, but no impact damage.
                    setServerQuickWindow(player, window - 1);
                }
            }
            // Recharge only when window fully expired
            if (getServerQuickWindow(player) <= 0) {
                float c = getServerCharge(player);
                if (c < 1f) {
                    // Refills by 1/600 per tick: empty to full takes 600 ticks, and 0.30 back to
                    // the 0.38 needed for a dash takes 48.
                    float newC = Math.min(1f, c + (1f / 600f));
                    if (newC != c) setServerCharge(player, newC);
                }
            }
        }
    }

    private void triggerBloomEffect(class_1937 world, class_1657 user, float charge) { // server triggers burst
        if (world.field_9236) return;
        // Charge 0.2 gives radius 4.4 and 40 ticks of BLOOMED. Full charge gives radius 10 and 200
        // ticks.
        double radius = 3.0f + 7.0f * charge; // up to 10 blocks
        int duration = (int)(20 * 10 * charge); // up to 10 seconds
        // The user is excluded, so the burst never blooms its own wielder.
        world.method_8390(class_1309.class, user.method_5829().method_1014(radius), e -> e != user && e.method_5805() && !e.method_5655())
                .forEach(target -> {
                    target.method_6092(new class_1293(FloralisStatusEffects.BLOOMED, duration, 0, false, false, true));
                });
        // Petals use the same radius, so the visual matches the affected area.
        spawnPetalBurst((class_3218) world, user, radius, charge);
    }

    @Environment(EnvType.CLIENT)
    @Override
    public boolean method_31567(class_1799 stack) {
        int bloom = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, stack);
        int quick = FloralisEnchantments.getLevel(FloralisEnchantments.QUICK_STEP, stack);
        // With both enchantments, the bar still shows for Quick Step when the bloom charge is
        // zero.
        if (bloom > 0 && getClientBloomCharge() > 0f) return true;
        return quick > 0; // quick always shows if enchanted even when momentum==0
    }
    @Environment(EnvType.CLIENT)
    @Override
    public int method_31569(class_1799 stack) {
        int bloom = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, stack);
        int quick = FloralisEnchantments.getLevel(FloralisEnchantments.QUICK_STEP, stack);
        float value;
        if (bloom > 0 && quick <= 0) value = getClientBloomCharge();
        else if (quick > 0 && bloom <= 0) value = getClientQuickCharge();
        else if (bloom > 0 && quick > 0) value = getClientBloomCharge() > 0f ? getClientBloomCharge() : getClientQuickCharge();
        else value = 0f;
        // The bar is 13 units wide; a charge of 0.5 gives round(6.5) = 7.
        return Math.round(value * 13f);
    }
    @Environment(EnvType.CLIENT)
    @Override
    public int method_31571(class_1799 stack) {
        int bloom = FloralisEnchantments.getLevel(FloralisEnchantments.BLOOM, stack);
        int quick = FloralisEnchantments.getLevel(FloralisEnchantments.QUICK_STEP, stack);
        if (bloom > 0 && quick <= 0) return 0x708320; // bloom only
        if (quick > 0 && bloom <= 0) return 0xECBED2; // quick only
        // With both enchantments the colour follows the same rule as the width: the Bloom colour
        // while the bloom charge is above zero.
        if (bloom>0 && quick>0) return getClientBloomCharge()>0f?0x708320:0xECBED2;
        return 0xFFFFFF;
    }

    private void spawnPetalBurst(class_3218 server, class_1657 user, double radius, float charge) {
        // The 0.2 minimum gives 560 petals, and full charge gives 1200.
        int petals = (int)(400 + 800 * charge);
        // Petals are centred at 0.6 of method_5751 above the player's y, then jittered ±0.6
        // vertically.
        double baseY = user.method_23318() + user.method_5751() * 0.6;
        class_5819 r = server.method_8409();
        for (int i=0;i<petals;i++) {
            double theta = r.method_43058() * Math.PI * 2.0;
            // Taking the square root of the random radius keeps the density even; without it,
            // points would crowd toward the centre.
            double dist = Math.sqrt(r.method_43058()) * radius; // uniform spread over the disk
            double x = user.method_23317() + Math.cos(theta) * dist;
            double z = user.method_23321() + Math.sin(theta) * dist;
            double y = baseY + (r.method_43058() - 0.5) * 1.2;
            // One particle per call with zero spread, so each petal appears exactly at its
            // computed point.
            server.method_14199(class_2398.field_43379, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }
}
