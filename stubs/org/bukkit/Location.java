// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit;

public class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        // This prints bare coordinates, unlike Bukkit, whose Location text also names the world
        // and each field.
        return x + " " + y + " " + z;
    }
}
