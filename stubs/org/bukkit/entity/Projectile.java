// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public interface Projectile {
    ProjectileSource getShooter();

    Location getLocation();
}
