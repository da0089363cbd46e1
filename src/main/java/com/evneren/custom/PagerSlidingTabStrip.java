/*
 * A horizontally scrolling LinearLayout holds one equally weighted TextView per page. setViewPager
 * builds the tabs from the adapter and listens for page changes; select then recolours the tab
 * texts, scrolls the chosen tab toward the middle and redraws. onDraw paints the indicator under
 * the tab stored in current, and the same paint's colour marks the selected text.
 */
package com.evneren.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab row for a ViewPager: one tab per page titled by the adapter's getPageTitle, a tap selects
 * the page, and a line in the indicator colour sits under the current tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    /**
     * Indicator thickness in pixels, drawn along the bottom edge.
     */
    private int indicatorHeight = 6;
    /**
     * Index of the selected tab, read by onDraw and reused when the colour changes.
     */
    private int current;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the tab row to the strip's width when it is narrower, giving the
        // tab weights space to share.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator is painted.
        setWillNotDraw(false);
        paint.setColor(0xFFE8457B);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        // Old tabs are dropped, so the call can repeat; the pager must already have its adapter.
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // Padding is in raw pixels, not dp.
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The current page is selected once now, since the listener fires only on later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        // The selected tab's text takes the indicator colour, the others a fixed text colour.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? paint.getColor() : 0xFF333333);
        }
        View tab = tabs.getChildAt(position);
        // Centres the tab within the strip; the scroll view clamps the offset to its range.
        // Example: strip 1080 wide, tab at left 900 and 200 wide: 900 - (1080 - 200) / 2 = 460.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        // Running select again repaints the selected tab's text in the new colour too.
        select(current);
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            // The line spans the tab's left and right and the bottom indicatorHeight pixels; these
            // are content coordinates, so the line moves with the scroll.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
        }
    }
}
