// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    // Called by the stand-in console when it starts.
    public static void setServer(Server server) {
        // This replaces any earlier server, whereas Bukkit throws on a second call.
        Bukkit.server = server;
    }
}
