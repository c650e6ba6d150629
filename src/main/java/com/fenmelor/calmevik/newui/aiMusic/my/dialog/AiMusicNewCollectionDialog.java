/*
 * Bottom-sheet dialog that collects a playlist name, either for a new playlist or, when the "type"
 * argument is non-zero, for renaming one whose current name it reads from the activity-scoped
 * MusicListViewModel. onViewCreated wires the buttons and text watcher and then fills in the title
 * and name. onStart makes the sheet non-draggable and expanded, installs a layout listener that
 * lifts the sheet by the keyboard height, and focuses the field after a short delay. The dialog
 * sends no request itself: the confirmed, trimmed name goes only to the callback set through
 * setOnActionClickListener, and the layout listener is removed again in onDestroyView.
 */
package com.fenmelor.calmevik.newui.aiMusic.my.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBottomAiMusicNewCollectBinding;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.MusicListViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.ToastUtils;

// 添加收藏（新建歌单）
public class AiMusicNewCollectionDialog extends BottomSheetDialogFragment {

    /**
     * View binding, assigned in onCreateView and read by the click, text, focus and
     * sheet-expansion helpers.
     */
    private DialogBottomAiMusicNewCollectBinding binding;
    /**
     * Receives the confirmed name; while it is null the create button does nothing at all, not
     * even the empty-name toast.
     */
    private OnActionClickListener listener;
    /**
     * Source of the current playlist name when the dialog is in edit mode.
     */
    private MusicListViewModel viewModel;
    // 类型 0新建歌单 其它为编辑
    private int mType = 0;

