/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /** The plain text of this part and its siblings, formatting codes included. */
    String getString();

    List<Component> getSiblings();

    MutableComponent copy();
}
