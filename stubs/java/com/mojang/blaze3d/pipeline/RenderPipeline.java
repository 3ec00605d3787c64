/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
