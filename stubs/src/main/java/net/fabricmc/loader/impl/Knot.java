// Stands in for Fabric Loader's Knot: the class loader that applies the mods' mixins with sponge-mixin, and the entrypoint runner.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Knot extends ClassLoader {
	static {
		registerAsParallelCapable();
	}

	/** Ids of the loaded mods: the game itself, as Fabric Loader counts it, and each fabric.mod.json on the class path. */
	public static final Set<String> MODS = new LinkedHashSet<>(List.of("minecraft"));
	private static final List<JsonObject> METADATA = new ArrayList<>();
	private static IMixinTransformer transformer;
	private static boolean launched;

	public Knot(ClassLoader parent) {
		super(parent);
	}

	private static boolean isGameClass(String name) {
		return name.startsWith("net.minecraft.") || name.startsWith("moth.") || name.startsWith("org.spongepowered.asm.synthetic.")
				|| name.startsWith("net.fabricmc.") && !name.startsWith("net.fabricmc.loader.impl.");
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!isGameClass(name)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c != null) return c;
			byte[] bytes;
			try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
				bytes = in == null ? transformer().generateClass(MixinEnvironment.getCurrentEnvironment(), name)
						: transformer().transformClassBytes(name, name, in.readAllBytes());
			} catch (Exception e) {
				throw new ClassNotFoundException(name, e);
			}
			if (bytes == null) throw new ClassNotFoundException(name);
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	private static synchronized List<JsonObject> mods() throws Exception {
		if (METADATA.isEmpty()) {
			// Only fabric.mod.json files at class-path roots are read; Fabric Loader also loads
			// mods nested in jars listed under jars, which this skips.
			for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
					JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
					METADATA.add(mod);
					MODS.add(mod.get("id").getAsString());
				}
			}
		}
		return METADATA;
	}

	private static synchronized IMixinTransformer transformer() throws Exception {
		if (transformer == null) {
			MixinBootstrap.init();
			// One JVM runs the server and its client, as the game's integrated server does.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			for (JsonObject mod : mods()) {
				if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((KnotMixinService) MixinService.getService()).createTransformer();
		}
		return transformer;
	}

	/** Runs every mod's main entrypoints, then every client one, once; the game calls it before it starts. */
	public static synchronized void launch() throws Exception {
		if (launched) return;
		launched = true;
		transformer();
		for (String kind : new String[] {"main", "client"}) {
			for (JsonObject mod : mods()) {
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has(kind)) continue;
				for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
					// Each entry must be a class name string with a public no-argument
					// constructor; Fabric also accepts object entries with an adapter and
					// Class::member references, which fail here.
					Class<?> type = Class.forName(entrypoint.getAsString(), true, ClassLoader.getSystemClassLoader());
					type.getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(type.getConstructor().newInstance());
				}
			}
		}
	}
}
