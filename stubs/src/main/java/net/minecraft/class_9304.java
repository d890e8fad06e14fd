// Stands in for Minecraft's ItemEnchantmentsComponent: enchantment entries with their levels.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import java.util.Set;

public record class_9304(Object2IntMap<class_6880<class_1887>> levels) {
	public static final class_9304 DEFAULT = new class_9304(new Object2IntOpenHashMap<>());

	public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
		return levels.object2IntEntrySet();
	}
}
