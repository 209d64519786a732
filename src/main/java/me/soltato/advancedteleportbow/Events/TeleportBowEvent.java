package me.soltato.advancedteleportbow.Events;

import me.soltato.advancedteleportbow.AdvancedTeleportBow;
import me.soltato.advancedteleportbow.Files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Teleports a player to where an arrow they shot lands, but only while a teleport bow is in either
 * hand.
 */
public class TeleportBowEvent implements Listener {
    @EventHandler
    public void WhenArrowHit(ProjectileHitEvent event){

        AdvancedTeleportBow plugin = AdvancedTeleportBow.getPlugin(AdvancedTeleportBow.class);

        // Create A Variable
        String PluginName = ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("PluginPrefix"));

        // If The Projectile Is An Arrow Shot By A Player
        if (event.getEntity() instanceof Arrow && event.getEntity().getShooter() instanceof Player){
            // Create Player Variable To Work
            Player player = (Player) event.getEntity().getShooter();

            // Only Arrows From The Teleport Bow Teleport The Player
            if (!isTeleportBow(player.getInventory().getItemInMainHand())
                    && !isTeleportBow(player.getInventory().getItemInOffHand())){
                // The hands are checked when the arrow lands, not when it is shot, so switching
                // items mid-flight decides whether the teleport happens.
                return;
            }

            // Get Where Arrow Hit
            Location location = event.getEntity().getLocation();
            // Teleport The Player To The Arrow
            player.teleport(location);
            // If The Plugin will Spawn Particles If Success
            if (plugin.getConfig().getBoolean("TeleportSuccessParticles")){
                // Particle.valueOf throws IllegalArgumentException for a name that is not a
                // Particle constant, and the event is then aborted after the teleport.
                player.spawnParticle(Particle.valueOf(plugin.getConfig().
                        getString("TeleportParticles")), location, plugin.getConfig().getInt("TeleportParticlesAmount"));
            }
            // If The Plugin Will Play Sound When Success
            if (plugin.getConfig().getBoolean("TeleportSuccessSound")){
                // Sound.valueOf needs the exact enum name; any other value throws and cancels the
                // remaining feedback below.
                player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("TeleportSound")),
                        1.0f, 1.0f);
            }
            // If The Plugin Will send Success Message
            if (plugin.getConfig().getBoolean("TeleportSuccessMsg")){
                // The config flag TeleportSuccessMsg only switches this on; the text shown comes
                // from the Messages.yml key of the same name.
                player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                        Messages.get().getString("TeleportSuccessMsg")));
            }
            // If The Plugin Will Send Titles
            if (plugin.getConfig().getBoolean("TeleportSuccessTitles")){
                // Fade-in, stay and fade-out are read in ticks from config; missing keys read as
                // 0.
                player.sendTitle(ChatColor.translateAlternateColorCodes('&',
                            Messages.get().getString("TeleportTitle")),
                        ChatColor.translateAlternateColorCodes('&',
                                Messages.get().getString("TeleportSubTitle")),
                        plugin.getConfig().getInt("TitleFadeIn"),
                        plugin.getConfig().getInt("TitleStayed"),
                        plugin.getConfig().getInt("TitleFadeOut"));
            }
        }
    }

    // Check Whether An Item Is The Teleport Bow
    private boolean isTeleportBow(ItemStack item){
        // Items with no meta cannot carry the custom name, so they are rejected before reading
        // meta.
        if (item == null || item.getType() != Material.BOW || !item.hasItemMeta()){
            return false;
        }
        ItemMeta meta = item.getItemMeta();
        String bowName = ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("BowItemName"));
        // Matching is by display name alone, so any bow renamed to the same coloured text also
        // teleports.
        return meta.hasDisplayName() && meta.getDisplayName().equals(bowName);
    }
}
