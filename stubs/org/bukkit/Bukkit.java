/*
 * Plays console lines (join, hit, kill, tick) against the plug-in named by plugin.yml, and calls
 * onDisable at stop or at end of input.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server: loads the plug-in that plugin.yml names, then plays console lines until "stop". */
public class Bukkit {
    private static final Map<String, Player> online = new LinkedHashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private static long tick;

    public static void main(String[] args) throws Exception {
        run(new File("."), System.in);
    }

    public static void run(File folder, InputStream console) throws Exception {
        online.clear();
        listeners.clear();
        tasks.clear();
        Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.config = new FileConfiguration(new File(folder, "plugins/" + yml.get("name") + "/config.yml"));
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(console));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] w = line.trim().split(" +");
            if (w[0].equals("join")) {
                // Whether a player has played before rests only on a marker file under world, made
                // at their first join.
                File seen = new File(folder, "world/" + w[1]);
                Player player = new Player(w[1], seen.exists());
                seen.getParentFile().mkdirs();
                seen.createNewFile();
                online.put(w[1], player);
                fire(new PlayerJoinEvent(player));
            } else if (w[0].equals("hit")) {
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(
                        online.containsKey(w[1]) ? online.get(w[1]) : w[1], Double.parseDouble(w[3]));
                fire(event);
                System.out.println(w[1] + " hits " + w[2] + " for " + event.getDamage());
            } else if (w[0].equals("kill")) {
                Player victim = online.get(w[1]);
                victim.killer = w.length > 2 ? online.get(w[2]) : null;
                fire(new PlayerDeathEvent(victim));
            } else if (w[0].equals("tick")) {
                // Tasks run only as tick lines advance the counter, 20 when no count is given.
                for (long end = tick + (w.length > 1 ? Long.parseLong(w[1]) : 20); tick < end; tick++) {
                    for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
                        if (task.getValue()[0] <= tick) {
                            task.getValue()[0] += task.getValue()[1];
                            task.getKey().run();
                        }
                    }
                }
            }
        }
        plugin.onDisable();
    }

    private static void fire(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period});
    }

    public static Collection<Player> getOnlinePlayers() {
        return online.values();
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }
}
