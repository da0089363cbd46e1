/*
 * Binds a list of discount entries to grid cells built from gridview_discount, each showing the
 * entry's image, title, a ￥ price, its collect count and a discount label ending in 折. The list
 * comes from the caller, and getCount, getItem and getView all index it by position, so it must
 * not shrink while the grid shows it. Cells are recycled through a ViewHolder kept as the view's
 * tag, and each bind sets every shown field again.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.base.BaseAdapter;
import com.evneren.common.CommonUntil;
import com.evneren.entity.ActivityDiscountEntity;
import com.evneren.meixiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AcitivtyDiscountAdapter extends BaseAdapter {
    /**
     * Held by reference, so the caller's later edits to this list are what getCount and getView
     * see.
     */
    private List<ActivityDiscountEntity.DataEntity.ListEntity> list;

    public AcitivtyDiscountAdapter(Context context, List<ActivityDiscountEntity.DataEntity.ListEntity> list) {
        // initBase has to run here so the inherited context is set before getView uses it.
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
        // Ids are list positions, so an id stops matching its entry once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no cell to reuse, so one is inflated and its child
        // views are looked up once; keeping them in the holder lets a reused cell skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.gridview_discount, null);
            viewHolder.iv1 = (ImageView) convertView.findViewById(R.id.image1);
            viewHolder.iv2 = (ImageView) convertView.findViewById(R.id.image2);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvLove = (TextView) convertView.findViewById(R.id.tv_love);
            viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
            viewHolder.btn = (Button) convertView.findViewById(R.id.btn_dz);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ActivityDiscountEntity.DataEntity.ListEntity entity = list.get(position);

        // The image is fetched at a fixed size: half of the screen width less dip2px(20) wide, and
        // a third of it high. For a width of 1080 with dip2px giving 60, that is 1020/2 = 510 by
        // 1020/3 = 340, and centerCrop fills that box.
        Picasso.with(context)
                .load(entity.getImage())
                .centerCrop()
                .resize((CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 20)) / 2,
                        (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 20)) / 3)
                .into(viewHolder.iv1);

        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvPrice.setText("￥" + entity.getPrice());
        viewHolder.tvLove.setText(entity.getCollect_count());
        viewHolder.btn.setText(entity.getDiscounts() + "折");

        return convertView;
    }

    class ViewHolder {
        ImageView iv1, iv2;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvLove;
        Button btn;
        LinearLayout lin;
    }

}
