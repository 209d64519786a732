// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
}
