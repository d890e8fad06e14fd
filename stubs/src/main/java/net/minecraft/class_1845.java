// Stands in for Minecraft's BrewingRecipeRegistry: potion recipes, built once with Fabric's BUILD event.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import org.jetbrains.annotations.Nullable;

public record class_1845(List<Recipe> potionRecipes) {
	public static class_1845 create() {
		class_9665 builder = new class_9665();
		FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
		return new class_1845(List.copyOf(builder.recipes));
	}

	/** The potion brewing the ingredient into the input gives, or null when no recipe matches. */
	@Nullable
	public class_6880<class_1842> craft(class_1792 ingredient, class_6880<class_1842> input) {
		for (Recipe recipe : potionRecipes) {
			if (recipe.input.equals(input) && recipe.ingredient == ingredient) return recipe.output;
		}
		return null;
	}

	public record Recipe(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
	}

	public static class class_9665 implements FabricBrewingRecipeRegistryBuilder {
		private final List<Recipe> recipes = new ArrayList<>();

		public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
			recipes.add(new Recipe(input, ingredient, output));
		}
	}
}
