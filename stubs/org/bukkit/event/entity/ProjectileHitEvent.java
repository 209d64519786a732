// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent {
    private final Projectile entity;

    public ProjectileHitEvent(Projectile entity) {
        this.entity = entity;
    }

    public Projectile getEntity() {
        return entity;
    }
}
