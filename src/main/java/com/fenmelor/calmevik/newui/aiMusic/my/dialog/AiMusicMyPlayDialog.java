/*
 * Bottom sheet of playlist actions: the user types a new name and taps rename, or taps delete, and
 * the choice goes to a listener set from outside. It reads no arguments, so the name field starts
 * as the layout leaves it.
 */
package com.fenmelor.calmevik.newui.aiMusic.my.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicMyPlaylistBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 歌单菜单: rename the playlist (the typed name) or delete it.
 */
public class AiMusicMyPlayDialog extends BottomSheetDialogFragment {

    public interface OnActionClickListener {
        void onRenameClick(String newName);

        void onDeleteClick();
    }

    private DialogBottomAiMusicMyPlaylistBinding binding;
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
        binding = DialogBottomAiMusicMyPlaylistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel only closes; nothing is reported.
        binding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        // Rename needs a name that is non-empty after trimming; a blank one keeps the sheet open
        // with no callback, while a valid one is reported and then the sheet closes.
        binding.tvRename.setOnClickListener(v -> {
            String newName = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                return;
            }
            if (onActionClickListener != null) {
                onActionClickListener.onRenameClick(newName);
            }
            dismissAllowingStateLoss();
        });
        // Delete closes the sheet first and then reports, the reverse of rename's order, so
        // anything the listener shows next comes after the sheet is gone.
        binding.tvDelete.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onActionClickListener != null) {
                onActionClickListener.onDeleteClick();
            }
        });
    }
}
