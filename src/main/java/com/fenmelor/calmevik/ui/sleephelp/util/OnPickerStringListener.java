package com.fenmelor.calmevik.ui.sleephelp.util;

/**
 * 选择器回调: 确认, 取消, 选中的文字
 */
public interface OnPickerStringListener {
    void onConfirm();

    void onCancel();

    void onStringSelect(String value);
}
