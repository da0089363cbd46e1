/*
 * Binds hot items to grid cells from gridview_main_item: a main image, a small square tag image
 * chosen by activity id, the title, a ￥ price and the collect count. View sizes are worked out
 * from the screen width on every bind. When the id matches no known tag, the tag image is cleared,
 * so a reused cell does not keep the previous item's tag.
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
import com.evneren.entity.HotEntity;
import com.evneren.meixiu.R;

import java.util.List;

/**
 * 首页商品
 */
public class MainGridAdapter extends BaseAdapter {
    private List<HotEntity.DataBean.ListBean> list;

    public MainGridAdapter(Context context, List<HotEntity.DataBean.ListBean> list) {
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

        HotEntity.DataBean.ListBean entity = list.get(position);
        // The layout params object is changed in place and set again, making the tag image a
        // square a fifth of the screen width less dip2px(12) on a side. With a width of 1080 and
        // dip2px giving 36, each side is 1044/5 = 208 after integer division.
        ViewGroup.LayoutParams para = viewHolder.iv2.getLayoutParams();
        para.width = (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 5;
        para.height = (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 5;
        viewHolder.iv2.setLayoutParams(para);

        // The main image is requested at half of the width less dip2px(12) wide and half of the
        // width less dip2px(35) high, so it is slightly shorter than wide. For a width of 1080,
        // with dip2px giving 36 and 105, that is 522 by 487.
        LoadImage(viewHolder.iv1, entity.getImage(), (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 2,
                (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 35)) / 2);

        //1新人专享 2、3特价
        if (entity.getActivity_id().equals("1")) {
            viewHolder.iv2.setImageResource(R.mipmap.tag_xinren);
        } else if (entity.getActivity_id().equals("2") || entity.getActivity_id().equals("3")) {
            viewHolder.iv2.setImageResource(R.mipmap.tag_tejia);
        } else {
            viewHolder.iv2.setImageDrawable(null);
        }

        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvPrice.setText("￥" + entity.getPrice());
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
