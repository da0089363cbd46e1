/*
 * Reuses all of ActivityServiceScreen's tabbed, paged list logic and changes only its hooks: the
 * layout, the master endpoint, the item class the JSON pages are parsed into, the adapter, and the
 * screen a row opens. setContent must fill every protected view field, because the parent's
 * onCreate uses them right after calling it.
 */
package com.evneren.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.custom.RatingBar.MRatingBar;
import com.evneren.custom.RatingBar.StarLayoutParams;
import com.evneren.entity.GreatCollectEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityMasterScreenBinding;

import java.util.List;

/**
 * 大师列表: the masters of a category (extras id, title), sorted by the three tabs (order
 * "0"/"1"/"2"); pull down reloads page 0, pull up appends the next page. A row opens the master.
 */
public class ActivityMasterScreen extends ActivityServiceScreen {

    @Override
    protected void setContent() {
        // Every field the parent reads is assigned here; one left null would fail in the parent's
        // onCreate.
        ActivityMasterScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_master_screen);
        toolbar = binding.toolbar;
        tvTitle = binding.tvTitle;
        screens = new View[]{binding.screen1, binding.screen2, binding.screen3};
        tvs = new TextView[]{binding.tv1, binding.tv2, binding.tv3};
        ivs = new ImageView[]{binding.iv1, binding.iv2, binding.iv3};
        refresh = binding.refresh;
        gridview = binding.gridview;
        orderemptytip = binding.orderemptytip;
    }

    @Override
    protected String api() {
        return "g=api&m=master&a=index";
    }

    @Override
    protected Class<?> itemType() {
        // The parent parses each page's list into this class. The casts in open and in
        // MasterAdapter rely on the list holding only these entities.
        return GreatCollectEntity.DataEntity.ListEntity.class;
    }

    @Override
    protected android.widget.BaseAdapter newAdapter() {
        // Passing the parent's own list object lets the adapter see every clear and addAll made by
        // the parent's handler.
        return new MasterAdapter(context, list);
    }

    @Override
    protected void open(int position) {
        // position is the row index in the parent's list, which matches the grid's order.
        GreatCollectEntity.DataEntity.ListEntity item = (GreatCollectEntity.DataEntity.ListEntity) list.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        // The master's name becomes the title the details screen receives.
        bundle.putString("title", item.getName());
        StartActivity(ActivityMasterDetails.class, bundle);
    }

    /** Master rows on the plain listview_collect_item layout (its checkbox stays hidden). */
    private static class MasterAdapter extends com.evneren.base.BaseAdapter {
        /**
         * The same list object the activity fills; the adapter never copies it.
         */
        private List<GreatCollectEntity.DataEntity.ListEntity> list;

        MasterAdapter(Context context, List<GreatCollectEntity.DataEntity.ListEntity> list) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled without a holder, so every child is looked up and every field is
            // set again on each call.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_collect_item, null);
            }
            GreatCollectEntity.DataEntity.ListEntity item = list.get(position);
            LoadImage((ImageView) convertView.findViewById(R.id.collect_image), item.getHead_img());
            ((TextView) convertView.findViewById(R.id.collect_tv_name)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.collect_num)).setText(item.getOrder_taking_num());
            ((TextView) convertView.findViewById(R.id.collect_price)).setText("￥" + item.getAverage_price());
            StarLayoutParams params = new StarLayoutParams();
            // evaluate must be numeric text; its parsed float is the selected star count.
            params.setSelectedStarNum(Float.parseFloat(item.getEvaluate()));
            ((MRatingBar) convertView.findViewById(R.id.collect_ratingBar)).setStarParams(params);
            // Hidden on every bind, so each row, new or recycled, has the checkbox gone.
            convertView.findViewById(R.id.collect_cb).setVisibility(View.GONE);
            return convertView;
        }
    }
}
