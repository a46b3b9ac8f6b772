package com.sylerel.sylerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/** The last event that the analytics stand-in of that name recorded. */
	private static String last(String agent) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(agent);
		// Takes the newest entry under that tag; if nothing was logged, get(-1) throws and the
		// test fails.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startsUnderTheManifestPackage() {
		assertEquals("com.sylerel.sylerel", activity.getPackageName());
		// getContext is the static inherited from Cocos2dxActivity, set during onCreate.
		assertSame(activity, AppActivity.getContext());
	}

	@Test
	public void submitLevel() {
		Statistics.submitLevel("12");
		assertEquals("setPlayerLevel 12", last("UMGameAgent"));
	}

	@Test
	public void startAndEndPage() {
		Statistics.startPage("shop");
		Statistics.endPage("shop");
		// The page calls also log onResume and onPause with the activity itself, in this order,
		// and the activity's toString appears in the logged text.
		assertEquals(List.of("onPageStart shop", "onResume " + activity, "onPageEnd shop", "onPause " + activity),
				ShadowLog.getLogsForTag("MobclickAgent").stream().map(log -> log.msg).toList());
	}

	@Test
	public void profileSignIn() {
		Statistics.submitId("13800000000");
		assertEquals("onProfileSignIn 13800000000", last("UMGameAgent"));
		Statistics.onProfileSignIn("QQ", "13800000000");
		assertEquals("onProfileSignIn QQ 13800000000", last("UMGameAgent"));
	}

	@Test
	public void realBuy() {
		Statistics.realBuy("6", "gem", "60", "0.1", "2");
		// The strings map in order onto pay(money, item, number, price, source); money "6" becomes
		// the double 6.0, while "0.1" prints unchanged.
		assertEquals("pay 6.0 gem 60 0.1 2", last("UMGameAgent"));
	}

	@Test
	public void inventedBuy() {
		Statistics.inventedBuy("sword", "1", "300");
		// Only the price goes through a double here, so "300" prints as 300.0 while the count
		// stays 1.
		assertEquals("buy sword 1 300.0", last("UMGameAgent"));
	}

	@Test
	public void bonus() {
		Statistics.Bonus("500", "3");
		assertEquals("bonus 500.0 3", last("UMGameAgent"));
	}

	@Test
	public void use() {
		Statistics.Use("potion", "2", "20");
		assertEquals("use potion 2 20.0", last("UMGameAgent"));
	}

	@Test
	public void userDefined() {
		Statistics.userDefined("level_up");
		assertEquals("onEvent " + activity + " level_up", last("MobclickAgent"));
	}
}
