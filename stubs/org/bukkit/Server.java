// Stand-in for the Bukkit API's Server: its worlds, the plug-in's commands and the plugin manager.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginManager;

public class Server {

    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    /**
     * The worlds are fixed once built; a running server can also load new ones.
     */
    public Server(World... worlds) {
        for (World world : worlds) this.worlds.put(world.getName(), world);
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void register(Command command) {
        commands.put(command.getName(), command);
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }
}
