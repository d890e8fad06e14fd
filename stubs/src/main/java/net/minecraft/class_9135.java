// Stands in for Minecraft's PacketCodecs.
package net.minecraft;

public final class class_9135 {
	public static final class_9139<class_2540, Integer> field_49675 = class_9139.of((buf, value) -> buf.bytes.putInt(value), buf -> buf.bytes.getInt());
	public static final class_9139<class_2540, Float> field_48552 = class_9139.of((buf, value) -> buf.bytes.putFloat(value), buf -> buf.bytes.getFloat());
	public static final class_9139<class_2540, Boolean> field_48547 = class_9139.of((buf, value) -> buf.bytes.put((byte) (value ? 1 : 0)), buf -> buf.bytes.get() != 0);

	private class_9135() {
	}
}
