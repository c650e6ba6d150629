/*
 * Renders the AI chat history, where each GetChatGptUserList entry is one question-and-answer row.
 * In convert, the row gets its question text, an optional question image, the answer rendered
 * through Markwon, a collapsible reasoning block, an online-search summary, a loading animation,
 * error icons and a like or dislike state. onBindViewHolder then sets dividers and the
 * new-conversation marker by comparing each row with the one before it. The host sets share,
 * isAIService and disclaimer, and these are read on every bind, so a change shows on rows bound
 * after it.
 */
package com.calmevik.galaxy.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemHealthChatBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

import io.noties.markwon.Markwon;

import java.util.List;

public class HealthChatGptXinAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder<ItemHealthChatBinding>> {

    /**
     * Created once from the application context and reused to turn the Markdown of every answer
     * into styled text.
     */
    private final Markwon mMarkwon;
    private Activity mContext;
    /**
     * When true, rows hide the avatar and show the selection control instead.
     */
    public boolean share;
    /**
     * Controls whether the like and dislike group is shown. It defaults to true.
     */
    private boolean isAIService = true;
    /**
     * Footer text shown under answers. When it is empty or null, the footer and its divider are
     * hidden on every row.
     */
    private String disclaimer;
    private boolean isSupportImageRecognition = false;

    public HealthChatGptXinAdapter(Activity context) {
        super(R.layout.item_health_chat);
        mContext = context;
        share = false;
        addChildClickViewIds(R.id.iv_net_warn,
                R.id.iv_net_warn_iv,
                R.id.iv_pic,
                R.id.fl_question,
                R.id.iv_question_selected,
                R.id.v_question_left,
                R.id.txt_my_question,
                R.id.fl_answer_left,
                R.id.txt_chat_gpt_answer,
                R.id.ll_net_show,
                R.id.iv_copy_answer,
                R.id.iv_show_thinking_content,
                R.id.iv_good,
                R.id.iv_no_good);
        // Long presses are reported only for the question text and the answer text.
        addChildLongClickViewIds(R.id.txt_my_question, R.id.txt_chat_gpt_answer);
        mMarkwon = Markwon.create(MyApplication.getInstance());
    }

    public void setAIService(boolean AIService) {
        isAIService = AIService;
    }

