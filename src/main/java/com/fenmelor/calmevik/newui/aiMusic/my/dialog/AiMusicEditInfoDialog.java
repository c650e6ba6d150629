/*
 * Bottom sheet that shows a song's cover and current name from its arguments and lets the user
 * edit the name. On confirm it passes the song id, the trimmed new name and the unchanged cover
 * url to the listener, then closes. The listener is set from outside; without one, confirm still
 * closes the sheet but nothing is reported.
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
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicEditInfoBinding;
import com.calmevik.common.util.GlideUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 编辑歌曲信息: edits the song's name under its cover (arguments "id", "name", "url"); confirm hands
 * the id, the new name and the cover to the listener.
 */
public class AiMusicEditInfoDialog extends BottomSheetDialogFragment {

    public interface OnActionClickListener {
        void onConfirm(long id, String name, String url);
    }

    private DialogBottomAiMusicEditInfoBinding binding;
    private OnActionClickListener onActionClickListener;

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is built; it
        // gives the sheet the app's bottom sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBottomAiMusicEditInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the sheet was shown without
        // arguments, so callers must set them; a missing id reads as 0 and a missing name or url
        // as null.
        Bundle args = requireArguments();
        long id = args.getLong("id");
        String url = args.getString("url");
        binding.etName.setText(args.getString("name"));
        GlideUtil.loadImg(this, url, binding.ivCover);
        binding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        // A name that is empty after trimming, such as three spaces, leaves the sheet open and
        // calls nothing; a valid name goes to the listener, if one is set, and then the sheet
        // closes.
        binding.tvConfirm.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (onActionClickListener != null) {
                onActionClickListener.onConfirm(id, name, url);
            }
            dismissAllowingStateLoss();
        });
    }
}
