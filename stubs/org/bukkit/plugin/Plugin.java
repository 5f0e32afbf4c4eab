// Stand-in for the Bukkit API's Plugin.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {

    Logger getLogger();

    File getDataFolder();

    PluginDescriptionFile getDescription();

    /** Copies a file bundled in the plug-in to the data folder; false leaves an existing one. */
    void saveResource(String path, boolean replace);
}
