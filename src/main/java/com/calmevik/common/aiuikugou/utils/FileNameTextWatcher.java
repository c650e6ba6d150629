/*
 * Cleans an editable's text as a file name. afterTextChanged removes one illegal character per
 * pass and relies on the re-entry that the deletion causes to handle the rest. Only the pass that
 * finds nothing to remove forwards to the optional OnTextChanged. onTextChanged forwards every
 * change as it comes, before cleaning.
 */
package com.calmevik.common.aiuikugou.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 文件名输入监听：删除文件名中不允许的字符（\ / : * ? " &lt; &gt; | 和换行），再把变化转给使用方。
 */
public class FileNameTextWatcher implements TextWatcher {
    private static final String ILLEGAL = "\\/:*?\"<>|\n\r";

    /**
     * Default bodies let a caller implement only the callback it needs.
     */
    public interface OnTextChanged {
        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        default void afterTextChanged(Editable s) {
        }
    }

    private OnTextChanged onTextChanged;

    /**
     * @param editText the field this watcher is added to
     */
    public FileNameTextWatcher(EditText editText) {
    }

    public void setOnTextChanged(OnTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (onTextChanged != null) {
            onTextChanged.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Scans from the end and deletes the last illegal character; for "a/b:c" the ':' goes
        // first, the nested pass deletes '/', and a third pass forwards "abc".
        for (int i = s.length() - 1; i >= 0; i--) {
            if (ILLEGAL.indexOf(s.charAt(i)) >= 0) {
                // Deleting re-enters this watcher, which finds nothing more to remove.
                s.delete(i, i + 1);
                // The nested pass started by delete forwards the cleaned text, so returning here
                // keeps the callback from seeing it twice.
                return;
            }
        }
        if (onTextChanged != null) {
            onTextChanged.afterTextChanged(s);
        }
    }
}
