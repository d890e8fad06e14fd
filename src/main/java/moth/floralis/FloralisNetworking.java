/*
 * Defines three server-to-client payload records and the helpers that send them to one player.
 * Each record has its own channel ID and a stream codec. init registers every codec with the play
 * S2C registry, so it must run before any send helper is used. The matching client receivers apply
 * the quick charge, ignore the dash trail, and update the blood rhythm HUD state.
 */
package moth.floralis;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client payloads: Blossom Scythe quick-charge sync, dash trail start
 * and blood rhythm sync.
 */
public final class FloralisNetworking {
	private FloralisNetworking() {
	}

	/**
	 * Carries an inventory slot index and a charge value; the client applies the charge only when
	 * the slot is in range and holds a BlossomScytheItem.
	 */
	public record ChargeSyncPayload(int slot, float charge) implements class_8710 {
		public static final class_8710.class_9154<ChargeSyncPayload> ID =
				new class_8710.class_9154<>(FloralisMod.id("charge_sync"));

		/**
		 * The encoder writes the fields in the listed order, first slot and then charge, and the
		 * constructor receives them in that same order, so these pairs must follow the record's
		 * component order.
		 */
		public static final class_9139<class_9129, ChargeSyncPayload> CODEC = class_9139.method_56435(
				class_9135.field_49675, ChargeSyncPayload::slot,
				class_9135.field_48552, ChargeSyncPayload::charge,
				ChargeSyncPayload::new
		);

		@Override
		public class_8710.class_9154<ChargeSyncPayload> method_56479() {
			return ID;
		}
	}

	/**
	 * Without these registrations the payload types would have no codec on the S2C play channel;
	 * FloralisMod.onInitialize calls this during common setup.
	 */
	public static void init() {
		PayloadTypeRegistry.playS2C().register(ChargeSyncPayload.ID, ChargeSyncPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(DashTrailStartPayload.ID, DashTrailStartPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(BloodRhythmSyncPayload.ID, BloodRhythmSyncPayload.CODEC);
	}

	public static void sendChargeSync(class_3222 player, int slot, float charge) {
		ServerPlayNetworking.send(player, new ChargeSyncPayload(slot, charge));
	}

	/**
	 * Carries a tick count; the client receiver currently schedules an empty task for it.
	 */
	public record DashTrailStartPayload(int ticks) implements class_8710 {
		public static final class_8710.class_9154<DashTrailStartPayload> ID =
				new class_8710.class_9154<>(FloralisMod.id("dash_trail_start"));

		/**
		 * Uses the single-field codec builder, where the two-field records use the two-pair
		 * variant.
		 */
		public static final class_9139<class_9129, DashTrailStartPayload> CODEC = class_9139.method_56434(
				class_9135.field_49675, DashTrailStartPayload::ticks,
				DashTrailStartPayload::new
		);

		@Override
		public class_8710.class_9154<DashTrailStartPayload> method_56479() {
			return ID;
		}
	}

	public static void sendDashTrailStart(class_3222 player, int ticks) {
		ServerPlayNetworking.send(player, new DashTrailStartPayload(ticks));
	}

	/**
	 * Carries the stack count and whether a target exists; when the client sees stacks rise above
	 * its stored value, it starts the pop animation.
	 */
	public record BloodRhythmSyncPayload(int stacks, boolean hasTarget) implements class_8710 {
		public static final class_8710.class_9154<BloodRhythmSyncPayload> ID =
				new class_8710.class_9154<>(FloralisMod.id("blood_rhythm_sync"));

		public static final class_9139<class_9129, BloodRhythmSyncPayload> CODEC = class_9139.method_56435(
				class_9135.field_49675, BloodRhythmSyncPayload::stacks,
				class_9135.field_48547, BloodRhythmSyncPayload::hasTarget,
				BloodRhythmSyncPayload::new
		);

		@Override
		public class_8710.class_9154<BloodRhythmSyncPayload> method_56479() {
			return ID;
		}
	}

	public static void sendBloodRhythmSync(class_3222 player, int stacks, boolean hasTarget) {
		ServerPlayNetworking.send(player, new BloodRhythmSyncPayload(stacks, hasTarget));
	}
}
