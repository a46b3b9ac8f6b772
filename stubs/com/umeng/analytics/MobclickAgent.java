// Stand-in for the Umeng analytics client (no network): each call logs its event and values.
package com.umeng.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class MobclickAgent {
	private static void record(Object... event) {
		// Only logs; the real Umeng client records and uploads events.
		Log.i("MobclickAgent", TextUtils.join(" ", event));
	}

	public static void onPageStart(String page) {
		record("onPageStart", page);
	}

	public static void onPageEnd(String page) {
		record("onPageEnd", page);
	}

	public static void onResume(Context context) {
		record("onResume", context);
	}

	public static void onPause(Context context) {
		record("onPause", context);
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent", context, eventId);
	}
}
