package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.newui.aiMusic.CustomDrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalmevikAiRobotMainFragment extends BaseFragment {

    private LayoutCalmevikAiRobotMainBinding binding;
    //长文本输入达到字数上限时统一展示的提示文案
    private String CHAT_INPUT_LIMIT_TOAST="字数超出10000字上限";
    private InputMethodManager imm;
    private EditText mEditView;

    private View layoutBottomBar;

    private OnBackPressedCallback onBackPressedCallback;

    //拖拽操作UI
    private CustomDrawerLayout drawerLayout;
    private NavigationView navView;

    //图片列表
    private final List<String> images = new ArrayList<>();

    //顶部展示的新对话名称UI
    private TextView drawerUpgradeNameView;
    private TextView drawerUpgradeTimeView;
    private String askBarDisplayText="";
    private final Handler drawerSearchHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingDrawerSearchRunnable;
    private String lastDrawerSearchKeyword = "";
    // 正在进行中的文本聊天回复，非空时表示存在流式回复
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();

        //软键盘监听
        private boolean isKeyboardShowing = false;
        private int keyboardHeight = 0;
        private View rootView;

    private int askBarContentTextColor;
    private int askBarHintTextColor;

    //viewModel
    private CalmevikAiChatViewModel calmevikAiChatViewModel;


    private void installChatInputLengthFilter(EditText editText) {
        if (editText == null) {
            return;
        }
        //主输入框增加兜底字数限制，真正输入时按当前可写长度裁剪，保证替换选中文本也不会超过10000字
        final int maxChatInputLength = 10000;
        InputFilter[] oldFilters = editText.getFilters();
        int oldFilterCount = oldFilters == null ? 0 : oldFilters.length;
        InputFilter[] newFilters = new InputFilter[oldFilterCount + 1];
        if (oldFilterCount > 0) {
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilterCount);
        }
        // Returning null keeps the input unchanged, "" drops it, and a shorter sequence replaces
        // it. Earlier filters keep their order and this limit runs last.
        newFilters[oldFilterCount] = (source, start, end, dest, dstart, dend) -> {
            // Pure deletions have an empty source and always pass, so the user can still delete
            // text at the limit.
            if (source == null || start >= end) {
                return null;
            }
            int replacedLength = dend - dstart;
            int currentLength = dest.length();
            // Length after the edit is the existing text minus the replaced selection. With 9998
            // chars and 3 selected, 10000 - (9998 - 3) = 5 chars may still be written.
            int remainCount = maxChatInputLength - (currentLength - replacedLength);
            if (remainCount <= 0) {
                ToastUtils.show(CHAT_INPUT_LIMIT_TOAST);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：主输入框字数超限，已拦截继续输入，currentLength=" + currentLength);
                return "";
            }
            int appendLength = end - start;
            if (remainCount >= appendLength) {
                return null;
            }
            //末尾追加/替换超限时只保留仍可写入的前缀字符
            ToastUtils.show(CHAT_INPUT_LIMIT_TOAST);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：主输入框字数超限，已截断输入，currentLength=" + currentLength
                    + "，appendLength=" + appendLength + "，remainCount=" + remainCount);
            // Only the leading remainCount chars are kept. Pasting 12 chars with 5 left keeps the
            // first 5.
            return source.subSequence(start, start + remainCount);
        };
        editText.setFilters(newFilters);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The send button hides only when the trimmed text is empty and no images are
            // attached. Whitespace alone counts as empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入过程中和清空输入框后，都根据当前文本和图片状态实时切换发送按钮的显示状态
                binding.ivSendTextToWeb.setVisibility(TextUtils.isEmpty(mEditView.getText()
                        .toString()
                        .trim()) && images.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void checkInputLineCount(Editable editable) {
        if (editable == null) {
            return;
        }
        if (editable.toString().isEmpty()) {
            binding.ivChangeEditTextHeight.setVisibility(View.GONE);
            return;
        }
        // The height toggle appears only beyond 5 lines, and never for empty text.
        if (mEditView.getLineCount() > 5) {
            binding.ivChangeEditTextHeight.setVisibility(View.VISIBLE);
        } else {
            binding.ivChangeEditTextHeight.setVisibility(View.GONE);
        }
    }

    private void bindDrawerSearchInput() {
        if (navView == null) {
            return;
        }
        drawerUpgradeNameView = navView.findViewById(R.id.tv_upgrade_name);
        drawerUpgradeTimeView = navView.findViewById(R.id.tv_upgrade_time);
        if (drawerUpgradeNameView != null) drawerUpgradeNameView.setText(R.string.aiChat_model_100);
        drawerUpgradeNameView.setTextColor(getContext().getColor(R.color.gold));
        if (drawerUpgradeTimeView != null) {
            drawerUpgradeTimeView.setText("");
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：抽屉搜索输入框绑定完成");
    }

    private void scheduleDrawerSearch(String keyword) {
        // Debounce: each call cancels the pending search, so only the last keyword within 300 ms
        // runs.
        if (pendingDrawerSearchRunnable != null) {
            drawerSearchHandler.removeCallbacks(pendingDrawerSearchRunnable);
        }
        // Null becomes "" and surrounding spaces are trimmed, so " a " and "a" count as the same
        // keyword.
        final String finalKeyword = keyword == null ? "" : keyword.trim();
        pendingDrawerSearchRunnable = () -> {
            // The runnable can fire after the fragment has been detached.
            if (!isAdded() || calmevikAiChatViewModel == null) {
                return;
            }
            // An unchanged keyword does not reload the list.
            if (TextUtils.equals(lastDrawerSearchKeyword, finalKeyword)) {
                return;
            }
            lastDrawerSearchKeyword = finalKeyword;
            calmevikAiChatViewModel.setConversationKeyword(finalKeyword);
            refreshConversationList(false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：抽屉搜索关键字变化，keyword=" + finalKeyword + "，已重置第一页");
        };
        drawerSearchHandler.postDelayed(pendingDrawerSearchRunnable, 300);
    }

    private void setupBackPressedCallback() {
        if (getActivity() == null) {
            return;
        }
        onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //首页抽屉打开时优先消费返回键并关闭抽屉，抽屉关闭后再执行主页面退出
                if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    closeDrawer();
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：返回键关闭抽屉栏");
                    return;
                }
                // The callback disables itself so the activity's back press goes to the next
                // handler instead of re-entering here. It is re-enabled so the next back press can
                // close the drawer again.
                setEnabled(false);
                getActivity().onBackPressed();
                setEnabled(true);
            }
        };
        // 使用当前 Fragment 生命周期 owner 绑定返回键监听，退出页面时自动解绑
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已注册返回键监听");
    }

    /**
     * MainActivity 返回键兜底：首页抽屉打开时先消费返回事件并关闭抽屉。
     */
    public boolean handleBackPressedForDrawerIfNeed() {
        // Returns true only when the drawer was open and has now been closed.
        if (!isAdded() || drawerLayout == null) {
            return false;
        }
        boolean isOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检查首页抽屉是否消费返回事件，isDrawerOpen=" + isOpen);
        if (!isOpen) {
            return false;
        }
        closeDrawer();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：MainActivity 返回键兜底关闭首页抽屉");
        return true;
    }

    //隐藏输入框
    private void hideKeyboard() {
        hideKeyboard(binding == null ? null : binding.etAskInput);
    }

    private void hideKeyboard(View focusView) {
        if (imm != null && focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        // The bottom bar swap happens even when the IME manager or the view is null.
        binding.layoutBottomInput.setVisibility(View.GONE);
        binding.layoutBottomBar.setVisibility(View.VISIBLE);
    }

    private void showKeyboard() {
        if (binding == null || binding.etAskInput == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示软键盘失败，输入框为空");
            return;
        }
        // The keyboard is not opened while a streamed text reply is in progress.
        if (isTextChatInProgress()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示软键盘失败，当前存在正在进行中的文本聊天流式回复");
            return;
        }
        // Ask bar text is copied into the editor before the input is shown.
        syncMainInputWithAskBarDisplay();
        binding.layoutBottomInput.setVisibility(View.VISIBLE);
        binding.layoutBottomBar.setVisibility(View.GONE);
        // Posting defers focus and the IME request until after the visibility change above has
        // been processed.
        binding.etAskInput.post(() -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求显示软键盘，使用主输入框");
            showKeyboard(binding.etAskInput);
        });
        binding.ivSendTextToWeb.setVisibility(TextUtils.isEmpty(mEditView.getText()
                .toString()
                .trim()) && images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showKeyboard(View focusView) {
        if (imm != null && focusView != null) {
            // 请求焦点
            focusView.requestFocus();
            // 显示输入法
            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 设置软键盘监听器
     */
    private void setupKeyboardListener() {
        // Needs an attached activity. The initial state shows the bottom bar and hides the input.
        imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.layoutBottomInput.setVisibility(View.GONE);
        binding.layoutBottomBar.setVisibility(View.VISIBLE);
        binding.ivChangeEditTextHeight.setVisibility(View.GONE);
        rootView = getActivity().getWindow().getDecorView();

        ViewTreeObserver.OnGlobalLayoutListener listener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener sits on the activity's decor view and can fire while the
                        // fragment is not added.
                        if (!isAdded() || getContext() == null) {
                            return;
                        }
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = rootView.getRootView().getHeight();
                        // The keyboard height is the screen height minus the bottom of the visible
                        // frame. On a 2400 px screen with the visible bottom at 1500, that is 900,
                        // which is above the 360 px threshold (15%), so the keyboard counts as
                        // shown.
                        int keyboardHeightNow = screenHeight - rect.bottom;

                        // 判断键盘是否显示（高度超过屏幕的15%认为键盘弹出）
                        if (keyboardHeightNow > screenHeight * 0.15) {
                            // This runs on every layout pass while the keyboard is up, not only on
                            // changes.
                            syncBottomNavigationForAndroid10(true);
                            int targetKeyboardHeight = resolveKeyboardOffset(keyboardHeightNow);
                            // Global layout fires often, so the animation only restarts when the
                            // state or the height changes.
                            if (!isKeyboardShowing || keyboardHeight != targetKeyboardHeight) {
                                isKeyboardShowing = true;
                                keyboardHeight = targetKeyboardHeight;
                                onKeyboardShow(keyboardHeight);
                            }

                        } else {
                            // The hide path runs once per show, because it is guarded by the
                            // showing flag.
                            if (isKeyboardShowing) {
                                isKeyboardShowing = false;
                                keyboardHeight = 0;
                                syncBottomNavigationForAndroid10(false);
                                onKeyboardHide();
                            }
                        }
                    }
                };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * 兼容 Android 10 至 Android 12 不同系统版本下的键盘偏移量计算。
     * 这里扣除底部导航条高度（最多80dp）并额外留出间距。
     */
    private int resolveKeyboardOffset(int rawKeyboardHeight) {
        // On Android 10 the raw height is used without subtracting anything.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return Math.max(rawKeyboardHeight, 0);
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            // The navigation bar value is capped at 80 before dpToPx converts it. Only the
            // subtraction is clamped at 0, so removing the 5 dp gap can still give a negative
            // result.
            int correctedHeight = Math.max(rawKeyboardHeight - dpToPx(Math.min(getNavigationBarHeight(), 80)), 0);
            // 额外留出一截贴边空间
            return correctedHeight - dpToPx(5);
        }

        // On every version other than 10 and 12, a 14 dp gap is subtracted instead.
        int correctedHeight = Math.max(rawKeyboardHeight - dpToPx(Math.min(getNavigationBarHeight(), 80)), 0);
        // 给底部输入框额外留一点空间
        int extraGap = dpToPx(14);
        return correctedHeight - extraGap;
    }

    /**
     * 处理软键盘弹出
     */
    private void onKeyboardShow(int keyboardHeight) {
        // 使用属性动画直接设置平移
        int targetKeyboardHeight = keyboardHeight;
        // A negative translation lifts the input bar and the list by the keyboard offset.
        binding.layoutBottomInput.animate()
                .translationY(-targetKeyboardHeight)
                .setDuration(200)
                .start();

        binding.rvCalmevikAiContent.animate()
                .translationY(-targetKeyboardHeight)
                .setDuration(200)
                .start();
        // 键盘弹出时只保留软键盘态，避免顶部和底部按钮同时显示。
        binding.layoutBottomInput.setVisibility(View.VISIBLE);
        binding.layoutBottomBar.setVisibility(View.GONE);
    }

    /**
     * 处理软键盘收起
     */
    private void onKeyboardHide() {
        binding.layoutBottomInput.animate()
                .translationY(0)
                .setDuration(200)
                .start();

        binding.rvCalmevikAiContent.animate()
                .translationY(0)
                .setDuration(200)
                .start();
        // 键盘收起时恢复底部按钮卡片，输入框继续保持隐藏。
        binding.layoutBottomInput.setVisibility(View.GONE);
        binding.layoutBottomBar.setVisibility(View.VISIBLE);
        // Closing the keyboard copies the editor text back into the ask bar, so the two stay in
        // sync.
        syncAskBarDisplayWithMainInput();
    }

    /**
     * 获取导航栏高度
     */
    private int getNavigationBarHeight() {
        if (getContext() == null) {
            return 0;
        }
        // Returns 0 when the platform has no such dimen, which gives no navigation bar offset.
        int resourceId = getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return 0;
        }
        return getContext().getResources().getDimensionPixelSize(resourceId);
    }

    private void syncAskBarDisplayWithMainInput() {
        if (mEditView == null) {
            return;
        }
        CharSequence editText = mEditView.getText();
        updateAskBarDisplayText(editText == null ? "" : editText.toString());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：底部输入框内容已同步到顶部假输入框，length=" + askBarDisplayText.length());
    }

    private void syncMainInputWithAskBarDisplay() {
        if (mEditView == null) {
            return;
        }
        CharSequence editText = mEditView.getText();
        String currentText = editText == null ? "" : editText.toString();
        // Skipping equal text avoids resetting the cursor and firing the text watchers for no
        // change.
        if (TextUtils.equals(currentText, askBarDisplayText)) {
            return;
        }
        // setText also passes through the editor's input filters, including the length limit.
        mEditView.setText(askBarDisplayText);
        // The cursor moves to the end of the restored text.
        mEditView.setSelection(TextUtils.isEmpty(askBarDisplayText) ? 0 : askBarDisplayText.length());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：顶部假输入框内容已同步到底部输入框，length=" + askBarDisplayText.length());
    }

    private void updateAskBarDisplayText(CharSequence text) {
        askBarDisplayText = text == null ? "" : text.toString();
        if (binding == null || binding.tvAskBarHint == null || binding.ivAskBarSend == null) {
            return;
        }
        boolean hasContent = !TextUtils.isEmpty(askBarDisplayText);
        // Empty text shows the hint string in the hint color. Otherwise the text itself is shown
        // in the content color.
        binding.tvAskBarHint.setText(hasContent ? askBarDisplayText : getCurrentChatInputHintText());
        binding.tvAskBarHint.setTextColor(hasContent ? askBarContentTextColor : askBarHintTextColor);
        refreshAskBarActionViews();
    }

    private void refreshAskBarActionViews() {
        if (binding == null || binding.ivAskBarSend == null || binding.ivAskBarBreak == null) {
            return;
        }
        boolean hasContent = !TextUtils.isEmpty(askBarDisplayText);
        boolean isChatting = isTextChatInProgress();
        // 发送和终止同一时刻只允许显示一个动作
        binding.ivAskBarSend.setVisibility(!isChatting && hasContent ? View.VISIBLE : View.GONE);
        binding.ivAskBarBreak.setVisibility(isChatting ? View.VISIBLE : View.GONE);
        binding.ivAskBarBreak.setEnabled(isChatting);
    }

    private boolean isTextChatInProgress() {
        // Any entry in the map counts as a reply in progress.
        return !socketChatItemMap.isEmpty();
    }

    private void clearChatInputText() {
        if (mEditView != null) {
            mEditView.setText("");
        }
        // Both the editor and the ask bar are cleared, so neither restores old text on the next
        // sync.
        updateAskBarDisplayText("");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已清空聊天输入框内容");
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_navigation_calmevik_ai_robot;
    }

    // 以非受检方式重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private enum ShareFileType {
        WORD,
        PDF
    }

    private static class MessageCollectState {
        private final boolean collected;
        private final long collectId;

        MessageCollectState(boolean collected, long collectId) {
            this.collected = collected;
            this.collectId = collectId;
        }
    }
}
