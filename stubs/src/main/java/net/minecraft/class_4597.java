// Stands in for Minecraft's VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
	class class_4598 implements class_4597 {
		public void method_22993() {
			// The stand-in's text renderer records text as it is drawn, so there is nothing to flush.
		}
	}
}
