// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    // Fills the first free slots and returns what did not fit, by argument index.
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack getItemInMainHand();

    ItemStack getItemInOffHand();
}
