package com.fenmelor.calmevik.ui.sleephelp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.ui.sleephelp.FragmentClocMusicListOne;
import com.fenmelor.calmevik.ui.sleephelp.FragmentClocMusicListTwo;

/**
 * The two pages of the sleep-clock music list dialog: page 0 the music to choose from, page 1 the
 * play list.
 */
public class MusicListPagerAdapter extends FragmentStateAdapter {

    public MusicListPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new FragmentClocMusicListOne() : new FragmentClocMusicListTwo();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
