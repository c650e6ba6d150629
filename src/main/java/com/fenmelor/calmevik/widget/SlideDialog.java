/*
 * A bottom-anchored picker dialog over a list of strings. The constructor binds the list to the
 * picker and wires both buttons. Cancel and agree each notify the listener if one is set, then
 * dismiss. Agree passes the string at the picker's current index and skips the callback when that
 * index is outside the list.
 */
package com.fenmelor.calmevik.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.databinding.SelectSlideTemplateBinding;

import java.util.List;

/**
 * 底部滚轮选择弹窗: pick one of the texts; agree hands it to the listener.
 */
public class SlideDialog extends Dialog {

    public interface OnSelectListener {
        void onCancel();

        void onAgree(String item);
    }

    /**
     * The same list handed to the picker. Lookups on agree rely on it still matching what the
     * picker shows.
     */
    private final List<String> list;
    private final SelectSlideTemplateBinding binding;
    private OnSelectListener onSelectListener;

    public SlideDialog(@NonNull Context context, List<String> list, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        this.list = list;
        binding = SelectSlideTemplateBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // cancelable governs the back key, and canceledOnTouchOutside governs taps outside the
        // window.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width, height fitted to the content, pinned to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.pickerView.setDataList(list);
        binding.tvCancel.setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onCancel();
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
        binding.tvAgree.setOnClickListener(v -> {
            int index = binding.pickerView.getCurIndex();
            // An out-of-range index, such as -1 on an empty list, skips onAgree but still
            // dismisses.
            if (onSelectListener != null && index >= 0 && index < list.size()) {
                onSelectListener.onAgree(list.get(index));
            }
            dismiss();
        });
    }

    public void setOnSelectClickListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setSelectPos(int position) {
        // Out-of-range positions are ignored, leaving the picker where it is.
        if (position >= 0 && position < list.size()) {
            binding.pickerView.moveTo(position);
        }
    }
}
