/*
 * Supplies the pages of a tabbed pager from a tab count fixed at construction. Each call to
 * getItem builds a new MondayFragment whose dayid argument is the tab index plus one.
 */
package com.brinorel.desis.teacher.adapters.comm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinorel.desis.teacher.fragments.MondayFragment;

public class TabPagerAdapters extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public TabPagerAdapters(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        MondayFragment mondayFragment = new MondayFragment();
        Bundle bundle = new Bundle();
        // The value is 1-based: tab 0 gets dayid 1, and tab 4 gets dayid 5.
        bundle.putInt("dayid", position + 1);
        mondayFragment.setArguments(bundle);
        return mondayFragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
