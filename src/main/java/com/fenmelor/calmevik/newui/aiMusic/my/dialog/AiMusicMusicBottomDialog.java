/*
 * Bottom sheet of actions for one song: it shows the title and thumbnail from optional arguments
 * and routes share, download and delete taps to a listener set from outside. Share and download
 * close the sheet first and then report; the close icon only closes.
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
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicActionBinding;
import com.calmevik.common.util.GlideUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 歌曲 "更多" 弹窗: the song's cover and title (arguments "name", "url") over share, download and
 * delete. Share and download close the sheet; delete is left to the listener, which closes it
 * before asking to confirm.
 */
public class AiMusicMusicBottomDialog extends BottomSheetDialogFragment {

    public interface OnActionClickListener {
        void onShareClick();

        void onDownloadClick();

        void onDeleteClick();
    }

    private DialogBottomAiMusicActionBinding binding;
    private OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBottomAiMusicActionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional here: without them the title and thumbnail keep whatever the
        // layout shows, and a missing key reads as null.
        Bundle args = getArguments();
        if (args != null) {
            binding.tvTitle.setText(args.getString("name"));
            GlideUtil.loadImg(this, args.getString("url"), binding.ivThumbnail);
        }
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // The sheet is dismissed before the listener runs, so whatever the listener opens appears
        // after this sheet; dismissAllowingStateLoss also works after state is saved, where a
        // plain dismiss would throw.
        binding.llShare.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onActionClickListener != null) {
                onActionClickListener.onShareClick();
            }
        });
        binding.llDownload.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onActionClickListener != null) {
                onActionClickListener.onDownloadClick();
            }
        });
        // Unlike share and download, delete does not dismiss here; if no listener is set, the tap
        // does nothing and the sheet stays open.
        binding.llDelete.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.onDeleteClick();
            }
        });
    }
}
