package com.fenmelor.calmevik.ui.sleephelp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.ui.sleephelp.FragmentClocMusicListOne;
import com.fenmelor.calmevik.ui.sleephelp.FragmentClocMusicListTwo;

/**
 * 助眠音乐列表弹窗的两页: 推荐 (the sleep plans and classified music) and 我的列表 (the play list).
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
