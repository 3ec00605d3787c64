/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderDispatcher {
    private final EntityRenderer<Entity, EntityRenderState> renderer = new EntityRenderer<>() {
        @Override
        public EntityRenderState createRenderState(Entity entity, float partialTick) {
            EntityRenderState state = entity instanceof LivingEntity ? new LivingEntityRenderState() : new EntityRenderState();
            state.boundingBoxWidth = entity.getBbWidth();
            state.boundingBoxHeight = entity.getBbHeight();
            state.nameTag = entity.getDisplayName();
            return state;
        }
    };

    /**
     * One shared renderer serves every entity, unlike the game's per-type renderers, and its state
     * holds only box size and name tag.
     */
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        return renderer;
    }
}
