// Stand-in.
package org.bukkit;

public enum Effect { EXPLOSION, SMOKE }
