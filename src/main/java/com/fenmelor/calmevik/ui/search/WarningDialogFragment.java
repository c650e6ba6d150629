/*
 * Asks the user to confirm before the earphone is made to sound. Confirming opens
 * SearchEarphoneDialogFragment on the host activity and closes this dialog, while cancel only
 * closes it. The activity keeps a reference to it, so a disconnect can dismiss it.
 */
package com.fenmelor.calmevik.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogWarningBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.base.BaseDialogFragment;

public class WarningDialogFragment extends BaseDialogFragment {

    private DialogWarningBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWarningBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Clicks on tv_play and tv_cancel reach MyOnClickEvent through the data-bound layout.
        binding.setOnClick(new MyOnClickEvent());
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
    }

    private void initObserver() {

    }

    private void initVM() {

    }

    private void initView() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_play) {//发出提示音
                // requireActivity throws when the fragment is detached, so the click is ignored
                // unless the fragment is still added.
                if (isAdded()) {
                    SearchEarphoneDialogFragment dialog = new SearchEarphoneDialogFragment();
                    // The next dialog is shown before this one is dismissed, while requireActivity
                    // can still reach the host.
                    dialog.showDialog(requireActivity(), dialog);
                    dismissAllowingStateLoss();
                }
            } else if (v.getId() == R.id.tv_cancel) {
                // Cancel only closes the dialog; nothing else is started.
                dismissAllowingStateLoss();
            }
        }
    }

}
