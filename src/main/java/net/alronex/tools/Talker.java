/*
 * Sends chat messages to a player or command sender, each starting with a colored label: red for
 * problems, green for successes and yellow for usage. The Player and CommandSender overloads of
 * each method do the same thing. The usage methods print the command's usage string, and the
 * three-argument form sends the message as a problem line first.
 */
package net.alronex.tools;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Talker
{
    /**
     * The reset after each label keeps its color from running into the caller's message text.
     */
    private static final String problemPrefix = ChatColor.RED + "Problem: " + ChatColor.RESET;
    private static final String successPrefix = ChatColor.GREEN + "Success: " + ChatColor.RESET;
    private static final String usagePrefix = ChatColor.YELLOW + "Usage: " + ChatColor.RESET;

    public static void problem(String msg, Player player)
    {
        player.sendMessage(problemPrefix + msg);
    }

    public static void problem(String msg, CommandSender sender)
    {
        sender.sendMessage(problemPrefix + msg);
    }

    public static void success(String msg, Player player)
    {
        player.sendMessage(successPrefix + msg);
    }

    public static void success(String msg, CommandSender sender)
    {
        sender.sendMessage(successPrefix + msg);
    }

    public static void usage(Command command, Player player)
    {
        player.sendMessage(usagePrefix + command.getUsage());
    }

    public static void usage(Command command, CommandSender sender)
    {
        sender.sendMessage(usagePrefix + command.getUsage());
    }

    /**
     * Sends two lines in this order: the message under the problem label, then the command's usage
     * string.
     */
    public static void usage(String msg, Command command, Player player)
    {
        problem(msg, player);
        player.sendMessage(usagePrefix + command.getUsage());
    }

    public static void usage(String msg, Command command, CommandSender sender)
    {
        problem(msg, sender);
        sender.sendMessage(usagePrefix + command.getUsage());
    }
}
