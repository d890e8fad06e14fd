/*
 * Replaces the model passed into renderItem with a separate handheld model for the Blossom Scythe
 * or Cherry Glaive in any mode except field_4317. The handheld models are looked up by id in the
 * model manager reached through field_4732. A lookup that gives null or the manager's method_4744
 * model keeps the incoming model. Every other stack renders unchanged.
 */
package moth.floralis.mixin;

import moth.floralis.item.ModItems;

import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    /**
     * These ids must resolve in the model manager, or the swap falls back to the model passed in.
     */
    private static final class_2960 BLOSSOM_SCYTHE_HANDHELD =
            class_2960.method_60655("floralis", "item/blossom_scythe_handheld");
    private static final class_2960 CHERRY_GLAIVE_HANDHELD =
            class_2960.method_60655("floralis", "item/cherry_glaive_handheld");

    @Shadow @Final
    private class_763 field_4732;

    @Shadow public abstract class_1087 method_4019(class_1799 stack, @Nullable class_1937 world, @Nullable class_1309 entity, int seed);

    @ModifyVariable(
            method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V",
            at = @At("HEAD"),
            argsOnly = true
    )
    private class_1087 floralis$swapHandheldModel(class_1087 value, class_1799 stack, class_811 mode) {
        // Fetched once per call and shared by both item branches.
        FabricBakedModelManager modelManager = this.field_4732.method_3303();

        // Blossom Scythe
        if (stack.method_31574(ModItems.BLOSSOM_SCYTHE) && (mode != class_811.field_4317)) {
            class_1087 handheld = modelManager.getModel(BLOSSOM_SCYTHE_HANDHELD);

            // fallback check
            if (handheld != null && handheld != this.field_4732.method_3303().method_4744()) {
                return handheld;
            }
        }

        // Cherry Glaive
        if (stack.method_31574(ModItems.CHERRY_GLAIVE) && (mode != class_811.field_4317)) {
            class_1087 handheld = modelManager.getModel(CHERRY_GLAIVE_HANDHELD);

            // fallback check
            if (handheld != null && handheld != this.field_4732.method_3303().method_4744()) {
                return handheld;
            }
        }

        // Reached by unmatched stacks, by mode field_4317 and by failed lookups, all of which keep
        // the original model.
        return value;
    }
}
