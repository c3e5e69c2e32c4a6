/*
 * Tracks how many items each player eats and, once that count reaches the configured "Foods to
 * fart" threshold, lets sneaking trigger a fart. The fart resets the count, plays sound and
 * particles, can set off an explosion, and applies configured potion effects to players in range.
 * The playerGas counts are filled by the consume handler, read by the sneak handler and reset by
 * fart. The farter field is set only around createExplosion, so the damage handler can spare that
 * player from the blast.
 */
package me.fields.simplefarts;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SimpleFarts extends JavaPlugin implements Listener {

	// Player who is spared from block explosion damage of their own fart
	Player farter;
	@Override
	public void onEnable() {
		// Without this registration none of the event handlers below would run.
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
	}

	/**
	 * Entries are added on a player's first consume and never removed; fart resets them to zero.
	 */
	HashMap<Player, Integer> playerGas = new HashMap<Player, Integer>();
	
	@EventHandler
	public void onPlayerItemConsumeEvent(PlayerItemConsumeEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("simplefarts.fart"))
			return;
		if (playerGas.containsKey(p)) {
			// Caps the count: with a threshold of 3, a player at 3 gets no increment and no
			// message.
			if (playerGas.get(p) >= getConfig().getInt("Foods to fart")) {
				return;
			} else {
				playerGas.replace(p, playerGas.get(p) + 1);
			}
		} else {
			playerGas.putIfAbsent(p, 1);
		}
		p.sendMessage(ChatColor.DARK_GREEN + "Gassyness: " + playerGas.get(p) + "/" + getConfig().getInt("Foods to fart"));
		// Equality, not >=, so the ready notice appears once, on the consume that reaches the
		// threshold.
		if (playerGas.get(p) == getConfig().getInt("Foods to fart")) {
			p.sendMessage(ChatColor.DARK_GREEN + "You are gassy enough to fart! Press shift to fart.");
		}
	}
	
	@EventHandler 
	public void onPlayerToggleSneakEvent(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		if (!p.isSneaking())
			return;
		if (!playerGas.containsKey(p))
			return;
		// Permission is checked inside fart, not here.
		if (playerGas.get(p) >= getConfig().getInt("Foods to fart")) {
			fart(p);
		}
	}
	
	public void fart(Player p) {
		if (p.hasPermission("simplefarts.fart")) {
			// The reset happens only with permission, but the smoke and nearby effects below run
			// either way.
			playerGas.replace(p, 0);
			p.sendMessage(ChatColor.DARK_GREEN + "You just farted. Gross!");
			p.getWorld().playSound(p.getLocation(), Sound.ENTITY_PLAYER_BURP, 2.0f, 0f);
			p.getWorld().playEffect(p.getLocation(), Effect.EXPLOSION, 0);
			if (p.hasPermission("simplefarts.explosion")) {
				if (getConfig().getBoolean("Explosion.Enabled")) {
					if (!getConfig().getBoolean("Explosion.Farter Takes Damage")) {
						farter = p;
					}
					// The fire flag is false; size is read as a double and narrowed to float.
					p.getWorld().createExplosion(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), (float) getConfig().getDouble("Explosion.Size"), false, getConfig().getBoolean("Explosion.Destroy Blocks"));
					// Clearing right after the call limits the damage exemption to this one
					// explosion.
					farter = null;
				}
			}
		}
		for (int i = 0; i < 5; i++)
			p.getWorld().playEffect(p.getLocation(), Effect.SMOKE, 0);
		for (Player otherplayer : p.getWorld().getPlayers()) {
			// The farter is at distance 0, so any non-negative range includes them.
			if (p.getLocation().distance(otherplayer.getLocation()) <= getConfig().getInt("Range")) {
				if (p.equals(otherplayer)) {
					if (getConfig().getBoolean("Smell your own farts")) {
						fartEffects(otherplayer);
					}
				} else {
					fartEffects(otherplayer);
					otherplayer.sendMessage(ChatColor.DARK_GREEN + p.getDisplayName() + " just farted. Gross!");
				}
			}
		}
	}
	
	public void fartEffects(Player p) {
		if (getConfig().getBoolean("Blindness.Enabled")) {
			// Durations are in seconds and multiplied by 20 ticks, so 5 becomes 100.
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, getConfig().getInt("Blindness.Duration")*20, getConfig().getInt("Blindness.StrengthOfEffect")));
		}
		if (getConfig().getBoolean("Nausea.Enabled")) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, getConfig().getInt("Nausea.Duration")*20, getConfig().getInt("Nausea.StrengthOfEffect")));
		}
		if (getConfig().getBoolean("Poison.Enabled")) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, getConfig().getInt("Poison.Duration")*20, getConfig().getInt("Poison.StrengthOfEffect")));
		}
	}
	
	@EventHandler 
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getCause().equals(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION)) {
			if (farter != null && farter.equals(e.getEntity())) {
				e.setCancelled(true);
			}
		}
	}	
}
