// Stand-in for the game server: loads plug-in jars and plays one player's actions through them.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface that the server software implements; this stub is a class that
 * also loads plug-in jars and plays player actions typed at the console.
 */
public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final Logger logger = Logger.getAnonymousLogger();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final File pluginsFolder;
    private final PrintStream out;

    public Server(File pluginsFolder, PrintStream out)
    {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler()
        {
            public void publish(LogRecord record) { out.println("[" + record.getLevel() + "] " + record.getMessage()); }
            public void flush() { }
            public void close() { }
        });
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Logger getLogger() { return logger; }

    // Creates and enables the plug-in that the loader's plugin.yml names, its data folder plugins/<name>/.
    public void loadPlugin(ClassLoader loader) throws Exception
    {
        // Bukkit loads plug-ins through its PluginManager and plug-in loaders and orders them by
        // their declared dependencies; here the Server reads plugin.yml itself and enables each
        // plug-in as soon as it is loaded.
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = description.get("name").toString();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.initialize(this, name + " " + description.get("version"), new File(pluginsFolder, name));
        plugins.add(plugin);
        plugin.onEnable();
    }

    /**
     * Bukkit puts disablePlugins on the PluginManager, not the Server; this stub calls onDisable
     * directly, in load order.
     */
    public void disablePlugins()
    {
        for (JavaPlugin plugin : plugins)
            plugin.onDisable();
    }

    public static void main(String[] args) throws Exception
    {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("plugins"), out);
        for (String jar : args)
            server.loadPlugin(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }));

        Player player = new Player("Steve", out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
            server.act(player, line);
        server.disablePlugins();
    }

    // Plays one of the player's actions and prints what came of it, or an error.
    public void act(Player player, String line)
    {
        String[] words = line.trim().split("\\s+");
        try
        {
            PlayerInventory inventory = player.getInventory();
            switch (words[0])
            {
            case "" -> { }
            case "hold" -> player.setItemInHand(words.length > 1 ? item(words) : null);
            case "wear" -> {
                switch (words[1].substring(words[1].lastIndexOf('_') + 1))
                {
                case "HELMET" -> inventory.setHelmet(item(words));
                case "CHESTPLATE" -> inventory.setChestplate(item(words));
                case "LEGGINGS" -> inventory.setLeggings(item(words));
                case "BOOTS" -> inventory.setBoots(item(words));
                default -> throw new IllegalArgumentException(words[1] + " is not armour");
                }
            }
            case "click" -> {
                pluginManager.callEvent(new PlayerInteractEvent(player, words.length > 1 ? new Block(Material.valueOf(words[1])) : null));
                out.println(player.getName() + " holds " + Objects.toString(player.getItemInHand(), "nothing"));
            }
            case "damage" -> {
                EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[1]), Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                // No time passes in this console: fire burns out, and the dead respawn, before the next action.
                int health = event.isCancelled() ? player.getHealth() : Math.max(player.getHealth() - event.getDamage(), 0);
                out.println((event.isCancelled() ? "damage cancelled; " : "") + "health " + health
                        + (player.getFireTicks() > 0 ? ", on fire for " + player.getFireTicks() + " ticks" : ""));
                player.setHealth(health > 0 ? health : 20);
                player.setFireTicks(0);
            }
            case "move" -> {
                player.setVelocity(new Vector(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                pluginManager.callEvent(new PlayerMoveEvent(player));
                out.println("velocity " + player.getVelocity());
            }
            case "bed" -> {
                PlayerBedEnterEvent event = new PlayerBedEnterEvent(player);
                pluginManager.callEvent(event);
                out.println(event.isCancelled() ? "bed entry cancelled" : player.getName() + " is in bed");
            }
            default -> throw new IllegalArgumentException("unknown action " + words[0]);
            }
        }
        catch (RuntimeException e)
        {
            out.println("error: " + e.getMessage());
        }
    }

    private static ItemStack item(String[] words)
    {
        return new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Short.parseShort(words[2]) : 0);
    }
}
