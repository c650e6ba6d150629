/*
 * Provides the two pages of a ViewPager: position 0 builds a new ScanningFragment, position 1 a
 * new CalmevikProductTypeFragment, and any other position falls back to a scanning page.
 */
package com.fenmelor.calmevik.ui.device;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ScanOrProductFragmentStateAdapter extends FragmentStatePagerAdapter {


    public ScanOrProductFragmentStateAdapter(@NonNull FragmentManager fm) {
        super(fm);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:{

                return new ScanningFragment();
            }

            case 1:{
                return new CalmevikProductTypeFragment();
            }
            default:{
                return new ScanningFragment();
            }
        }
    }

    @Override
    public int getCount() {
        // This fixed count must match the two tabs the hosting activity creates, in the same
        // order.
        return 2;
    }
}
