/*
 * Answers a command with a seven-line help text: the plugin's name, version and description, then
 * four command usages, each marked in red when the sender lacks its permission. The description is
 * read once at construction, and every call builds a fresh array.
 */
package net.alronex.Prison;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

class BaseCmd implements CommandExecutor {

	private PluginDescriptionFile desc;
	
	public BaseCmd(Plugin plugin) {
		desc = plugin.getDescription();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		// Seven slots for indices 0 to 6; adding a line means growing this size too.
		String[] information = new String[7];
		information[0] = ChatColor.GREEN + desc.getName() + ChatColor.RESET +
				" version " + ChatColor.GREEN + desc.getVersion();
		information[1] = desc.getDescription();
		information[2] = ChatColor.GREEN + "Commands:";
		information[3] = "/prison" + ChatColor.GREEN + " (You know this one!)";
		information[4] = "/addprison <name> [x] [y] [z] [world]";
		information[5] = "/removeprison <name>";
		information[6] = "/listprisons [page]";
		
		// Each check appends only to its own usage line, and /prison has no check.
		if (!sender.hasPermission("prison.add")) {
			information[4] += ChatColor.RED + " (You can't use this one.)";
		}
		if (!sender.hasPermission("prison.remove")) {
			information[5] += ChatColor.RED + " (You can't use this one.)";
		}
		if (!sender.hasPermission("prison.list")) {
			information[6] += ChatColor.RED + " (You can't use this one.)";
		}
		sender.sendMessage(information);
		// Returning true stops Bukkit from also printing the command's usage message.
		return true;
	}

}
