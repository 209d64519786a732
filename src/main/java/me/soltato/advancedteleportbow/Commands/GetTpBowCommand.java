package me.soltato.advancedteleportbow.Commands;

import me.soltato.advancedteleportbow.AdvancedTeleportBow;
import me.soltato.advancedteleportbow.Files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /gettpbow: players with atb.gettpbow get a bow and arrow; others get a message and a
 * sound.
 */
public class GetTpBowCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        AdvancedTeleportBow plugin = AdvancedTeleportBow.getPlugin(AdvancedTeleportBow.class);
        // Create A Variable
        String PluginName = ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("PluginPrefix"));

        // If The Sender Is A Player
        if (sender instanceof Player){
            final Player player = (Player) sender;
            // If The Player Dont Have Permission
            if (!player.hasPermission("atb.gettpbow")){
                // Tell Player That he/she have no permission
                player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                        Messages.get().getString("NoPermission")));
                // Play end man teleporting sound.
                player.playSound(player.getLocation(),
                        Sound.ENTITY_ENDERMEN_TELEPORT, 1.0f, 1.0f);
                // Else If The Player Have Permission
            } else{
                // Items that do not fit in a full inventory are dropped at the player's feet.
                plugin.GivePlayerBow(player);
            }
            // If The Sender Not Is A Player
        } else{
            // Console senders only get a line in the server log, not a reply.
            System.out.println("[AdvancedTeleportBow] Hey! " +
                    "This Command Can Only Performed By Player!");
        }
        return true;
    }
}
