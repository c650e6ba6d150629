/*
 * Supplies the activity-hosted main ViewPager2 with four top-level pages, building a new fragment
 * with no arguments for each position.
 */
package com.calmevik.galaxy.adapter.viewpager_adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmevik.galaxy.ui.art_gallery.galaxy.GalaxyArtGalleryFragment;
import com.calmevik.galaxy.ui.home.CalmevikAiFragment;
import com.calmevik.galaxy.ui.mine.MineFragment;
import com.calmevik.galaxy.ui.room.RoomFragment;

/**
 * 首页VP适配器
 */
public class MainViewPagerAdapter extends FragmentStateAdapter {

    public MainViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Positions 0, 1 and 2 map to the AI, room and gallery pages; every other position, here
        // only 3, falls through to MineFragment.
        if (position == 0) {
            fragment = new CalmevikAiFragment();
        } else if (position == 1) {
            fragment = new RoomFragment();
        } else if (position == 2) {
            fragment = new GalaxyArtGalleryFragment();
        } else {
            fragment = new MineFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Keep this count in step with the if-chain in createFragment.
        return 4;
    }
}
