package org.bukkit.event;

/** Stand-in for the game server's listener type, whose EventHandler methods receive events. */
public interface Listener {
}
