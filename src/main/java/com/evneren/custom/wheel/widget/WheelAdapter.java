package com.evneren.custom.wheel.widget;

/**
 * wheel adapter interface
 */
public interface WheelAdapter {

    /**
     * Get wheel items count
     * @return the items count
     */
    public int getItemsCount();

    /**
     * Get a wheel item by index
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);

    /**
     * Get maximum length of wheel items.
     * Used to define wheel width.
     * @return the maximum length of wheel items text
     */
    public int getMaximumLength();
}
