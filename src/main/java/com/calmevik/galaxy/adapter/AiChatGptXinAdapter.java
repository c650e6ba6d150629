/*
 * Renders the live AI chat: each row holds the question, an optional attached image, the answer
 * rendered from Markdown, an optional reasoning section, online-search sources, a loading GIF and
 * rating buttons. convert fills the row from its DataDTO. onBindViewHolder then adds the parts
 * that depend on position, the bottom divider and the new-conversation marker. Settings changed
 * through setAIService, setShare and setSupportImageRecognition are read during binding, so they
 * apply to rows bound after the change.
 */
package com.calmevik.galaxy.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemAiChatGptXinBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.noties.markwon.Markwon;

import java.util.List;

public class AiChatGptXinAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder<ItemAiChatGptXinBinding>> {

    /**
     * One Markwon instance, built from the application context and reused to turn each answer's
     * Markdown into styled text.
     */
    private final Markwon mMarkwon;
    /**
     * When true, rows hide the avatar and show the selection control used to pick messages for
     * sharing.
     */
    public boolean share;
    private Activity mContext;
    private boolean isAIService = false;
    private boolean isSupportImageRecognition = false;
    private String disclaimer;

    public AiChatGptXinAdapter(Activity context) {
        super(R.layout.item_ai_chat_gpt_xin);
        this.mContext = context;
        this.share = false;
        // Only the ids registered here make the base adapter send taps and long presses on these
        // views to the child-click and child-long-click listeners.
        addChildClickViewIds(R.id.iv_net_warn, R.id.iv_net_warn_iv, R.id.iv_pic, R.id.fl_question, R.id.iv_question_selected, R.id.v_question_left, R.id.txt_my_question, R.id.fl_answer_left, R.id.txt_chat_gpt_answer, R.id.ll_net_show, R.id.iv_copy_answer, R.id.iv_show_thinking_content, R.id.iv_good, R.id.iv_no_good);
        addChildLongClickViewIds(R.id.txt_my_question, R.id.txt_chat_gpt_answer);
        mMarkwon = Markwon.create(MyApplication.getInstance());
    }

    public void setAIService(boolean AIService) {
        isAIService = AIService;

    }

    private void initBlurView(BlurView blurView) {
        // Blurs what lies behind the view, using the activity's root content view as the source
        // and the window background to clear each frame, at radius 20; it runs on every bind, so
        // each recycled row is set up again.
        blurView.setupWith((ViewGroup) mContext.getWindow().getDecorView().findViewById(android.R.id.content), new RenderScriptBlur(mContext))
                .setFrameClearDrawable(mContext.getWindow().getDecorView().getBackground())
                .setBlurRadius(20f);
    }

