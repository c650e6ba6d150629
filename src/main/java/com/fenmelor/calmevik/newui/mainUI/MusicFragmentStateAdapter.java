package com.fenmelor.calmevik.newui.mainUI;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenmelor.calmevik.newui.aibox.AiBoxChildrenFragment;
import com.fenmelor.calmevik.newui.aibox.AiBoxMusicFragment;
import com.fenmelor.calmevik.newui.aibox.AiBoxSleepFragment;

/**
 * Pager adapter for MusicTabFragment's three tabs: music, sleep and children, in tab order.
 */
public class MusicFragmentStateAdapter extends FragmentStatePagerAdapter {
    public MusicFragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new AiBoxSleepFragment();
            case 2:
                return new AiBoxChildrenFragment();
            default:
                return new AiBoxMusicFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the tabs added in MusicTabFragment.initTabLayout.
        return 3;
    }
}
