/*
 * Supplies the two pages of the song-find pager: position 0 builds a HotSongShowFragment, position
 * 1 a NewSongShowFragment, and any other position also yields a hot-song page.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SongFindFragmentStateAdapter extends FragmentStatePagerAdapter {
    public SongFindFragmentStateAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HotSongShowFragment();
            case 1:
                return new NewSongShowFragment();
            default:
                return new HotSongShowFragment();
        }

    }

    @Override
    public int getCount() {
        return 2; // 返回 ViewPager 页数
    }
}
