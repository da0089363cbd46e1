/*
 * Lists coupons in rows from listview_coupons_item, showing each coupon's money, its title and its
 * start and end times joined by 至. Rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneren.base.BaseAdapter;
import com.evneren.entity.CouponEntity;
import com.evneren.meixiu.R;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /**
     * This field is static, so every CouponAdapter and any class reading CouponAdapter.mData share
     * one list. Each new adapter replaces it, so an older adapter then counts and shows the newest
     * list.
     */
    public static List<CouponEntity.DataBean.ListBean> mData;

    public CouponAdapter(Context context, List<CouponEntity.DataBean.ListBean> mData) {
        super.initBase(context);
        CouponAdapter.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_coupons_item, null);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.coupon_price_item);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.coupon_title_item);
            viewHolder.tvtime = (TextView) convertView.findViewById(R.id.coupon_time);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CouponEntity.DataBean.ListBean listEntity = mData.get(position);
        viewHolder.tvPrice.setText(listEntity.getMoney());
        viewHolder.tvTitle.setText(listEntity.getTitle());
        // Both times are shown exactly as the entity returns them, with no date formatting here.
        viewHolder.tvtime.setText(listEntity.getStart_time() + " 至 " + listEntity.getEnd_time());

        return convertView;
    }

    class ViewHolder {
        TextView tvPrice;
        TextView tvTitle;
        TextView tvtime;
    }
}
