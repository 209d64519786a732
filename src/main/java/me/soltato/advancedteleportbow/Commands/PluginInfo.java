/*
 * Shows a player a fixed info screen: a title that fades in over 8 ticks, stays 25 and fades out
 * over 8, then a chat block listing the plugin's commands and the permissions they check. All text
 * is built from ChatColor constants rather than Messages.yml, so /atbreload does not change it.
 * The main class registers this executor for both /advancedteleportbow and /atbauthor.
 */
package me.soltato.advancedteleportbow.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginInfo implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a Player can receive titles and chat here; any other sender, such as the console,
        // just gets a line on standard output.
        if (sender instanceof Player){
            // Create A Variable
            final Player player = (Player) sender;
            // Send Player Title
            player.sendTitle(ChatColor.GREEN + "AdvancedTeleportBow",
                    ChatColor.AQUA + "Developer: ExampleDev", 8, 25, 8);
            // Send Some Message To Player
            player.sendMessage(ChatColor.YELLOW + "------------------------------------");
            player.sendMessage(ChatColor.GREEN + "Plugin Name:" + ChatColor.AQUA + " AdvancedTeleportBow");
            player.sendMessage(ChatColor.GREEN + "Plugin Developer:" + ChatColor.AQUA + " ExampleDev");
            player.sendMessage(ChatColor.GREEN + "Contact Author:" + ChatColor.AQUA + ChatColor.UNDERLINE + " https://dev.example/");
            player.sendMessage(ChatColor.YELLOW + "------------------------------------");
            player.sendMessage(ChatColor.GREEN + "Get A TeleportBow:" + ChatColor.AQUA + " /gettpbow");
            player.sendMessage(ChatColor.GREEN + "Plugin Help:" + ChatColor.AQUA + " /advancedteleportbow");
            player.sendMessage(ChatColor.GREEN + "Reload Plugin:" + ChatColor.AQUA + " /atbreload");
            // These permission names are written out by hand and must be kept in step with the
            // strings checked in GetTpBowCommand and ReloadPlugin.
            player.sendMessage(ChatColor.GREEN + "Reload-Plugin Permission:" + ChatColor.RED + " atb.reload");
            player.sendMessage(ChatColor.GREEN + "Get-Bow Permission:" + ChatColor.RED + " atb.gettpbow");
            player.sendMessage(ChatColor.GREEN + "Thank You For Using My Plugin :)");
            player.sendMessage(ChatColor.YELLOW + "------------------------------------");
        } else{
            System.out.println("[AdvancedTeleportBow] Hey! This Command Can" +
                    " Only Performed By Player!");
        }
        // Returning true for every sender keeps Bukkit from printing the command's usage text.
        return true;
    }
}
