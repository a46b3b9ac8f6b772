/*
 * Shows and hides a CocosFragment in the stored activity's root content view, using the tag "jjj"
 * so that closeTest finds what test added; setActivity must run first.
 */
package com.sylerel.sylerel;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import org.cocos2dx.lua.AppActivity;

public class TestFragment {
	private static AppActivity mAppActivity;

	public static void setActivity(AppActivity _activity)
	{
		System.out.println("TestFragment.setActivity");
		mAppActivity = _activity;
	}
	
	public static void test() {
		FragmentManager fm = mAppActivity.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment f = new CocosFragment();
		ft.replace(android.R.id.content, f, "jjj");
		ft.addToBackStack(null);
		ft.commit();
	}
	
	public static void closeTest() {
		FragmentManager fm = mAppActivity.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment f = fm.findFragmentByTag("jjj");
		// There is nothing to remove if test never ran or the fragment is already gone.
		if (f == null) return;
		ft.remove(f);
		ft.addToBackStack(null);
		ft.commit();
	}
}
