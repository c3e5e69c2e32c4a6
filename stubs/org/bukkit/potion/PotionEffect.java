// Stand-in.
package org.bukkit.potion;

public class PotionEffect {
	String text;
	public PotionEffect(PotionEffectType type, int ticks, int amplifier) { text = type + " " + ticks + " ticks x" + amplifier; }
	public String toString() { return text; }
}
