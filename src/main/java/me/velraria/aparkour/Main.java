/*
 * Connects to MySQL when the plug-in is enabled, using connection settings from its config, keeps
 * the connection in a static field for the rest of the plug-in, and creates the statistics table
 * if it is absent; disabling closes it.
 */
package me.velraria.aparkour;

import java.sql.SQLException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static MySQL mysql;

	@Override
	public void onEnable() {
		FileConfiguration config = getConfig();
		try {
			mysql = new MySQL(config.getString("host"), config.getInt("port"), config.getString("database"), config.getString("user"), config.getString("password"));
		} catch (SQLException e) {
			// onEnable cannot declare SQLException, so it is rethrown unchecked and enabling stops
			// before the table step.
			throw new IllegalStateException("Cannot connect to MySQL", e);
		}
		// player_uuid is the primary key, so each player has one row; VARCHAR(36) fits a dashed
		// UUID string.
		mysql.update("CREATE TABLE IF NOT EXISTS statistics (player_uuid VARCHAR(36) PRIMARY KEY, player_name VARCHAR(16),"
			+ " player_minutes INT, player_seconds INT, player_total INT, player_bestminutes INT, player_bestseconds INT, player_besttotal INT)");
	}

	@Override
	public void onDisable() {
		mysql.close();
	}
}
