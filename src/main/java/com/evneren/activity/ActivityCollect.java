package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.adapter.ServiceCollectAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.base.BaseFragment;
import com.evneren.fragment.FragmentFGreatCollect;
import com.evneren.fragment.FragmentServiceCollect;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityCollectBinding;

import java.util.List;

/**
 * Collection screen with two pager tabs, "服务" and "大师". Each tab has its own edit button and its
 * own mode flag.
 */
public class ActivityCollect extends BaseActivity {
    private ActivityCollectBinding binding = null;
    private FragmentServiceCollect mFragmentServiceCollect = null;
    private FragmentFGreatCollect mFragmentFGreatCollect = null;
    private ServiceCollectAdapter mServiceCollectAdapter;

    private String[] title = {"服务", "大师"};
    private List<Fragment> mData = null;
    /**
     * The mode of the "服务" edit button (serviceNotEditing) and of the "大师" one
     * (masterNotEditing). True means the next press enters edit mode; false means it leaves it.
     */
    private Boolean serviceNotEditing = true;
    private Boolean masterNotEditing = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect);

        initData();
        initClick();
    }
    private void initClick() {
        binding.writes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle is the same three steps on the current fragment: switch the
                // adapter's mode, refresh its rows, and show or hide the delete bar with its select
                // all box. The adapter exists once the list has loaded; before that the press does
                // nothing.
                if (mFragmentServiceCollect.mServiceCollectAdapter == null) {
                    return;
                }
                if(serviceNotEditing){
                    binding.writes1.setText("完成");
                    // The fragment fields are assigned in MyAdapter.instantiateItem, so the pager
                    // must already have created the fragment before this click.
                    mFragmentServiceCollect.mServiceCollectAdapter.Update(true);
                    mFragmentServiceCollect.mServiceCollectAdapter.notifyDataSetChanged();
                    mFragmentServiceCollect.binding.selectDeleteFw.setVisibility(View.VISIBLE);
                    serviceNotEditing = false;
                }else if(!serviceNotEditing){
                    binding.writes1.setText("删除");
                    mFragmentServiceCollect.mServiceCollectAdapter.Update(false);
                    mFragmentServiceCollect.mServiceCollectAdapter.notifyDataSetChanged();
                    mFragmentServiceCollect.binding.selectDeleteFw.setVisibility(View.GONE);
                    serviceNotEditing = true;
                }
            }
        });

        binding.writes2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragmentFGreatCollect.mGreatCollectAdapter == null) {
                    return;
                }
                if(masterNotEditing){
                    binding.writes2.setText("完成");
                    mFragmentFGreatCollect.mGreatCollectAdapter.Update(true);
                    mFragmentFGreatCollect.mGreatCollectAdapter.notifyDataSetChanged();
                    mFragmentFGreatCollect.binding.selectDeleteGreat.setVisibility(View.VISIBLE);
                    masterNotEditing = false;
                }else if(!masterNotEditing){
                    binding.writes2.setText("删除");
                    mFragmentFGreatCollect.mGreatCollectAdapter.Update(false);
                    mFragmentFGreatCollect.mGreatCollectAdapter.notifyDataSetChanged();
                    mFragmentFGreatCollect.binding.selectDeleteGreat.setVisibility(View.GONE);
                    masterNotEditing = true;
                }
            }
        });

        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        binding.viewpagerCollect.setAdapter(new MyAdapter(getSupportFragmentManager()));
        binding.tabsCollect.setViewPager(binding.viewpagerCollect);
        binding.tabsCollect.setIndicatorColor(getResources().getColor(R.color.app_top));
        binding.tabsCollect.setIndicatorHeight(10);

        binding.viewpagerCollect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
               // onPageScrolled keeps firing during a drag, with position being the left-hand
               // page. Tab 0's button therefore stays visible until the swipe settles fully on
               // page 1.
               switch (position){
                   case 0:
                       binding.writes1.setVisibility(View.VISIBLE);
                       binding.writes2.setVisibility(View.GONE);
                       break;
                   case 1:
                       binding.writes1.setVisibility(View.GONE);
                       binding.writes2.setVisibility(View.VISIBLE);
                       break;
               }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for that
     * position; a recreated screen gets the restored ones. instantiateItem hands out either, so the
     * two fragment fields are set there.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    mFragmentServiceCollect = new FragmentServiceCollect();
                    fragment = mFragmentServiceCollect;
                    break;
                case 1:
                    mFragmentFGreatCollect = new FragmentFGreatCollect();
                    fragment = mFragmentFGreatCollect;
                    break;

            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                mFragmentServiceCollect = (FragmentServiceCollect) fragment;
            } else {
                mFragmentFGreatCollect = (FragmentFGreatCollect) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the title array. A new title needs a matching case in
            // getItem, or getItem returns null for that position.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
