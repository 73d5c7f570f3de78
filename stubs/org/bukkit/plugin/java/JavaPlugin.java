// Stand-in for the Bukkit API's JavaPlugin: the server enables and disables a plug-in and gives it its config.yml.
package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"));
		return config;
	}
}
