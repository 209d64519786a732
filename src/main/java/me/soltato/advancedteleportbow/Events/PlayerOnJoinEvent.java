package me.soltato.advancedteleportbow.Events;

import me.soltato.advancedteleportbow.AdvancedTeleportBow;
import me.soltato.advancedteleportbow.Files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Gives a bow on join when GiveBowOnJoin is set, using the same permission as /gettpbow.
 */
public class PlayerOnJoinEvent implements Listener {
    @EventHandler
    public void PlayerOnJoin(PlayerJoinEvent event){

        // Get Player
        Player player = event.getPlayer();
        AdvancedTeleportBow plugin = AdvancedTeleportBow.getPlugin(AdvancedTeleportBow.class);

        // Create A Variable
        String PluginName = ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("PluginPrefix"));

        // If Give Bow On Join Is Enabled
        if (plugin.getConfig().getBoolean("GiveBowOnJoin")){
            // If The Player Got permission
            if (player.hasPermission("atb.gettpbow")){
                // A bow is added on every join, so returning players get another bow each time.
                plugin.GivePlayerBow(player);
                // If The player Do Not Got Permission
            } else{
                // Players without permission see this message on every join while the option is
                // on.
                player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                        Messages.get().getString("NoPermission")));
            }
        }
    }
}
