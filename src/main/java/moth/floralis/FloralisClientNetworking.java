package moth.floralis;

import moth.floralis.item.BlossomScytheItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class FloralisClientNetworking {

    /** Current blood stacks as reported by the server. */
    public static int clientBloodStacks = 0;

    /** Whether the player currently has a blood target, as reported by the server. */
    public static boolean clientHasBloodTarget = false;

    /** Timestamp (currentTimeMillis) when the current pop animation started. */
    public static long popStartTime = 0L;

    /** Whether a pop animation is in progress. */
    public static boolean popActive = false;

    /**
     * All four static fields are written only inside execute, on the client thread, which is also
     * where the HUD reads them.
     */
    public static void init() {

        // Server syncs the authoritative quick-charge value for a given slot.
        ClientPlayNetworking.registerGlobalReceiver(
                FloralisNetworking.ChargeSyncPayload.ID,
                (payload, context) -> {
                    int slot = payload.slot();
                    float charge = payload.charge();
                    class_310 client = context.client();
                    // Receivers run off the game thread, so the inventory read and the charge
                    // update are deferred to the client thread.
                    client.execute(() -> {
                        // There is no player before joining a world; the payload is dropped then.
                        if (client.field_1724 == null) return;
                        // Only apply if the slot is valid and holds a BlossomScytheItem
                        if (slot < 0 || slot >= client.field_1724.method_31548().method_5439()) return;
                        class_1799 held = client.field_1724.method_31548().method_5438(slot);
                        // The charge is stored once, not per stack; the slot only decides whether
                        // it applies.
                        if (held.method_7909() instanceof BlossomScytheItem) {
                            BlossomScytheItem.setClientQuickCharge(charge);
                        }
                    });
                }
        );

        // Dash trail start — ignored client-side
        ClientPlayNetworking.registerGlobalReceiver(
                FloralisNetworking.DashTrailStartPayload.ID,
                (payload, context) -> {
                    // The payload is accepted and discarded.
                    context.client().execute(() -> {
                        // intentionally empty
                    });
                }
        );

        // Blood rhythm sync — update client-side HUD state
        ClientPlayNetworking.registerGlobalReceiver(
                FloralisNetworking.BloodRhythmSyncPayload.ID,
                (payload, context) -> {
                    int stacks = payload.stacks();
                    boolean hasTarget = payload.hasTarget();
                    context.client().execute(() -> {
                        // The pop starts only when stacks rise. An equal or lower count leaves any
                        // running pop untouched.
                        if (stacks > clientBloodStacks) {
                            popStartTime = System.currentTimeMillis();
                            popActive = true;
                        }
                        clientBloodStacks = stacks;
                        clientHasBloodTarget = hasTarget;
                    });
                }
        );
    }
}
