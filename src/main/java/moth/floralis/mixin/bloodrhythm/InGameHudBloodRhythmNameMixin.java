package moth.floralis.mixin.bloodrhythm;

import moth.floralis.effects_enchants.bloodrhythm.BloodRhythmNameRenderer;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Gives BloodRhythmNameRenderer its caller: the held item's name above the hotbar.
 */
@Mixin(class_329.class)
public abstract class InGameHudBloodRhythmNameMixin {

    @Shadow private class_1799 field_2031;

    /**
     * Draws the name as the game does, then again in dark red at the same place while the held
     * stack has Blood Rhythm stacks.
     */
    @Redirect(
            method = "renderHeldItemTooltip",
            at = @At(
                    value  = "INVOKE",
                    target = "Lnet/minecraft/client/gui/DrawContext;drawTextWithBackground(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;IIII)I"
            )
    )
    private int floralis$drawBloodRhythmName(class_332 context, class_327 textRenderer, class_2561 text, int x, int y, int width, int color) {
        int result = context.method_60649(textRenderer, text, x, y, width, color);
        if (BloodRhythmNameRenderer.shouldOverride(field_2031)) {
            BloodRhythmNameRenderer.draw(context.method_51448(), text, x, y);
        }
        return result;
    }
}
