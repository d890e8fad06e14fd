// Stands in for Fabric Loader's FabricLoader: answers from the mods the loader read.
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.Knot;

@FunctionalInterface
public interface FabricLoader {
	static FabricLoader getInstance() {
		return Knot.MODS::contains;
	}

	boolean isModLoaded(String id);
}
