/*
 * Handles the listprisons command: with no arguments it reads the Warden's prison map and sends a
 * header followed by one line per prison, giving the capitalised name, the coordinates cut to
 * integers and the world name coloured by its environment.
 */
package net.alronex.Prison;

import net.alronex.tools.Talker;

import org.apache.commons.lang3.text.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

class ListPrisons implements CommandExecutor {

    private final Warden warden;

    public ListPrisons(Warden warden) {
        this.warden = warden;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (strings.length != 0) {
            Talker.usage("Too many arguments, stahp!", command, commandSender);
            return true;
        }

        Prisons prisons = warden.getPrisons();
        // An empty map gets a single message instead of a header with nothing under it.
        if (prisons.size() == 0) {
            commandSender.sendMessage(ChatColor.GREEN + "There are no existing prisons.");
            return true;
        }

        String[] prisonList = new String[prisons.size()];
        int i = 0;

        // Lines follow the HashMap's key order, so they are unsorted; keys were lower-cased when
        // stored, and capitalize raises the first letter of each word, so "north jail" prints as
        // "North Jail".
        for (String prisonName : prisons.keySet()) {

            Location loc = prisons.get(prisonName);
            World world = loc.getWorld();
            ChatColor colour;

            // Overworld names show green, nether red, the end light purple and any other
            // environment white.
            switch (world.getEnvironment()) {
                case NORMAL:
                    colour = ChatColor.GREEN;
                    break;
                case NETHER:
                    colour = ChatColor.RED;
                    break;
                case THE_END:
                    colour = ChatColor.LIGHT_PURPLE;
                    break;
                default:
                    colour = ChatColor.WHITE;
            }

            // The (int) casts cut toward zero, so an x of -3.7 prints as -3.
            prisonList[i] = String.format("%s: (%d, %d, %d) in %s.",
                    WordUtils.capitalize(prisonName),
                    (int) loc.getX(), (int) loc.getY(), (int) loc.getZ(),
                    colour + loc.getWorld().getName() + ChatColor.RESET
            );
            i++;
        }

        commandSender.sendMessage(ChatColor.GREEN + "Prisons");
        commandSender.sendMessage(prisonList);

        return true;
    }
}
