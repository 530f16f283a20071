// Stand-in for the game server: its plug-in manager and its log.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final Logger logger = Logger.getLogger("Minecraft");

    public PluginManager getPluginManager() { return pluginManager; }
    public Logger getLogger() { return logger; }
}
