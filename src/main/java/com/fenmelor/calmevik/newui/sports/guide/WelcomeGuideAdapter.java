/*
 * Supplies ViewPager2 with welcome guide pages: four fixed pages at positions 0 to 3, plus a fifth
 * device guide page while setShowDevicePage(true) is in effect. Item ids equal positions, and
 * containsItem accepts only ids below the current count, so the state adapter can tell when the
 * fifth page has gone. Toggling the flag is the only way the page count changes.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.appV2.ring.guide.RingSportDeviceGuideFragment;

public class WelcomeGuideAdapter extends FragmentStateAdapter {

    /** 基础页数（不含设备引导页） */
    private static final int BASE_PAGE_COUNT = 4;

    /** 是否显示设备引导页（动态控制） */
    private boolean showDevicePage = false;

    public WelcomeGuideAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** Pages held by the fragment's child fragment manager, so they are removed along with the fragment. */
    public WelcomeGuideAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new WelcomePage1Fragment();
            case 1:
                return new WelcomePage2Fragment();
            case 2:
                return new WelcomePage3Fragment();
            case 3:
                return new WelcomePage4Fragment();
            // Reached only at position 4, which exists only while showDevicePage is true.
            default:
                // 其余位置显示设备引导页
                return new RingSportDeviceGuideFragment();
        }
    }

    @Override
    public int getItemCount() {
        // 根据是否需要显示设备引导页返回不同的页数
        return showDevicePage ? BASE_PAGE_COUNT + 1 : BASE_PAGE_COUNT;
    }

    /**
     * For example, with the device page shown, ids 0 to 4 are valid; after hiding it the count is
     * 4, so id 4 fails here and that fragment and its saved state are released.
     */
    @Override
    public boolean containsItem(long itemId) {
        // 确保动态页数变化能被正确识别
        return itemId >= 0 && itemId < getItemCount();
    }

    /**
     * 是否显示设备引导页
     */
    public boolean isShowDevicePage() {
        return showDevicePage;
    }

    /**
     * 设置是否显示设备引导页
     *
     * @param showDevicePage true 表示显示设备引导页，false 表示不显示
     */
    public void setShowDevicePage(boolean showDevicePage) {
        // An unchanged value returns early and skips a full rebind of every page.
        if (this.showDevicePage == showDevicePage) {
            return;
        }
        this.showDevicePage = showDevicePage;
        // 通知数据集改变，更新 UI
        notifyDataSetChanged();
    }

    /**
     * Position-based ids work because pages are never reordered; containsItem relies on this exact
     * mapping.
     */
    @Override
    public long getItemId(int position) {
        // 使用 position 作为 ID，确保每个 Fragment 有唯一标识
        return position;
    }
}
