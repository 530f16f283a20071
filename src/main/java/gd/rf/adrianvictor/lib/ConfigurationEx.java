/*
 * Copies the default settings file bundled with the plug-in into the plug-in's data folder when no
 * copy is there yet, then has the plug-in's configuration read the file. The plug-in, file name
 * and logger are fixed at construction, and loadConfig can be called again at any time to reread
 * the file.
 */
package gd.rf.adrianvictor.lib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigurationEx
{
    JavaPlugin plugin;
    String fileName;
    Log logger;

    public ConfigurationEx(JavaPlugin plugin, String fileName, Log logger)
    {
        this.plugin = plugin;
        this.fileName = fileName;
        this.logger = logger;
    }

    /** Writes the default file from the jar into the data folder if missing, then loads it. */
    public void loadConfig()
    {
        File file = new File(plugin.getDataFolder(), fileName);

        if (!file.exists())
        {
            try (InputStream in = plugin.getClass().getResourceAsStream("/" + fileName))
            {
                plugin.getDataFolder().mkdirs();
                // No REPLACE_EXISTING option is passed, so this fails if the file turned up in the
                // meantime; that IOException is logged below and loading still goes on.
                Files.copy(in, file.toPath());
                logger.info(plugin + " wrote the default " + file);
            }
            catch (IOException e)
            {
                logger.info(plugin + " could not write the default " + file + ": " + e);
            }
        }

        // Rereads the file so that a default written just above is what the configuration holds.
        plugin.getConfiguration().load();
    }
}
