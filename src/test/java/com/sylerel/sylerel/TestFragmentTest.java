/*
 * Verifies that TestFragment.test() shows a CocosFragment tagged "jjj" filling the activity's
 * content view, and that both closeTest() and the back key take it away. Work is queued on the
 * main looper, so the looper is idled before every check.
 */
package com.sylerel.sylerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
	private AppActivity activity;
	private ViewGroup content;
	private Fragment overlay;

	@Before
	public void showTest() {
		activity = Robolectric.setupActivity(AppActivity.class);
		content = activity.findViewById(android.R.id.content);
		TestFragment.test();
		// Runs pending main-looper work, such as the fragment transaction, before the fragment is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		overlay = activity.getFragmentManager().findFragmentByTag("jjj");
		assertTrue(overlay instanceof CocosFragment);
		assertEquals(content, overlay.getView().getParent());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getView().getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getView().getLayoutParams().height);
	}

	private void assertClosed() {
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(overlay.isAdded());
		// Zero children means the overlay's view was the content's only child and is now gone.
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void closeTestRemovesTheOverlay() {
		TestFragment.closeTest();
		assertClosed();
	}

	@Test
	public void backKeyRemovesTheOverlay() {
		// Robolectric's shadow of onBackPressed only finishes the activity; run the framework's own,
		// which pops the back stack first.
		Shadow.directlyOn(activity, Activity.class, "onBackPressed");
		assertClosed();
		// A second closeTest after the overlay is already gone must change nothing, as the
		// repeated check confirms.
		TestFragment.closeTest();
		assertClosed();
	}
}
