/*
 * Plugin entry point that builds and wires up every listener when the server enables it. onEnable
 * creates the logger and the ConfigurationEx wrapper, then builds the listeners, loads the
 * configuration, and registers handlers. The curse listeners for movement, bed entry and damage
 * are registered only when enable_curses is true, which is the default. The Enchanting interact
 * handler is registered only when enable_enchanting is true, while the enchanting damage listener
 * is always registered.
 */
package gd.rf.adrianvictor.devilwithin;

import gd.rf.adrianvictor.lib.ConfigurationEx;
import gd.rf.adrianvictor.lib.Log;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TheDevilWithin extends JavaPlugin
{
    ConfigurationEx config;
    Enchanting enchanting;
    CursesPlayerListener cursesPL;
    EnchantingEntityListener enchantingEL;
    CursesEntityListener cursesEL;
    Log logger;

    public void onEnable()
    {
        logger = new Log(this);
        config = new ConfigurationEx(this, "config.yml", logger);
        PluginManager mgr = getServer().getPluginManager();
        enchanting = new Enchanting(this);
        cursesPL = new CursesPlayerListener(this);
        cursesEL = new CursesEntityListener(this);
        enchantingEL = new EnchantingEntityListener();

        // Runs after the listeners are built but before the enable flags below are read.
        config.loadConfig();

        if (getConfiguration().getBoolean("enable_curses", true))
        {
            mgr.registerEvent(Event.Type.PLAYER_MOVE, cursesPL, Event.Priority.Normal, this);
            mgr.registerEvent(Event.Type.PLAYER_BED_ENTER, cursesPL, Event.Priority.Normal, this);
            mgr.registerEvent(Event.Type.ENTITY_DAMAGE, cursesEL, Event.Priority.Normal, this);
            logger.info(this + " curses are enabled");
        }
        else
        {
            logger.info(this + " curses are disabled by the config");
        }

        // Registered whatever enable_enchanting says, unlike the interact handler below.
        mgr.registerEvent(Event.Type.ENTITY_DAMAGE, enchantingEL, Event.Priority.Normal, this);

        if (getConfiguration().getBoolean("enable_enchanting", true))
        {
            mgr.registerEvent(Event.Type.PLAYER_INTERACT, enchanting, Event.Priority.Normal, this);
            logger.info(this + " enchanting is enabled");
        }
        else
        {
            logger.info(this + " enchanting is disabled by the config");
        }

        logger.info(this + " started");
    }

    public void onDisable()
    {
        logger.info(this + " disabled");
    }
}
