package com.fenmelor.calmevik.appV2.calmevikAi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiHistoryActionDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiInputTextBottomDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiLongClickInputDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiLongClickOutputDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiReNameDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.ShareFileDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopPictureDetailActivity;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.appV2.AppV2LoadingDialog;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * CalmevikAI 机器人首页 Fragment。
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {


    private LayoutCalmevikAiRobotMainBinding binding;
    private RecyclerView contentRecyclerView;
    private CalmevikAiLongClickOutputDialog currentLongClickOutputDialog;
    private boolean currentPrivateMode;
    private CalmevikAiRobotDrawerItem.HistoryItem pendingHistoryActionItem;
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    /**
     * The pin count is taken from this list, not from the drawer items. It must therefore hold the
     * current conversations for the limit check to be accurate.
     */
    private final List<ConversationListResult.RecordItem> conversationSourceList = new ArrayList<>();
    /**
     * This holds -1 while no output long-press dialog is open, and a messageId while one is.
     */
    private long currentLongClickOutputDialogMessageId = -1L;
    private String askBarDisplayText = "";


    /**
     * CalmevikAI 导出文件格式。
     */
    private enum ShareFileType {
        WORD,
        PDF
    }

    /**
     * 打开问题图片详情页。
     */
    private void openQuestionImageDetail(@NonNull CalmevikAiRobotUiModel item) {
        // The context is checked before requireContext() is called below, which would throw when
        // the fragment is detached.
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法打开问题图片详情页");
            return;
        }
        // A null or empty image URL ends here without opening the detail page.
        if (TextUtils.isEmpty(item.getQuestionImageUrl())) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：问题图片URL为空，无法打开详情页，messageId=" + item.getMessageId());
            return;
        }
        ShopPictureDetailActivity.intentToShopPictureDetailActivity(requireContext(), item.getQuestionImageUrl());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开问题图片详情页，messageId=" + item.getMessageId()
                + "，imageUrl=" + item.getQuestionImageUrl());
    }

    /**
     * 通过 FragmentContentActivity 打开 Calmevik Claw 页面，并延迟收起抽屉。
     */
    private void openClawPage() {
        if (getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前 Activity 为空，无法打开 Calmevik Claw 页面");
            return;
        }
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("h5_route", "/calmevikClawIndex");
        // The route and tag extras select the page that FragmentContentActivity shows.
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
        try {
            // The drawer is closed 500 ms after the new activity starts. Any exception from
            // posting is ignored, and the success log still runs.
            binding.getRoot().postDelayed(this::closeDrawer, 500);
        } catch (Exception e) {
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转 Calmevik Claw 页面成功");
    }

    /**
     * 展示历史会话长按操作弹窗。
     */
    private void showLongClickHistoryDialog(View itemView, CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        if (getContext() == null) {
            return;
        }
        new CalmevikAiHistoryActionDialog.Builder(requireContext())
                .setAnchorView(itemView)
                .setPreviewText(historyItem.getTitle())
                .setPinned(historyItem.isPinned())
                .setPinText(getString(historyItem.isPinned() ? R.string.aiChat_model_185 : R.string.aiChat_model_105))
                .setOnPinClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击置顶会话，conversationId=" + historyItem.getConversationId());
                    // The item is recorded before the limit check, so it is set even when the
                    // limit check returns without sending a request.
                    pendingHistoryActionItem = historyItem;
                    if (!historyItem.isPinned()) {
                        int pinnedCount = getPinnedConversationCount();
                        // The limit of 10 is checked only when pinning. Unpinning an already
                        // pinned item is never blocked.
                        if (pinnedCount >= 10) {
                            ToastUtils.show(getString(R.string.aiChat_model_285));
                            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：置顶会话失败，当前置顶数量已达上限，pinnedCount=" + pinnedCount);
                            return;
                        }
                    }
                    ConversationUpdateRequest request = new ConversationUpdateRequest();
                    request.setId(historyItem.getConversationId());
                    // This toggles the current state: a pinned item is sent 0 and an unpinned one
                    // is sent 1.
                    request.setPinned(historyItem.isPinned() ? 0 : 1);
                    calmevikAiChatViewModel.updateConversation(request);
                })
                .setOnRenameClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击重命名会话，conversationId=" + historyItem.getConversationId());
                    showRenameDialog(historyItem);
                })
                .setOnShareClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击分享会话，conversationId=" + historyItem.getConversationId());
                    showShareFileDialog(
                            TextUtils.isEmpty(historyItem.getTitle()) ? getString(R.string.aiChat_model_232) : historyItem.getTitle(),
                            new ShareFileDialog.OnShareFileTypeClickListener() {
                                @Override
                                public void onWordClick() {
                                    // The chosen format is passed with the same history item that
                                    // was long-pressed.
                                    startHistoryShareExport(historyItem, ShareFileType.WORD);
                                }

                                @Override
                                public void onPdfClick() {
                                    startHistoryShareExport(historyItem, ShareFileType.PDF);
                                }
                            }
                    );
                })
                .setOnDeleteClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击删除会话，conversationId=" + historyItem.getConversationId());
                    showAffirmDeleteDialog(historyItem);
                })
                .build()
                .show();
    }

    /**
     * 统计当前会话列表里已置顶的数量，用于在点击置顶前做 10 条上限校验。
     */
    private int getPinnedConversationCount() {
        int pinnedCount = 0;
        for (ConversationListResult.RecordItem recordItem : conversationSourceList) {
            // Null records and records with a null pinned value are skipped. Only a value of
            // exactly 1 counts as pinned.
            if (recordItem == null || recordItem.getPinned() == null) {
                continue;
            }
            if (recordItem.getPinned() == 1) {
                pinnedCount++;
            }
        }
        return pinnedCount;
    }

    /**
     * 展示删除会话确认弹窗。
     */
    private void showAffirmDeleteDialog(CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        // The dialog cannot be cancelled, so it closes only through the negative or positive
        // button.
        new AppV2ActionDialog.Builder(requireContext())
                .setTitle(getString(R.string.aiChat_model_233))
                .setNegativeText(getString(R.string.aiChat_model_110))
                .setPositiveText(getString(R.string.aiChat_model_155))
                .setPositiveTextColor(requireContext().getColor(R.color.color_FF5B77))
                .setPanelHeightDp(180)
                .setCancelable(false)
                .setOnNegativeClick(() -> LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：用户取消放弃会话删除"))
                .setOnPositiveClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：用户确认删除会话");
                    // The item is recorded only after the user confirms. Cancelling leaves the
                    // pending item unchanged.
                    pendingHistoryActionItem = historyItem;
                    calmevikAiChatViewModel.deleteConversation(historyItem.getConversationId());
                })
                .build()
                .show();
    }

    /**
     * 展示重命名会话弹窗。
     */
    private void showRenameDialog(CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        new CalmevikAiReNameDialog.Builder(requireContext())
                .setInputText(historyItem.getTitle())
                .setMaxInputLength(40)
                .setOnNegativeClick(() -> LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：取消重命名会话，conversationId=" + historyItem.getConversationId()))
                .setOnPositiveClick(title -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：确认重命名会话，conversationId=" + historyItem.getConversationId() + "，title=" + title);
                    // The pending item is set before the update request, so it is already in place
                    // when the request is sent.
                    pendingHistoryActionItem = historyItem;
                    ConversationUpdateRequest request = new ConversationUpdateRequest();
                    request.setId(historyItem.getConversationId());
                    request.setTitle(title);
                    calmevikAiChatViewModel.updateConversation(request);
                })
                .build()
                .show();
    }

    /**
     * 展示输入消息长按弹窗。
     */
    private void showLongClickInputDialog(String questionText, @NonNull View itemView, float touchY) {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法显示输入长按弹窗");
            return;
        }
        float anchorScreenY = resolveAnchorScreenY(itemView, touchY);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示输入消息长按弹窗，touchY=" + touchY + "，anchorScreenY=" + anchorScreenY);
        new CalmevikAiLongClickInputDialog.Builder(requireContext())
                .setPreviewText(questionText)
                .setAnchorScreenY(anchorScreenY)
                .setAnchorView(itemView)
                .setOnCopyClick(text -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按点击复制，内容长度=" + (TextUtils.isEmpty(text) ? 0 : text.length()));
                    copyTextToClipboard(text);
                })
                .setOnEditClick(text -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按点击编辑，准备回填输入框");
                    // The binding can be null if the view is gone by the time the dialog callback
                    // runs.
                    if (binding == null) {
                        return;
                    }
                    // The display text is updated together with the EditText so that both hold the
                    // same edited question.
                    askBarDisplayText = text;
                    binding.etAskInput.setText(text);
                    // This puts the cursor at the end of the text. Null or empty text puts it at
                    // 0.
                    binding.etAskInput.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按编辑完成，准备弹出软键盘");
                    showKeyboard();
                    // A second keyboard request is made 160 ms later, and only when the bottom
                    // input bar is visible.
                    if (binding.layoutBottomInput.getVisibility() == View.VISIBLE) {
                        binding.etAskInput.postDelayed(() -> {
                            // The binding is checked again because the view may be destroyed
                            // during the delay.
                            if (binding != null && binding.etAskInput != null) {
                                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输入长按编辑触发软键盘补偿拉起");
                                showKeyboard(binding.etAskInput);
                            }
                        }, 160);
                    }
                })
                .build()
                .show();
    }

    /**
     * 将长按触点映射为屏幕坐标，保证输入消息弹窗可以基于触点和中心点贴边计算位置。
     */
    private float resolveAnchorScreenY(@Nullable View itemView, float touchY) {
        if (itemView == null) {
            // Without an anchor view, the dialog is anchored at mid-screen, for example 1200 on a
            // 2400 px tall display.
            return getResources().getDisplayMetrics().heightPixels / 2f;
        }
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        // A touchY of 0 or less falls back to the item's vertical centre. The sum is then clamped
        // to the screen height. For example, an item at screen y=300 touched at 50 gives 350. With
        // a 2000 px screen, a sum of 2100 becomes 2000.
        float localY = touchY > 0f ? touchY : itemView.getHeight() / 2f;
        return Math.max(0f, Math.min(location[1] + localY, getResources().getDisplayMetrics().heightPixels));
    }

    /**
     * 展示输出消息长按弹窗。
     */
    private void showLongClickOutputDialog(CalmevikAiRobotUiModel item, View anchorView, float touchX, float touchY) {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法显示输出长按弹窗");
            return;
        }
        // Any existing text selection is cleared before the new output dialog is built.
        clearOutputTextSelectionState(false);
        // The voice state is read once at build time. The dialog shows whether this message was
        // being read aloud when it opened.
        boolean isReadAloudPlaying = isReadAloudPlayingForMessage(item.getMessageId());
        CalmevikAiLongClickOutputDialog dialog = new CalmevikAiLongClickOutputDialog.Builder(requireContext())
                .setCollected(item.isCollected())
                .setPrivacyMode(currentPrivateMode)
                .setFeedback(item.getFeedback())
                .setVoiceReading(isReadAloudPlaying)
                .setOnRetryClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击重试，messageId=" + item.getMessageId());
                    handleOutputRetry(item);
                })
                .setOnSelectTextClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击选取文字，messageId=" + item.getMessageId());
                    // 延迟 160ms 再处理选取文字
                    if (contentRecyclerView != null) {
                        // Posting through the RecyclerView ties the callback to that view. The
                        // Handler fallback uses the looper of the calling thread.
                        contentRecyclerView.postDelayed(() -> handleOutputSelectText(item, anchorView, touchX, touchY), 160);
                    } else {
                        new Handler().postDelayed(() -> handleOutputSelectText(item, anchorView, touchX, touchY), 160);
                    }
                })
                .setOnCopyClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击复制，messageId=" + item.getMessageId());
                    handleOutputCopy(item);
                })
                .setOnCollectClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击收藏，messageId=" + item.getMessageId());
                    handleOutputCollect(item);
                })
                .setOnVoiceClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击朗读，messageId=" + item.getMessageId());
                    handleOutputVoice(item);
                })
                .setOnShareClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击分享，messageId=" + item.getMessageId());
                    handleOutputShare(item);
                })
                .setOnLikeClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击喜欢，messageId=" + item.getMessageId());
                    handleOutputLike(item);
                })
                .setOnDislikeClick(() -> {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按点击不喜欢，messageId=" + item.getMessageId());
                    handleOutputDislike(item);
                })
                .build();
        // These two fields track the one output dialog that is open. The dismiss listener resets
        // them, so -1 together with null always means no output dialog is showing.
        currentLongClickOutputDialog = dialog;
        currentLongClickOutputDialogMessageId = item.getMessageId();
        dialog.setOnDismissListener(dialogInterface -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出长按弹窗关闭，messageId=" + currentLongClickOutputDialogMessageId);
            currentLongClickOutputDialog = null;
            currentLongClickOutputDialogMessageId = -1L;
        });
        dialog.show();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示输出长按弹窗，messageId=" + item.getMessageId() + "，isReadAloudPlaying=" + isReadAloudPlaying);
    }

    /**
     * 临时展示加载态，800ms 后自动关闭。
     */
    private void showLoadingDialogDelayTime(final AppV2LoadingDialog.State state, String tips) {
        AppV2LoadingDialog syncWxLoadingDialog = new AppV2LoadingDialog(requireActivity());
        syncWxLoadingDialog.setMessageStr(tips);
        syncWxLoadingDialog.showState(state);
        try {
            // The dialog is dismissed 800 ms later only if it is still showing, so an earlier
            // dismissal does not trigger a second one.
            new Handler().postDelayed(() -> {
                if (syncWxLoadingDialog.isShowing()) {
                    syncWxLoadingDialog.dismiss();
                }
            }, 800);
        } catch (Exception e) {
        }
    }

    /**
     * 输入弹窗关闭时是否需要把内容回填到底部输入框
     */
    private boolean isNeedDeelWithDissmiss = false;

    /**
     * 输入框弹窗
     */
    private void showInputDialog() {
        CalmevikAiInputTextBottomDialog calmevikAiInputTextBottomDialog = new CalmevikAiInputTextBottomDialog(requireActivity());
        // Style 0 is passed as is to the dialog.
        calmevikAiInputTextBottomDialog.setDialogStyle(0);
        @SuppressLint("InflateParams")
        View sheet_view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_input_text, null, false);
        // The sheet opens with the current contents of the bottom input.
        calmevikAiInputTextBottomDialog.setText(binding.etAskInput.getText().toString());
        calmevikAiInputTextBottomDialog.setSheetContent(sheet_view);
        sheet_view.findViewById(R.id.iv_send_text_to_web).setOnClickListener(v -> {
            // This must be cleared before dismiss() below, because dismiss() runs the listener
            // synchronously with the flag still read. If the order were reversed, the sent text
            // would also be written back into the bottom input.
            isNeedDeelWithDissmiss = false;
            String strSend = ((EditText) sheet_view.findViewById(R.id.et_ask_input)).getText().toString();
            submitSocketQuestionFromInput(strSend);
            calmevikAiInputTextBottomDialog.dismiss();
        });
        calmevikAiInputTextBottomDialog.setOnDismissListener(dialog -> {
            // When the flag is false (the sheet closed through the send button), the bottom input
            // keeps its current text.
            if (!isNeedDeelWithDissmiss) {
                return;
            }
            askBarDisplayText = ((EditText) sheet_view.findViewById(R.id.et_ask_input)).getText().toString();
            binding.etAskInput.setText(askBarDisplayText);
            binding.etAskInput.setSelection(binding.etAskInput.getText().length());
            showKeyboard();
        });


        calmevikAiInputTextBottomDialog.show();
        // The flag is raised only after show(), so the dismiss listener writes the sheet text back
        // to the bottom input for every close except a send. The send button clears the flag
        // first.
        isNeedDeelWithDissmiss = true;
    }

    private ShareFileDialog shareFileDialog;

    /**
     * 展示 CalmevikAI 分享文件弹窗，等待用户选择 Word 或 PDF 后再触发导出逻辑。
     */
    private void showShareFileDialog(String fileName, @Nullable ShareFileDialog.OnShareFileTypeClickListener onShareFileTypeClickListener) {
        if (getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前 Activity 为空，无法显示导出弹窗");
            return;
        }
        // Only one share dialog is kept. One that is still showing is dismissed before it is
        // replaced.
        if (shareFileDialog != null && shareFileDialog.isShowing()) {
            shareFileDialog.dismiss();
        }
        shareFileDialog = new ShareFileDialog(requireActivity(), fileName);
        shareFileDialog.setOnShareFileTypeClickListener(onShareFileTypeClickListener);
        shareFileDialog.show();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：显示导出弹窗，subtitle=" + fileName);
    }

}
