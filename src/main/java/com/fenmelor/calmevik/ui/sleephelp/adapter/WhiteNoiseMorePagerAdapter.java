/*
 * Builds one FragmentWhiteNoise page per tab bean for a ViewPager2. It passes each tab's type to
 * that page as an argument, and the page count follows the size of the tab list.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.ui.sleephelp.FragmentWhiteNoise;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseTabBean;

import java.util.ArrayList;

public class WhiteNoiseMorePagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows zero pages until setTitle supplies tabs.
     */
    private ArrayList<WhiteNoiseTabBean> title = new ArrayList<>();


    public WhiteNoiseMorePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Swaps in the caller's list itself without notifying the pager, so pages only change once the
     * adapter is refreshed or attached.
     */
    public void setTitle(ArrayList<WhiteNoiseTabBean> title) {
        this.title = title;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FragmentWhiteNoise fragmentWhiteNoise = new FragmentWhiteNoise();
        Bundle bundle = new Bundle();
        // Position indexes straight into the tab list, so it must stay below getItemCount.
        bundle.putInt("type", title.get(position).getType());
        fragmentWhiteNoise.setArguments(bundle);
        return fragmentWhiteNoise;
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    public ArrayList<WhiteNoiseTabBean> getTitle() {
        return title;
    }
}
