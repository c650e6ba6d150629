/*
 * Bottom sheet that fills its header from the fragment arguments in onViewCreated and wires seven
 * click targets to OnActionClickListener. Six of them go through bindAction, which dismisses and
 * then runs the callback; the edit icon calls the listener directly. The listener lives only in a
 * field, so a sheet recreated by the system, for example after a configuration change, has none,
 * and its clicks then just close the sheet.
 */
package com.fenmelor.calmevik.newui.aiMusic.my.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicCreationsBinding;
import com.calmevik.common.util.GlideUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 我的创作 "更多" 弹窗: the song's cover and title (arguments "name", "url") over its actions, which
 * go to OnActionClickListener. Each closes the sheet except edit.
 */
public class AiMusicCreationsBottomDialog extends BottomSheetDialogFragment {

    public interface OnActionClickListener {
        void onEditClick();

        void onLargeClick();

        void onReuseImageClick();

        void onShareClick();

        void onReportClick();

        void onDownloadClick();

        void onDeleteClick();
    }

    private DialogBottomAiMusicCreationsBinding binding;
    private OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom sheet theme; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = DialogBottomAiMusicCreationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the title and thumbnail keep their layout defaults.
        if (args != null) {
            binding.tvTitle.setText(args.getString("name"));
            GlideUtil.loadImg(this, args.getString("url"), binding.ivThumbnail);
        }
        // Editing opens its own dialog over this sheet, which stays until the edit is saved.
        binding.ivEdit.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.onEditClick();
            }
        });
        // Each lambda reads the listener field at click time, and bindAction checks it for null
        // first, so a listener set after the view is created still receives the clicks.
        bindAction(binding.llRelarge, () -> onActionClickListener.onLargeClick());
        bindAction(binding.llReuseImage, () -> onActionClickListener.onReuseImageClick());
        bindAction(binding.llShare, () -> onActionClickListener.onShareClick());
        bindAction(binding.llReport, () -> onActionClickListener.onReportClick());
        bindAction(binding.llDownload, () -> onActionClickListener.onDownloadClick());
        bindAction(binding.llDelete, () -> onActionClickListener.onDeleteClick());
    }

    private void bindAction(View view, Runnable action) {
        view.setOnClickListener(v -> {
            // Dismisses first, allowing state loss so that a click arriving after the state is
            // saved does not throw; the callback still runs after the dismiss call.
            dismissAllowingStateLoss();
            if (onActionClickListener != null) {
                action.run();
            }
        });
    }
}
