// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends CommandSender, ProjectileSource {
    PlayerInventory getInventory();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void spawnParticle(Particle particle, Location location, int count);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
}
