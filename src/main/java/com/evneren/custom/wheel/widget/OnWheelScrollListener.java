package com.evneren.custom.wheel.widget;

/**
 * 滚轮滚动监听器来收听车轮滚动事件。
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始
     * @param wheel 车轮视图
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动完成
     * @param wheel 车轮视图
     */
    void onScrollingFinished(WheelView wheel);
}
