/*
 * Turns each array element into a centred TextView. getItem reuses a given TextView, or asks
 * getEmptyItem for a new styled one, and then sets the element's toString() text. The item count
 * is the array length.
 */
package com.evneren.custom.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over a fixed array; each item is a centred TextView of the element's text.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A convertView that is not a TextView, including null, is ignored and a new view is
        // built. A null element makes toString() throw.
        TextView view = convertView instanceof TextView ? (TextView) convertView : (TextView) getEmptyItem(null, parent);
        view.setText(items[index].toString());
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = new TextView(context);
        // Converts 10 dp to pixels and truncates: density 1.5 gives 15, and density 2.75 gives 27.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        // The size is in sp, the unit setTextSize(float) uses.
        view.setTextSize(18);
        view.setTextColor(0xFF333333);
        return view;
    }

    // The array never changes, so there is nothing to tell observers.
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
