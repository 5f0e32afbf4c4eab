// Stand-in for a server: a console host that loads the plug-in from plugin.yml, passes it the
// commands and game events typed on standard input, and prints what players and the console are told.
package host;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {

    private final Server server = new Server(new World("world", World.Environment.NORMAL),
            new World("world2", World.Environment.NORMAL),
            new World("world_nether", World.Environment.NETHER),
            new World("world_the_end", World.Environment.THE_END));
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;
    private final CommandSender console;

    private Host(PrintStream out) {
        this.out = out;
        console = new CommandSender() {
            @Override
            public void sendMessage(String message) {
                out.println("[console] " + message);
            }

            @Override
            public boolean hasPermission(String name) {
                return true;
            }
        };
        Bukkit.setServer(server);
    }

    public static void main(String[] args) throws Exception {
        run(new File("."), new BufferedReader(new InputStreamReader(System.in, UTF_8)),
                new PrintStream(System.out, true, UTF_8));
    }

    /** Enables the plug-in with its data folder in base/plugins, then handles each line until input ends. */
    public static void run(File base, BufferedReader in, PrintStream out) throws Exception {
        Host host = new Host(out);
        PluginDescriptionFile description = new PluginDescriptionFile(
                Host.class.getClassLoader().getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, properties) -> host.server.register(new Command(name,
                (String) properties.get("usage"), (String) properties.get("permission"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        // The plug-in is enabled once and never disabled, so nothing like a server's shutdown call
        // runs when input ends.
        plugin.init(host.server, description, new File(base, "plugins/" + description.getName()));
        plugin.onEnable();

        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                host.handle(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                out.println("Error: " + e);
            }
        }
    }

    private void handle(String[] words) {
        if (words.length > 1 && words[1].startsWith("/")) {
            CommandSender sender = words[0].equals("console") ? console : player(words[0]);
            String label = words[1].substring(1);
            Command command = server.getPluginCommand(label);
            if (command == null) sender.sendMessage("Unknown command.");
            else command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
            return;
        }
        switch (words[0]) {
            case "join":
                Location at = new Location(server.getWorld(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), Double.parseDouble(words[5]));
                players.put(words[1], new Player(words[1], at, Set.of(Arrays.copyOfRange(words, 6, words.length)), out));
                break;
            case "kill":
                Player player = player(words[1]);
                // The killer comes straight from the line, or null without a third word; a server
                // sets it from the player who dealt the fatal damage.
                player.setKiller(words.length > 2 ? player(words[2]) : null);
                server.getPluginManager().callEvent(new EntityDeathEvent(player));
                break;
            case "respawn":
                player = player(words[1]);
                // Every respawn starts at (0, 64, 0) in world, where a server would offer the bed
                // or the world spawn.
                PlayerRespawnEvent event = new PlayerRespawnEvent(player, new Location(server.getWorld("world"), 0, 64, 0));
                server.getPluginManager().callEvent(event);
                Location to = event.getRespawnLocation();
                player.teleport(to);
                out.printf("%s respawned at %s (%d, %d, %d)%n", words[1], to.getWorld().getName(),
                        (int) to.getX(), (int) to.getY(), (int) to.getZ());
                break;
            case "quit":
                server.getPluginManager().callEvent(new PlayerQuitEvent(player(words[1])));
                players.remove(words[1]);
                break;
            default:
                out.println("Unknown line.");
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) throw new IllegalArgumentException("no player named " + name);
        return player;
    }
}
