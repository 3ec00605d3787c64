/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
