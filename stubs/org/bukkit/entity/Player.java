// Stand-in; also its place on a line.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Player {
	String name;
	JavaPlugin world;
	double x;
	String[] permissions;
	public boolean sneaking;
	public Player(JavaPlugin world, String name, double x, String... permissions) {
		this.world = world;
		this.name = name;
		this.x = x;
		this.permissions = permissions;
		world.getPlayers().add(this);
	}
	public String getDisplayName() { return name; }
	public JavaPlugin getWorld() { return world; }
	public Player getLocation() { return this; }
	public double getX() { return x; }
	public double getY() { return 0; }
	public double getZ() { return 0; }
	/**
	 * Only x counts here, unlike Bukkit, whose distance uses all three axes.
	 */
	public double distance(Player p) { return Math.abs(x - p.x); }
	public boolean hasPermission(String p) { return Arrays.asList(permissions).contains(p); }
	public boolean isSneaking() { return sneaking; }
	public void sendMessage(String m) { System.out.println(name + ": " + m); }
	public void addPotionEffect(PotionEffect e) { sendMessage(e.toString()); }
}
