/*
 * Supplies ViewPager2 with one CalmevikAiChatTabFragment page for each classify entry in mData.
 * setData replaces the list, getItemCount reports its size, and createFragment builds each page's
 * argument bundle from the entry at that position and passes the optional start-chat listener on
 * to the page. The dialog flag set at construction decides whether pages receive the type
 * argument.
 */
package com.calmevik.galaxy.adapter.viewpager_adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calmevik.galaxy.network.result.GetChatGptClassifyListResult;
import com.calmevik.galaxy.ui.chat.CalmevikAiChatTabFragment;
import com.calmevik.galaxy.ui.chat.dialog.BottomSheetDialogCalmevikAiChatSearch;

import java.util.ArrayList;
import java.util.List;

public class AiChatPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData runs; it must never be
     * null, because getItemCount calls size on it.
     */
    List<GetChatGptClassifyListResult.DataDTO> mData = new ArrayList<>();
    private BottomSheetDialogCalmevikAiChatSearch.OnStartAiChatListener onStartAiChatListener;

    private boolean isDialog = false;

    public AiChatPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public AiChatPagerAdapter(FragmentActivity fragmentActivity, boolean isDialog, BottomSheetDialogCalmevikAiChatSearch.OnStartAiChatListener onStartAiChatListener) {
        super(fragmentActivity);
        this.isDialog = isDialog;
        this.onStartAiChatListener = onStartAiChatListener;
    }

    /**
     * Stores the caller's list reference as is; nothing here notifies the pager, so callers
     * refresh the adapter themselves after changing the data.
     */
    public void setData(List<GetChatGptClassifyListResult.DataDTO> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CalmevikAiChatTabFragment fragment = new CalmevikAiChatTabFragment();
        GetChatGptClassifyListResult.DataDTO dto = mData.get(position);
        Bundle bundle = new Bundle();
        // Only non-dialog pages get the type argument; dialog pages carry classifyId, isDialog,
        // search and an empty queryName.
        if (!isDialog)
            bundle.putString("type", "type_ai_chat");
        bundle.putInt("classifyId", dto.getClassifyId());
        bundle.putBoolean("isDialog", isDialog);
        bundle.putBoolean("search", true);
        bundle.putString("queryName", "");
        if (onStartAiChatListener != null)
            fragment.setOnStartAiChatListener(onStartAiChatListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which is also the index into mData; FragmentStateAdapter keys
        // its fragments by this id, so a position keeps its existing fragment even after setData
        // swaps in a different list.
        return position;
    }
}
