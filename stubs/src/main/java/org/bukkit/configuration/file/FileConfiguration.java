// Stand-in of Bukkit 1.8's FileConfiguration: a flat YAML file read over a set of defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	/** The value set under path, else its default, as text; null when neither is there. */
	public String getString(String path) {
		// The path is one flat key here, unlike Bukkit, which splits a dotted path into nested
		// sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public Options options() {
		return new Options();
	}

	public class Options {
		/** With true, save writes each default that has no value of its own. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public void load(File file) throws IOException {
		// A missing file is skipped here, unlike Bukkit, whose load throws FileNotFoundException.
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				values.putAll(read(in));
			}
		}
	}

	public void setDefaults(InputStream in) throws IOException {
		if (in != null) {
			try (InputStream stream = in) {
				defaults.putAll(read(stream));
			}
		}
	}

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<String, Object>(values);
		if (copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				out.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(out, writer);
		}
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		return map == null ? new LinkedHashMap<String, Object>() : map;
	}
}
