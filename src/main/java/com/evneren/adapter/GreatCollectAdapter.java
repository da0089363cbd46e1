/*
 * Lists collected entries with an image, a rating, an order count, a name and an average price,
 * and lets the user tick rows. Tick state lives in the static isSelected map, keyed by position.
 * Each box's listener updates that map along with the static counters mNum, mNums and mNumId, then
 * syncs the all-rows checkbox held by FragmentFGreatCollect. Update switches whether boxes are
 * shown, and the change applies only when rows are bound again. The constructor must run before
 * getIsSelected is used, because it creates the map.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.base.BaseAdapter;
import com.evneren.custom.RatingBar.MRatingBar;
import com.evneren.custom.RatingBar.StarLayoutParams;
import com.evneren.entity.GreatCollectEntity;
import com.evneren.fragment.FragmentFGreatCollect;
import com.evneren.meixiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GreatCollectAdapter extends BaseAdapter {

    /**
     * This field is static and each constructor replaces it, so every reader sees the list of the
     * most recent adapter.
     */
    public static List<GreatCollectEntity.DataEntity.ListEntity> mData;

    /**
     * These are static, shared by all instances; each constructor call starts them empty.
     */
    public static int mNum = 0;//统计选中个数
    public static List<String> mNums = new ArrayList<>();
    public static List<String> mNumId = new ArrayList<>();

    /**
     * Holds one entry per position, all false after construction. getView unboxes
     * getIsSelected().get(position) for setChecked, so every position bound needs an entry.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private Boolean showCheckBox = false;

    public GreatCollectAdapter(Context context, List<GreatCollectEntity.DataEntity.ListEntity> mData) {
        super.initBase(context);
        GreatCollectAdapter.mData = mData;

        isSelected = new HashMap<Integer, Boolean>();
        mNum = 0;
        mNums.clear();
        mNumId.clear();
        // 初始化数据
        initData();
    }

    private void initData() {
        // Entries are made only for the positions present at construction, so positions added to
        // mData later have none.
        for (int i = 0; i < mData.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {

        return isSelected;
    }

    /**
     * Only stores the flag. Rows already on screen keep their box visibility until getView binds
     * them again.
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
            convertView = View.inflate(context, R.layout.listview_collect_item, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.collect_image);
            viewHolder.ratingBar = (MRatingBar) convertView.findViewById(R.id.collect_ratingBar);
            viewHolder.tvNum = (TextView) convertView.findViewById(R.id.collect_num);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.collect_tv_name);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.collect_price);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.collect_cb);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GreatCollectEntity.DataEntity.ListEntity listEntity = mData.get(position);

        viewHolder.tvPrice.setText("￥" + listEntity.getAverage_price());
        viewHolder.tvTitle.setText(listEntity.getName());
        viewHolder.tvNum.setText(listEntity.getOrder_taking_num());
        StarLayoutParams params = new StarLayoutParams();
        // getEvaluate must hold a number, because parseFloat throws NumberFormatException
        // otherwise. A value of "4.5" gives 4.5 selected stars.
        params.setSelectedStarNum(Float.parseFloat(listEntity.getEvaluate()));
        viewHolder.ratingBar.setStarParams(params);
        LoadImage(viewHolder.imageView, listEntity.getHead_img());

        if (showCheckBox) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // A recycled row still shows the box of the position it showed before (its tag): that box
        // takes this position's state with no listener, so no change is counted that the user did
        // not make. The listener is replaced before setChecked below, so a change fired by that
        // call (select all) refers to this row's position.
        if (viewHolder.checkBox.getTag() != null && (Integer) viewHolder.checkBox.getTag() != position) {
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(getIsSelected().get(position));
        }
        viewHolder.checkBox.setTag(position);
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log("123");
                // mNum counts ticked rows, and mNums holds the strings "1" up to mNum. Ticking two
                // rows leaves mNum at 2 and mNums as ["1","2"]; unticking one removes "2" and
                // leaves mNum at 1. mNumId keeps the cid of each ticked row, and remove drops the
                // first equal cid.
                if (isChecked) {
                    isSelected.put(position, true);
                    mNum++;//mNum数值累加
                    mNums.add(String.valueOf(mNum));
                    mNumId.add(listEntity.getCid());
                } else {
                    isSelected.put(position, false);
                    mNums.remove(String.valueOf(mNum));
                    mNum--;//mNum数值累减
                    mNumId.remove(listEntity.getCid());
                }

                CheckBox checkBox = FragmentFGreatCollect.collect.binding.delectCbGreat;
                // The header box is unticked while any row is unticked and ticked once all rows
                // are. With 3 rows, 2 ticked gives false and 3 gives true. An empty map leaves the
                // header box as it was.
                if (isSelected.containsValue(false) && isSelected.containsValue(true)) {
                    checkBox.setChecked(false);
                } else if (isSelected.containsValue(false)) {
                    checkBox.setChecked(false);
                } else if (isSelected.containsValue(true)) {
                    checkBox.setChecked(true);
                }
            }
        });

        // When the box and the map already agree, setChecked changes nothing and the listener is
        // not called, so rebinding a row never counts it twice.
        viewHolder.checkBox.setChecked(getIsSelected().get(position));

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        MRatingBar ratingBar;
        TextView tvNum;
        TextView tvTitle;
        TextView tvPrice;
        CheckBox checkBox;
    }
}
