package com.gardanex.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Configuration manager: holds the properties read from a Java properties
 * file.  One instance is kept for each file path, and the file is read again
 * when it has changed.
 */
public class ConfigurationManager {

	/**
	 * Keyed by the path string as given, so two spellings of one file keep two instances, each
	 * read on its own.
	 */
	private static final Map<String, ConfigurationManager> instances_ = new HashMap<String, ConfigurationManager>();

	private final Properties properties_;
	private final long modified_;

	private ConfigurationManager(File file) throws IOException {
		properties_ = new Properties();
		// The time is taken before the file is read, so a change written during the load gives a
		// newer time and is read on the next call.
		modified_ = file.lastModified();
		try (InputStream in = new FileInputStream(file)) {
			properties_.load(in);
		}
	}

	/**
	 * Returns the configuration manager of the properties file
	 * 
	 * @param path - path of the properties file
	 * @return ConfigurationManager - the manager holding the file's properties
	 * @throws IOException - the file is missing or cannot be read
	 */
	public static synchronized ConfigurationManager getInstance(String path) throws IOException {
		if (path == null) throw new IOException("ConfigurationManager::getInstance - null path");
		File file = new File(path);
		ConfigurationManager mgr = instances_.get(path);
		// If a cached file disappears or cannot be read, the new instance throws before the put,
		// so the old entry stays in the map.
		if (mgr == null || mgr.modified_ != file.lastModified()) {
			mgr = new ConfigurationManager(file);
			instances_.put(path, mgr);
		}
		return mgr;
	}

	/**
	 * Returns the properties read from the file
	 */
	public Properties getProperties() {
		return properties_;
	}
}
