// Stands in for Minecraft's RegistryEntry.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();

	boolean method_40225(class_5321<T> key);

	boolean method_40226(class_2960 id);

	// Stands in for RegistryEntry.Reference: a registered value with its key.
	record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
		@Override
		public boolean method_40225(class_5321<T> key) {
			return this.key.equals(key);
		}

		@Override
		public boolean method_40226(class_2960 id) {
			return key.method_29177().equals(id);
		}
	}
}
