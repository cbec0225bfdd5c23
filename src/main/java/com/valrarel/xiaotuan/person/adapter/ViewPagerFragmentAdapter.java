/*
 * Pager adapter serving fragments from a list given at construction; a position indexes the list
 * directly, and a null list yields zero pages.
 */
package com.valrarel.xiaotuan.person.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrarel.baselib.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 的 fragment 适配器
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // This mode has the pager report which page is current through setUserVisibleHint on the
        // fragments.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
