/*
 * Turns a loaded WordDefinition into a page: newInstance stores only its formatted HTML string in
 * the arguments, and onCreateView parses that string back into styled text.
 */
package com.soltanex.thedictionary.gui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.data.WordDefinition;

/**
 * First page of the detail screen: the loaded word's definition as styled text.
 */
public class MeaningFragment extends Fragment {

	private static final String ARG_DEFINITION = "definition";

	/**
	 * The word must be loaded, since its formatted definition is kept in the arguments.
	 */
	public static MeaningFragment newInstance(WordDefinition word) {
		MeaningFragment fragment = new MeaningFragment();
		Bundle args = new Bundle();
		// Keeping a string instead of the object means the fragment can be rebuilt from its
		// arguments alone; a null word fails here with a NullPointerException.
		args.putString(ARG_DEFINITION, word.getFormattedDefinition());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_page, container, false);
		TextView content = (TextView) view.findViewById(R.id.fragPage_txtContent);
		// fromHtml turns the markup into spans, such as the colour span DetailScreenTest looks
		// for.
		content.setText(Html.fromHtml(getArguments().getString(ARG_DEFINITION)));
		return view;
	}
}
