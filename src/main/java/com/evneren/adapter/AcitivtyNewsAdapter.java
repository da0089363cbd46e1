/*
 * Shows activity news entries as list rows from listview_new: a cover image, a title, a name and
 * two prices, the market price in price1 and the new price in price2, each prefixed with ￥. Rows
 * are recycled through a ViewHolder kept in the view's tag. Each bind sets every shown field
 * again, so a reused row keeps nothing from its earlier position. The divider view under a row is
 * hidden only on the last row.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.base.BaseAdapter;
import com.evneren.custom.RatingBar.MRatingBar;
import com.evneren.entity.ActivityNewsEntity;
import com.evneren.meixiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 活动资讯
 */
public class AcitivtyNewsAdapter extends BaseAdapter {
    /**
     * Kept by reference from the caller, and getCount and getView read it directly, so each
     * position they are given must be below its size.
     */
    private List<ActivityNewsEntity.DataEntity.ListEntity.ListsEntity> list;

    public AcitivtyNewsAdapter(Context context, List<ActivityNewsEntity.DataEntity.ListEntity.ListsEntity> list) {
        super.initBase(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
            convertView = View.inflate(context, R.layout.listview_new, null);
            viewHolder.image=(ImageView)convertView.findViewById(R.id.image);
            viewHolder.tv_title=(TextView)convertView.findViewById(R.id.title);
            viewHolder.tv_name=(TextView)convertView.findViewById(R.id.name);
            viewHolder.tv_price1=(TextView)convertView.findViewById(R.id.price1);
            viewHolder.tv_price2=(TextView)convertView.findViewById(R.id.price2);
            viewHolder.bar=(MRatingBar)convertView.findViewById(R.id.ratingBar);
            viewHolder.view=convertView.findViewById(R.id.view);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ActivityNewsEntity.DataEntity.ListEntity.ListsEntity entity = list.get(position);

        Picasso.with(context).load(entity.getCover_img()).into(viewHolder.image);
        viewHolder.tv_title.setText(entity.getTitle());
        viewHolder.tv_name.setText(entity.getName());
        viewHolder.tv_price1.setText("￥"+entity.getMarket_price());
        viewHolder.tv_price2.setText("￥"+entity.getNew_price());
        // Both branches set visibility because a row that was last can be reused for a middle
        // position. With 5 entries, only position 4 hides its divider.
        if (position==list.size()-1){
            viewHolder.view.setVisibility(View.GONE);
        }else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView tv_title;
        TextView tv_name;
        TextView tv_price1;
        TextView tv_price2;
        MRatingBar bar;
        View view;
    }

}
