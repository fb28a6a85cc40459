/*
 * Makes a placeholder page that shows only the number it was created with, carried through the
 * fragment arguments.
 */
package com.soltanex.thedictionary.gui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltanex.games.dictionary.english.french.R;

/**
 * Page for any further section of the detail screen; it shows its section number.
 */
public class SectionFragment extends Fragment {

	private static final String ARG_SECTION_NUMBER = "section_number";

	public static SectionFragment newInstance(int sectionNumber) {
		SectionFragment fragment = new SectionFragment();
		Bundle args = new Bundle();
		// Stored in the arguments so a fragment rebuilt by the system still shows its number.
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_page, container, false);
		TextView content = (TextView) view.findViewById(R.id.fragPage_txtContent);
		// Converted to text first: setText with a bare int would take it as a string resource id,
		// so section 2 must become "2".
		content.setText(Integer.toString(getArguments().getInt(ARG_SECTION_NUMBER)));
		return view;
	}
}
