package org.bukkit;

/** Stand-in for the game server's chat colours, printed as bungeecord-chat's. */
public enum ChatColor {
    GOLD, RED, GRAY, YELLOW, BOLD, GREEN;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
