// Stand-in; also the server, its plugin manager, world and config.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	File folder;
	Object config;
	List<Player> players = new ArrayList<>();
	List<Listener> listeners = new ArrayList<>();

	public static void main(String[] permissions) throws Exception {
		Map<String, String> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin s = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		s.folder = new File(System.getProperty("plugins", "plugins"), yml.get("name"));
		s.onEnable();
		Player bob = new Player(s, "Bob", 0, permissions);
		new Player(s, "Ann", 1);
		new Player(s, "Eve", 9);
		for (int i = 0; i < 4; i++)
			s.call(new PlayerItemConsumeEvent(bob));
		s.call(new PlayerToggleSneakEvent(bob));
		// As in Bukkit, the event precedes the flip.
		bob.sneaking = true;
		System.out.println("Bob releases sneak");
		s.call(new PlayerToggleSneakEvent(bob));
		s.createExplosion(-2, 0, 0, 1, false, false);
	}

	public void onEnable() {}
	public JavaPlugin getServer() { return this; }
	public JavaPlugin getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * An exception from a handler propagates here, wrapped, where Bukkit logs it and goes on
	 * calling the rest.
	 */
	public void call(Object event) {
		for (Listener l : listeners)
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					try {
						m.invoke(l, event);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
	}

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		folder.mkdirs();
		try {
			if (!file.exists())
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			config = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * Config is loaded only by saveDefaultConfig here; Bukkit's getConfig loads it on first use by
	 * itself.
	 */
	public JavaPlugin getConfig() { return this; }
	Object get(String path) {
		Object value = config;
		for (String key : path.split("\\."))
			value = ((Map<?, ?>) value).get(key);
		return value;
	}
	public int getInt(String path) { return (int) getDouble(path); }
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
	/**
	 * A missing or non-boolean value throws here, where Bukkit falls back to a default.
	 */
	public boolean getBoolean(String path) { return (Boolean) get(path); }

	public List<Player> getPlayers() { return players; }
	public void playSound(Player at, Sound sound, float volume, float pitch) { System.out.println(sound); }
	public void playEffect(Player at, Effect effect, int data) { System.out.println(effect); }
	public void createExplosion(double x, double y, double z, float power, boolean fire, boolean breakBlocks) {
		System.out.println("explosion " + power + " fire " + fire + " breaking " + breakBlocks);
		for (Player p : players)
			if (Math.abs(p.getX() - x) <= 2 * power) {
				EntityDamageEvent e = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.BLOCK_EXPLOSION);
				call(e);
				if (!e.cancelled)
					p.sendMessage("hurt");
			}
	}
}
