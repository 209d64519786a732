// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.command;

// A command that plugin.yml declares, run by the executor the plugin sets.
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // This runs the executor at once. Bukkit first checks the plugin.yml permission and uses
        // the owning plugin when no executor is set.
        return executor.onCommand(sender, this, label, args);
    }
}