    public void setChatOnlineSearchList(List<OnlineSearchResultListResult> list) {
        // Attaches search results to the last item and redraws only that row. The list must hold
        // at least one item, because on an empty list get(-1) throws IndexOutOfBoundsException.
        getData().get(getData().size() - 1).setOnlineSearchResultList(list);
        notifyItemChanged(getData().size() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemHealthChatBinding> holder, int position) {
        // super runs convert first. The divider and marker logic comes after it because that logic
        // needs position, which convert does not receive.
        super.onBindViewHolder(holder, position);
        showDividerAndConversation(holder, getItem(position), position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemHealthChatBinding> holder, GetChatGptUserList.DataDTO item) {
        ItemHealthChatBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(item);
        if (item.getOnlineSearchResultList() != null && !item.getOnlineSearchResultList().isEmpty()) {
            holder.setGone(R.id.ll_net_show, false);
            // The result count fills the placeholder of ai_websoket_2; for example, 5 results put
            // 5 into that text.
            holder.setText(R.id.tv_net_tips, String.format(getContext().getString(com.calmevik.common.R.string.ai_websoket_2), item.getOnlineSearchResultList().size()));
        } else {
            holder.setGone(R.id.ll_net_show, true);
        }
        holder.setText(R.id.txt_my_question, item.getSendContent());
        holder.setText(R.id.txt_chat_gpt_answer, mMarkwon.toMarkdown(item.getReceiveContent()));
        // This copy-button state is provisional. The error block below sets it again, either from
        // the same content check or by hiding it on error.
        if (item.getReceiveContent() == null || item.getReceiveContent().isEmpty()) {
            holder.setGone(R.id.iv_copy_answer, true);
        } else {
            holder.setGone(R.id.iv_copy_answer, false);
        }

        // A message in error never shows the disclaimer or its divider, even when a disclaimer is
        // set.
        if (TextUtils.isEmpty(disclaimer) || item.isShowErr()) {
            holder.setGone(R.id.tv_disclaimer_tips, true);
            holder.setGone(R.id.divider, true);
        } else {
            holder.setGone(R.id.tv_disclaimer_tips, false);
            holder.setGone(R.id.divider, false);
            holder.setText(R.id.tv_disclaimer_tips, disclaimer);
        }
        // When reasoning text exists, the thinking header shows its duration and the content is
        // shown. The item's fold flag decides whether the content is collapsed.
        if (!TextUtils.isEmpty(item.getReceiveReasoningContent())) {
            holder.setGone(R.id.group_thinking, false);
            holder.setGone(R.id.txt_thinking_content, false);
            holder.setText(R.id.txt_thinking, getContext().getString(com.calmevik.common.R.string.ai_chart_50, item.getReceiveReasoningContentDuration()));
            holder.setText(R.id.txt_thinking_content, item.getReceiveReasoningContent());
            LogUtil.d("test=====>isFold " + item.isFold() + "   getItemPosition: " + getItemPosition(item));
            setThingContextVisible(item.isFold(), holder);
        } else {
            holder.setGone(R.id.group_thinking, true);
            holder.setGone(R.id.txt_thinking_content, true);
        }
        if (share) {
            dataBinding.setShowAvatar(View.GONE);
            dataBinding.setShowSelected(View.VISIBLE);
        } else {
            dataBinding.setShowAvatar(View.VISIBLE);
            dataBinding.setShowSelected(View.GONE);
        }

        // On error, the answer frame, the answer text and the copy button are hidden, and the two
        // warning icons are shown instead.
        if (item.isShowErr()) {
            holder.setGone(R.id.fl_answer, true);
            holder.setGone(R.id.iv_net_warn, false);
            holder.setGone(R.id.iv_net_warn_iv, false);
            holder.setGone(R.id.txt_chat_gpt_answer, true);
            holder.setGone(R.id.iv_copy_answer, true);
            dataBinding.setShowLoading(View.GONE);
        } else {
            holder.setGone(R.id.iv_net_warn, true);
            holder.setGone(R.id.iv_net_warn_iv, true);
            holder.setGone(R.id.txt_chat_gpt_answer, false);
            holder.setGone(R.id.iv_copy_answer, TextUtils.isEmpty(item.getReceiveContent()));
            holder.setGone(R.id.fl_answer, false);
        }
        if (item.getImgUrl() == null || TextUtils.isEmpty(item.getImgUrl())) {
            holder.setGone(R.id.fl_question_iv, true);
        } else {
            holder.setGone(R.id.fl_question_iv, false);
            GlideUtil.loadImg(holder.getView(R.id.iv_pic), item.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic));
        }
        // Stopping the animation also resets progress to 0, so a recycled row does not keep a
        // half-played frame from another message.
        LottieAnimationView loading = holder.getView(R.id.iv_loading);
        if (item.isShowLoading()) {
            loading.playAnimation();
            dataBinding.setShowLoading(View.VISIBLE);
        } else {
            loading.cancelAnimation();
            loading.setProgress(0f);
            dataBinding.setShowLoading(View.GONE);
        }
        if (isAIService) {
            holder.getView(R.id.ll_good).setVisibility(View.VISIBLE);
            // Status 1 clears both icons, 2 selects like and 3 selects dislike. Any other value
            // leaves both icons as the recycled view last had them.
            switch (item.getLikeStatus()) {
                case 1:
                    holder.getView(R.id.iv_good).setSelected(false);
                    holder.getView(R.id.iv_no_good).setSelected(false);
                    break;
                case 2:
                    holder.getView(R.id.iv_good).setSelected(true);
                    holder.getView(R.id.iv_no_good).setSelected(false);
                    break;
                case 3:
                    holder.getView(R.id.iv_good).setSelected(false);
                    holder.getView(R.id.iv_no_good).setSelected(true);
                    break;
            }
        } else {
            holder.getView(R.id.ll_good).setVisibility(View.GONE);
        }
        dataBinding.executePendingBindings();
    }

    /**
     * When folded, the reasoning text is hidden and ic_deep_up is shown. When unfolded, the text
     * is shown with ic_deep_down.
     */
    public void setThingContextVisible(boolean isFold, BaseDidoDataBindingHolder<ItemHealthChatBinding> holder) {
        if (isFold) {
            holder.getView(R.id.txt_thinking_content).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_show_thinking_content, R.drawable.ic_deep_up);
            LogUtil.d("test=====>isFold1 " + isFold);
        } else {
            holder.getView(R.id.txt_thinking_content).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_show_thinking_content, R.drawable.ic_deep_down);
            LogUtil.d("test=====>isFold2 " + isFold);
        }
    }

    /**
     * Only the last row shows bottom_divider, and v_divider stays visible in every branch.
     * ll_new_conversation appears only for a row that is not first, has a non-empty conversation
     * id, and has an id different from the previous row's. For example, ids a, a, b show the
     * marker only on the third row.
     */
    private void showDividerAndConversation(BaseDidoDataBindingHolder<ItemHealthChatBinding> holder, GetChatGptUserList.DataDTO item, int position) {
        if (position == getData().size() - 1) {
            holder.setGone(R.id.bottom_divider, false);
        } else {
            holder.setGone(R.id.bottom_divider, true);
        }

        // Defaults are set first because rows are recycled and position 0 never reaches the
        // comparison below.
        holder.setGone(R.id.ll_new_conversation, true);
        holder.setGone(R.id.v_divider, false);

        if (position > 0) {
            GetChatGptUserList.DataDTO preItem = getData().get(position - 1);
            if (TextUtils.isEmpty(item.getConversationId())) {
                holder.setGone(R.id.ll_new_conversation, true);
                holder.setGone(R.id.v_divider, false);
            } else if (TextUtils.equals(item.getConversationId(), preItem.getConversationId())) {
                holder.setGone(R.id.ll_new_conversation, true);
                holder.setGone(R.id.v_divider, false);
            } else {
                holder.setGone(R.id.ll_new_conversation, false);
                holder.setGone(R.id.v_divider, false);
            }
        }
    }

    public void setShare(boolean share) {
        this.share = share;
        // Besides setting the flag, this clears the question and answer selection on every
        // message. Rows change only when they are next bound.
        for (int i = 0; i < getData().size(); i++) {
            GetChatGptUserList.DataDTO datum = getData().get(i);
            datum.setSendContentSelected(false);
            datum.setReceiveContentSelected(false);
        }

    }

    public void setSupportImageRecognition(boolean isSupportImageRecognition, String disclaimer) {
        this.isSupportImageRecognition = isSupportImageRecognition;
        // This writes the same disclaimer field as setDisclaimer, so either call affects the rows
        // bound afterwards.
        this.disclaimer = disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

}
