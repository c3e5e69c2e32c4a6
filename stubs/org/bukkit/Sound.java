// Stand-in.
package org.bukkit;

public enum Sound { ENTITY_PLAYER_BURP }
