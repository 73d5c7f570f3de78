// Stand-in for the Bukkit API's Player, which a server hands to its plug-ins; here a test or the example makes one.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private double health;
	private int foodLevel;
	private int fireTicks;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Takes any value here; Bukkit throws IllegalArgumentException outside 0 to the maximum
		// health.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	// A server sends the inventory to the player's client here; the stand-in has no client.
	public void updateInventory() {
	}
}
