package com.evneren.custom.wheel.widget;

/**
 * 滚轮点击监听
 */
public interface OnWheelClickedListener {

    /**
     * 当前项点击监听方法
     * @param wheel 滚轮
     * @param itemIndex 项目的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
