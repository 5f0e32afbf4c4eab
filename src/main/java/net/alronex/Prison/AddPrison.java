/*
 * Handles the addprison command: it takes a name, x, y, z and a world name, rejects a name the
 * Warden already holds, an unknown world or coordinates that are not integers, and then asks the
 * Warden to store the prison and reports its result code. Every path returns true, so Bukkit never
 * falls back to its own usage text.
 */
package net.alronex.Prison;

import net.alronex.tools.Talker;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

class AddPrison implements CommandExecutor {

    private final Warden warden;

    public AddPrison(Warden warden) {
        this.warden = warden;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Exactly five arguments are required; both too few and too many end here with a usage
        // message.
        if (args.length != 5) {
            if (args.length < 5) {
                Talker.usage("You didn't give enough arguments.", command, sender);
            } else if (args.length > 5) {
                Talker.usage("You put too many arguments.", command, sender);
            }
            return true;
        }

        String prisonName = args[0],
                x = args[1], y = args[2], z = args[3], worldName = args[4];

        // Error checking
        if (warden.prisonExists(prisonName)) {
            Talker.problem(String.format("A prison called '%s' already exists. Try another name?", prisonName), sender);
            return true;
        }

        // Bukkit.getWorld returns null when no loaded world has that name.
        World world = Bukkit.getWorld(worldName);
        if (world == null) {
            Talker.problem(String.format("Sorry, the world '%s' doesn't exist.", worldName), sender);
            return true;
        }

        Integer _x, _y, _z;

        try {_x = Integer.parseInt(x);}
        catch (NumberFormatException e) {
            Talker.problem("Your x-coordinate wasn't quite right - it has to be an integer.", sender);
            return true;
        }

        try { _y = Integer.parseInt(y);}
        catch (NumberFormatException e) {
            Talker.problem("Your y-coordinate wasn't quite right - it has to be a whole number.", sender);
            return true;
        }
        // Only y is bounded: 0 passes and -1 is refused, while x and z may be negative.
        if (_y < 0) {
            Talker.problem("Your y-coordinate wasn't quite right - it has to be positive.", sender);
            return true;
        }

        try {_z = Integer.parseInt(z);}
        catch (NumberFormatException e) {
            Talker.problem("Your z-coordinate wasn't quite right - it has to be an integer.", sender);
            return true;
        }

        // The whole-number coordinates become a Location with yaw and pitch of zero.
        Location loc = new Location(world, _x, _y, _z);

        // mkPrison gives 0 when the prison was stored and saved, 1 when writing the file failed
        // and 2 when the name exists; 2 repeats the check made above, and any other value sends no
        // message.
        switch (warden.mkPrison(prisonName, loc)) {
            case 0:
                Talker.success(String.format("The prison '%s' has been created at (%s, %s, %s) in the world '%s'. Wonderful!", prisonName, _x, _y, _z, worldName), sender);
                break;
            case 1:
                Talker.problem("Arg! Your prison wouldn't save, sorry.", sender);
                break;
            case 2:
                Talker.problem("That name is already take, choose another?", sender);
                break;
        }
        return true;
    }
}
