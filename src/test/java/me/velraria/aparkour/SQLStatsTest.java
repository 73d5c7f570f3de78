/*
 * Tests the statistics store against the database that Example.enable connects to; the plug-in is
 * enabled once before all tests and disabled after them. Random UUIDs give each test its own rows,
 * so rows left by earlier runs do not affect the asserts.
 */
package me.velraria.aparkour;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SQLStatsTest {
	private static JavaPlugin plugin;

	@BeforeAll
	static void enable() throws Exception {
		plugin = Example.enable();
	}

	@AfterAll
	static void disable() {
		plugin.onDisable();
	}

	private static String newUuid() {
		return UUID.randomUUID().toString();
	}

	@Test
	void keepsCurrentAndBestTimesPerPlayer() {
		// Two players with different values check that writing one player's row leaves the other's
		// untouched.
		String[] uuids = {newUuid(), newUuid()};
		for (int i = 0; i < 2; i++) {
			SQLStats.setMinutes(uuids[i], i + 1);
			SQLStats.setSeconds(uuids[i], i + 2);
			SQLStats.setTotal(uuids[i], i + 3);
			SQLStats.setBestMinutes(uuids[i], i + 4);
			SQLStats.setBestSeconds(uuids[i], i + 5);
			SQLStats.setBestTotal(uuids[i], i + 6);
		}
		for (int i = 0; i < 2; i++) {
			assertEquals(i + 1, SQLStats.getMinutes(uuids[i]));
			assertEquals(i + 2, SQLStats.getSeconds(uuids[i]));
			assertEquals(i + 3, SQLStats.getTotal(uuids[i]));
			assertEquals(i + 4, SQLStats.getBestMinutes(uuids[i]));
			assertEquals(i + 5, SQLStats.getBestSeconds(uuids[i]));
			assertEquals(i + 6, SQLStats.getBestTotal(uuids[i]));
		}
	}

	@Test
	void createsAPlayerOnTheFirstGetOrSet() {
		String read = newUuid(), written = newUuid();
		// A read of an unknown player is expected to create the row with zero values, so
		// playerExists turns true after getBestTotal.
		assertFalse(SQLStats.playerExists(read));
		assertEquals(0, SQLStats.getBestTotal(read));
		assertTrue(SQLStats.playerExists(read));
		assertTrue(SQLStats.bestTotalExists(read));

		// A setter on a new player is expected to create the row and then store the value.
		SQLStats.setTotal(written, 42);
		assertTrue(SQLStats.playerExists(written));
		assertEquals(42, SQLStats.getTotal(written));
		// A 36-character UUID plus "-x" gives 38 characters, longer than the VARCHAR(36) key, and
		// the test expects that write to fail with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> SQLStats.setName(written + "-x", "Alex"));
	}

	@Test
	void storesAndFindsQuotesAndBackslashes() throws Exception {
		// The uuid and name contain a single quote and a backslash, which have meaning inside SQL
		// string literals, to check that both are stored unchanged; the uuid is 5+8 = 13
		// characters and the name 8, within their column sizes.
		String suffix = newUuid().substring(0, 8), uuid = "it's\\" + suffix, name = "O'Neil\\x";
		SQLStats.setName(uuid, name);
		assertTrue(SQLStats.playerExists(uuid));
		// The row is found by its random suffix alone with LIKE, so this query itself contains no
		// quote or backslash.
		ResultSet rs = Main.mysql.query("SELECT player_uuid, player_name FROM statistics WHERE player_uuid LIKE '%" + suffix + "'");
		assertTrue(rs.next());
		assertEquals(uuid, rs.getString("player_uuid"));
		assertEquals(name, rs.getString("player_name"));
	}
}