    public void setChatOnlineSearchList(List<OnlineSearchResultListResult> chatList) {
        // Expects at least one message: the results are attached to the last item and only that
        // row is redrawn, so with an empty list the index is -1 and get throws.
        getData().get(getData().size() - 1).setOnlineSearchResultList(chatList);
        notifyItemChanged(getData().size() - 1);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemAiChatGptXinBinding> holder, int position) {
        // super binds through convert first; the divider and conversation marker come afterwards
        // because they need the position, which convert does not receive.
        super.onBindViewHolder(holder, position);
        showDividerAndConversation(holder, getItem(position), position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatGptXinBinding> holder, GetChatGptUserList.DataDTO item) {
        ItemAiChatGptXinBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(item);
        initBlurView(holder.getView(R.id.blurView));

        if (item.getOnlineSearchResultList() != null && !item.getOnlineSearchResultList().isEmpty()) {
            holder.setGone(R.id.ll_net_show, false);
            holder.setText(R.id.tv_net_tips, String.format(getContext().getString(com.calmevik.common.R.string.ai_websoket_2), item.getOnlineSearchResultList().size()));
        } else {
            holder.setGone(R.id.ll_net_show, true);
        }
        holder.setText(R.id.txt_my_question, item.getSendContent());
        // toMarkdown parses the answer into styled text, so Markdown markers do not show as raw
        // characters.
        holder.setText(R.id.txt_chat_gpt_answer, mMarkwon.toMarkdown(item.getReceiveContent()));
        // This copy-button state is provisional: the error block below sets iv_copy_answer again,
        // and that result is what the row shows.
        if (item.getReceiveContent() != null && !item.getReceiveContent().isEmpty()) {
            holder.setGone(R.id.iv_copy_answer, false);
        } else {
            holder.setGone(R.id.iv_copy_answer, true);
        }
        if (TextUtils.isEmpty(disclaimer) || item.isShowErr()) {
            holder.setGone(R.id.tv_disclaimer_tips, true);
        } else {
            holder.setGone(R.id.tv_disclaimer_tips, false);
            holder.setText(R.id.tv_disclaimer_tips, disclaimer);
        }
        // The reasoning section appears only when reasoning text exists; its heading puts the
        // duration into the ai_chart_50 string, and the item's fold flag then decides whether the
        // body stays visible.
        if (!TextUtils.isEmpty(item.getReceiveReasoningContent())) {
            holder.setGone(R.id.group_thinking, false);
            holder.setGone(R.id.txt_thinking_content, false);
            holder.setText(R.id.txt_thinking, getContext().getString(com.calmevik.common.R.string.ai_chart_50, item.getReceiveReasoningContentDuration()));
            holder.setText(R.id.txt_thinking_content, item.getReceiveReasoningContent());
            LogUtil.d("test=====>isFold " + item.isFold() + " " + "  getItemPosition: " + getItemPosition(item));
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
        // An error row shows both warning icons and hides the answer and the copy button; the
        // loading visibility set here is overwritten by the loading block below, which reads
        // isShowLoading.
        if (item.isShowErr()) {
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
        }
        if (item.getImgUrl() != null && !TextUtils.isEmpty(item.getImgUrl())) {
            holder.setGone(R.id.fl_question_iv, false);
            GlideUtil.loadImg(holder.getView(R.id.iv_pic), item.getImgUrl(), holder.getView(R.id.iv_pic));
        } else {
            holder.setGone(R.id.fl_question_iv, true);
        }
        ImageView ivLoading = holder.getView(R.id.iv_loading);
        if (item.isShowLoading()) {
            Glide.with(ivLoading).asGif().load(R.drawable.gif_chat_gpt_loading).into(ivLoading);
            dataBinding.setShowLoading(View.VISIBLE);
        } else {
            // With loading off, a GIF still running from an earlier bind of this recycled view is
            // stopped before the indicator is hidden.
            GifDrawable drawable = (GifDrawable) ivLoading.getDrawable();
            if (drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
            dataBinding.setShowLoading(View.GONE);
        }
        // Rating buttons show only after setAIService(true). likeStatus 1 clears both selections,
        // 2 selects iv_good alone, 3 selects iv_no_good alone, and any other value leaves both
        // selection states as they were.
        if (isAIService) {
            holder.getView(R.id.ll_good).setVisibility(View.VISIBLE);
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
     * fold true hides the reasoning body and shows the ic_deep_up icon, false shows it with
     * ic_deep_down. It changes only the views, so the item's fold flag has to be updated as well
     * or the next bind brings back the old state.
     */
    public void setThingContextVisible(boolean fold, BaseDidoDataBindingHolder<ItemAiChatGptXinBinding> holder) {
        if (fold) {
            holder.getView(R.id.txt_thinking_content).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_show_thinking_content, R.drawable.ic_deep_up);
            LogUtil.d("test=====>isFold1 " + fold);
        } else {
            holder.getView(R.id.txt_thinking_content).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_show_thinking_content, R.drawable.ic_deep_down);
            LogUtil.d("test=====>isFold2 " + fold);
        }
    }


    /**
     * The bottom divider shows only on the last row. The new-conversation marker shows only when
     * position is above 0, the item has a non-empty conversation id and that id differs from the
     * previous item's; for ids A, A, B it appears on the third row alone. v_divider is made
     * visible on every path.
     */
    private void showDividerAndConversation(BaseDidoDataBindingHolder<ItemAiChatGptXinBinding> holder, GetChatGptUserList.DataDTO item, int position) {
        if (position == getData().size() - 1) {
            holder.setGone(R.id.bottom_divider, false);
        } else {
            holder.setGone(R.id.bottom_divider, true);
        }
        holder.setGone(R.id.ll_new_conversation, true);
        holder.setGone(R.id.v_divider, false);
        if (position > 0) {
            GetChatGptUserList.DataDTO itemLast = getData().get(position - 1);
            if (TextUtils.isEmpty(item.getConversationId())) {
                holder.setGone(R.id.ll_new_conversation, true);
                holder.setGone(R.id.v_divider, false);
            } else {
                if (TextUtils.equals(item.getConversationId(), itemLast.getConversationId())) {
                    holder.setGone(R.id.ll_new_conversation, true);
                    holder.setGone(R.id.v_divider, false);
                } else {
                    holder.setGone(R.id.ll_new_conversation, false);
                    holder.setGone(R.id.v_divider, false);
                }
            }
        }
    }

    /**
     * Clears both selection flags on every message, so a new share mode starts with nothing
     * picked. It does not notify the adapter, so rows show the new mode only once they are
     * rebound.
     */
    public void setShare(boolean share) {
        this.share = share;
        for (int i = 0; i < getData().size(); i++) {
            GetChatGptUserList.DataDTO item = getData().get(i);
            item.setSendContentSelected(false);
            item.setReceiveContentSelected(false);
        }
    }

    /**
     * Stores the flag and the disclaimer; the disclaimer appears under non-error answers bound
     * from now on, and an empty one hides it.
     */
    public void setSupportImageRecognition(boolean supportImageRecognition, String disclaimer) {
        isSupportImageRecognition = supportImageRecognition;
        this.disclaimer = disclaimer;
    }
}
