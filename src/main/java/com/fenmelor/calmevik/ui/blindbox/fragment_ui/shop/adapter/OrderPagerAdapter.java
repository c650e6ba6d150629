/*
 * Supplies one ShopOrderListFragment per page to a ViewPager2, with the page count taken from the
 * size of the string list given to setData.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentStateAdapter {

    List<String> mData = new ArrayList<String>();

    public OrderPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Replaces the list reference without notifying, so the new count is seen only when the pager
     * next asks for it.
     */
    public void setData(List<String> data){
        this.mData=data;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the position is passed on; the strings decide just the count.
        return ShopOrderListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
