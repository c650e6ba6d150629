/*
 * Feeds ViewPager2 two fixed guide pages plus an optional third device page, switched on by
 * setShowDevicePage. Page positions double as stable item IDs, so containsItem treats any ID below
 * the current count as live; when the third page is hidden, ID 2 fails that check and
 * FragmentStateAdapter may drop that page's fragment.
 */
package com.fenmelor.calmevik.appV2.ring.guide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.newui.sports.guide.WelcomePage3Fragment;
import com.fenmelor.calmevik.newui.sports.guide.WelcomePage4Fragment;

/**
 * 戒指引导页面适配器
 * 页面1：WelcomePage3Fragment
 * 页面2：WelcomePage4Fragment
 * 页面3（可选）：RingSportDeviceGuideFragment
 */
public class RingGuideAdapter extends FragmentStateAdapter {

    /**
     * The two pages are always present; the device page adds one more.
     */
    private static final int BASE_PAGE_COUNT = 2;
    /**
     * Starts false, so a new adapter reports two pages until setShowDevicePage(true) is called.
     */
    private boolean showDevicePage;

    public RingGuideAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /** Pages held by the fragment's child fragment manager, so they are removed along with the fragment. */
    public RingGuideAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new WelcomePage3Fragment();
            case 1:
                return new WelcomePage4Fragment();
            default:
                // Every position from 2 upward gets the device page; getItemCount keeps real
                // positions at 2 or below.
                return new RingSportDeviceGuideFragment();
        }
    }

    @Override
    public int getItemCount() {
        return showDevicePage ? BASE_PAGE_COUNT + 1 : BASE_PAGE_COUNT;
    }

    @Override
    public boolean containsItem(long itemId) {
        // IDs equal positions, so with the device page hidden the count is 2 and ID 2 returns
        // false here.
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isShowDevicePage() {
        return showDevicePage;
    }

    public void setShowDevicePage(boolean show) {
        // Returning early skips a full notifyDataSetChanged rebind when the flag does not change.
        if (showDevicePage == show) {
            return;
        }
        showDevicePage = show;
        notifyDataSetChanged();
    }
}
