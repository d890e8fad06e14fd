package moth.floralis.item;

import net.minecraft.class_1792;

/**
 * The Flower Idol — a seraphite necklace with no behaviour of its own. Its effects apply while the player holds it
 * in the off-hand and are implemented centrally in {@link FlowerIdolEffects}; this class only provides the item.
 */
public class FlowerIdolItem extends class_1792 {
    public FlowerIdolItem(class_1792.class_1793 settings) {
        // Stack size is forced to 1 whatever settings are passed in.
        super(settings.method_7889(1));
    }
}
