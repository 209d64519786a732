// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.entity;

// An item lying on the ground.
public interface Item {
}
