/*
 * Hosts the order screen: a tab strip bound to a ViewPager whose four order-list pages are created
 * in initBar. initBar runs from onActivityCreated, after onCreateView has made the binding it
 * reads.
 */
package com.evneren.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.base.BaseFragment;
import com.evneren.custom.PagerSlidingTabStrip;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentOrderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单页面
 */

public class FragmentOrder extends BaseFragment {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private FragmentAll fragmentall;
    private FragmentUnderway fragmentUnderway;
    private FragmentWaitComment fragmentWaitComment;
    /**
     * Kept across initBar calls and cleared before the pages are added, so it holds the four pages
     * of the latest call only.
     */
    private List<Fragment> fragmentlist = new ArrayList<Fragment>();
    private FragmentReBund fragmentReBund;
    private FragmentOrderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initBar needs the binding from onCreateView, so it runs here. Each time the view is
        // recreated, new page fragments and a new adapter are built.
        initBar();

    }


    /**
     * Page order follows the list order: all, underway, awaiting comment, refund, so tab index i
     * shows fragmentlist.get(i). Each call starts fragmentlist anew with its four pages.
     */
    public void initBar() {
        binding.orderToolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        tabStrip = binding.tabs;
        viewPager = binding.viewpager;
        fragmentall = new FragmentAll();
        fragmentUnderway = new FragmentUnderway();
        fragmentWaitComment = new FragmentWaitComment();
        fragmentReBund = new FragmentReBund();
        fragmentlist.clear();
        fragmentlist.add(fragmentall);
        fragmentlist.add(fragmentUnderway);
        fragmentlist.add(fragmentWaitComment);
        fragmentlist.add(fragmentReBund);
        // The pages live in this fragment's child manager, so they follow its lifecycle.
        viewPager.setAdapter(new myPagerAdapter(getChildFragmentManager(), fragmentlist));
        tabStrip.setViewPager(viewPager);
    }


}
