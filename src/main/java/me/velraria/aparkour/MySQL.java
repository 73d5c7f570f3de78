/*
 * Wraps one JDBC connection to MySQL, opened in the constructor and held until close; query serves
 * reads and hands back rows, update runs a write and closes its statement.
 */
package me.velraria.aparkour;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {
	private final Connection con;

	public MySQL(String host, int port, String database, String user, String password) throws SQLException {
		con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
	}

	public ResultSet query(String qry) throws SQLException {
		// The caller reads the returned ResultSet, so it must do so while the connection is still
		// open.
		return con.createStatement().executeQuery(qry);
	}

	public void update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			// Failures turn unchecked, so callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	public void close() {
		try {
			con.close();
		} catch (SQLException e) {
			// Closing errors are only printed, so disabling carries on.
			e.printStackTrace();
		}
	}
}
