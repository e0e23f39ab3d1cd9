/*
 * Starts a repeating task, when the plugin is enabled, that shows each online player's strength
 * level and label in the action bar, then registers the Events listener that changes those levels.
 * The task reads the same "strength.<UUID>" values that Events writes and turns each into a level
 * with round((value - 1.0) * 10). A player with no entry gets 1.0, and the config is saved
 * straight away.
 */
package strength;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Runs with no delay, then every 20 ticks, which is about once a second at the normal tick
        // rate.
        new BukkitRunnable() {
            @Override
            public void run() {
                for(Player p : Bukkit.getOnlinePlayers()) {

                    if(getConfig().contains("strength." + p.getUniqueId())){
                    // Labels run from worst to best: -2 and below uses index 0, -1 uses 1, 0 uses
                    // 2, 1 to 2 uses 3, and 3 and above uses 4.
                    String[] addon = {"Pretty bad", "It's alright", "Average", "Good", "Great"};



                        // Strength offset from the base multiplier of 1.0, in steps of 0.1
                        int level = Math.round((float) (getConfig().getDouble("strength." + p.getUniqueId()) - 1.0)*10);

                        // Negative levels already carry a minus sign, so no "+" is added. The
                        // continue skips the non-negative checks.
                        if(level < 0) {
                            if (level < 0 && level > -2) {
                                p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GOLD + "" + level + " Strength" + ChatColor.GRAY + " - " + ChatColor.YELLOW + ""+ ChatColor.BOLD + addon[1]));

                            }
                            if (level <= -2) {
                                p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.RED + "" + level + " Strength" + ChatColor.GRAY + " - " + ChatColor.YELLOW + ""+ ChatColor.BOLD + addon[0]));

                            }
                            continue;
                        }
                        if(level == 0) {
                            // Non-negative levels get an explicit "+", so a fresh player at 1.0
                            // sees "+0 Strength - Average".
                            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.YELLOW + "+" + level + " Strength" + ChatColor.GRAY + " - " + ChatColor.YELLOW + ""+ ChatColor.BOLD + addon[2]));

                        }
                        if (level < 3 && level > 0) {
                            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GREEN + "+" + level + " Strength" + ChatColor.GRAY + " - " + ChatColor.YELLOW + ""+ ChatColor.BOLD + addon[3]));

                        }
                        if (level >= 3) {
                            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GREEN + "+" + level + " Strength" + ChatColor.GRAY + " - " + ChatColor.YELLOW + ""+ ChatColor.BOLD + addon[4]));

                        }
                    } else {
                        // Nothing is shown for this player on this run; the next run finds the
                        // entry.
                        getConfig().set("strength." + p.getUniqueId(), 1.0);
                        Main.getPlugin(Main.class).saveConfig();
                    }

                }


            }
        }.runTaskTimer(this, 0, 20);

        // Events reaches the shared config through this plugin instance.
        getServer().getPluginManager().registerEvents(new Events(), this);
    }

    @Override
    public void onDisable() {
    }
}
