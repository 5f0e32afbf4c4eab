// Stand-in for the Bukkit API's PluginDescriptionFile: plugin.yml, read through SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> values;

    public PluginDescriptionFile(InputStream in) {
        values = new Yaml().load(in);
    }

    public String getName() {
        return String.valueOf(values.get("name"));
    }

    public String getVersion() {
        return String.valueOf(values.get("version"));
    }

    public String getDescription() {
        return String.valueOf(values.get("description"));
    }

    public String getMain() {
        return String.valueOf(values.get("main"));
    }

    /** Each command's name and its properties, such as usage and permission. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) values.get("commands");
    }
}
