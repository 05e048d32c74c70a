/*
 * Stand-in for Google Analytics' EasyTracker, which no package registry serves: only the members
 * Settings calls. It keeps the fields set, logs each hit it is sent and each activity stop under
 * the tag "EasyTracker", and sends nothing anywhere.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class EasyTracker {
	private static EasyTracker instance;
	private final Map<String, String> fields = new TreeMap<String, String>();

	public static EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	/** Logs the hit with the fields set so far, as the real tracker would send them together. */
	public void send(Map<String, String> hit) {
		Map<String, String> sent = new TreeMap<String, String>(fields);
		sent.putAll(hit);
		Log.i("EasyTracker", "hit " + sent);
	}

	public void activityStop(Activity activity) {
		Log.i("EasyTracker", "activityStop " + activity.getClass().getSimpleName());
	}
}
