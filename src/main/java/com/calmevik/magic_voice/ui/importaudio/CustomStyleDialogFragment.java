/*
 * A dialog for creating or editing a writing style with a name and content. It is opened with a
 * ContentBean in its arguments under KEY_STYLE, which fills the fields through data binding. On
 * confirm, it checks that both trimmed fields are non-empty, builds a new ContentBean that keeps
 * the original style's id, passes it to the listener and dismisses. The close icon dismisses
 * without calling the listener.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseDialogFragment;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.databinding.DialogCustomStyleBinding;

public class CustomStyleDialogFragment extends BaseDialogFragment {
    public OnConfirmStringListener onConfirmStringListener;
    private FileNameTextWatcher nameWatcher;
    private FileNameTextWatcher textWatcher;

    public static final String KEY_STYLE = "style";
    private ContentBean mStyle;

    private DialogCustomStyleBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCustomStyleBinding.inflate(inflater, container, false);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs last, so the text watchers are already attached when binding sets the
        // fields from the style.
        initVM();
        initView();
        initData();
    }

    private void initView() {
        initBlurView(binding.blurView);
        nameWatcher = new FileNameTextWatcher(binding.edtName);
        binding.edtName.addTextChangedListener(nameWatcher);
        textWatcher = new FileNameTextWatcher(binding.edtContent);
        binding.edtContent.addTextChangedListener(textWatcher);
    }

    private void initData() {
        // The arguments must contain a ContentBean under KEY_STYLE. saveStyle later reads its id.
        mStyle = getArguments().getParcelable(KEY_STYLE);
        binding.setStyle(mStyle);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_ensure) {
                saveStyle();
            } else if (id == R.id.iv_close) {
                dismissAllowingStateLoss();
            }
        }
    }
    private void initVM() {

    }

    private void saveStyle() {
        // Both fields are trimmed before the check, so a name of only spaces counts as empty. The
        // name is checked first and the content second, and each failure shows its own toast and
        // keeps the dialog open.
        String name = binding.edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getContext(), R.string.ai_voiceTai_40);
            return;
        }

        String content = binding.edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getContext(), R.string.ai_voiceTai_42);
            return;
        }

        if (onConfirmStringListener != null) {
            // The result keeps mStyle's id, so a caller can tell an edit from an add by that id.
            onConfirmStringListener.onConfirm(new ContentBean(mStyle.getId(), name, content));
        }
        // Dismisses after a valid save even when no listener is set.
        dismissAllowingStateLoss();
    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

}
