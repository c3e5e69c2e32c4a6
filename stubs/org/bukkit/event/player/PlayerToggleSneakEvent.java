// Stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent {
	Player p;
	public PlayerToggleSneakEvent(Player p) { this.p = p; }
	public Player getPlayer() { return p; }
}
