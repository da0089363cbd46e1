// Stand-in for the MaterialRefreshLayout of the Android-MaterialRefreshLayout library (com.cjj):
// a FrameLayout around one scrolling child. Pulling down past a threshold while the child is at
// its top asks for a refresh; pulling up at its bottom asks for more when load-more is on.
package com.cjj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Draws no wave header or progress circle and never moves the child, unlike the library's layout,
 * which animates a header during a refresh.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float threshold;
    private MaterialRefreshListener listener;
    private volatile boolean loadMore;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // No custom XML attribute is read (the library takes wave, colour and load-more settings
        // from them), so load-more only turns on through setLoadMore.
        threshold = 70 * getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Safe from any thread: only read when a gesture ends. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                if (listener != null) {
                    listener.onfinish();
                }
            }
        });
    }

    public void finishRefreshLoadMore() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (listener != null) {
                    listener.onfinish();
                }
            }
        });
    }

    private boolean childCanScroll(int direction) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && !childCanScroll(-1)) || (dy < -touchSlop && loadMore && !childCanScroll(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = ev.getY() - downY;
            if (dy > threshold && !childCanScroll(-1) && !refreshing) {
                refreshing = true;
                listener.onRefresh(this);
            } else if (dy < -threshold && loadMore && !childCanScroll(1) && !loading) {
                loading = true;
                listener.onRefreshLoadMore(this);
            }
        }
        return true;
    }
}
