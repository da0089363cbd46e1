package com.evneren.custom.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图适配器
 */
public interface WheelViewAdapter {

	/**
	 * 获取项目的数量
	 * @return 适配器中的项数
	 */
	public int getItemsCount();

	/**
	 * 为特定位置获取项目视图
	 * @param index 项目位置#
	 * @param convertView 一个可重用的视图，避免重复膨胀
	 * @param parent 父视图项
	 * @return 特定位置的视图
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取一个空行的视图
	 * @param convertView 一个可重用的视图，避免重复膨胀
	 * @param parent 父视图项
	 * @return 空行的视图
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册一个DataSetObserver
	 * 当适配器中的数据发生变化时被调用
	 * @param observer the {@link DataSetObserver}
     */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 注销一次注册的DataSetObserver
	 * 当适配器中的数据发生变化时被调用
	 * @param observer the {@link DataSetObserver}
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
