/*
 * Draws each favorite as one line of text in a standard list row. The text comes from
 * WordRecord.getText. Rows are recycled when the list passes an old view back in.
 */
package com.soltanex.thedictionary.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltanex.thedictionary.data.WordRecord;

import java.util.ArrayList;

public class FavoriteAdapter extends ArrayAdapter
{
    private ArrayList items;
    private Context context;
    
    public FavoriteAdapter(Context context, int textViewResourceId,
    		ArrayList items)
    {
        super(context, textViewResourceId, items);
        
        this.context = context;
        this.items   = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row view is reused; a new one is inflated only when none is given.
        View view = convertView;
        
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Always inflates simple_list_item_1, whatever layout id was passed to the
            // constructor.
            view = vi.inflate(android.R.layout.simple_list_item_1, null);
        }
        
        // The item must be a WordRecord, or the cast throws ClassCastException.
        WordRecord item = (WordRecord) items.get(position);
        
        // A null item leaves the row's text as it was.
        if (item != null) {
            TextView title = (TextView) view.findViewById(android.R.id.text1);
            if (title != null) {
                // String.format with %s turns a null text into the word "null" instead of
                // throwing.
                title.setText(String.format("%s", item.getText()));
            }
        }
        
        return view;
    }
}
