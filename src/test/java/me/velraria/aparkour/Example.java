/*
 * Runs the plug-in outside a server. enable reads the main class from plugin.yml, creates it by
 * reflection and calls onEnable, which opens the database. main then builds two players, saves,
 * clears and restores each one's inventory, writes timing statistics per player and prints them
 * back, then disables the plug-in so the connection closes. The tests reuse enable and players.
 */
package me.velraria.aparkour;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import me.velraria.aparkour.Utils.InventorySaver;

public class Example {
	// The server's part: create the main class that plugin.yml names and enable it.
	static JavaPlugin enable() throws Exception {
		Map<String, Object> description = new Yaml().load(Example.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	static Player[] players() {
		Player alex = new Player("Alex");
		alex.getInventory().setContents(new ItemStack[] {new ItemStack("DIAMOND_SWORD", 1), new ItemStack("BREAD", 16)});
		alex.getInventory().setArmorContents(new ItemStack[] {new ItemStack("IRON_BOOTS", 1)});
		Player steve = new Player("Steve");
		// Steve's first slots are null, so a restore has to keep slot positions, not just the
		// items.
		steve.getInventory().setContents(new ItemStack[] {null, new ItemStack("COBBLESTONE", 64)});
		steve.getInventory().setArmorContents(new ItemStack[] {null, null, null, new ItemStack("GOLDEN_HELMET", 1)});
		return new Player[] {alex, steve};
	}

	private static String items(ItemStack[] items) {
		// Nulls are dropped so only held items print, e.g. Steve's contents print as [64
		// COBBLESTONE].
		return Arrays.stream(items).filter(Objects::nonNull).toList().toString();
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable();
		Player[] players = players();
		// i starts at 1 so it numbers the players in the stats; e.g. Alex (i=1) gets 1m 11s, total
		// 60*1+10+1 = 71.
		for (int i = 1; i <= players.length; i++) {
			Player player = players[i - 1];
			InventorySaver.savePlayerInventory(player);
			InventorySaver.clearPlayerInventory(player);
			InventorySaver.restorePlayerInventory(player);
			System.out.println(player.getName() + " got back " + items(player.getInventory().getContents()) + ", armour " + items(player.getInventory().getArmorContents()));

			// A name-based UUID gives Alex and Steve the same ids on every run.
			String uuid = UUID.nameUUIDFromBytes(player.getName().getBytes()).toString();
			SQLStats.setName(uuid, player.getName());
			SQLStats.setMinutes(uuid, i);
			SQLStats.setSeconds(uuid, 10 + i);
			SQLStats.setTotal(uuid, 60 * i + 10 + i);
			SQLStats.setBestMinutes(uuid, 0);
			SQLStats.setBestSeconds(uuid, 50 + i);
			SQLStats.setBestTotal(uuid, 50 + i);
			System.out.println(player.getName() + " time " + SQLStats.getMinutes(uuid) + "m " + SQLStats.getSeconds(uuid) + "s (" + SQLStats.getTotal(uuid)
				+ "s), best " + SQLStats.getBestMinutes(uuid) + "m " + SQLStats.getBestSeconds(uuid) + "s (" + SQLStats.getBestTotal(uuid) + "s)");
		}
		plugin.onDisable();
	}
}
