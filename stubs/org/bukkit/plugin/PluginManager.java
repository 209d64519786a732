// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    // The plugin of that plugin.yml name, or null.
    Plugin getPlugin(String name);

    Plugin[] getPlugins();

    void registerEvents(Listener listener, Plugin plugin);
}
