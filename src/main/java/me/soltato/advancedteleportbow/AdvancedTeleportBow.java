package me.soltato.advancedteleportbow;

import java.util.ArrayList;

import me.soltato.advancedteleportbow.Commands.GetTpBowCommand;
import me.soltato.advancedteleportbow.Commands.PluginInfo;
import me.soltato.advancedteleportbow.Commands.ReloadPlugin;
import me.soltato.advancedteleportbow.Events.PlayerOnJoinEvent;
import me.soltato.advancedteleportbow.Events.TeleportBowEvent;
import me.soltato.advancedteleportbow.Files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class: writes config.yml and Messages.yml, wires the four commands and two
 * listeners, and builds the teleport bow item shared by commands and the join listener.
 */
public final class AdvancedTeleportBow extends JavaPlugin {

    // Function On Plugin Enable
    @Override
    public void onEnable() {
        // Create A String That Show The Plugin Name
        String PluginName = "[AdvancedTeleportBow] ";
        // Console Loading Message.
        System.out.println(PluginName + "Loading Files...");

        // This call only reads the flag and sets nothing; saveDefaultConfig below is what writes
        // config.yml when it is absent.
        getConfig().options().copyDefaults();
        // Save Default-Config.yml If It Not Detected.
        saveDefaultConfig();
        // Console Loaded "config.yml".
        System.out.println(PluginName + "Successfully Loaded config.yml !");

        // Add To Create Messages.yml
        Messages.setup();
        // Add Default Values To Messages.yml
        Messages.get().addDefault("PluginPrefix" , "&b[AdvancedTeleportBow] ");
        // addDefault only fills keys missing from Messages.yml, so server owners' edited texts
        // survive restarts.
        Messages.get().addDefault("NoPermission" , "&cI am sorry but you dont have permission to get a TPbow !");
        // TeleportBowEvent recognises the bow by this exact display name after colour translation,
        // so changing it makes bows already handed out stop teleporting.
        Messages.get().addDefault("BowItemName" , "&b&lTeleport Bow &7(Shoot to use)");
        Messages.get().addDefault("ArrowItemName" , "&6&lInfinity Arrow");
        Messages.get().addDefault("ArrowItemLore" , "&eUse This To Shoot!");
        Messages.get().addDefault("BowItemLore" , "&eThis is a &c&lTELEPORT &ebow! Try it!");
        Messages.get().addDefault("YouGetBow" , "&aYou have been given a &b&bTeleportBow &a!");
        Messages.get().addDefault("TeleportSuccessMsg" , "&aSuccessfully Teleported!");
        Messages.get().addDefault("TeleportTitle" , "&aTeleported!");
        Messages.get().addDefault("TeleportSubTitle" , "&eYou Have Been Teleported!");
        Messages.get().addDefault("NoAdmin" , "&cYou Are Not A Admin!");
        // Save Messages.yml
        Messages.get().options().copyDefaults(true);
        // Saving after copyDefaults(true) writes any missing keys into the file so owners can see
        // and edit them.
        Messages.save();
        // Console Loaded Up Message
        System.out.println(PluginName + "Successfully Loaded Messages.yml !");

        System.out.println(PluginName + "Loading Commands...");

        // getCommand returns null for a name not declared in plugin.yml, so every name here must
        // match that file or enabling fails.
        getCommand("gettpbow").setExecutor(new GetTpBowCommand());
        System.out.println(PluginName + "Successfully Loaded /gettpbow Command!");
        // The same executor serves both /advancedteleportbow and /atbauthor, so both show the same
        // info screen.
        getCommand("advancedteleportbow").setExecutor(new PluginInfo());
        System.out.println(PluginName + "Successfully Loaded /teleportbow Command!");
        getCommand("atbauthor").setExecutor(new PluginInfo());
        System.out.println(PluginName + "Successfully Loaded /atbauthor Command!");
        getCommand("atbreload").setExecutor(new ReloadPlugin());
        System.out.println(PluginName + "Successfully Loaded /atbreload Command!");

        System.out.println(PluginName + "Loading Events...");
        // Register The TeleportBowEvent
        this.getServer().getPluginManager().registerEvents(new TeleportBowEvent(), this);
        System.out.println(PluginName + "Successfully Loaded TeleportBowEvent !");

        // Register The PlayerOnJoinEvent
        this.getServer().getPluginManager().registerEvents(new PlayerOnJoinEvent(), this);
        System.out.println(PluginName + "Successfully Loaded PlayerOnJoinEvent !");

        System.out.println(PluginName + "Finishing Loading AdvancedTeleportBow Plugin :)");
    }

    // Function On Plugin Disable
    @Override
    public void onDisable() {
        String PluginName = "[AdvancedTeleportBow] ";
        System.out.println(PluginName + "Disabling AdvancedTeleportBow By ExampleDev");
        System.out.println(PluginName + "Thanks For Using AdvancedTeleportBow And GoodBye! :)");
        System.out.println(PluginName + "Have A Nice Day :) -- By ExampleDev");
    }
    // Function Give Player A TeleportBow
    public void GivePlayerBow(Player player){

        // Looks up the loaded instance by class rather than using this, so the method gives the
        // same result whichever instance it is called on.
        AdvancedTeleportBow plugin = AdvancedTeleportBow.getPlugin(AdvancedTeleportBow.class);

        // Create A Variable
        String PluginName = ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("PluginPrefix"));
        // Create A Bow As Tp Source
        ItemStack Bow = new ItemStack(Material.BOW);
        // Add Infinity Enchantment To The Bow
        Bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
        // Create A Tp Source As The Arrow To Shoot.
        ItemStack Arrow = new ItemStack(Material.ARROW);
        // Set Arrow ItemMeta To arrow_meta
        ItemMeta arrow_meta = Arrow.getItemMeta();
        // Set Bow Unbreakable Setting
        ItemMeta bow_meta = Bow.getItemMeta();
        // A missing BowUnbreakable key reads as false, so the bow wears out unless the config
        // enables it.
        bow_meta.setUnbreakable(plugin.getConfig().getBoolean("BowUnbreakable"));
        // Create A Bow_Lore AS The Bow Lore Line Text.
        ArrayList<String> bow_lore = new ArrayList<>();
        // Each lore list starts with a blank line to put a gap between the item name and the lore
        // text.
        ArrayList<String> arrow_lore = new ArrayList<>();
        // Fill The Lore Lines
        arrow_lore.add(" ");
        arrow_lore.add(ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("ArrowItemLore")));
        bow_lore.add(" ");
        bow_lore.add(ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("BowItemLore")));
        // Set Lore Line To Meta
        bow_meta.setLore(bow_lore);
        arrow_meta.setLore(arrow_lore);
        // Set Item Display Names
        bow_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("BowItemName")));
        arrow_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("ArrowItemName")));
        // Set Meta To Items
        Bow.setItemMeta(bow_meta);
        // Item meta is a copy, so changes take effect only once written back with setItemMeta.
        Arrow.setItemMeta(arrow_meta);
        // Give The Bow And The Infinity Arrow To th Player, Dropping What A Full Inventory Returns
        for (ItemStack item : player.getInventory().addItem(Bow, Arrow).values()){
            player.getWorld().dropItemNaturally(player.getLocation(), item);
        }
        // Finishing Giving The Bow And Arrow
        player.sendMessage(PluginName + ChatColor.translateAlternateColorCodes('&',
                Messages.get().getString("YouGetBow")));
    }
}
