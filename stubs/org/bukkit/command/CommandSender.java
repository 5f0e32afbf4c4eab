// Stand-in for the Bukkit API's CommandSender: the console or a player.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    /** Each entry is its own chat line. */
    default void sendMessage(String[] messages) {
        for (String message : messages) sendMessage(message);
    }

    boolean hasPermission(String name);
}
