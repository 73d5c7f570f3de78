/*
 * Reads and writes one row per player in the statistics table, keyed by player_uuid, holding
 * current minutes, seconds and total, best minutes, seconds and total, and a name. Every query is
 * built by joining strings, with text values passed through escape first. Each getter and setter
 * first calls playerExists. When no row is found it calls createPlayer to insert a row of zeros
 * and then calls itself again, so the second call finds the row. An SQLException during a lookup
 * is printed and gives false or 0 instead of being thrown.
 */
package me.velraria.aparkour;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLStats {
	// Escapes a value for use inside a single-quoted SQL string literal
	private static String escape(String value) {
		if (value == null)
			return null;
		// Backslashes are doubled and each quote becomes two quotes, so ab'c\d turns into
		// ab''c\\d; a null value passes through unchanged.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public static boolean playerExists(String uuid) {
		try {
			// Gives true only when a row matches and its player_uuid is non-null; no row, or an
			// SQLException, gives false.
			ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
			if (rs.next()) {
				if (rs.getString("player_uuid") != null)
					return true;
				else
					return false;
			} else {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean bestTotalExists(String uuid) {
		try {
			ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
			if (rs.next()) {
				// Tests player_besttotal rather than player_uuid, so a row whose best total is SQL
				// NULL counts as having no best total.
				if (rs.getString("player_besttotal") != null)
					return true;
				else
					return false;
			} else {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static void createPlayer(String uuid) {
		// The existence check stops repeated calls from inserting a second row for the same uuid;
		// all six numeric columns start at 0.
		if (playerExists(uuid) == false) {
			Main.mysql.update("INSERT INTO statistics (`player_uuid`, `player_minutes`, `player_seconds`, `player_total`, `player_bestminutes`, `player_bestseconds`, `player_besttotal`)"
				+ " VALUES ('" + escape(uuid) + "', '0', '0', '0', '0', '0', '0');");
		}
	}
	
	/**
	 * Gives player_bestminutes, or 0 by default. When no row exists, a zero row is created and
	 * this call still returns its initial 0, which matches the value just inserted.
	 */
	public static Integer getBestMinutes(String uuid) {
		int i = 0;
		if (playerExists(uuid) == true) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
					if (rs.next()) {
						if (Integer.valueOf(rs.getInt("player_bestminutes")) == null) {
						}
					}
					// JDBC getInt gives 0 when the column is SQL NULL, so a stored NULL reads as 0
					// here.
					i = rs.getInt("player_bestminutes");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			getBestMinutes(uuid);
		}
		return i;
	}
	
	public static Integer getBestSeconds(String uuid) {
		int i = 0;
		if (playerExists(uuid) == true) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
					if (rs.next()) {
						if (Integer.valueOf(rs.getInt("player_bestseconds")) == null) {
						}
					}
					i = rs.getInt("player_bestseconds");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			getBestSeconds(uuid);
		}
		return i;
	}
	
	/**
	 * Works like getBestMinutes, but on player_besttotal; callers can check bestTotalExists first
	 * to tell a stored NULL apart from a real 0.
	 */
	public static Integer getBestTotal(String uuid) {
		int i = 0;
		if (playerExists(uuid) == true) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
					if (rs.next()) {
						if (Integer.valueOf(rs.getInt("player_besttotal")) == null) {
						}
					}
					i = rs.getInt("player_besttotal");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			getBestTotal(uuid);
		}
		return i;
	}
	
	/**
	 * Works like getBestMinutes, but on the current-run column player_minutes.
	 */
	public static Integer getMinutes(String uuid) {
		int i = 0;
		if (playerExists(uuid) == true) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
					if (rs.next()) {
						if (Integer.valueOf(rs.getInt("player_minutes")) == null) {
						}
					}
					i = rs.getInt("player_minutes");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			getMinutes(uuid);
		}
		return i;
	}
	
	public static Integer getSeconds(String uuid) {
		int i = 0;
		if (playerExists(uuid) == true) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
					if (rs.next()) {
						if (Integer.valueOf(rs.getInt("player_seconds")) == null) {
						}
					}
					i = rs.getInt("player_seconds");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			getSeconds(uuid);
		}
		return i;
	}
	
	public static Integer getTotal(String uuid) {
		int i = 0;
		if (playerExists(uuid) == true) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM statistics WHERE player_uuid= '" + escape(uuid) + "'");
					if (rs.next()) {
						if (Integer.valueOf(rs.getInt("player_total")) == null) {
						}
					}
					i = rs.getInt("player_total");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(uuid);
			getTotal(uuid);
		}
		return i;
	}
	
	/**
	 * A missing row is created first, and the recursive call then finds it and runs the update;
	 * the name is escaped because it is free text.
	 */
	public static void setName(String uuid, String name) {
		if (playerExists(uuid) == true) {
			Main.mysql.update("UPDATE statistics SET player_name= '" + escape(name) + "' WHERE player_uuid= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setName(uuid, name);
		}
	}
	
	public static void setBestMinutes(String uuid, Integer minutes) {
		if (playerExists(uuid) == true) {
			// The Integer is written as a quoted literal, so 95 becomes player_bestminutes= '95';
			// its text holds only digits and a sign, so it is not escaped.
			Main.mysql.update("UPDATE statistics SET player_bestminutes= '" + minutes + "' WHERE player_uuid= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setBestMinutes(uuid, minutes);
		}
	}
	
	public static void setBestSeconds(String uuid, Integer seconds) {
		if (playerExists(uuid) == true) {
			Main.mysql.update("UPDATE statistics SET player_bestseconds= '" + seconds + "' WHERE player_uuid= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setBestSeconds(uuid, seconds);
		}
	}
	
	public static void setBestTotal(String uuid, Integer total) {
		if (playerExists(uuid) == true) {
			Main.mysql.update("UPDATE statistics SET player_besttotal= '" + total + "' WHERE player_uuid= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setBestTotal(uuid, total);
		}
	}
	
	public static void setMinutes(String uuid, Integer minutes) {
		if (playerExists(uuid) == true) {
			Main.mysql.update("UPDATE statistics SET player_minutes= '" + minutes + "' WHERE player_uuid= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setMinutes(uuid, minutes);
		}
	}
	
	public static void setSeconds(String uuid, Integer seconds) {
		if (playerExists(uuid) == true) {
			Main.mysql.update("UPDATE statistics SET player_seconds= '" + seconds + "' WHERE player_uuid= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setSeconds(uuid, seconds);
		}
	}
	
	public static void setTotal(String uuid, Integer total) {
		if (playerExists(uuid) == true) {
			Main.mysql.update("UPDATE statistics SET player_total= '" + total + "' WHERE player_uuid= '" + escape(uuid) + "';");
		} else {
			createPlayer(uuid);
			setTotal(uuid, total);
		}
	}
}
