// Stand-in for a player on the server and the world it stands in (not the real game): prints every
// effect on it as one line that starts with its name in brackets, and keeps those lines.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory, World {
    public final List<String> lines = new ArrayList<>();
    // Slot 0 is the selected hotbar slot, the main hand.
    public final ItemStack[] slots = new ItemStack[36];
    public ItemStack offHand;
    private final String name;
    private final Collection<String> permissions;
    private Location location = new Location(0, 0, 0);

    StandInPlayer(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    private void show(String effect) {
        String line = "[" + name + "] " + effect;
        lines.add(line);
        System.out.println(line);
    }

    public void sendMessage(String message) {
        show(message);
    }

    /**
     * Only a listed name counts here; Bukkit also applies operator status and permission defaults.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public PlayerInventory getInventory() {
        return this;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return this;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        show("dropped " + item + " at " + location);
        return new Item() {
        };
    }

    /**
     * Always succeeds, whereas Bukkit returns false when the teleport is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location;
        show("teleported to " + location);
        return true;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        show("particles " + count + " " + particle + " at " + location);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("title " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + " ticks)");
    }

    /**
     * Each item goes whole into the first empty slot; Bukkit first merges into matching stacks and
     * splits by maximum stack size.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(slots).indexOf(null);
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                slots[slot] = items[i];
                show("got " + items[i]);
            }
        }
        return left;
    }

    public ItemStack getItemInMainHand() {
        return slots[0];
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }
}
