// Stand-in for the game server's API: reads YAML; a missing key gives the default.
package org.bukkit.util.config;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class Configuration
{
    private final File file;
    private Map<String, Object> root;

    public Configuration(File file) { this.file = file; }

    public void load()
    {
        root = Map.of();
        if (file.exists())
            try (InputStream in = new FileInputStream(file))
            {
                root = Objects.requireNonNullElse(new Yaml().load(in), root);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
    }

    /**
     * Keys are looked up at the top level only; the game's Configuration follows dotted paths into
     * nested sections.
     */
    public String getString(String key, String def) { return Objects.toString(root.get(key), def); }

    public int getInt(String key, int def) { return root.get(key) instanceof Number value ? value.intValue() : def; }

    public boolean getBoolean(String key, boolean def) { return root.get(key) instanceof Boolean value ? value : def; }
}
