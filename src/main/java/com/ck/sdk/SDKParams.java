/*
 * A read-only wrapper over Properties, loaded once from a stream. getString gives null for any
 * absent key.
 */
package com.ck.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SDKParams {
	private final Properties configs = new Properties();

	/**
	 * The stream is not closed here; CKSDK.init closes it through try-with-resources.
	 */
	public SDKParams(InputStream in) throws IOException {
		configs.load(in);
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}
}
