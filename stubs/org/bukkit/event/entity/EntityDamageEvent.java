// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageEvent {
	Player entity;
	DamageCause cause;
	public boolean cancelled;
	public EntityDamageEvent(Player entity, DamageCause cause) { this.entity = entity; this.cause = cause; }
	/**
	 * Returns Player here, whereas Bukkit's getEntity returns the broader Entity type.
	 */
	public Player getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
	public void setCancelled(boolean c) { cancelled = c; }
	public enum DamageCause { BLOCK_EXPLOSION }
}
