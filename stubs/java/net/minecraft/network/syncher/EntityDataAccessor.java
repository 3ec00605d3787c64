/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
