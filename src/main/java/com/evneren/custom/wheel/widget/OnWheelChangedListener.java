package com.evneren.custom.wheel.widget;

/**
 * 滚轮改变监听器（收听滚轮被改变）
 */
public interface OnWheelChangedListener {
    /**
     * 回调方法
     * @param wheel 滚轮可以改变
     * @param oldValue 旧值的滚轮
     * @param newValue 新值的滚轮
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
