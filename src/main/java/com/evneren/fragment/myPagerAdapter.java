/*
 * Gives a ViewPager the fragments it was handed, plus one fixed title per page.
 */
package com.evneren.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Order pages in FragmentOrder's order: all, underway, awaiting comment, refund.
 */
public class myPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from TITLES, not from fragments. The list must therefore hold at least
     * four fragments, or getItem throws IndexOutOfBoundsException, and any fragments past the
     * fourth are never shown.
     */
    private static final String[] TITLES = {"全部", "进行中", "待评价", "退款"};
    private List<Fragment> fragments;

    public myPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
