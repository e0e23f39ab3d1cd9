/*
 * Messages are printed with colours stripped, and the id comes from the name alone, so it repeats
 * across joins.
 */
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

/** Stand-in for an online player; what they are sent is printed. */
public class Player {
    private final String name;
    private final boolean playedBefore;
    public Player killer;

    public Player(String name, boolean playedBefore) {
        this.name = name;
        this.playedBefore = playedBefore;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Player getKiller() {
        return killer;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void sendMessage(String text) {
        System.out.println(name + ": " + ChatColor.stripColor(text));
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent text) {
        System.out.println(name + " [" + type + "]: " + ChatColor.stripColor(text.toPlainText()));
    }
}
