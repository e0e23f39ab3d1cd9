package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/** Stand-in for the game server's event of a player's death. */
public class PlayerDeathEvent {
    private final Player entity;

    public PlayerDeathEvent(Player entity) {
        this.entity = entity;
    }

    public Player getEntity() {
        return entity;
    }
}
