// Stand-in for the game server's API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin
{
    private Server server;
    private String description;
    private File dataFolder;
    private Configuration configuration;

    /**
     * Bukkit's initialize takes a PluginDescriptionFile and more arguments; this stub takes a
     * plain description string.
     */
    public void initialize(Server server, String description, File dataFolder)
    {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        configuration = new Configuration(new File(dataFolder, "config.yml"));
        configuration.load();
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    public Configuration getConfiguration() { return configuration; }

    public String toString() { return description; }
}
