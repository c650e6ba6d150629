/*
 * Shows a full-width input window at the bottom of the screen. It collects a trimmed text command
 * and hands it, with the stored classifyId, to an OnCommentListener, while copying the text into
 * two observable fields the caller supplies. The caller sets the listener, classifyId and
 * setComment values and then calls showDialog. show prefills and focuses the field, asks for the
 * keyboard after 200 ms, and starts a SoftKeyBoardListener whose keyBoardHide callback dismisses
 * the dialog. send does not call dismiss itself; it clears the field, notifies the listener and
 * hides the keyboard.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAiChatCommentBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnCommentListener;
import com.calmevik.common.base.SoftKeyBoardListener;
import com.calmevik.common.util.ToastUtils;

public class DialogAiChatComment extends Dialog implements TextWatcher {
    private DialogAiChatCommentBinding binding;
    SoftKeyBoardListener softKeyBoardListener;
    private InputMethodManager imm;
    private Activity activity;
    OnCommentListener onCommentListener;
    /**
     * Text to prefill on the next show. While it is empty, show leaves the field's current text
     * untouched.
     */
    private String comment = "";
    /**
     * Passed back unchanged with every sent comment. It stays 0 until setClassifyId is called.
     */
    private int classifyId;
    /**
     * Owned by the caller and written on every text change through afterTextChanged. setComment
     * has to supply both fields before the user types.
     */
    ObservableField<String> searchText;
    ObservableField<Integer> ivDeleteVisibility;

    public DialogAiChatComment(Activity activity) {
        super(activity, R.style.dialog_input);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_chat_comment);
        binding = DialogAiChatCommentBinding.inflate(getLayoutInflater());
        // The binding root replaces the layout set just above, so every view access goes through
        // binding.
        setContentView(binding.getRoot());
        // Used by the delayed keyboard request in show and by hideSoft. Only the delayed request
        // checks it for null.
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        setOnClick();
        setDismiss();
        setAttributes();
    }

    private void setOnClick() {
        // The keyboard's search action takes the same path as the confirm button. Returning true
        // consumes the action; other actions return false and keep their default handling.
        binding.etComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                send();
                return true;
            }
            return false;
        });
        binding.txtConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // This local shadows the comment field, so sending never changes the prefill value.
        String comment = binding.etComment.getText().toString().trim();
        // Input that is only whitespace trims to empty. It shows a toast, keeps the dialog open
        // and skips the listener.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(getContext().getString(R.string.please_enter_a_search_command));
            return;
        }
        // Clearing runs afterTextChanged first, so searchText becomes "" and the delete icon goes
        // GONE before the listener receives the comment.
        binding.etComment.setText("");
        if (onCommentListener != null) {
            onCommentListener.onComment(comment, classifyId);
        }
        hideSoft();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    private void setDismiss() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }


    /**
     * Makes the window a full-width strip anchored to the bottom, with its height taken from the
     * content.
     */
    private void setAttributes() {
        Window dialogwindow = getWindow();
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        lp.gravity = Gravity.BOTTOM;
        dialogwindow.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        // For example, a prefill of "abc" sets the text and puts the cursor at index 3, the end.
        if (!TextUtils.isEmpty(comment)) {
            binding.etComment.setText(comment);
            binding.etComment.setSelection(comment.length());
        }
        binding.etComment.setFocusable(true);
        binding.etComment.setFocusableInTouchMode(true);
        binding.etComment.requestFocus();
        // The watcher is added on each show and removed in dismiss, so a show followed by a
        // dismiss leaves exactly one registration and then none.
        binding.etComment.addTextChangedListener(this);
        // Waits 200 ms after the window appears before requesting the keyboard. SHOW_IMPLICIT
        // marks the request as not explicitly asked for by the user.
        binding.etComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    imm.showSoftInput(binding.etComment, InputMethodManager.SHOW_IMPLICIT); //显示软键盘
                }
            }
        }, 200);
        // A new listener is created on each show, and dismiss detaches it. Only the hide event
        // acts: it closes the dialog.
        softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismiss();
            }
        });
    }

    private void hideSoft() {
        imm.hideSoftInputFromWindow(binding.etComment.getWindowToken(), 0);
    }

    @Override
    public void dismiss() {
        // The watcher is detached first, so text changes made during or after dismissal no longer
        // reach searchText or ivDeleteVisibility.
        binding.etComment.removeTextChangedListener(this);
        super.dismiss();
        softKeyBoardListener.removeOnGlobalLayoutListener();
    }


    public void showDialog() {
        if (!isShowing()) {
            this.show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    public void clearComment() {
        // While the dialog is showing, the watcher is attached, so this also resets searchText to
        // "" and hides the delete icon.
        binding.etComment.setText("");
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    /**
     * Only stores the values. The text appears in the field on the next show, and the two fields
     * are written from then on.
     */
    public void setComment(String comment, ObservableField<String> searchText, ObservableField<Integer> ivDeleteVisibility) {
        this.searchText = searchText;
        this.ivDeleteVisibility = ivDeleteVisibility;
        this.comment = comment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, " hi " sets searchText to "hi" and makes the icon VISIBLE, while "   " sets
        // "" and GONE.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            searchText.set(s.toString().trim());
            ivDeleteVisibility.set(View.VISIBLE);
        } else {
            searchText.set("");
            ivDeleteVisibility.set(View.GONE);
        }
    }
}
