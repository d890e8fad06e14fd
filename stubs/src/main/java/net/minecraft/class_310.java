// Stands in for Minecraft's MinecraftClient: the client's world, player, HUD and renderers, and the tasks it runs on its next tick.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import org.jetbrains.annotations.Nullable;

public class class_310 implements Executor {
	private static class_310 instance;
	@Nullable
	public class_746 field_1724;
	@Nullable
	public class_638 field_1687;
	public final class_327 field_1772 = new class_327();
	public final class_329 field_1705 = new class_329(this);
	public final class_636 field_1761 = new class_636(this);
	public final class_918 itemRenderer = new class_918(new class_763(new class_1092()));
	private final class_1041 window = new class_1041();
	private final class_4599 bufferBuilders = new class_4599();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/** Joins a server world: the client gets its own copy of it, with its own player. */
	public void joinWorld(class_1937 serverWorld) {
		field_1687 = new class_638(serverWorld);
		field_1724 = new class_746(field_1687);
		field_1687.method_8649(field_1724);
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		if (field_1687 != null) {
			field_1687.tick();
			field_1705.tick();
		}
	}

	/** Draws one frame of the HUD. */
	public class_332 render(float tickDelta) {
		class_332 context = new class_332(this);
		field_1705.render(context, ignoreFreeze -> tickDelta);
		return context;
	}

	public class_1041 method_22683() {
		return window;
	}

	public class_4599 method_22940() {
		return bufferBuilders;
	}
}
