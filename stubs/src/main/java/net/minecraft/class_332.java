// Stands in for Minecraft's DrawContext: draws text through a text renderer with its own matrix stack, and records the rectangles it fills.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	private final class_310 client;
	private final class_4587 matrices = new class_4587();
	public final List<Fill> fills = new ArrayList<>();

	public record Fill(int x1, int y1, int x2, int y2, int color) {
	}

	public class_332(class_310 client) {
		this.client = client;
	}

	public class_4587 method_51448() {
		return matrices;
	}

	public int method_51421() {
		return client.method_22683().method_4486();
	}

	public int method_51443() {
		return client.method_22683().method_4502();
	}

	public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		return textRenderer.draw(text, x, y, color, matrices.method_23760().method_23761());
	}

	public int method_60649(class_327 textRenderer, class_2561 text, int x, int y, int width, int color) {
		return textRenderer.draw(text.method_10851(), x, y, color, matrices.method_23760().method_23761());
	}

	/** A slot's overlay: the item bar, when the item shows one, as many pixels wide as its step. */
	public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
		class_1792 item = stack.method_7909();
		if (item.method_31567(stack)) fills.add(new Fill(x + 2, y + 13, x + 2 + item.method_31569(stack), y + 14, item.method_31571(stack) | 0xFF000000));
	}
}
