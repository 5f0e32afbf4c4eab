// Stand-in for the Bukkit API's ChatColor: the colours the plug-in uses, each printed as its chat code.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), YELLOW('e'), DARK_GRAY('8'), LIGHT_PURPLE('d'), WHITE('f'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
