/*
 * Stores a player's inventory and armour in static maps keyed by player name so they can be put
 * back later, and can reset a player to empty items, full health, full food and no fire.
 * savePlayerInventory has to run before restorePlayerInventory, since restore reads whatever the
 * maps hold for that name.
 */
package me.velraria.aparkour.Utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventorySaver {
	/**
	 * Keyed by player name, so a later save for the same name replaces the earlier snapshot.
	 */
	public static Map<String, ItemStack[]> inventory= new HashMap();
	public static Map<String, ItemStack[]> armour = new HashMap();
  
	public static void savePlayerInventory(Player player) {
		String p = player.getName();
		ItemStack[] inv = player.getInventory().getContents();
		ItemStack[] arm = player.getInventory().getArmorContents();
		inventory.put(p, inv);
		armour.put(p, arm);
	}
  
	public static void restorePlayerInventory(Player player) {
		String p = player.getName();
    
		player.getInventory().clear();
		player.getInventory().setArmorContents(null);
    
		// Entries stay in the maps after a restore, so the same snapshot can be restored more than
		// once.
		player.getInventory().setContents(inventory.get(p));
		player.getInventory().setArmorContents(armour.get(p));
		player.setHealth(20.00D);
		player.updateInventory();
	}
  
	public static void clearPlayerInventory(Player player) {
		player.getInventory().clear();
		player.getInventory().setArmorContents(null);
		player.setHealth(20.00D);
		player.setFoodLevel(20);
		player.setFireTicks(0);
		player.updateInventory();
	}
}
