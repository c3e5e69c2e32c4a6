// Stand-in.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN;
	public String toString() { return "\u00a72"; }
}
