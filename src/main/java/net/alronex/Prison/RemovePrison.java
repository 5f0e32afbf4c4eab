/*
 * Handles the removeprison command: with exactly one argument it asks the Warden to remove that
 * prison and reports the code it returns: 0 when removed and saved, 1 when the file would not
 * save, 2 when no prison has that name. Any other argument count gets a usage message.
 */
package net.alronex.Prison;

import net.alronex.tools.Talker;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

class RemovePrison implements CommandExecutor {

    private final Warden warden;

    public RemovePrison(Warden warden) {
        this.warden = warden;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if (args.length != 1) {
            if (args.length < 1) {
                Talker.usage("You're missing an argument!", command, sender);
            } else if (args.length > 1) {
                Talker.usage("Too many arguments. Stop, stop!", command, sender);
            }
            return true;
        }

        switch (warden.rmPrison(args[0])) {
            case 0:
                // The message echoes the name as typed, while the stored key is lower case.
                Talker.success(String.format("The prison '%s' has been removed.", args[0]), sender);
                break;
            case 1:
                Talker.problem("Hmmm... The prisons file wouldn't save. That's a problem.", sender);
                break;
            case 2:
                Talker.problem("Yarr! There be no prison going by that name here! Erm... *Cough*", sender);
                break;
        }

        return true;
    }
}
