// Stand-in for the Bukkit API's PlayerInventory: 36 main slots and 4 armour slots, handed out and taken in as copies.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armour = new ItemStack[4];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public void setContents(ItemStack[] items) {
		put(contents, items);
	}

	public void setArmorContents(ItemStack[] items) {
		put(armour, items);
	}

	/**
	 * Empties only the 36 main slots here; Bukkit's clear also empties armour.
	 */
	public void clear() {
		Arrays.fill(contents, null);
	}

	private static void put(ItemStack[] slots, ItemStack[] items) {
		Arrays.fill(slots, null);
		if (items != null)
			System.arraycopy(items, 0, slots, 0, items.length);
	}
}
