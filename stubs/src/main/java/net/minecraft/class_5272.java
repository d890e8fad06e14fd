// Stands in for Minecraft's ModelPredicateProviderRegistry: numeric model predicates by item and id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public final class class_5272 {
	private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

	public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
		ITEM_SPECIFIC.computeIfAbsent(item, key -> new HashMap<>()).put(id, provider);
	}

	@Nullable
	public static class_6395 get(class_1792 item, class_2960 id) {
		// Looks up item-specific providers only, unlike Minecraft's global fallback.
		return ITEM_SPECIFIC.getOrDefault(item, Map.of()).get(id);
	}

	private class_5272() {
	}
}
