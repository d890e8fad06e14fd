// Stands in for Minecraft's TextRenderer: records each text it draws (string, screen position, colour) instead of drawing glyphs.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
	public final List<Drawn> drawn = new ArrayList<>();

	public record Drawn(String text, float x, float y, int color) {
	}

	/** Width in pixels, six per character as the default font's letters mostly are. */
	public int getWidth(class_2561 text) {
		return 6 * text.method_10851().length();
	}

	int draw(String text, float x, float y, int color, Matrix4f matrix) {
		Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
		drawn.add(new Drawn(text, at.x, at.y, color));
		return (int) x + 6 * text.length();
	}

	public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
		return draw(text.method_10851(), x, y, color, matrix);
	}

	public enum class_6415 {
		field_33993
	}
}
