/*
 * Tests the plugin end to end by starting a Console over a fresh temporary data folder and feeding
 * it console lines such as joins, commands and arrow hits. Each test then compares the lines a
 * player received, the files left in the data folder, or what went to System.out. The run helper
 * returns only the lines a player got during its own steps, so earlier output does not leak into a
 * check. Restarts are tested by stopping one Console and starting a new one over the same folder,
 * with edit changing files between the two as a server owner would.
 */
package me.soltato.advancedteleportbow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Console;
import standin.StandInPlayer;

/**
 * Drives the plugin through the stand-in server's console, each test in a fresh data folder.
 */
public class AdvancedTeleportBowTest {
    /**
     * The line expected when Steve receives the bow. After "got" it follows ItemStack.toString:
     * type, quoted display name, lore list, unbreakable flag, then enchantments.
     */
    private static final String BOW = "[Steve] got BOW \"\u00A7b\u00A7lTeleport Bow \u00A77(Shoot to use)\" lore [ , "
            + "\u00A7eThis is a \u00A7c\u00A7lTELEPORT \u00A7ebow! Try it!] unbreakable enchantments {ARROW_INFINITE=1}";
    /**
     * Shooting at 5 70 -3 reports the coordinates as doubles, in the same form Location.toString
     * prints them.
     */
    private static final String TELEPORTED = "[Steve] teleported to 5.0 70.0 -3.0";
    /**
     * Printed on System.out, not to a player, when the console sends a command the plugin keeps
     * for players; out captures it.
     */
    private static final String REFUSED = "[AdvancedTeleportBow] Hey! This Command Can Only Performed By Player!";

