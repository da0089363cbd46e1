/*
 * Fills grid cells with a service's image, a badge chosen by activity id, title, price and collect
 * count. Tapping a cell opens ActivityServiceDetails with the entry's id and title. Image sizes
 * come from the screen width, so cells scale with the device.
 */
package com.evneren.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.activity.ActivityServiceDetails;
import com.evneren.base.BaseAdapter;
import com.evneren.common.CommonUntil;
import com.evneren.entity.ServiceListEntity;
import com.evneren.meixiu.R;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount reads its size on each call, so changes to the caller's list
     * show on the next refresh.
     */
    private List<ServiceListEntity.DataEntity.ListEntity> list;

    public ServiceListAdapter(Context context, List<ServiceListEntity.DataEntity.ListEntity> list) {
        super.initBase(context);
        this.list=list;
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
            viewHolder=new ViewHolder();
            convertView=View.inflate(context, R.layout.gridview_main_item, null);
            viewHolder.iv1=(ImageView) convertView.findViewById(R.id.image1);
            viewHolder.iv2=(ImageView) convertView.findViewById(R.id.image2);
            viewHolder.tvTitle=(TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvPrice=(TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tvLove=(TextView) convertView.findViewById(R.id.tv_love);
            viewHolder.lin=(LinearLayout) convertView.findViewById(R.id.lin);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        final ServiceListEntity.DataEntity.ListEntity entity=list.get(position);
        ViewGroup.LayoutParams para = viewHolder.iv2.getLayoutParams();
        // The badge side is one fifth of the screen width less 12dp. Example: if getScreenWidth
        // gives 1080 and dip2px gives 36, the side is (1080-36)/5 = 208.
        para.width = (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context, 12)) / 5;
        para.height = (CommonUntil.getScreenWidth(context) - CommonUntil.dip2px(context,12))/5;
        viewHolder.iv2.setLayoutParams(para);
        // The main image is requested as a square of half that width; with the same numbers,
        // (1080-36)/2 = 522 each way.
        LoadImage(viewHolder.iv1,entity.getImage(),(CommonUntil.getScreenWidth(context)-CommonUntil.dip2px(context,12))/2,(CommonUntil.getScreenWidth(context)-CommonUntil.dip2px(context,12))/2);
        // Activity id "1" picks one badge, and "2" or "3" the other. Any other value clears it, so
        // a recycled view drops its earlier badge. The id must not be null.
        if(entity.getActivity_id().equals("1")){
            viewHolder.iv2.setImageResource(R.mipmap.tag_xinren);
        }else if(entity.getActivity_id().equals("2")||entity.getActivity_id().equals("3")){
            viewHolder.iv2.setImageResource(R.mipmap.tag_tejia);
        }else {
            viewHolder.iv2.setImageDrawable(null);
        }
        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvPrice.setText("￥"+entity.getPrice());
        viewHolder.tvLove.setText(entity.getCollect_count());
        // The listener is replaced on each bind and captures the final entity, so a recycled cell
        // opens the entry it now shows.
        viewHolder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives the values under the keys "id" and "title".
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getId());
                bundle.putString("title", entity.getTitle());
                StartActivity(ActivityServiceDetails.class, bundle);
            }
        });
        return convertView;
    }

    class ViewHolder{
        ImageView iv1,iv2;
        TextView tvTitle,tvPrice,tvLove;
        LinearLayout lin;
    }
}
