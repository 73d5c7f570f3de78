// Stand-in for the Bukkit API's FileConfiguration: a plug-in's YAML settings, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(InputStream in) {
		values = new Yaml().load(in);
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		// A missing key throws NullPointerException here; Bukkit returns 0.
		return ((Number) values.get(path)).intValue();
	}
}
