// Stand-in for Umeng's game analytics agent (no network): each call logs its event and values.
package com.umeng.analytics.game;

import android.text.TextUtils;
import android.util.Log;

public class UMGameAgent {
	private static void record(Object... event) {
		// Only logs; Umeng's real game agent records and reports these events.
		Log.i("UMGameAgent", TextUtils.join(" ", event));
	}

	public static void setPlayerLevel(int level) {
		record("setPlayerLevel", level);
	}

	public static void onProfileSignIn(String id) {
		record("onProfileSignIn", id);
	}

	public static void onProfileSignIn(String provider, String id) {
		record("onProfileSignIn", provider, id);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		record("pay", money, item, number, price, source);
	}

	public static void buy(String item, int number, double price) {
		record("buy", item, number, price);
	}

	public static void bonus(double coin, int trigger) {
		record("bonus", coin, trigger);
	}

	public static void use(String item, int number, double price) {
		record("use", item, number, price);
	}
}
