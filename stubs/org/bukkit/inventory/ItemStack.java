// Stand-in for the Bukkit server API (not the real server): only what the plugin calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no amount, and toString prints type, quoted name, lore, unbreakable flag and enchantments
 * in its own format, which the tests match. Bukkit's ItemStack counts items and prints
 * differently.
 */
public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
    private Meta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    // A copy: changes to it count only once written back with setItemMeta.
    public ItemMeta getItemMeta() {
        return meta == null ? new Meta() : meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = ((Meta) itemMeta).copy();
        return true;
    }

    @Override
    public String toString() {
        return type + (meta == null ? "" : " " + meta) + " enchantments " + enchantments;
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;
        private boolean unbreakable;

        public boolean hasDisplayName() {
            return displayName != null;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        public void setUnbreakable(boolean unbreakable) {
            this.unbreakable = unbreakable;
        }

        Meta copy() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.setLore(lore);
            copy.unbreakable = unbreakable;
            return copy;
        }

        @Override
        public String toString() {
            return "\"" + displayName + "\" lore " + lore + (unbreakable ? " unbreakable" : "");
        }
    }
}
