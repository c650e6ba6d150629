/*
 * Shows a dialog with a horizontal row of style tags and a vertical list of style content, both
 * fed by a ManageStyleViewModel shared at activity scope. Tapping a tag highlights it and sets the
 * selected tag, and the selectTag observer then calls getStyleList with that id. Tapping a content
 * item passes its ContentBean to onConfirmStringListener and closes the dialog. Dismissing resets
 * the selected tag to -1.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.widget.ItemSpacingDecoration;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.StyleContentAdapter;
import com.calmevik.magic_voice.adapter.StyleTagAdapter;
import com.calmevik.magic_voice.base.BaseDialogFragment;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.databinding.DialogManageStyleBinding;
import com.calmevik.magic_voice.ui.importaudio.view_model.ManageStyleViewModel;

import java.util.List;

public class ManageStyleDialogFragment extends BaseDialogFragment {
    private DialogManageStyleBinding binding;
    /**
     * Public and also settable through the setter. If it is null, tapping content neither reports
     * nor closes the dialog.
     */
    public OnConfirmStringListener onConfirmStringListener;
    private StyleContentAdapter mAdapter;
    private ManageStyleViewModel mViewModel;
    private StyleTagAdapter mTagAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogManageStyleBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
    }

    private void initVM() {
        // Activity scope lets the tag list and selected tag be shared with the host activity.
        // getActivity() must be non-null here.
        mViewModel = new ViewModelProvider(getActivity()).get(ManageStyleViewModel.class);
    }

    private void initView() {
        initBlurView(binding.blurView);
        binding.setVm(mViewModel);
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.setTagLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Tags get spacing on one side and content rows on another, matching the horizontal and
        // vertical layout managers.
        binding.rvTag.addItemDecoration(new ItemSpacingDecoration(getContext(), 0, 0, 14, 0));
        binding.rvList.addItemDecoration(new ItemSpacingDecoration(getContext(), 0, 0, 0, 9));
        mAdapter = new StyleContentAdapter();
        binding.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContentBean contentBean = (ContentBean) adapter.getData().get(position);
            if (onConfirmStringListener != null) {
                onConfirmStringListener.onConfirm(contentBean);
                dismissAllowingStateLoss();
            }
        });

        mTagAdapter = new StyleTagAdapter();
        binding.setTagAdapter(mTagAdapter);
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // notifyDataSetChanged redraws every tag, so the old highlight clears and the new one
            // shows.
            mTagAdapter.selectPosition = position;
            mTagAdapter.notifyDataSetChanged();
            List data = adapter.getData();
            // The tapped tag's id becomes the selected tag, which the selectTag observer turns
            // into a style list request.
            int idTag = ((ContentBean) data.get(position)).getId();
            mViewModel.setSelectTag(idTag);
        });
        // The tag list returns through the getTagList observer in initObserver.
        mViewModel.getStyleTagList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty layout is set on every resume.
        mAdapter.setEmptyView(R.layout.layout_empty_style_view);
    }

    private void initObserver() {
        mViewModel.getTagList().observe(getViewLifecycleOwner(), list -> {
            // The first tag always gets the same fixed label as both title and description. get(0)
            // requires a non-empty list; an empty one throws IndexOutOfBoundsException.
            list.get(0).setDes(getString(R.string.ai_voiceTai_72));
            list.get(0).setTitle(getString(R.string.ai_voiceTai_72));
            mTagAdapter.setNewInstance(list);

        });

        mViewModel.getSelectTag().observe(getViewLifecycleOwner(), integer -> {
            // Every change of the selected tag, including one to -1, requests the style list for
            // that value.
            mViewModel.getStyleList(integer);
        });

    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the selection in the shared view model when the dialog closes.
        mViewModel.setSelectTag(-1);
    }


}
