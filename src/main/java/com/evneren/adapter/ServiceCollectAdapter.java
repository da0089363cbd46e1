/*
 * Shows collected services as list rows, each with a checkbox that is shown or hidden on demand,
 * and keeps the selection in static fields that other classes read. The constructor replaces the
 * shared list and selection map and clears the counters, so only the most recently built adapter's
 * state exists at any time. getView binds each row and attaches a listener that updates the map,
 * the count lists and the fragment's select-all box whenever a box changes.
 */
package com.evneren.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.base.BaseAdapter;
import com.evneren.entity.ServiceCollectEntity;
import com.evneren.fragment.FragmentServiceCollect;
import com.evneren.meixiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceCollectAdapter extends BaseAdapter {
    /**
     * Static but assigned through this, so each new adapter replaces the list that every reader of
     * this field sees.
     */
    public static List<ServiceCollectEntity.DataEntity.ListEntity>  mData;
    /**
     * Number of rows currently checked; it rises and falls with each checkbox change in getView.
     */
    public static int mNum = 0;
    /**
     * Holds the strings "1" to mNum, so its size follows mNum.
     */
    public static List<String> mNums = new ArrayList<>();
    /**
     * Cids of the checked entries, in the order they were checked.
     */
    public static List<String> mNumId = new ArrayList<>();
    private Boolean showCheckBox = false;
    /**
     * Maps row position to checked state; getView unboxes get(position), so each bound position
     * needs an entry here.
     */
    private static HashMap<Integer,Boolean> isSelected;
    public ServiceCollectAdapter(Context context, List<ServiceCollectEntity.DataEntity.ListEntity> mData) {
        super.initBase(context);
        this.mData = mData;
        // A fresh selection map and empty counters are made per constructor call.
        isSelected = new HashMap<Integer, Boolean>();
        mNum = 0;
        mNums.clear();
        mNumId.clear();
        initData();
    }

    /**
     * Starts every position present at construction as unchecked.
     */
    private void initData() {
        for (int i = 0; i < mData.size(); i++) {
            getIsSelected().put(i, false);
        }
    }
    public static HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }
    /**
     * Only stores the flag; rows show or hide their box the next time getView binds them.
     */
    public void Update(Boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_collect_fw_item, null);

            viewHolder.tvName = (TextView) convertView.findViewById(R.id.collect_tv_name_fw);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.collect_tv_title_fw);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.collect_money_fw);
            viewHolder.tvMarketPrice = (TextView) convertView.findViewById(R.id.collect_money_cost_fw);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.collect_image_fw);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.collect_cb_fw);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ServiceCollectEntity.DataEntity.ListEntity listEntity = mData.get(position);
        viewHolder.tvTitle.setText(listEntity.getTitle());
        viewHolder.tvPrice.setText("￥" + listEntity.getSale_price());
        viewHolder.tvMarketPrice.setText("￥" + listEntity.getMarket_price());
        // setFlags replaces all paint flags with strike-through rather than adding it.
        viewHolder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tvName.setText(listEntity.getName());
        LoadImage(viewHolder.imageView,listEntity.getCover_img());
        if (showCheckBox) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row's box acts on the current
        // position and entity. A recycled row still shows the box of the position it showed
        // before (its tag): that box first takes this position's state with no listener, so no
        // change is counted that the user did not make.
        if (viewHolder.checkBox.getTag() != null && (Integer) viewHolder.checkBox.getTag() != position) {
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(getIsSelected().get(position));
        }
        viewHolder.checkBox.setTag(position);
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: checking three rows in turn gives mNum 3, mNums ["1","2","3"] and three
                // cids in mNumId.
                if (isChecked) {
                    isSelected.put(position, true);
                    mNum++;
                    mNums.add(String.valueOf(mNum));
                    mNumId.add(listEntity.getCid());
                } else {
                    isSelected.put(position, false);
                    // The current count is removed before mNum drops. With mNums ["1","2","3"],
                    // unchecking removes "3" and leaves ["1","2"].
                    mNums.remove(String.valueOf(mNum));
                    mNum--;
                    // remove(Object) drops the first matching cid, so one cid leaves per uncheck.
                    mNumId.remove(listEntity.getCid());
                }
                // Reads the fragment's static instance, which must already be set when any box
                // changes.
                CheckBox checkBox = FragmentServiceCollect.serviceCollect.binding.delectCbFw;
                // The select-all box is unchecked if any row is unchecked and checked only if all
                // rows are; with an empty map neither branch runs. Example: {0:true, 1:false}
                // unchecks it and {0:true, 1:true} checks it.
                if (isSelected.containsValue(false) && isSelected.containsValue(true)) {
                    checkBox.setChecked(false);
                } else {
                    if (isSelected.containsValue(false)) {
                        checkBox.setChecked(false);
                    } else if (isSelected.containsValue(true)) {
                        checkBox.setChecked(true);
                    }
                }
            }
        });

        // Restores this position's stored state. This runs after the listener is attached above,
        // so a state that select all changed is counted here.
        viewHolder.checkBox.setChecked(getIsSelected().get(position));

        return convertView;
    }

    /**
     * Caches the row's views so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {

        ImageView imageView;
        TextView tvName,tvTitle,tvPrice,tvMarketPrice;
        CheckBox checkBox;
    }
}
