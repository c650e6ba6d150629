/*
 * Supplies the four pages shown by CalmevikAiFragment_Tab, creating a new fragment instance each
 * time the pager asks for a position.
 */
package com.fenmelor.calmevik.newui.aishop;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmevik.galaxy.ui.art_gallery.calmevik.CalmevikArtGalleryFragment;
import com.calmevik.galaxy.ui.course.CalmevikAiRecommendCourseFragment;
import com.calmevik.galaxy.ui.galaxy_chat.GalaxyChatFragment;

/**
 * Built from the host fragment, so the pages are child fragments tied to that fragment's
 * lifecycle.
 */
public class CalmevikAiViewPagerAdapter_Tab extends FragmentStateAdapter {

    public CalmevikAiViewPagerAdapter_Tab(Fragment fragment) {
        super(fragment);
    }

    /**
     * Positions 0 to 2 are mapped explicitly. Any other position, including 3, gets
     * CalmevikArtGalleryFragment.
     */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new GalaxyChatFragment();
            case 1:
                return new AiShopFragment();
            case 2:
                return new CalmevikAiRecommendCourseFragment();
        }
        return new CalmevikArtGalleryFragment();
    }

    @Override
    public int getItemCount() {
        // This count sets both the number of tabs built by TabLayoutMediator and the host's
        // offscreen page limit.
        return 4;
    }
}
