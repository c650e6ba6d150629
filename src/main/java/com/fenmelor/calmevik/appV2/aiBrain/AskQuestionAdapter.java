/*
 * Renders a chat list in which each row shows either a user bubble or an AI markdown answer,
 * switching between the two layouts by item type. User text is copied on long press. Finished AI
 * answers get retry and copy buttons and selectable text, while answers that are still streaming
 * or shown as a thinking placeholder get neither. Because rows are recycled, each bind resets the
 * listeners and selection flags that the other branch may have set.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiBrainAskQuestionBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.ToastUtils;

import io.noties.markwon.Markwon;

/**
 * AI 大脑问答列表适配器
 */
public class AskQuestionAdapter extends BaseDidoQuickAdapter<AskItem, BaseDidoDataBindingHolder<ItemAiBrainAskQuestionBinding>> {

    /**
     * AI 回复操作监听器
     */
    public interface ActionListener {
        /**
         * Called with the AI answer whose retry icon was tapped, and only when that answer is not
         * busy.
         */
        void onRetry(AskItem item);
    }

    private final AskQuestionAdapter.ActionListener actionListener;
    private final Markwon mMarkwon;

    public AskQuestionAdapter(AskQuestionAdapter.ActionListener actionListener) {
        super(R.layout.item_ai_brain_ask_question);
        this.actionListener = actionListener;
        // One Markwon instance, built with the application context, is reused for every row.
        mMarkwon = Markwon.create(MyApplication.getInstance());
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiBrainAskQuestionBinding> holder, AskItem item) {
        ItemAiBrainAskQuestionBinding binding = holder.getDataBinding();
        // A null binding or item leaves the row unchanged.
        if (binding == null || item == null) return;

        boolean isUser = item.type == AskItem.TYPE_USER;
        // Both visibilities are set on every bind, because a recycled row may last have shown the
        // other type.
        binding.layoutUserBubble.setVisibility(isUser ? View.VISIBLE : View.GONE);
        binding.layoutAiAnswer.setVisibility(isUser ? View.GONE : View.VISIBLE);

        if (isUser) {
            // 用户提问
            binding.tvQuestionContent.setText(item.content);
            binding.layoutUserBubble.setOnLongClickListener(v -> copyContent(binding.getRoot().getContext(), item.content));
            binding.tvQuestionContent.setOnLongClickListener(v -> copyContent(binding.getRoot().getContext(), item.content));
            binding.tvQuestionContent.setTextIsSelectable(false);
            // The answer view is hidden here, but its touch and selection state is still reset so
            // a later AI bind starts clean.
            binding.tvAnswerContent.setOnTouchListener(null);
            clearSelectableAnswer(binding.tvAnswerContent);
        } else {
            // AI 回复
            binding.layoutUserBubble.setOnLongClickListener(null);
            binding.tvQuestionContent.setOnLongClickListener(null);
            // 使用 Markwon 设置回复文本
            binding.tvAnswerContent.setText(mMarkwon.toMarkdown(item.content));
            // busy is captured at bind time. The click lambdas keep this value until the row is
            // rebound, even if the item's flags change in the meantime.
            final boolean busy = item.isStreaming || item.isThinkingPlaceholder;
            if (busy) {
                clearSelectableAnswer(binding.tvAnswerContent);
            } else {
                setupSelectableAnswer(binding.tvAnswerContent);
                // setupSelectableAnswer removes any long-click listener, so this one is attached
                // after it. The first long press then switches the view into selection mode.
                binding.tvAnswerContent.setOnLongClickListener(v -> enterAnswerSelection((TextView) v));
            }
            // INVISIBLE keeps the icons' space, so the layout does not shift when streaming ends.
            binding.ivActionRetry.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
            binding.ivActionCopy.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
            binding.ivActionRetry.setOnClickListener(v -> {
                if (busy) return;
                if (actionListener != null) {
                    actionListener.onRetry(item);
                }
            });
            binding.ivActionCopy.setOnClickListener(v -> {
                if (busy) return;
                // An empty answer is not copied.
                if (!TextUtils.isEmpty(item.content)) {
                    copyContent(binding.getRoot().getContext(), item.content);
                }
            });
        }

        // Clears any row-level long-click handler so it cannot compete with the bubble and answer
        // handlers.
        binding.getRoot().setOnLongClickListener(null);
        binding.executePendingBindings();
    }

    private void setupSelectableAnswer(TextView textView) {
        // Clearing first drops focus and any old listener before selection is enabled.
        clearSelectableAnswer(textView);
        textView.setTextIsSelectable(true);
        textView.setLongClickable(true);
        textView.setSelectAllOnFocus(true);
    }

    /**
     * Returns true to consume the triggering long press. It then removes itself and posts a
     * synthetic long press at the view's centre, so the text, now selectable, starts a selection;
     * for example, a 600x200 view is pressed at (300, 100).
     */
    private boolean enterAnswerSelection(TextView textView) {
        textView.setOnLongClickListener(null);
        setupSelectableAnswer(textView);
        textView.requestFocus();
        textView.post(() -> textView.performLongClick(textView.getWidth() / 2f, textView.getHeight() / 2f));
        return true;
    }

    private void clearSelectableAnswer(TextView textView) {
        // Dropping focus also ends any selection left over from a previous bind.
        textView.clearFocus();
        textView.setOnLongClickListener(null);
        textView.setTextIsSelectable(false);
        textView.setLongClickable(false);
        textView.setSelectAllOnFocus(false);
    }

    /**
     * 复制文本到剪贴板
     */
    private boolean copyContent(Context context, String content) {
        // Returns true even for empty text, so the long press is always consumed.
        if (TextUtils.isEmpty(content)) return true;
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            ClipData clipData = ClipData.newPlainText("answer", content);
            manager.setPrimaryClip(clipData);
            // The toast text is resolved through the adapter's own context, not the context passed
            // in.
            ToastUtils.showIconAndTextToast(getContext().getString(R.string.ai_brain_copyed), R.drawable.ic_music_white_done);
        }
        return true;
    }
}
