/*
 * Both the closed spinner and its drop-down rows go through bindRow, and they differ only in the
 * platform row layout passed in.
 */
package com.example.module_main.cores.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter of the interaction length choices: one row per length in seconds, shown as
 * "N秒". The list is the caller's, so notifyDataSetChanged shows later changes to it.
 */
public class TimeLengthSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<Integer> timeLengths;

    public TimeLengthSpinnerAdapter(Context context, List<Integer> timeLengths) {
        this.context = context;
        this.timeLengths = timeLengths;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem relies on callers asking only for positions
        // below this count.
        return timeLengths == null ? 0 : timeLengths.size();
    }

    @Override
    public Integer getItem(int position) {
        return timeLengths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it names a different length once the caller's list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, int layoutId) {
        // A recycled row is reused only when it is a TextView; the root of both platform spinner
        // layouts is a TextView, so casting the inflated view holds.
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The boxed length is joined with the suffix, so an entry of 15 shows "15秒".
        row.setText(getItem(position) + "秒");
        return row;
    }
}
