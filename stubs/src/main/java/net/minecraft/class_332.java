// Stands in for Minecraft's DrawContext: draws text through a text renderer with its own matrix stack.
package net.minecraft;

public class class_332 {
	private final class_310 client;
	private final class_4587 matrices = new class_4587();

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
}
