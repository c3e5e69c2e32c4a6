// Stand-in.
package org.bukkit.potion;

/**
 * Bukkit's PotionEffectType is not an enum, so enum-only uses do not carry over.
 */
public enum PotionEffectType { BLINDNESS, CONFUSION, POISON }
