/*
 * Builds one child view per adapter item inside a vertical LinearLayout held by the ScrollView, so
 * every row exists at once and the scroll view does the scrolling. A tap goes through a per-row
 * click listener, which notifies the clicking listeners and then calls setCurrentItem.
 * setCurrentItem repaints the row backgrounds and notifies the changing listeners only on an
 * actual change. Touch events are watched only to mark the start and end of a drag. No rows appear
 * until an adapter is set, and visibleItems affects measuring only.
 */
package com.evneren.custom.wheel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evneren.custom.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the adapter's item views in a scrolling column, about visibleItems rows high.
 * Tapping a row makes it the current item (highlighted) and tells the clicking and changing
 * listeners; dragging the column tells the scrolling listeners.
 */
public class WheelView extends ScrollView {
    /**
     * This is the scroll view's only child; its children are the rows in adapter order, so a
     * child's index equals its item index.
     */
    private final LinearLayout items;
    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private boolean cyclic;
    /**
     * True from the first move of a drag until its up or cancel, so each drag reports started once
     * and finished once.
     */
    private boolean scrolling;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /** Kept for the caller; taps pick any row directly, so there is nothing to wrap around. */
    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        // Reset first so that setCurrentItem(0) below sees no change and fires no changing
        // listener for the new adapter. The adapter must not be null, because its count is read
        // next.
        currentItem = 0;
        items.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            // Passing null as convertView means every row is a newly built view; nothing is
            // recycled.
            View item = adapter.getItem(i, null, items);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking listeners run before setCurrentItem, so getCurrentItem() still
                    // returns the previous row for them. Tapping the current row notifies them but
                    // notifies no changing listener.
                    for (OnWheelClickedListener l : clickingListeners) l.onItemClicked(WheelView.this, index);
                    setCurrentItem(index);
                }
            });
            items.addView(item);
        }
        setCurrentItem(0);
    }

    private void setCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        for (int i = 0; i < items.getChildCount(); i++) {
            // Repaints every row so that only the chosen one keeps the highlight colour; an index
            // outside the rows highlights none of them.
            items.getChildAt(i).setBackgroundColor(i == index ? 0x33E8457B : Color.TRANSPARENT);
        }
        if (old != index) {
            for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies only when the parent does not fix the height. Every row is taken to be as tall
        // as the first: for example, 40 px × 5 = 200 px. resolveSize then caps that at an AT_MOST
        // limit.
        if (items.getChildCount() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int rows = items.getChildAt(0).getMeasuredHeight() * visibleItems;
            setMeasuredDimension(getMeasuredWidth(), resolveSize(rows, heightMeasureSpec));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A tap with no move never sets the flag, so it reports no scrolling at all.
        if (action == MotionEvent.ACTION_MOVE && !scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
        }
        return super.onTouchEvent(ev);
    }
}
