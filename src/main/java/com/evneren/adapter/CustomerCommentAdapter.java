/*
 * Binds comment entities to recycled rows. The four child views are cached in a ViewHolder stored
 * as the row's tag, so they are looked up only when a row is first inflated. The caller owns the
 * list and the adapter reads it on each call, so changes show after notifyDataSetChanged.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneren.base.BaseAdapter;
import com.evneren.custom.RatingBar.MRatingBar;
import com.evneren.custom.RatingBar.StarLayoutParams;
import com.evneren.entity.CustomerCommentEntity;
import com.evneren.meixiu.R;

import java.util.List;

/**
 * Rows of a master's comments: commenter, time, stars from the total score, and the text.
 */
public class CustomerCommentAdapter extends BaseAdapter {
    private List<CustomerCommentEntity.Data.Item> mData;

    public CustomerCommentAdapter(Context context, List<CustomerCommentEntity.Data.Item> mData) {
        super.initBase(context);
        this.mData = mData;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and given a holder; a recycled row must already carry the
        // holder set as its tag below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_comment_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.comment_name);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.comment_time);
            viewHolder.star = (MRatingBar) convertView.findViewById(R.id.comment_star);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.comment_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All fields are rewritten on every bind, because a recycled row still shows the previous
        // item.
        CustomerCommentEntity.Data.Item item = mData.get(position);
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvTime.setText(item.getTime());
        viewHolder.tvContent.setText(item.getContent());
        StarLayoutParams params = new StarLayoutParams();
        // total must be numeric text; its parsed value becomes the number of selected stars.
        params.setSelectedStarNum(Float.parseFloat(item.getTotal()));
        viewHolder.star.setStarParams(params);
        return convertView;
    }

    /**
     * Holds the looked-up child views of one row.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvTime;
        MRatingBar star;
        TextView tvContent;
    }
}
