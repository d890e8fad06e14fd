// Stands in for Fabric API's ModelLoadingPlugin: plugins add models the model manager then loads.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1092;
import net.minecraft.class_2960;

@FunctionalInterface
public interface ModelLoadingPlugin {
	static void register(ModelLoadingPlugin plugin) {
		class_1092.PLUGINS.add(plugin);
	}

	void onInitializeModelLoader(Context context);

	@FunctionalInterface
	interface Context {
		void addModels(class_2960... ids);
	}
}
