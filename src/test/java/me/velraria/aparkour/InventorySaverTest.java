/*
 * Checks that saving, clearing and restoring work per player: both players are saved before either
 * is cleared, so one player's saved state must not replace the other's.
 */
package me.velraria.aparkour;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import me.velraria.aparkour.Utils.InventorySaver;

class InventorySaverTest {
	@Test
	void savesClearsAndRestoresEachPlayersOwnInventory() {
		Player[] players = Example.players();
		// Snapshots for comparison; getContents hands out copies, so later clears leave them as
		// they were.
		ItemStack[][] contents = new ItemStack[2][], armour = new ItemStack[2][];
		for (int i = 0; i < 2; i++) {
			contents[i] = players[i].getInventory().getContents();
			armour[i] = players[i].getInventory().getArmorContents();
			// Health, food and fire are moved off their cleared values so the asserts below show
			// that clearing resets them.
			players[i].setHealth(3);
			players[i].setFoodLevel(4);
			players[i].setFireTicks(100);
			InventorySaver.savePlayerInventory(players[i]);
		}
		for (Player player : players) {
			InventorySaver.clearPlayerInventory(player);
			// Cleared means all 36 main and 4 armour slots are null, health and food are 20, and
			// fire is 0.
			assertArrayEquals(new ItemStack[36], player.getInventory().getContents());
			assertArrayEquals(new ItemStack[4], player.getInventory().getArmorContents());
			assertEquals(20, player.getHealth());
			assertEquals(20, player.getFoodLevel());
			assertEquals(0, player.getFireTicks());
		}
		for (int i = 0; i < 2; i++) {
			// Compared slot by slot, so Steve's leading null slots must come back as nulls.
			InventorySaver.restorePlayerInventory(players[i]);
			assertArrayEquals(contents[i], players[i].getInventory().getContents());
			assertArrayEquals(armour[i], players[i].getInventory().getArmorContents());
		}
	}
}
