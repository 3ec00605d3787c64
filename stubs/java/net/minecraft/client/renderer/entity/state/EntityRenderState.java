/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.renderer.entity.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class EntityRenderState {
    public int lightCoords;
    public final List<Object> shadowPieces = new ArrayList<>();
    public int outlineColor;
    public float boundingBoxWidth;
    public float boundingBoxHeight;
    public Component nameTag;
}
