package org.bukkit.event.entity;

/** Stand-in for the game server's event of a hit; the damager is a Player or a mob's name. */
public class EntityDamageByEntityEvent {
    private final Object damager;
    private double damage;

    public EntityDamageByEntityEvent(Object damager, double damage) {
        this.damager = damager;
        this.damage = damage;
    }

    public Object getDamager() {
        return damager;
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }
}
