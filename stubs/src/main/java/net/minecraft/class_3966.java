// Stands in for Minecraft's EntityHitResult; the stand-in's attacks pass none.
package net.minecraft;

public abstract class class_3966 extends class_239 {
}
