// Stand-in for the game server's API: settings read from a YAML file; a missing key gives the default.
package org.bukkit.util.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration
{
    private final File file;
    private Map<String, Object> root = new HashMap<>();

    public Configuration(File file) { this.file = file; }

    public void load()
    {
        root = new HashMap<>();
        if (!file.exists()) return;
        try (InputStream in = new FileInputStream(file))
        {
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) root = loaded;
        }
        catch (IOException e)
        {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public String getString(String key, String def)
    {
        Object value = root.get(key);
        return value == null ? def : value.toString();
    }

    public int getInt(String key, int def)
    {
        return root.get(key) instanceof Number value ? value.intValue() : def;
    }

    public boolean getBoolean(String key, boolean def)
    {
        return root.get(key) instanceof Boolean value ? value : def;
    }
}
