/*
 * Adds three brewing recipes when Fabric builds the brewing registry. An awkward potion becomes
 * Bloom, Bloom becomes Long Bloom, and Bloom can also become a vanilla potion.
 */
package moth.floralis.potion;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1802;
import net.minecraft.class_1847;

public class ModBrewingRecipes {
    public static void register() {
        // The callback reads ModPotions.BLOOM and ModPotions.LONG_BLOOM, so ModPotions.register()
        // must have run before this event fires.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            // Awkward Potion -> Bloom
            builder.method_59705(class_1847.field_8999, class_1802.field_42696, ModPotions.BLOOM);

            // Bloom + Redstone Dust -> Long Bloom
            builder.method_59705(ModPotions.BLOOM, class_1802.field_8725, ModPotions.LONG_BLOOM);

            // Bloom + Glowstone Dust -> vanilla potion
            builder.method_59705(ModPotions.BLOOM, class_1802.field_8601, class_1847.field_8967);
        });
    }
}
