/*
 * Rereads config.yml and Messages.yml when a player holding atb.reload runs the command, reporting
 * each step in chat and ending with a level-up sound. Players without the permission get the
 * NoAdmin message and an enderman teleport sound, and any other sender only gets a console line.
 */
package me.soltato.advancedteleportbow.Commands;

import me.soltato.advancedteleportbow.AdvancedTeleportBow;
import me.soltato.advancedteleportbow.Files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadPlugin implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player){
            Player player = (Player) sender;
            AdvancedTeleportBow plugin = AdvancedTeleportBow.getPlugin(AdvancedTeleportBow.class);
            // Create A Variable
            String PluginName = ChatColor.translateAlternateColorCodes('&',
                    Messages.get().getString("PluginPrefix"));

            // If Player Is Admin
            if (player.hasPermission("atb.reload")){
                // Reload config.yml
                player.sendMessage(PluginName + ChatColor.YELLOW + "Reloading config.yml...");
                // The listeners and GivePlayerBow read config values each time they run instead of
                // caching them, so the reloaded values take effect without a restart.
                plugin.reloadConfig();
                player.sendMessage(PluginName + ChatColor.GREEN + "Successfully Reload config.yml!");
                // Reload Messages.yml
                player.sendMessage(PluginName + ChatColor.YELLOW + "Reloading Messages.yml...");
                // PluginName was built from the old Messages.yml before this call, so the
                // confirmation lines below still show the old prefix until the next command.
                Messages.reload();
                player.sendMessage(PluginName + ChatColor.GREEN + "Successfully Reload Messages.yml!");
                player.sendMessage(PluginName + ChatColor.GREEN + "Whole Plugin Reloaded Finished :)");
                player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
                // If player Not Admin
            } else{
                player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                        Messages.get().getString("NoAdmin")));
                player.playSound(player.getLocation(),
                        Sound.ENTITY_ENDERMEN_TELEPORT, 1.0f, 1.0f);
            }

            // If Sender Not Is A Player
        } else{
            System.out.println("[AdvancedTeleportBow] Hey! " +
                    "This Command Can Only Performed By Player!");
        }
        // True is returned on every path, so Bukkit never prints the command's usage text.
        return true;
    }
}
