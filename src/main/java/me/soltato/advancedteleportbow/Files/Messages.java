/*
 * Keeps one shared YAML message configuration in static fields, backed by Messages.yml in the
 * plugin's data folder. setup must run before get, save or reload, because it sets the file and
 * loaded configuration those methods read.
 */
package me.soltato.advancedteleportbow.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {


    private static File file;
    private static FileConfiguration customFile;

    //Find Or Generate The Data File
    public static void setup(){

        String PluginName = "[AdvancedTeleportBow] ";

        file = new File(Bukkit.getServer().getPluginManager().getPlugin("AdvancedTeleportBow").getDataFolder(), "Messages.yml");

        if (!file.exists()){
            System.out.println(PluginName + "Messages.yml Not Found! Creating For You...");
            try {
                // Creates an empty file; any IOException is swallowed, so setup still goes on to
                // load it.
                file.createNewFile();
            } catch (IOException ignored) {
            }
        }else{
            System.out.println(PluginName + "Messages.yml Found! Loaded Successfully!");
        }

        customFile = YamlConfiguration.loadConfiguration(file);

    }

    public static FileConfiguration get(){
        return customFile;
    }

    public static void save(){
        try {
            // Writes the in-memory values over the file; a failure is only reported on the
            // console.
            customFile.save(file);
        } catch (IOException e) {
            System.out.println("[AdvancedTeleportBow-ERROR] Couldn't Save Messages.yml!");
            System.out.println("[AdvancedTeleportBow-ERROR] Please Contact Jordan On Spigot!");
            System.out.println("[AdvancedTeleportBow-ERROR] Thank You For Your Patience :)");
        }
    }

    public static void reload(){
        // Replaces the configuration object, so references taken earlier from get keep the old
        // values.
        customFile = YamlConfiguration.loadConfiguration(file);
    }

}
