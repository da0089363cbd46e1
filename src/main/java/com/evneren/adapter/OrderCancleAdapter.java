/*
 * Shows each reason as a CheckBox and keeps its checked state in a map keyed by row index.
 * getCancelIds reads that map to collect the ids of the chosen reasons in list order. The
 * constructor fills the map with false for every index, so it covers only the reasons present at
 * that time.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evneren.base.BaseAdapter;
import com.evneren.entity.OrderCancleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cancel reasons, each a check box row; a tap toggles the reason. getIsSelected maps each row
 * index to its state and getCancelIds lists the ids of the checked reasons.
 */
public class OrderCancleAdapter extends BaseAdapter {
    private List<OrderCancleEntity.Reason> mData;
    /**
     * The state is kept apart from the views, so it survives row recycling.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public OrderCancleAdapter(Context context, List<OrderCancleEntity.Reason> mData) {
        super.initBase(context);
        this.mData = mData;
        for (int i = 0; i < mData.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public List<String> getCancelIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            // Unboxes the map value; every index needs an entry, which the constructor provides.
            if (isSelected.get(i)) ids.add(mData.get(i).getId());
        }
        return ids;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row view is the CheckBox itself, so a recycled view can be cast directly.
        CheckBox checkBox = (CheckBox) convertView;
        if (checkBox == null) {
            checkBox = new CheckBox(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            checkBox.setPadding(pad, pad, pad, pad);
            checkBox.setTextSize(15);
        }
        checkBox.setText(mData.get(position).getReason());
        // The state is restored from the map, since a recycled box still shows the previous row's
        // check.
        checkBox.setChecked(isSelected.get(position));
        // The listener is replaced on every bind so it writes to this row's index. The box has
        // already toggled itself by the time onClick reads isChecked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelected.put(position, ((CheckBox) v).isChecked());
            }
        });
        return checkBox;
    }
}
