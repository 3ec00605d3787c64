/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.gui;

import java.util.function.Consumer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Draws nothing: each call is written out as a line of what would be drawn. */
public class GuiGraphicsExtractor {
    private final Consumer<String> out;

    public GuiGraphicsExtractor(Consumer<String> out) {
        this.out = out;
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }

    private static void parts(Component component, int color, StringBuilder builder) {
        if (component instanceof MutableComponent mutable) {
            int own = mutable.getColor() == null ? color : mutable.getColor() | 0xFF000000;
            builder.append('{').append(hex(own)).append('}').append(mutable.getText());
            for (Component sibling : component.getSiblings()) parts(sibling, own, builder);
        } else {
            builder.append(component.getString());
        }
    }

    public void text(Font font, Component text, int x, int y, int color) {
        StringBuilder builder = new StringBuilder();
        parts(text, color, builder);
        out.accept("text " + x + "," + y + " " + builder);
    }

    public void text(Font font, String text, int x, int y, int color) {
        out.accept("text " + x + "," + y + " {" + hex(color) + "}" + text);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        out.accept("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " " + hex(color));
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        out.accept("sprite " + sprite + " " + x + "," + y + " " + width + "x" + height);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        out.accept("image " + texture + " " + x + "," + y + " " + width + "x" + height);
    }

    /**
     * Only the name tag, box, scale and body rotation are written out, and the translation and
     * both rotations are ignored, while the client uses them to pose the entity.
     */
    public void entity(EntityRenderState state, int scale, Vector3f translation, Quaternionf rotation, Quaternionf cameraRotation, int x1, int y1, int x2, int y2) {
        String body = state instanceof LivingEntityRenderState living ? " bodyRot " + living.bodyRot : "";
        out.accept("entity " + (state.nameTag == null ? "?" : state.nameTag.getString()) + " box " + x1 + "," + y1 + " to " + x2 + "," + y2 + " scale " + scale + body);
    }
}
