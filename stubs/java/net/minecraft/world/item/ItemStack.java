/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();
}
