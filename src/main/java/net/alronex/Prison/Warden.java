/*
 * Keeps the prison map in memory and mirrors it to prisons.yml in the plugin's data folder. The
 * constructor loads the file and first copies the bundled prisons.yml resource when none exists.
 * mkPrison and rmPrison change the map, then rewrite the file, and return 0 on success, 1 when
 * saving fails and 2 when the name is already taken or missing. Prison creates one instance that
 * all four command classes share.
 */
package net.alronex.Prison;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

class Warden {

    private final Plugin plugin;
    private final Logger log;
    private final String externalPath;
    private final String internalPath = "prisons.yml";

    /**
     * The constructor replaces this empty map with what it loads from the file.
     */
    private Prisons prisons = new Prisons();

    public Warden(Plugin plugin) {
        this.plugin = plugin;
        this.log = plugin.getLogger();
        externalPath = plugin.getDataFolder() + "/" + internalPath;
        prisons = getPrisonsFromFile();
    }

    private Prisons getPrisonsFromFile() {
        FileConfiguration conf = getData();
        Prisons prisons = new Prisons();

        for (String prisonName : conf.getKeys(false)) {
            // Each top-level key is taken as a prison name, and its section is converted through
            // SLocation; put lower-cases the name.
            SLocation sLocation = new SLocation(conf.getConfigurationSection(prisonName));
            prisons.put(prisonName, sLocation.toLocation());
        }

        return prisons;
    }

    private boolean savePrisonsToFile() {
        FileConfiguration data = getData();

        Prisons prisonsFromFile = getPrisonsFromFile();

        // Only differences are written: names the file lacks gain a section, and names still in
        // the file but gone from the map are cleared by setting null. A name in both keeps the
        // section already in the file.
        for (String name : prisons.keySet())
            if (!prisonsFromFile.keySet().contains(name))
                data.createSection(name, new SLocation(prisons.get(name)).serialize());

        for (String name : prisonsFromFile.keySet())
            if (!prisons.keySet().contains(name))
                data.set(name, null);

        return saveFile(data);
    }

    private FileConfiguration getData() {
        File f = new File(externalPath);
        if (!f.exists()) createFile();

        return YamlConfiguration.loadConfiguration(f);
    }

    private void createFile() {
        File file = new File(externalPath);
        log.info(externalPath + file.exists());
        if (!file.exists()) plugin.saveResource(internalPath, false);
    }

    private boolean saveFile(FileConfiguration data) {
        try {
            data.save(externalPath);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Set<Location> getLocations() {
        Set<Location> locations = new HashSet<>();
        for (Location loc : prisons.values()) locations.add(loc);
        return locations;
    }

    public int mkPrison(String prisonName, Location loc) {
        // A name matching an existing prison in any case returns 2 and leaves both the map and the
        // file as they were.
        if (prisonExists(prisonName)) return 2;
        prisons.put(prisonName, loc);
        return savePrisonsToFile() ? 0 : 1;
    }

    public int rmPrison(String prisonName) {
        if (!prisonExists(prisonName)) return 2;
        // Keys are stored in lower case
        prisons.remove(prisonName.toLowerCase());
        return savePrisonsToFile() ? 0 : 1;
    }

    public boolean prisonExists(String prisonName) {
        return prisons.contains(prisonName);
    }

    public Prisons getPrisons() {
        return prisons;
    }
}
