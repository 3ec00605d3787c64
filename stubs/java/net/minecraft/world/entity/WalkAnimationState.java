/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void update(float targetSpeed, float factor, float positionScale) {
        speed += (targetSpeed - speed) * factor;
        position += speed * positionScale;
    }
}
