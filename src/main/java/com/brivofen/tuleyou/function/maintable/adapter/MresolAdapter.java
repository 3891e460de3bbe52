/*
 * Shows each string as a single-choice row; checked is a position fixed at construction, so moving
 * the mark needs a new adapter.
 */
package com.brivofen.tuleyou.function.maintable.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/** The resolution choices, with the saved one (checked) marked. */
public class MresolAdapter extends ArrayAdapter<String> {
    private final int checked;

    public MresolAdapter(Context context, int checked, List<String> list) {
        super(context, android.R.layout.simple_list_item_single_choice, list);
        this.checked = checked;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        // Set on every call because recycled rows keep their old state; a checked outside the list
        // marks no row.
        view.setChecked(position == checked);
        return view;
    }
}
