/*
 * Builds the fragment's view in code instead of inflating a layout: a bare View painted solid dark
 * grey, ignoring the inflater, container and saved state.
 */
package com.sylerel.sylerel;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The overlay that TestFragment lays over the game's view: one opaque colour filling the content.
 */
public class CocosFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The activity is the context, so this runs only while the fragment is attached;
		// getActivity() is null otherwise.
		View view = new View(getActivity());
		view.setBackgroundColor(Color.DKGRAY);
		return view;
	}
}
