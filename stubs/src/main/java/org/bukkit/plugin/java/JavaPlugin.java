// Stand-in for the game server's API: a plug-in as the server loads it from its plugin.yml.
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

    public void initialize(Server server, String name, String version, File dataFolder)
    {
        this.server = server;
        this.description = name + " " + version;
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
