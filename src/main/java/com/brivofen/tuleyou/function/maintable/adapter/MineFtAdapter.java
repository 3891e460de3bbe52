/*
 * Binds the menu strings to a GridView and wires the grid's click and selection listeners in the
 * constructor; the caller must still set this adapter on the grid.
 */
package com.brivofen.tuleyou.function.maintable.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * The personal center's menu grid. A click reports the item's position; the arrow marker imJt
 * follows the item that remote-control focus selects.
 */
public class MineFtAdapter extends ArrayAdapter<String> {

    public interface OnMtItemClickListener {
        void onItemClick(int pos);
    }

    public MineFtAdapter(Context context, List<String> list, OnMtItemClickListener listener, GridView gridView,
            ImageView imJt) {
        super(context, android.R.layout.simple_list_item_1, list);
        // Passes only the position, not the item string.
        gridView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position));
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                imJt.setVisibility(View.VISIBLE);
                // Centers the arrow on the row: with the grid at y 100, a row at 40 that is 60
                // tall and an arrow 20 tall, y = 100 + 40 + (60 - 20) / 2 = 160.
                imJt.setY(parent.getY() + view.getY() + (view.getHeight() - imJt.getHeight()) / 2f);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                imJt.setVisibility(View.INVISIBLE);
            }
        });
    }
}
