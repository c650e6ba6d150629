/*
 * Pager adapter that turns a list of category ids into pages, one ToolsClassifyFragment per id,
 * each receiving its id under the "categoryId" argument. setData replaces the list and tells the
 * pager to refresh.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AiToolsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private List<Integer> mData = new ArrayList<>();
    public AiToolsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Integer> data) {
        // Keeps the caller's list itself rather than a copy.
        mData = data;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {

        // A new fragment is built each time the pager asks for a page; the position selects the
        // id, for example position 1 gives the second category id.
        ToolsClassifyFragment fragment = new ToolsClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId",mData.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
