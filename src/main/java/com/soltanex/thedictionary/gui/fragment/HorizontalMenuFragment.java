/*
 * Inflates the menu row and gives each button a click handler: two get listener classes of their
 * own, and the third click comes back to onClick here, which only starts an activity.
 */
package com.soltanex.thedictionary.gui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.activity.FavoriteActivity;
import com.soltanex.thedictionary.gui.listener.RecentClickListener;
import com.soltanex.thedictionary.gui.listener.WebsiteClickListener;

/**
 * Button row of the search screen: Recent, Favorite and Website. The Favorite button is handled
 * here and opens the favorite list.
 */
public class HorizontalMenuFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_horizontal_menu, container, false);
		view.findViewById(R.id.fragMenu_btnRecent).setOnClickListener(new RecentClickListener());
		// Only this button has the fragment as its listener, so onClick needs no check of which
		// view was pressed.
		view.findViewById(R.id.fragMenu_btnFavor).setOnClickListener(this);
		view.findViewById(R.id.fragMenu_btnWebsite).setOnClickListener(new WebsiteClickListener());
		return view;
	}

	@Override
	public void onClick(View view) {
		// The context is taken from the pressed view, so the fragment holds no activity reference
		// of its own.
		Intent intent = new Intent(view.getContext(), FavoriteActivity.class);
		view.getContext().startActivity(intent);
	}
}
