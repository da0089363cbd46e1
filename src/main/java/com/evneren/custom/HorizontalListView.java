/*
 * Lays out all adapter items at once, left to right, and scrolls the whole row by moving its
 * scroll offset instead of recycling views. The adapter observer only marks dataChanged and
 * requests layout; the next onMeasure rebuilds every child from the adapter and measures each at
 * its natural width, and onLayout places them end to end and stores maxScroll. Touch handling
 * takes a gesture from the children only once it has moved past the touch slop, so taps still
 * reach the item click listeners.
 */
package com.evneren.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out left to right: every adapter item view is a child, side by side, and a
 * horizontal drag scrolls them. Tapping an item performs the item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private boolean dataChanged;
    /**
     * Furthest scroll offset to the right, in pixels; set in onLayout and used to clamp drags.
     */
    private int maxScroll;
    /**
     * X of the last touch seen; reset on each down and moved along on each drag step, so scrolling
     * follows the finger by deltas.
     */
    private float lastX;
    /**
     * True once the current gesture has moved past touchSlop horizontally; the intercept and touch
     * handlers share it.
     */
    private boolean dragging;
    private final int touchSlop;
    /**
     * Adapter notifications only flag the change and request a layout; the rebuild itself happens
     * in onMeasure.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set is handled like a change, rebuilding from whatever the
            // adapter now reports.
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter from triggering rebuilds of this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // Scroll returns to the start, and onChanged is called by hand because registering an
        // observer does not fire it, so the next measure builds the new children.
        scrollTo(0, 0);
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept, so there is never a selected view to return.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            dataChanged = false;
            // Every child is dropped and made again with a null convertView, so no view is reused;
            // the InLayout variants add and remove without requesting another layout during this
            // pass.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                View child = adapter.getView(i, null, this);
                // This listener replaces any click listener the adapter set on the item view.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performItemClick(v, position, adapter.getItemId(position));
                    }
                });
                LayoutParams params = child.getLayoutParams();
                // Children without params get wrap-content width and match-parent height; the
                // final true keeps the add from requesting a layout.
                addViewInLayout(child, -1, params != null ? params
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        // With an exact height, children get that height minus the vertical padding, exactly;
        // otherwise they are measured without a limit. Width is never limited, so each child takes
        // its natural width.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The view's width follows the parent's spec; its height, unless fixed, is the tallest
        // child plus vertical padding, e.g. children 80 and 120 high with 8 padding each way give
        // 136.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit edge to edge with no gaps, all at the top padding; after the loop x is
            // the right edge of the last child.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Content width plus right padding minus the view's width, never below 0. Example: five
        // 200px children, 10px padding each side, a 600px view: x ends at 1010, 1020 - 600 gives
        // 420.
        maxScroll = Math.max(0, x + getPaddingRight() - (right - left));
        // A shorter list can leave the old offset past the new end, so it is clamped back.
        scrollTo(Math.min(getScrollX(), maxScroll), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down is never intercepted, so the child under the finger gets it and can still turn
        // into a click.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
            // Returning true from here on takes the rest of the gesture from the child, which gets
            // a cancel, and routes it to onTouchEvent.
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A down also reaches here when no child took it, such as on the padding, so the state is
        // reset in both handlers.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(ev.getX() - lastX) > touchSlop) dragging = true;
            if (dragging) {
                // A finger moving left scrolls right, since lastX - x is then positive. Example:
                // lastX 300, x 280, scrollX 100 gives 120, kept within 0 to maxScroll.
                scrollTo(Math.max(0, Math.min(maxScroll, getScrollX() + (int) (lastX - ev.getX()))), 0);
                // lastX only moves while dragging, so until the slop is passed the distance is
                // still measured from the down point.
                lastX = ev.getX();
            }
        }
        // Returning true keeps delivering the gesture here even when the down landed on no child.
        return true;
    }
}
