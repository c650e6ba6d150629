/*
 * Serves ViewPager2 one RecommendCourseTabFragment per entry in mData, where only the list size
 * matters. Each page is told its own position under the "classifyId" argument key.
 */
package com.fenmelor.calmevik.adapter.viewpager_adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.ui.chat.RecommendCourseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class AiChatRecommendCouserAdapter extends FragmentStateAdapter {
    private boolean isDialog = false;

    List<String> mData = new ArrayList<>();

    public AiChatRecommendCouserAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setData(List<String>  mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        RecommendCourseTabFragment vmcFragment = new RecommendCourseTabFragment();
        Bundle bundle = new Bundle();
        // The list's strings are never read here; page 0 gets classifyId 0, page 1 gets 1, and so
        // on.
        bundle.putInt("classifyId", position);
        vmcFragment.setArguments(bundle);
        return vmcFragment;
    }

    @Override
    public int getItemCount() {
        // Page count follows the list length, so a three-item list gives pages 0 to 2.
        return mData.size();
    }

}
