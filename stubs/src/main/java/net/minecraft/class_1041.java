// Stands in for Minecraft's Window, at a fixed scaled size.
package net.minecraft;

public class class_1041 {
	public int scaledWidth = 480, scaledHeight = 270;

	public int method_4486() {
		return scaledWidth;
	}

	public int method_4502() {
		return scaledHeight;
	}
}
