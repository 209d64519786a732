// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.command;

public abstract class Command {
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
