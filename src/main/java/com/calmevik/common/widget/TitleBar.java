/*
 * A reusable title bar that inflates layout_titlebar into itself and exposes its back button,
 * title, right button and more button through setters. Each setter acts directly on a bound view,
 * so calls can come in any order after construction, and the last visibility call for a button
 * wins. GONE is used for hiding, so a hidden button takes no space in the layout.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calmevik.common.databinding.LayoutTitlebarBinding;

/**
 * 通用标题栏（layout_titlebar）：返回按钮、标题、右侧按钮和“更多”按钮。
 */
public class TitleBar extends FrameLayout {
    private final LayoutTitlebarBinding binding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated views children of this FrameLayout, and the binding
        // keeps the references that every setter uses.
        binding = LayoutTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitleName(String title) {
        binding.tvTitle.setText(title);
    }

    public void setBackVisible(boolean visible) {
        binding.ibBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the right button with the given icon. */
    public void setRightIcon(int resId) {
        binding.ibRight.setImageResource(resId);
        // This undoes an earlier setIbRightVisible(false); call that afterwards to keep the button
        // hidden.
        binding.ibRight.setVisibility(View.VISIBLE);
    }

    public void setIbRightVisible(boolean visible) {
        binding.ibRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIvMoreVisible(boolean visible) {
        binding.ivMore.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        binding.ibBack.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        binding.ibRight.setOnClickListener(listener);
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        binding.ivMore.setOnClickListener(listener);
    }
}
