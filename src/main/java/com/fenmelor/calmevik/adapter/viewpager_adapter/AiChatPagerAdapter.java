/*
 * Serves ViewPager2 one AiChatTabFragment per classify entry in mData. Each page receives its
 * classifyId and the isDialog flag as arguments. When a start listener was given, it is handed
 * straight to the fragment rather than through the Bundle.
 */
package com.fenmelor.calmevik.adapter.viewpager_adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult;
import com.fenmelor.calmevik.ui.chat.AiChatTabFragment;
import com.fenmelor.calmevik.ui.chat.dialog.BottomSheetDialogAiChatSearch;

import java.util.ArrayList;
import java.util.List;

public class AiChatPagerAdapter extends FragmentStateAdapter {
    /**
     * Only the FragmentActivity constructor sets this; pages built through the Fragment
     * constructor always get false.
     */
    private boolean isDialog = false;

    /**
     * Starts empty, so the pager shows no pages until setData is called.
     */
    List<GetChatGptClassifyListResult.DataDTO> mData = new ArrayList<>();
    private BottomSheetDialogAiChatSearch.OnStartAiChatListener onStartAiChatListener;

    public AiChatPagerAdapter(FragmentActivity fragmentActivity, boolean isDialog, BottomSheetDialogAiChatSearch.OnStartAiChatListener onStartAiChatListener) {
        super(fragmentActivity);
        this.isDialog = isDialog;
        this.onStartAiChatListener = onStartAiChatListener;
    }

    public AiChatPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * The list is kept by reference, so the caller must notify the adapter itself for the pager to
     * see changes.
     */
    public void setData(List<GetChatGptClassifyListResult.DataDTO>  mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        AiChatTabFragment vmcFragment = new AiChatTabFragment();
        // position must be below mData.size(), which getItemCount guarantees for pager-driven
        // calls.
        GetChatGptClassifyListResult.DataDTO dataDTO = mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("classifyId", dataDTO.getClassifyId());
        bundle.putBoolean("isDialog", isDialog);
        // The listener is a plain object reference and is not saved in the arguments, so a
        // fragment re-created from saved state will not have it.
        if (onStartAiChatListener != null) {
            vmcFragment.setOnStartAiChatListener(onStartAiChatListener);
        }
        vmcFragment.setArguments(bundle);
        return vmcFragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
