/*
 * Binds a master's services to grid cells, reusing the gridview_main_item layout: a cover image, a
 * square tag image picked from the activity id, the title, the sale price with ￥ and the collect
 * count. Views are sized the same way as in MainGridAdapter, except that the cover image here is
 * square. Each bind resets the tag image, clearing it for unknown ids, because cells are recycled.
 * The list comes from the caller and is read by position.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.base.BaseAdapter;
import com.evneren.common.CommonUntil;
import com.evneren.entity.ActivityMasterEntity;
import com.evneren.meixiu.R;

import java.util.List;

public class MasterGridAdapter extends BaseAdapter {
    private List<ActivityMasterEntity.DataEntity.ServiceEntity> list;

    public MasterGridAdapter(Context context, List<ActivityMasterEntity.DataEntity.ServiceEntity> list) {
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
            convertView = View.inflate(context, R.layout.gridview_main_item, null);
            viewHolder.iv1 = (ImageView) convertView.findViewById(R.id.image1);
            viewHolder.iv2 = (ImageView) convertView.findViewById(R.id.image2);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvLove = (TextView) convertView.findViewById(R.id.tv_love);
            viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        ActivityMasterEntity.DataEntity.ServiceEntity entity = list.get(position);

        // The params object is changed in place and set again on each bind, so every cell's tag
        // image is a square of (width − dip2px(12)) / 5 on a side. A width of 720 with dip2px
        // giving 24 yields 696/5 = 139.
        ViewGroup.LayoutParams para = viewHolder.iv2.getLayoutParams();
        para.width = (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 5;
        para.height = (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 5;
        viewHolder.iv2.setLayoutParams(para);

        // Width and height use the same formula, so the cover is requested as a square of half the
        // width less dip2px(12): 348 by 348 for the numbers above.
        LoadImage(viewHolder.iv1, entity.getCover_img(),
                (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 2,
                (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 2);

        //1新人专享 2、3特价
        if (entity.getActivity_id().equals("1")) {
            viewHolder.iv2.setImageResource(R.mipmap.tag_xinren);
        } else if (entity.getActivity_id().equals("2") || entity.getActivity_id().equals("3")) {
            viewHolder.iv2.setImageResource(R.mipmap.tag_tejia);
        } else {
            viewHolder.iv2.setImageDrawable(null);
        }

        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvPrice.setText("￥" + entity.getSale_price());
        viewHolder.tvLove.setText(entity.getCollect_count());

        return convertView;
    }

    class ViewHolder {
        ImageView iv1, iv2;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvLove;
        LinearLayout lin;
    }

}
