/*
 * Hands a fixed list of fragments to a ViewPager by position, with the list size as the page
 * count. FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is asked
 * for a page only the first time it is needed.
 */
package com.obsavia.icash.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the message centre, one fragment per tab.
 */
public class MessageFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MessageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
