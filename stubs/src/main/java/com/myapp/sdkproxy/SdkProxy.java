/*
 * Stand-in for the com.myapp.sdkproxy analytics proxy, which no package registry serves:
 * it keeps the activity and each event in a list, and logs it.
 */
package com.myapp.sdkproxy;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SdkProxy {
	static Activity activity;
	public static final List<String> events = new ArrayList<String>();

	public static void init(Activity activity) {
		SdkProxy.activity = activity;
	}

	public static void onEvent(String name, Map<String, String> extras) {
		String event = name + " " + new LinkedHashMap<String, String>(extras);
		events.add(event);
		Log.i("SdkProxy", event);
	}
}
