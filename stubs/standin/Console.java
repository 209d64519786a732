// Stand-in for the server (not the real Minecraft server): loads the plugin that plugin.yml names,
// enables it, and runs one console line a step (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as Server, PluginManager and console CommandSender at once. The constructor reads
 * plugin.yml, builds the class it names as main, calls init with the declared commands, sets
 * Bukkit's server and then calls onEnable. step turns each console line into a join event, an
 * arrow hit event, or a command run as the console or as a joined player, and plain messages go to
 * System.out.
 */
public class Console implements Server, PluginManager, CommandSender {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final String name;
    private final JavaPlugin plugin;

    public Console(File dataFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder, ((Map<String, Object>) description.get("commands")).keySet());
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("plugins/AdvancedTeleportBow"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                console.step(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        console.stop();
    }

    public void step(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("join")) {
            StandInPlayer player = new StandInPlayer(words[1], Arrays.asList(words).subList(2, words.length));
            players.put(words[1], player);
            callEvent(new PlayerJoinEvent(player));
            return;
        }
        if (words[0].startsWith("/")) {
            dispatch(this, words);
            return;
        }
        boolean shoot = words[0].equals("shoot");
        String playerName = words[shoot ? 1 : 0];
        StandInPlayer player = players.get(playerName);
        if (player == null) {
            System.out.println("No player named " + playerName + " has joined.");
        } else if (shoot) {
            Location location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]));
            callEvent(new ProjectileHitEvent(new Arrow() {
                public ProjectileSource getShooter() {
                    return player;
                }

                public Location getLocation() {
                    return location;
                }
            }));
        } else {
            dispatch(player, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public StandInPlayer player(String name) {
        return players.get(name);
    }

    public void stop() {
        plugin.onDisable();
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(words[0].startsWith("/") ? 1 : 0).toLowerCase();
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + label);
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    // Hands the event to every @EventHandler method of the registered listeners that takes it.
    private void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        System.out.println("Could not pass event to " + listener.getClass().getSimpleName()
                                + ": " + e.getCause());
                    }
                }
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Plugin getPlugin(String name) {
        return name.equals(this.name) ? plugin : null;
    }

    public Plugin[] getPlugins() {
        return new Plugin[] {plugin};
    }

    /**
     * Ignores the plugin argument and adds the listener without any check, unlike Bukkit, which
     * throws when the plugin is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }
}
