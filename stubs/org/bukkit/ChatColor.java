// Bukkit API stand-in: chat colours, printed as the section sign and a code.
package org.bukkit;

public enum ChatColor {
    /**
     * Only two colours here.
     */
    RED('c'), GOLD('6');

    private char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
