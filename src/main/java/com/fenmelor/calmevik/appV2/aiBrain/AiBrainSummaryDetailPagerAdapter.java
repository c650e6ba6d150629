/*
 * Supplies a fixed number of AiBrainSummaryContentFragment pages to a ViewPager2, creating each
 * page from its position.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class AiBrainSummaryDetailPagerAdapter extends FragmentStateAdapter {

    /**
     * Fixed at construction; changing the page count requires a new adapter.
     */
    private final int count;

    public AiBrainSummaryDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity, int count) {
        super(fragmentActivity);
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page index is the only input each fragment receives.
        return AiBrainSummaryContentFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
