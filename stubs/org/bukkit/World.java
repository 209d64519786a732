// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    // Drops the item on the ground at the location, as an item entity players can pick up.
    Item dropItemNaturally(Location location, ItemStack item);
}
