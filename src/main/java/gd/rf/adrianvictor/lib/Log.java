/*
 * Writes info-level messages to the logger of the server that runs the given plug-in.
 */
package gd.rf.adrianvictor.lib;

import org.bukkit.plugin.java.JavaPlugin;

public class Log
{
    JavaPlugin plugin;

    public Log(JavaPlugin plugin)
    {
        this.plugin = plugin;
    }

    public void info(String message)
    {
        plugin.getServer().getLogger().info(message);
    }
}
