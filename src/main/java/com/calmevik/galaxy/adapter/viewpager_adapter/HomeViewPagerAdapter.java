/*
 * Feeds a three-page ViewPager2, building a new fragment with no arguments for each position when
 * the pager asks for it.
 */
package com.calmevik.galaxy.adapter.viewpager_adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmevik.galaxy.ui.chat.CalmevikAiChatFragment;
import com.calmevik.galaxy.ui.course.CalmevikGalaxyAiRecommendCourseFragment;
import com.calmevik.galaxy.ui.galaxy_chat.GalaxyChatFragment;

/**
 * 发现相关适配器
 */
public class HomeViewPagerAdapter extends FragmentStateAdapter {

    public HomeViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Page order is 0 GalaxyChatFragment, 1 CalmevikAiChatFragment, and any other position
        // CalmevikGalaxyAiRecommendCourseFragment; keep it in step with getItemCount.
        switch (position) {
            case 0:
                fragment=new GalaxyChatFragment();
                break;
            case 1:
                fragment =new CalmevikAiChatFragment();
                break;
            default:
                fragment = new CalmevikGalaxyAiRecommendCourseFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // With a count of 3, the default branch in createFragment serves only position 2; a larger
        // count would repeat the course page at every extra position.
        return 3;
    }
}
