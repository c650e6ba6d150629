/*
 * Feeds a ViewPager2 with one FragmentListWhiteNoise page per tab bean. Each page gets its tab's
 * type through the fragment arguments, so the page can be rebuilt from its Bundle. The page count
 * is the size of the current tab list.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.ui.sleephelp.FragmentListWhiteNoise;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseTabBean;

import java.util.ArrayList;

public class DialogWhiteNoiseMorePagerAdapter extends FragmentStateAdapter {
    private ArrayList<WhiteNoiseTabBean> title = new ArrayList<>();

    public DialogWhiteNoiseMorePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Swaps the list reference without notifying the pager, so call it before the adapter is
     * attached or notify afterwards. Positions passed to createFragment must stay inside this
     * list.
     */
    public void setTitle(ArrayList<WhiteNoiseTabBean> title) {
        this.title = title;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FragmentListWhiteNoise fragmentListWhiteNoise = new FragmentListWhiteNoise();
        Bundle bundle = new Bundle();
        bundle.putInt("type", title.get(position).getType());
        fragmentListWhiteNoise.setArguments(bundle);
        return fragmentListWhiteNoise;
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    public ArrayList<WhiteNoiseTabBean> getTitle() {
        return title;
    }
}
