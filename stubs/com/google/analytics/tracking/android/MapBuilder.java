/*
 * Stand-in for Google Analytics' MapBuilder, which no package registry serves: only the members
 * Settings calls. It builds the fields of a hit for the EasyTracker stand-in.
 */
package com.google.analytics.tracking.android;

import java.util.Map;
import java.util.TreeMap;

public class MapBuilder {
	private final Map<String, String> map = new TreeMap<String, String>();

	/** A screen view hit ("&t" is the hit type field). */
	public static MapBuilder createAppView() {
		MapBuilder builder = new MapBuilder();
		builder.map.put("&t", "appview");
		return builder;
	}

	public Map<String, String> build() {
		return new TreeMap<String, String>(map);
	}
}
