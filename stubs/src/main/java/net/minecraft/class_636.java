// Stands in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {
	private final class_310 client;

	public class_636(class_310 client) {
		this.client = client;
	}

	/** Survival shows the status bars; creative does not. */
	public boolean method_2908() {
		return !client.field_1724.method_31549().field_7477;
	}
}
