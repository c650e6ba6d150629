/*
 * Feeds a four-page ViewPager2 whose page type depends only on position; each call builds a fresh
 * fragment with no arguments.
 */
package com.calmevik.galaxy.adapter.viewpager_adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmevik.galaxy.ui.art_gallery.calmevik.CalmevikArtGalleryFragment;
import com.calmevik.galaxy.ui.chat.CalmevikAiChatFragment;
import com.calmevik.galaxy.ui.course.CalmevikAiRecommendCourseFragment;
import com.calmevik.galaxy.ui.galaxy_chat.GalaxyChatFragment;

/**
 * 发现锦囊相关适配器
 */

public class CalmevikAiViewPagerAdapter extends FragmentStateAdapter {

    public CalmevikAiViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each position is resolved on demand, so the pager may call this again for a position
        // whose earlier fragment it discarded.
        Fragment fragment;
        // Same first two pages as HomeViewPagerAdapter, but position 2 is
        // CalmevikAiRecommendCourseFragment and any later position CalmevikArtGalleryFragment.
        switch (position) {
            case 0:
                fragment=new GalaxyChatFragment();
                break;
            case 1:
                fragment = new CalmevikAiChatFragment();
                break;
            case 2:
                fragment = new CalmevikAiRecommendCourseFragment();
                break;
            default:
                fragment = new CalmevikArtGalleryFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment: 4 covers positions 0 to 3, and a larger count
        // would only add more art gallery pages through the default branch.
        return 4;
    }
}
