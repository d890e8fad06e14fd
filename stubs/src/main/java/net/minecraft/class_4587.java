// Stands in for Minecraft's MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new class_4665(new Matrix4f()));
	}

	/**
	 * Copies only the position matrix; Minecraft's entries also carry a normal matrix.
	 */
	public void method_22903() {
		stack.push(new class_4665(new Matrix4f(method_23760().matrix)));
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_46416(float x, float y, float z) {
		method_23760().matrix.translate(x, y, z);
	}

	public class_4665 method_23760() {
		return stack.peek();
	}

	public static final class class_4665 {
		private final Matrix4f matrix;

		class_4665(Matrix4f matrix) {
			this.matrix = matrix;
		}

		public Matrix4f method_23761() {
			return matrix;
		}
	}
}
