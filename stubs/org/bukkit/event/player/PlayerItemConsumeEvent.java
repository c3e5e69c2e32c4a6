// Stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemConsumeEvent {
	Player p;
	public PlayerItemConsumeEvent(Player p) { this.p = p; }
	public Player getPlayer() { return p; }
}
