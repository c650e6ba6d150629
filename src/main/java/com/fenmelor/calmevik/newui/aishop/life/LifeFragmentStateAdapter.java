/*
 * Supplies the two pages of the life-suggest pager, creating a new fragment instance whenever the
 * pager asks for a page.
 */
package com.fenmelor.calmevik.newui.aishop.life;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class LifeFragmentStateAdapter extends FragmentStatePagerAdapter {
    public LifeFragmentStateAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives LuckTestFragment and 1 gives HealthTipsFragment; any other index falls
        // back to LuckTestFragment, although getCount keeps the pager to positions 0 and 1.
        switch (position){
            case 0:
                return new LuckTestFragment();
            case 1:
                return new HealthTipsFragment();
            default:
                return new LuckTestFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
