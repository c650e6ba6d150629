/*
 * Supplies the four pages of the device screen (control, sleep, music, children), creating a new
 * fragment for each position.
 */
package com.fenmelor.calmevik.newui.aibox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class AiBoxFragmentStateAdapter extends FragmentStatePagerAdapter {
    public AiBoxFragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            // Grouped with case 0, so any position outside 0..3 also gets the control page.
            default:
            case 0:
                return new AiBoxControlFragment();
            case 1:
                return new AiBoxSleepFragment();

            case 2:
                return new AiBoxMusicFragment();
            case 3:
                return new AiBoxChildrenFragment();
        }

    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a larger count would repeat the control page.
        return 4;
    }
}
