// Stand-in for the Bukkit API's command: a plug-in's command as plugin.yml declares it.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class Command {

    private final String name, usage, permission;
    private CommandExecutor executor;

    public Command(String name, String usage, String permission) {
        this.name = name;
        this.usage = usage;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** A sender who lacks the command's permission is told so, and the executor is not called. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (permission != null && !sender.hasPermission(permission)) {
            sender.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
            return true;
        }
        return executor.onCommand(sender, this, label, args);
    }
}
