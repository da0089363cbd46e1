/*
 * Shows a two-column vertical staggered grid of thirty placeholder string items, with a toolbar
 * whose back icon closes the screen and a text button that toggles the list adapter in and out of
 * edit mode. The items, the adapter and the grid layout are built in initData, and the item-click
 * listener and the toggle both act on that one adapter. The toggle's label and the notEditing flag
 * change together on each tap. Tapping an item only shows a short message with its position.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.evneren.adapter.RecycerViewAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityAmyCollectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：收藏
 */
public class AmyCollect extends BaseActivity {
    private ActivityAmyCollectBinding binding = null;
    private List<String> mData = null;
    RecycerViewAdapter mRecycerViewAdapter;
    /**
     * Starts true, so the first tap on the toggle enters edit mode.
     */
    private Boolean notEditing = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amy_collect);
        // All later view access goes through this binding, so it has to be set before initBar
        // runs.
        binding=DataBindingUtil.setContentView(this, R.layout.activity_amy_collect);
        initBar();
        // initData has to run before initListener and before any toggle tap, because both use
        // mRecycerViewAdapter, which stays null until initData creates it.
        initData();
        initListener();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.writes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips notEditing and tells the adapter to enter or leave edit mode, so
                // label and adapter state stay paired.
                if (notEditing) {
                    binding.writes.setText("完成");
                    mRecycerViewAdapter.Update(true);
                    notEditing=false;
                }else  if (!notEditing){
                    binding.writes.setText("编辑");
                    mRecycerViewAdapter.Update(false);
                    notEditing=true;
                }
            }
        });
    }

    private void initListener(){
        mRecycerViewAdapter.setOnItemClickListener(new RecycerViewAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The message is the position followed by "单击", so tapping position 3 shows "3单击".
                Toast(position+"单击");

            }
            @Override
            public void OnItemLongClick(View view, int position) {

            }
        });
    }

    //（1）列表数据
    private void initData() {
        mData = new ArrayList<String>();
        // The items are the strings "0" through "29" in order, so the item at position n shows n.
        for (int j = 0; j < 30; j++) {
            mData.add("" + j);
        }
        mRecycerViewAdapter = new RecycerViewAdapter(getApplicationContext(), mData);
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.setAdapter(mRecycerViewAdapter);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
    }

}
