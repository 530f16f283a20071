/*
 * Runs the plug-in from start to finish in the bukkit Server class. start writes or keeps
 * config.yml in a temporary folder and loads the plug-in from the test class path, and play feeds
 * action lines to Server.act. Log lines, chat, player messages and action results all go to one
 * shared buffer, which start and play reset, so each call returns only its own text. Random
 * effects are checked by repeating an action 400 times and counting the matches. Durability
 * numbers are wear, so a higher number means less is left.
 */
package gd.rf.adrianvictor.devilwithin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Loads the plug-in as the stand-in server does and plays a player's actions through it.
class TheDevilWithinTest
{
    /**
     * JUnit gives each test a new empty folder, so every test begins with no config.yml; the
     * folder serves as the server's plugins folder.
     */
    @TempDir
    File folder;
    /**
     * A single buffer collects everything printed, and the PrintStream flushes into it after every
     * line.
     */
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    PrintStream out = new PrintStream(output, true, UTF_8);
    /**
     * The same player survives a restart, so worn armour and the held item carry over to the next
     * start.
     */
    Player player = new Player("Steve", out);
    /**
     * Each start replaces the server, so actions after that reach only the listeners of the newest
     * plug-in.
     */
    Server server;

    // Starts with that config.yml, or none, checks that the file is kept or the default, gives the log.
    String start(String config) throws Exception
    {
        File file = new File(folder, "TheDevilWithin/config.yml");
        // null means no file is written, so the plug-in has to write its own default.
        if (config != null)
        {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), config);
        }
        // Reset before loading, so the returned text is only the log of this start.
        output.reset();
        server = new Server(folder, out);
        server.loadPlugin(getClass().getClassLoader());
        // A given file has to be left exactly as written; with none, the written file has to equal
        // the bundled /config.yml resource.
        assertEquals(config != null ? config : new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8), Files.readString(file.toPath()));
        return output.toString(UTF_8);
    }

    /**
     * Each line is one action. Server.act prints a malformed or unknown line as an error and does
     * not throw.
     */
    String play(String lines)
    {
        output.reset();
        for (String line : lines.split("\n"))
            server.act(player, line);
        return output.toString(UTF_8);
    }

    /**
     * text is a regex. The -1 limit keeps trailing empty pieces, so a match at the very end still
     * counts: "a\nb\n" split on "\n" gives three pieces, which is two matches.
     */
    int count(String lines, String text)
    {
        return play(lines).split(text, -1).length - 1;
    }

    void assertNoCurses()
    {
        // Each curse gets enough tries to show: 400 attacks, none of which may set the player on
        // fire.
        assertEquals(0, count("damage ENTITY_ATTACK 1\n".repeat(400), "on fire"));
        // Each move sets velocity 1,1,1, so all 40 printed velocities have to be unchanged.
        assertEquals(40, count("move 1 1 1\n".repeat(40), "velocity 1.0,1.0,1.0\n"));
        assertEquals("Steve is in bed\n", play("bed"));
    }

    @Test
    void startWritesTheDefaultConfigAndLogsStartAndStop() throws Exception
    {
        start(null);
        server.disablePlugins();
        // (?s) lets .* cross line ends; the four log lines must appear in this order, from
        // enabling to disabling.
        assertTrue(output.toString(UTF_8).matches("(?s).*1.0 curses are enabled\n.*enchanting is enabled\n.*started\n.*1.0 disabled\n"));
    }

    @Test
    void editedSettingsTakeEffectAtTheNextStart() throws Exception
    {
        // enchant_block 1 is the id of STONE in Material, so the clicks below expect DIAMOND_BLOCK
        // to do nothing and STONE to enchant.
        assertTrue(start("enable_curses: false\nenchant_block: 1\nchestplate_message: \"&2Mine &anow\"\n").contains("curses are disabled by the config"));
        // These wear values bring curses when curses are enabled (see the wornOut tests), so
        // seeing none here shows the setting holds.
        play("wear CHAINMAIL_HELMET 111\nwear CHAINMAIL_CHESTPLATE 161\nwear CHAINMAIL_LEGGINGS 151");
        assertNoCurses();
        // &2 and &a come back as §2 and §a, and the sender is five word characters.
        assertTrue(play("hold DIAMOND_CHESTPLATE\nclick DIAMOND_BLOCK\nclick STONE").matches("Steve holds DIAMOND_CHESTPLATE 0\n\\[to Steve\\] <\\w{5}> §2Mine §anow\nSteve holds CHAINMAIL_CHESTPLATE 0\n"));
        // Only enable_enchanting is set in the new file.
        assertTrue(start("enable_enchanting: false\n").contains("enchanting is disabled by the config"));
        // With the default settings a diamond block enchants, so a helmet that stays diamond shows
        // enchanting is off.
        assertEquals("Steve holds DIAMOND_HELMET 0\n", play("hold DIAMOND_HELMET\nclick DIAMOND_BLOCK"));
    }

    @Test
    void enchantingTurnsEachDiamondPieceIntoChainmailWithItsDamage() throws Exception
    {
        start(null);
        for (String piece : "HELMET CHESTPLATE LEGGINGS BOOTS".split(" "))
            assertTrue(play("hold DIAMOND_" + piece + " 7\nclick DIAMOND_BLOCK").matches("\\[to Steve\\] <\\w{5}> §4[^&§]+\nSteve holds CHAINMAIL_" + piece + " 7\n"));
    }

    @Test
    void enchantingLeavesOtherItemsBlocksAirAndEmptyHandsAlone() throws Exception
    {
        start(null);
        // A sword on a diamond block, boots on stone, boots on air (a click with no block), then
        // an empty hand: in each case the held item stays as it was.
        assertEquals("Steve holds DIAMOND_SWORD 5\nSteve holds DIAMOND_BOOTS 5\nSteve holds DIAMOND_BOOTS 5\nSteve holds nothing\n",
                play("hold DIAMOND_SWORD 5\nclick DIAMOND_BLOCK\nhold DIAMOND_BOOTS 5\nclick STONE\nclick\nhold\nclick DIAMOND_BLOCK"));
    }

    @Test
    void fullChainmailCancelsEvenLethalDamageButNeverAttacks() throws Exception
    {
        start(null);
        // Boots alone cancel 19 fall damage, which would leave 1 health, but not 20, which would
        // kill; Server prints health 0 and then revives the player.
        assertEquals("damage cancelled; health 20\nhealth 0\n", play("wear CHAINMAIL_BOOTS\ndamage FALL 19\ndamage FALL 20"));
        play("wear CHAINMAIL_HELMET\nwear CHAINMAIL_CHESTPLATE\nwear CHAINMAIL_LEGGINGS");
        // With all four pieces worn, even 20 damage from each of these causes is cancelled.
        for (String cause : "FALL DROWNING FIRE FIRE_TICK CONTACT LAVA SUFFOCATION".split(" "))
            assertEquals("damage cancelled; health 20\n", play("damage " + cause + " 20"));
        // Attacks always get through.
        assertEquals("health 19\n", play("damage ENTITY_ATTACK 1"));
    }

    @Test
    void singlePiecesCancelDamageThatWouldNotKill() throws Exception
    {
        start(null);
        // A new helmet, at durability 0, cancels drowning that would not kill.
        assertEquals("damage cancelled; health 20\n", play("wear CHAINMAIL_HELMET\ndamage DROWNING 1"));
        play("wear CHAINMAIL_CHESTPLATE 160");
        // The helmet is still worn, and the chestplate keeps 80 of its 240, a third; every one of
        // the 400 fire ticks is cancelled.
        assertEquals(400, count("damage FIRE_TICK 1\n".repeat(400), "cancelled"));
        play("wear CHAINMAIL_CHESTPLATE 161");
        // % 400 > 0 holds only for counts from 1 to 399: some of the 400 lava hits are cancelled
        // and some are not.
        assertTrue(count("damage LAVA 1\n".repeat(400), "cancelled") % 400 > 0);
        play("wear CHAINMAIL_CHESTPLATE\nwear CHAINMAIL_LEGGINGS");
        assertTrue(count("damage CONTACT 1\n".repeat(400), "cancelled") % 400 > 0);
    }

    @Test
    void wornOutChestplateSetsItsWearerOnFireOneTimeInTwenty() throws Exception
    {
        start(null);
        play("wear CHAINMAIL_CHESTPLATE 161");
        // One burn is the curse message followed by a damage line with 100 fire ticks.
        int burns = count("damage ENTITY_ATTACK 1\n".repeat(400), "> §4You won't make me disappear, until I make you.\nhealth \\d+, on fire for 100 ticks\n");
        // One in twenty of 400 attacks is about 20; the range from 1 to 59 leaves room for chance.
        assertTrue(burns > 0 && burns < 60);
    }

    @Test
    void wornOutLeggingsSlowHalfTheMoves() throws Exception
    {
        start(null);
        play("wear CHAINMAIL_LEGGINGS 151");
        String moves = play("move 1 1 1\n".repeat(40));
        // Each move prints either an unchanged 1.0 or a factor from 0.3 to just under 0.7, and
        // both kinds have to appear.
        assertTrue(moves.matches("(velocity (1\\.0|0\\.[3-6]\\d*),\\S+\n){40}") && moves.contains("velocity 1.0") && moves.contains("velocity 0."));
    }

    @Test
    void wornOutHelmetKeepsItsWearerOutOfBed() throws Exception
    {
        start(null);
        // With default settings the player says in chat that he can't sleep, then gets a message,
        // and the bed is refused.
        assertTrue(play("wear CHAINMAIL_HELMET 111\nbed").matches("<Steve> I can't sleep\\.\n\\[to Steve\\] <\\w{5}> §4Can't sleep\\. .+\nbed entry cancelled\n"));
    }

    @Test
    void insomniaWithoutTheBroadcastSaysNothingButStillKeepsOutOfBed() throws Exception
    {
        start("enable_insomnia_player_message_broadcast: false\n");
        assertTrue(play("wear CHAINMAIL_HELMET 111\nbed").matches("\\[to Steve\\] <\\w{5}> §4Can't sleep\\. .+\nbed entry cancelled\n"));
    }

    @Test
    void noCurseAtAThirdOfDurabilityOrMore() throws Exception
    {
        start(null);
        // Each piece keeps exactly a third of its maximum: 165-110=55, 240-160=80, 225-150=75; one
        // more point of wear, as in the wornOut tests, brings the curse.
        play("wear CHAINMAIL_HELMET 110\nwear CHAINMAIL_CHESTPLATE 160\nwear CHAINMAIL_LEGGINGS 150");
        assertNoCurses();
    }
}
