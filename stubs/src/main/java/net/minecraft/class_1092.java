// Stands in for Minecraft's BakedModelManager: holds a model for each item and each model a loading plugin adds, when its JSON is on the class path.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import org.jetbrains.annotations.Nullable;

public class class_1092 implements FabricBakedModelManager {
	public static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();
	private final Map<class_2960, class_1087> models = new HashMap<>();
	private final class_1087 missing = new Baked(this, class_2960.method_60655("minecraft", "builtin/missing"), new JsonArray());

	public class_1092() {
		List<class_2960> ids = new ArrayList<>();
		class_7923.field_41178.entries().forEach(item -> ids.add(class_2960.method_60655(item.key().method_29177().namespace(), "item/" + item.key().method_29177().path())));
		PLUGINS.forEach(plugin -> plugin.onInitializeModelLoader(added -> ids.addAll(List.of(added))));
		ids.forEach(this::load);
	}

	private void load(class_2960 id) {
		try (InputStream in = class_1092.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/models/" + id.path() + ".json")) {
			if (in == null || models.containsKey(id)) return;
			// Only the JSON's overrides list is read; parents, textures and elements are skipped,
			// whereas Minecraft bakes the whole model from them.
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
			JsonArray overrides = json.has("overrides") ? json.getAsJsonArray("overrides") : new JsonArray();
			models.put(id, new Baked(this, id, overrides));
			overrides.forEach(override -> load(class_2960.method_12829(override.getAsJsonObject().get("model").getAsString())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class_1087 method_4744() {
		return missing;
	}

	@Override
	public class_1087 getModel(class_2960 id) {
		return models.getOrDefault(id, missing);
	}

	/** A loaded model: its id and its overrides, each a model chosen when all its predicates reach their values. */
	public record Baked(class_1092 manager, class_2960 id, JsonArray overrides) implements class_1087 {
		@Override
		public class_1087 applyOverrides(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed) {
			for (int i = overrides.size() - 1; i >= 0; i--) {
				JsonObject override = overrides.get(i).getAsJsonObject();
				boolean matches = true;
				for (Entry<String, JsonElement> predicate : override.getAsJsonObject("predicate").entrySet()) {
					class_6395 provider = class_5272.get(stack.method_7909(), class_2960.method_12829(predicate.getKey()));
					matches &= provider != null && provider.call(stack, world, entity, seed) >= predicate.getValue().getAsFloat();
				}
				if (matches) return manager.getModel(class_2960.method_12829(override.get("model").getAsString()));
			}
			return this;
		}
	}
}
