/*
 * Keeps a per-player damage multiplier under the config path "strength.<player UUID>", where 1.0
 * is the base and each 0.1 step is one shown strength level. A player kill moves 0.1 from victim
 * to killer, capped at level +5 for the killer and -5 for the victim, and saves the config. Damage
 * whose direct damager is a player is scaled by that player's value. First joins are seeded with
 * 1.0.
 */
package strength;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        if(e.getEntity().getKiller() instanceof Player) {
            FileConfiguration config = Main.getPlugin(Main.class).getConfig();
            Player player = e.getEntity();
            Player killer = e.getEntity().getKiller();
            // Self-kills change nothing.
            if(player != killer) {
                double oldP = config.getDouble("strength." + player.getUniqueId());
                double oldK = config.getDouble("strength." + killer.getUniqueId());

                // Rounding (value - 1.0) * 10 absorbs drift from repeated 0.1 steps, so
                // 1.3000000000000003 still gives level 3. The killer gains only while below +5 and
                // only if the victim is not already at -5.
                if(Math.round(((float) oldK - 1.0)*10.0) != 5 && (Math.round(((float) oldP - 1.0)*10.0) != -5)) {
                    config.set("strength."+ killer.getUniqueId(), oldK + 0.1);
                    Main.getPlugin(Main.class).saveConfig();
                    // Shows the new level: oldK 1.2 prints round((0.2 + 0.1) * 10) = 3.
                    killer.sendMessage(ChatColor.of("#55ff21") + "You have gained strength from this encounter!" + ChatColor.of("#fcff4d") + " You are now at " + ChatColor.AQUA + "" + ChatColor.BOLD+ Math.round((float)((oldK - 1.0) + 0.1)*10) + ChatColor.of("#fcff4d") + " strength!");
                } else {
                    killer.sendMessage("You gained nothing from this experience");
                }
                // Checked separately from the killer's cap. For example, 0.6 (level -4) drops to
                // 0.5 (level -5), and after that further deaths cost nothing.
                if(Math.round(((float) oldP - 1.0)*10.0) != -5) {
                    config.set("strength."+ player.getUniqueId(), oldP - 0.1);
                    Main.getPlugin(Main.class).saveConfig();
                    player.sendMessage(ChatColor.of("#cc2323") +"You have lose strength from this encounter!" + ChatColor.of("#fcff4d") + " You are now at " + ChatColor.AQUA + "" + ChatColor.BOLD + Math.round((float)((oldP - 1.0) - 0.1)*10) + ChatColor.of("#fcff4d") + " strength!");
                } else {
                    player.sendMessage("You lost nothing from this experience.");
                }



            }
        }
    }
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) {
        FileConfiguration config = Main.getPlugin(Main.class).getConfig();
        if(e.getDamager() instanceof Player) {
            Player player = (Player) e.getDamager();
            // Damage of 10 from a player stored at 1.2 becomes 12.
            e.setDamage(e.getDamage() * config.getDouble("strength." + player.getUniqueId()));
        }
    }
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if(!e.getPlayer().hasPlayedBefore()) {
            FileConfiguration config = Main.getPlugin(Main.class).getConfig();
            // The value is set in memory only and reaches the file when saveConfig next runs, such
            // as after a kill.
            config.set("strength." + e.getPlayer().getUniqueId(), 1.0);
        }
    }
}
