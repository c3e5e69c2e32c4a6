/*
 * Plays the stub server's fixed scene with Bob holding the given permissions and checks the
 * printed trace; all runs share one temp plugins folder, so its config.yml can be edited between
 * runs.
 */
package me.fields.simplefarts;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class SimpleFartsTest {
	/**
	 * Captures everything printed during one scene; Bob gets exactly the permissions passed in.
	 */
	String scene(String... permissions) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		JavaPlugin.main(permissions);
		return printed + "";
	}

	@Test
	public void fartFollowsPermissionsAndConfig() throws Exception {
		String[] both = {"simplefarts.fart", "simplefarts.explosion"};
		Path plugins = Files.createTempDirectory(Paths.get("target"), "plugins"), config = plugins.resolve("SimpleFarts/config.yml");
		// JavaPlugin.main reads this property to place the plugin folder under target.
		System.setProperty("plugins", plugins + "");
		assertTrue(scene().startsWith("Bob releases sneak\nexp"));
		assertFalse(scene("simplefarts.fart").contains("Ann: hurt"));
		assertTrue(scene(both).endsWith("3/3\nBob: \u00a72You are gassy enough to fart! Press shift to fart.\nBob releases sneak\nBob: \u00a72You just farted. Gross!\nENTITY_PLAYER_BURP\nEXPLOSION\n"
				+ "explosion 1.0 fire false breaking false\nAnn: hurt\nSMOKE\nSMOKE\nSMOKE\nSMOKE\nSMOKE\nAnn: BLINDNESS 100 ticks x0\nAnn: CONFUSION 200 ticks x0\nAnn: \u00a72Bob just farted. Gross!\nexplosion 1.0 fire false breaking false\nBob: hurt\n"));
		// A plain text replace, so every false in the file becomes true, not one chosen key.
		Files.write(config, new String(Files.readAllBytes(config)).replace("false", "true").getBytes());
		String o = scene(both);
		assertTrue(o.contains("true\nBob: hurt") && o.contains("SMOKE\nBob: BLINDNESS"));
		// Likewise each 3 becomes 5; main feeds Bob only four items, so no fart message is
		// expected.
		Files.write(config, new String(Files.readAllBytes(config)).replace("3", "5").getBytes());
		assertFalse(scene(both).contains("farted"));
	}
}
