/*
 * Builds the three pages of a ViewPager2 hosted by either a fragment or an activity. The first two
 * are MyPublishFragment instances told apart only by their type argument, and any later position
 * gets a MyCollectionFragment.
 */
package com.calmevik.galaxy.adapter.viewpager_adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmevik.galaxy.ui.mine.MyCollectionFragment;
import com.calmevik.galaxy.ui.mine.MyPublishFragment;

/**
 * 我的VP适配器
 */
public class MineViewPagerAdapter extends FragmentStateAdapter {

    public MineViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public MineViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // A bundle is created for every position, but it is attached only in the two
        // MyPublishFragment cases; the collection page gets no arguments.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                // Position 0 passes type "1" and position 1 passes "2", so the same fragment class
                // shows different content on each tab.
                bundle.putString("type", "1");
                fragment = new MyPublishFragment();
                fragment.setArguments(bundle);
                break;
            case 1:
                bundle.putString("type", "2");
                fragment = new MyPublishFragment();
                fragment.setArguments(bundle);
                break;
            default:
                fragment = new MyCollectionFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
