/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The nearest entity in the box whose bounding box the ray from-to crosses within maxDistanceSqr. */
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistanceSqr) {
        double best = maxDistanceSqr;
        EntityHitResult result = null;
        for (Entity entity : ((ClientLevel) shooter.level()).getEntities(shooter, box, filter)) {
            AABB bounds = entity.getBoundingBox();
            Optional<Vec3> hit = bounds.clip(from, to);
            if (bounds.contains(from)) {
                if (best >= 0) {
                    result = new EntityHitResult(entity, hit.orElse(from));
                    best = 0;
                }
            } else if (hit.isPresent()) {
                double distance = from.distanceToSqr(hit.get());
                if (distance < best || best == 0 && result == null) {
                    result = new EntityHitResult(entity, hit.get());
                    best = distance;
                }
            }
        }
        return result;
    }
}