    // 键盘监听相关
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Last keyboard state the layout listener saw, so the show and hide handlers run only when the
     * state changes, not on every layout pass.
     */
    private boolean isKeyboardShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet);
        // requireActivity scope shares this instance with the page that opened the dialog, so
        // playNameLD already holds the name set by init or by a previous rename.
        viewModel = new ViewModelProvider(requireActivity()).get(MusicListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogBottomAiMusicNewCollectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before the name is filled in, so the edit-mode prefill fires
        // afterTextChanged and updates the counter and the create button.
        setupClickListeners();
        // requireArguments throws if the dialog was shown without arguments; getInt returns 0 when
        // "type" is missing, which selects create mode.
        mType = requireArguments().getInt("type");
        binding.tvTitle.setText(getString(mType == 0 ? R.string.aiMusic_home_21 : R.string.aiMusic_home_69));
        if (mType != 0) {
            binding.etPlaylistName.setText(viewModel.playNameLD.getValue());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupBottomSheetBehavior();
        setupKeyboardListener();
        // 在对话框显示后自动弹出键盘
        if (binding != null && binding.etPlaylistName != null) {
            // Posted 200 ms later so the sheet is already showing; showKeyboard checks again that
            // the dialog is still up when it runs.
            binding.etPlaylistName.postDelayed(this::showKeyboard, 200);
        }
    }

    /**
     * 设置BottomSheet行为
     */
    private void setupBottomSheetBehavior() {
        if (getDialog() == null) return;

        // The sheet container is looked up by its id in the dialog; if it is not found, the
        // behavior is left untouched.
        View bottomSheet = getDialog().findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet == null) return;

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

        // 禁用拖拽，防止用户意外关闭
        behavior.setDraggable(false);

        // 安全地设置状态
        if (binding != null && binding.getRoot() != null) {
            // Posted so it runs after a layout pass; only a measured root (height above 0)
            // switches the sheet to fit-to-contents and expands it.
            binding.getRoot().post(() -> {
                if (binding.getRoot().getHeight() > 0) {
                    behavior.setFitToContents(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
    }

    /**
     * 设置键盘监听，当键盘弹出时调整BottomSheet位置
     */
    private void setupKeyboardListener() {
        if (getDialog() == null || getDialog().getWindow() == null) return;

        View rootView = getDialog().getWindow().getDecorView();
        if (rootView == null) return;

        // onStart can run again after the dialog returns to the foreground; removing the old
        // listener first keeps exactly one installed.
        if (keyboardLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // Keyboard height is the gap between the full root height and the bottom of the
                // visible window frame.
                int keypadHeight = screenHeight - r.bottom;

                // Example: with a root height of 2400 px the threshold is 360; a visible-frame
                // bottom of 1500 gives 900 and counts as shown, while a bottom of 2300 gives 100
                // and counts as hidden.
                boolean isKeyboardVisible = keypadHeight > screenHeight * 0.15; // 键盘占屏幕15%以上认为是显示状态

                if (isKeyboardVisible && !isKeyboardShowing) {
                    // 键盘开始显示
                    isKeyboardShowing = true;
                    onKeyboardShow(keypadHeight);
                } else if (!isKeyboardVisible && isKeyboardShowing) {
                    // 键盘开始隐藏
                    isKeyboardShowing = false;
                    onKeyboardHide();
                }
            }
        };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * 键盘显示时的处理
     */
    private void onKeyboardShow(int keyboardHeight) {
        // The negative translation moves the sheet up by the keyboard height only when drawn, and
        // its layout bounds stay put; onKeyboardHide sets it back to 0.
        if (getDialog() == null) return;

        View bottomSheet = getDialog().findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // 将BottomSheet向上移动键盘高度
            bottomSheet.setTranslationY(-keyboardHeight);
        }
    }

    /**
     * 键盘隐藏时的处理
     */
    private void onKeyboardHide() {
        if (getDialog() == null) return;

        View bottomSheet = getDialog().findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // 恢复BottomSheet位置
            bottomSheet.setTranslationY(0);
        }
    }

    /**
     * 自动显示键盘
     */
    private void showKeyboard() {
        if (binding == null || binding.etPlaylistName == null) return;

        // 检查对话框是否还显示，避免在对话框关闭后操作
        if (getDialog() == null || !getDialog().isShowing()) return;

        // Focusability is forced on before requestFocus, because focus cannot be taken by a
        // non-focusable field.
        binding.etPlaylistName.setFocusable(true);
        binding.etPlaylistName.setFocusableInTouchMode(true);
        binding.etPlaylistName.requestFocus();

        // 将光标移到文本末尾
        binding.etPlaylistName.setSelection(binding.etPlaylistName.length());

        // 显示键盘
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request that the system may decline; the soft input mode set
            // in setupClickListeners also asks for a visible keyboard.
            imm.showSoftInput(binding.etPlaylistName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void setupClickListeners() {
        // getDialog is null when the fragment is not shown as a dialog; ADJUST_RESIZE works
        // alongside the translation done by the keyboard layout listener.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 键盘模式：显示键盘并调整布局大小
            getDialog().getWindow().setSoftInputMode(
                    LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                            LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        binding.tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // dismissAllowingStateLoss still dismisses after the fragment state has been
                // saved, instead of throwing.
                dismissAllowingStateLoss();
            }
        });

        binding.tvCreate.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (listener != null) {
                    AppUtil.hideKeyboard(binding.getRoot());
                    // The name is trimmed here, but the button state below uses the raw length:
                    // three typed spaces enable the button, yet tapping it trims to an empty
                    // string and shows the toast without dismissing.
                    String playlistName = binding.etPlaylistName.getText().toString().trim();
                    if (TextUtils.isEmpty(playlistName)) {
                        ToastUtils.show(getString(R.string.sound_style_19));
                    } else {
                        // The callback runs before dismissal, while the dialog is still attached.
                        listener.onCreateClick(playlistName);
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        binding.etPlaylistName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining-character counter counted against 50; for example, 12 typed characters
                // show "38".
                binding.tvCount.setText(String.valueOf(50 - s.length()));
                boolean isCreate = s.length() > 0;
                // Empty text disables the button and dims it to 40% opacity.
                binding.tvCreate.setEnabled(isCreate);
                binding.tvCreate.setAlpha(isCreate ? 1f : 0.4f);
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // 清理键盘监听器，防止内存泄漏
        if (getDialog() != null && getDialog().getWindow() != null) {
            View rootView = getDialog().getWindow().getDecorView();
            // Only the listener installed by setupKeyboardListener is removed, and isAlive keeps
            // remove from being called on an observer that is no longer valid.
            if (rootView != null && keyboardLayoutListener != null) {
                ViewTreeObserver observer = rootView.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(keyboardLayoutListener);
                }
            }
        }

        super.onDestroyView();
    }

    /**
     * 新建歌单
     */
    public interface OnActionClickListener {

        /**
         * Receives the trimmed, non-empty name in both create and edit modes; the dialog does not
         * tell the two apart in this call.
         */
        void onCreateClick(String name);
    }
}
