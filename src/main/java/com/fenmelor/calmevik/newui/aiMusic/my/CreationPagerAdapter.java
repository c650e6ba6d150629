/*
 * Supplies pages to a ViewPager2. The page count comes from the size of the string list passed to
 * setData, while each page's fragment is chosen only by its position.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My pager adapter
 */
public class CreationPagerAdapter extends FragmentStateAdapter {

    List<String> mData = new ArrayList<>();

    public CreationPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Keeps the given list reference rather than copying it; only its size is ever read, through
     * getItemCount.
     */
    public void setData(List<String> data) {
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 0, 1 and 2 map to the collection, local and my-creations fragments; any higher
        // position falls to the default branch and passes its position on.
        switch (position) {
            case 0:
                return AiMusicCollectionFragment.newInstance();
            case 1:
                return AiMusicLocalFragment.newInstance();
            case 2:
                return AiMusicMyCreationsFragment.newInstance();
            default:
                return ShopOrderListFragment.newInstance(position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
