// Stands in for Minecraft's ClientWorld: the client's copy of a server world, sharing its blocks and biomes.
package net.minecraft;

public class class_638 extends class_1937 {
	public class_638(class_1937 server) {
		super(server.method_30349(), server.method_27983(), true);
		blocks = server.blocks;
		biomes = server.biomes;
	}
}