    /**
     * Gives each test a new empty folder as the plugin's data folder, so config.yml and
     * Messages.yml never carry over from one test to another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Collects everything printed during a test. realOut keeps the original stream so
     * restoreOutput can put it back after each test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream realOut = System.out;

    @Before
    public void captureOutput() {
        // Autoflush makes each println reach out at once, so out.toString sees it without an
        // explicit flush.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(realOut);
    }

    private Console start() throws Exception {
        // Constructing a Console enables the plugin, so this is the enable step. Calling it again
        // over the same folder enables a new plugin instance, which is how the tests restart the
        // server.
        return new Console(folder.getRoot());
    }

    private Path file(String name) {
        return folder.getRoot().toPath().resolve(name);
    }

    // Sets a top-level key of a data folder file, as a server owner would by hand.
    private void edit(String name, String key, String value) throws Exception {
        String text = new String(Files.readAllBytes(file(name)), StandardCharsets.UTF_8);
        // (?m) makes ^ and $ match at each line, so only the unindented line that starts with the
        // key is replaced; a line such as "GiveBowOnJoin: true" becomes "GiveBowOnJoin: false".
        // The key goes in as a regex, and a key absent from the file leaves the text unchanged.
        Files.write(file(name), text.replaceAll("(?m)^" + key + ":.*$", key + ": " + value).getBytes(StandardCharsets.UTF_8));
    }

    // The lines the player got from these console lines.
    private List<String> run(Console console, String name, String... lines) {
        int seen = console.player(name) == null ? 0 : console.player(name).lines.size();
        for (String line : lines) {
            console.step(line);
        }
        List<String> all = console.player(name).lines;
        // subList returns a view backed by the player's list, so callers check each result before
        // the next step adds lines.
        return all.subList(seen, all.size());
    }

    @Test
    public void enableWritesConfigAndMessagesWithDefaults() throws Exception {
        start();
        // The written config.yml must match the bundled resource byte for byte, so it is copied as
        // is, not rebuilt from parsed values.
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
                Files.readAllBytes(file("config.yml")));
        List<String> messages = Files.readAllLines(file("Messages.yml"));
        assertEquals(11, messages.size());
        assertTrue(messages.contains("NoAdmin: '&cYou Are Not A Admin!'"));
        assertTrue(out.toString().contains("Finishing Loading AdvancedTeleportBow Plugin :)"));
    }

    @Test
    public void disableSaysGoodbye() throws Exception {
        start().stop();
        assertTrue(out.toString().endsWith("Have A Nice Day :) -- By ExampleDev" + System.lineSeparator()));
    }

    @Test
    public void getTpBowGivesBowAndArrow() throws Exception {
        Console console = start();
        // join hands the words after the name to StandInPlayer. Here that is atb.gettpbow, without
        // which Alex is refused in later tests. Because the join already gives Steve a bow, run
        // then counts only the lines of /gettpbow.
        console.step("join Steve atb.gettpbow");
        assertEquals(Arrays.asList(BOW,
                "[Steve] got ARROW \"\u00A76\u00A7lInfinity Arrow\" lore [ , \u00A7eUse This To Shoot!] enchantments {}",
                "[Steve] \u00A7b[AdvancedTeleportBow] \u00A7aYou have been given a \u00A7b\u00A7bTeleportBow \u00A7a!"),
                run(console, "Steve", "Steve /gettpbow"));
    }

    @Test
    public void infoCommandsShowTitleAndHelp() throws Exception {
        Console console = start();
        console.step("join Steve");
        for (String command : new String[] {"Steve /advancedteleportbow", "Steve /atbauthor"}) {
            List<String> lines = run(console, "Steve", command);
            // Both command labels must give the same 13-line help, starting with a title shown for
            // 8, 25 and 8 ticks of fade-in, stay and fade-out.
            assertEquals(13, lines.size());
            assertEquals("[Steve] title \u00A7aAdvancedTeleportBow / \u00A7bDeveloper: ExampleDev (8, 25, 8 ticks)",
                    lines.get(0));
            assertEquals("[Steve] \u00A7aGet-Bow Permission:\u00A7c atb.gettpbow", lines.get(10));
        }
    }

    @Test
    public void reloadTakesUpEditedTextAndSwitchesOff() throws Exception {
        Console console = start();
        console.step("join Steve atb.gettpbow atb.reload");
        // These edits change only files on disk; the running plugin keeps its old values until
        // /atbreload reads them again.
        edit("Messages.yml", "TeleportSuccessMsg", "'&aWhoosh'");
        edit("config.yml", "TeleportSuccessTitles", "false");
        edit("config.yml", "TeleportSuccessSound", "false");
        List<String> lines = run(console, "Steve", "Steve /atbreload");
        // Six lines for the reload: the finished message is the fifth, and the sixth is a sound at
        // 0.0 0.0 0.0, the position before any teleport.
        assertEquals(6, lines.size());
        assertTrue(lines.get(4).endsWith("Whole Plugin Reloaded Finished :)"));
        assertEquals("[Steve] sound ENTITY_PLAYER_LEVELUP at 0.0 0.0 0.0", lines.get(5));
        // With titles and sound switched off, the shot gives three of the five lines it gives in
        // teleportMovesShooterWithFeedback, and the message uses the edited text.
        // TeleportSuccessMsg is both a switch in config.yml and a text in Messages.yml.
        assertEquals(Arrays.asList(TELEPORTED, "[Steve] particles 50 PORTAL at 5.0 70.0 -3.0",
                "[Steve] \u00A7b[AdvancedTeleportBow] \u00A7aWhoosh"), run(console, "Steve", "shoot Steve 5 70 -3"));
        edit("config.yml", "TeleportSuccessParticles", "false");
        edit("config.yml", "TeleportSuccessMsg", "false");
        console.step("Steve /atbreload");
        // With particles and the message also off, only the teleport itself remains.
        assertEquals(Arrays.asList(TELEPORTED), run(console, "Steve", "shoot Steve 5 70 -3"));
    }

    @Test
    public void joinGivesBowOnlyWithPermissionWhileGiveBowOnJoinIsOn() throws Exception {
        Console console = start();
        assertEquals(BOW, run(console, "Steve", "join Steve atb.gettpbow").get(0));
        assertEquals(Arrays.asList("[Alex] \u00A7b[AdvancedTeleportBow] \u00A7cI am sorry but you dont have "
                + "permission to get a TPbow !"), run(console, "Alex", "join Alex"));
        // Restarting over the same folder keeps the edited config.yml, since it is copied from the
        // jar only when absent, so the new plugin reads GiveBowOnJoin as false at enable.
        console.stop();
        edit("config.yml", "GiveBowOnJoin", "false");
        console = start();
        // With GiveBowOnJoin off, neither player gets any line: no bow for Steve and no refusal
        // for Alex.
        assertEquals(0, run(console, "Steve", "join Steve atb.gettpbow").size());
        assertEquals(0, run(console, "Alex", "join Alex").size());
    }

    @Test
    public void teleportMovesShooterWithFeedback() throws Exception {
        Console console = start();
        console.step("join Steve atb.gettpbow");
        assertEquals(Arrays.asList(TELEPORTED,
                "[Steve] particles 50 PORTAL at 5.0 70.0 -3.0",
                "[Steve] sound ENTITY_ENDERMEN_TELEPORT at 5.0 70.0 -3.0",
                "[Steve] \u00A7b[AdvancedTeleportBow] \u00A7aSuccessfully Teleported!",
                "[Steve] title \u00A7aTeleported! / \u00A7eYou Have Been Teleported! (10, 40, 10 ticks)"),
                run(console, "Steve", "shoot Steve 5 70 -3"));
        assertEquals("5.0 70.0 -3.0", console.player("Steve").getLocation().toString());
    }

    @Test
    public void teleportNeedsTheCurrentTeleportBowInEitherHand() throws Exception {
        Console console = start();
        console.step("join Steve atb.gettpbow atb.reload");
        StandInPlayer steve = console.player("Steve");
        // Slot 0 holds the bow given on join and slot 1 the arrow, since addItem fills the first
        // free slots in argument order.
        ItemStack bow = steve.slots[0];
        // The main hand now holds a bow with no item meta while the teleport bow sits in the off
        // hand, and the shot still teleports.
        steve.slots[0] = new ItemStack(Material.BOW);
        steve.offHand = bow;
        assertEquals(TELEPORTED, run(console, "Steve", "shoot Steve 5 70 -3").get(0));
        // With the arrow in the off hand, neither hand holds the teleport bow, so the hit gives
        // nothing.
        steve.offHand = steve.slots[1];
        assertEquals(0, run(console, "Steve", "shoot Steve 1 2 3").size());
        steve.slots[0] = bow;
        // The bow is back in the main hand, but after a reload BowItemName differs from that bow's
        // display name, so it no longer counts as the teleport bow.
        edit("Messages.yml", "BowItemName", "'&bNew Bow'");
        console.step("Steve /atbreload");
        assertEquals(0, run(console, "Steve", "shoot Steve 1 2 3").size());
    }

    @Test
    public void commandsRefusePlayersWithoutPermissionAndTheConsole() throws Exception {
        Console console = start();
        console.step("join Alex");
        assertEquals(Arrays.asList("[Alex] \u00A7b[AdvancedTeleportBow] \u00A7cYou Are Not A Admin!",
                "[Alex] sound ENTITY_ENDERMEN_TELEPORT at 0.0 0.0 0.0"), run(console, "Alex", "Alex /atbreload"));
        List<String> lines = run(console, "Alex", "Alex /gettpbow");
        assertTrue(lines.get(0).endsWith("\u00A7cI am sorry but you dont have permission to get a TPbow !"));
        assertEquals("[Alex] sound ENTITY_ENDERMEN_TELEPORT at 0.0 0.0 0.0", lines.get(1));
        // Drops the enable output so that only what the three console commands print is left to
        // compare.
        out.reset();
        // Lines that start with "/" run with the Console itself as sender, which is not a player,
        // so each of the three commands prints REFUSED.
        for (String command : new String[] {"/gettpbow", "/atbreload", "/atbauthor"}) {
            console.step(command);
        }
        String refused = REFUSED + System.lineSeparator();
        assertEquals(refused + refused + refused, out.toString());
    }

    @Test
    public void editedMessageSurvivesRestart() throws Exception {
        // The first start writes Messages.yml; the second must read the edited text rather than
        // overwrite it, and the file keeps its 11 lines.
        start().stop();
        edit("Messages.yml", "NoPermission", "'&cAsk an admin'");
        Console console = start();
        assertEquals(Arrays.asList("[Alex] \u00A7b[AdvancedTeleportBow] \u00A7cAsk an admin"),
                run(console, "Alex", "join Alex"));
        assertEquals(11, Files.readAllLines(file("Messages.yml")).size());
    }
}
