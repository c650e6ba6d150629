/*
 * Binds each chat exchange into one list row: the user's question, the reply rendered from
 * Markdown, optional reasoning text, an optional image and a web-search count. convert sets
 * per-item state such as error, loading and share mode. onBindViewHolder adds position-dependent
 * parts by comparing an item with the one before it. The share flag and the items' selection flags
 * are shared state: setShare resets every selection, and convert switches avatar and selection
 * views from the flag. The hosting Activity supplies the window used as the blur source.
 */
package com.fenmelor.calmevik.newui.aishop.roleChat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.databinding.ItemAiChatAiRoleBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.noties.markwon.Markwon;

import java.util.List;

public class AiRoleChatAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder<ItemAiChatAiRoleBinding>> {

    /**
     * Held for the blur setup, which needs the activity's window rather than any context.
     */
    private Activity mContext;
    public boolean share;
    private final Markwon mMarkwon;
    private String disclaimer;


    private boolean isDeepSeek = false;
    private boolean isSupportImageRecognition = false;

    public AiRoleChatAdapter(Activity context) {
        super(R.layout.item_ai_chat_ai_role);
        this.mContext = context;
        this.share = false;
        // Clicks and long clicks on these child views are reported through the base adapter's
        // child listeners.
        addChildClickViewIds(R.id.iv_del, R.id.fl_question, R.id.txt_call, 2131366398, R.id.txt_my_question, R.id.iv_good, R.id.txt_chat_gpt_answer, R.id.cl_online_search);
        addChildLongClickViewIds(R.id.txt_my_question, R.id.txt_chat_gpt_answer);


        // One Markwon instance, built on the application context, renders every reply.
        mMarkwon = Markwon.create(MyApplication.getInstance());

    }

    /**
     * Precondition: the data list is not empty. The results go on its last item and only that row
     * is redrawn, so they attach to the newest exchange.
     */
    public void setChatOnlineSearchList(List<OnlineSearchResultListResult> list) {
        getData().get(getData().size() - 1).setOnlineSearchResultList(list);
        notifyItemChanged(getData().size() - 1);
    }

    public void setDeepSeek(boolean deepSeek) {
        isDeepSeek = deepSeek;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAiChatAiRoleBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base binding and gets the position, which convert does not receive, for
        // the neighbour checks.
        showDividerAndConversation(holder, getItem(position), position);


    }


    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiChatAiRoleBinding> holder, GetChatGptUserList.DataDTO item) {
        ItemAiChatAiRoleBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(item);
        holder.getView(R.id.ll_good).setVisibility(View.GONE);
        BlurView blurView = holder.getView(R.id.blurView);
        initBlurView(blurView);

        BlurView blurView2 = holder.getView(R.id.blurView2);
        initBlurView(blurView2);


        // The search summary shows the result count, so three results put 3 into the text; a null
        // or empty list hides the whole block.
        if (item.getOnlineSearchResultList() != null && !item.getOnlineSearchResultList().isEmpty()) {
            holder.setGone(R.id.cl_online_search, false);
            holder.setText(R.id.txt_online_search, "已搜索" + item.getOnlineSearchResultList().size() + "个网页");
        } else {
            holder.setGone(R.id.cl_online_search, true);
        }


        holder.setText(R.id.txt_my_question, item.getSendContent());
        holder.setText(R.id.txt_chat_gpt_answer, mMarkwon.toMarkdown(item.getReceiveContent()));
        if (!TextUtils.isEmpty(item.getReceiveReasoningContent())) {
            holder.setGone(R.id.ll_thinking, false);
            // The reasoning block appears only when reasoning text exists; its header formats the
            // stored duration into the total_thinking_time string.
            holder.setText(R.id.txt_thinking_time, getContext().getString(R.string.total_thinking_time, item.getReceiveReasoningContentDuration()));
            holder.setText(R.id.txt_thinking_content, item.getReceiveReasoningContent());
        } else {
            holder.setGone(R.id.ll_thinking, true);
        }


        if (share) {
            dataBinding.setShowAvatar(View.GONE);
            dataBinding.setShowSelected(View.VISIBLE);
        } else {
            dataBinding.setShowAvatar(View.VISIBLE);
            dataBinding.setShowSelected(View.GONE);
        }
        // In the error state the answer text is hidden and both delete icons are shown; the
        // loading block below still has the last say on loading visibility.
        if (item.isShowErr()) {
            holder.setGone(R.id.iv_del, false);
            holder.setGone(R.id.iv_del_answer, false);
            holder.setGone(R.id.txt_chat_gpt_answer, true);
            dataBinding.setShowLoading(View.GONE);
        } else {
            holder.setGone(R.id.iv_del, true);
            holder.setGone(R.id.iv_del_answer, true);
            holder.setGone(R.id.txt_chat_gpt_answer, false);
        }

        if (item.getImgUrl() != null && !TextUtils.isEmpty(item.getImgUrl())) {
            holder.setGone(2131362701, false);
            GlideUtil.loadImg(holder.getView(R.id.iv_pic), item.getImgUrl(), holder.getView(R.id.iv_pic));
        } else {
            holder.setGone(2131362701, true);
        }

        ImageView iv_loading = holder.getView(R.id.iv_loading);
        // Loading starts the GIF through Glide. Otherwise, a GIF left running from an earlier bind
        // of this recycled view is stopped before the loading view is hidden.
        if (item.isShowLoading()) {
            Glide.with(iv_loading)
                    .asGif()
                    .load(R.drawable.gif_chat_gpt_loading)
                    .into(iv_loading);
            dataBinding.setShowLoading(View.VISIBLE);
        } else {
            GifDrawable gif = (GifDrawable) iv_loading.getDrawable();
            if (gif != null && gif.isRunning()) {
                gif.stop();
            }
            dataBinding.setShowLoading(View.GONE);
        }
        // Applies the binding variables set above immediately, so a recycled row shows this item's
        // state in the same pass.
        dataBinding.executePendingBindings();
    }


    /**
     * 显示分割线、显示新会话
     *
     * @param helper
     */
    private void showDividerAndConversation(BaseDidoDataBindingHolder<ItemAiChatAiRoleBinding> helper, GetChatGptUserList.DataDTO model, int position) {
        // The bottom divider appears only on the last row.
        if (position == getData().size() - 1) {
            helper.setGone(R.id.bottom_divider, false);
        } else {
            helper.setGone(R.id.bottom_divider, true);
        }

        helper.setGone(R.id.ll_new_conversation, true);
        helper.setGone(R.id.v_divider, false);
        // Example with conversation ids a, a, b: row 1 matches row 0 and keeps the
        // new-conversation header hidden, while row 2 differs and shows it. Row 0 and rows with an
        // empty id never show it, and v_divider stays visible in every case.
        if (position > 0) {
            GetChatGptUserList.DataDTO lastModel = getData().get(position - 1);
            if (TextUtils.isEmpty(model.getConversationId())) {
                helper.setGone(R.id.ll_new_conversation, true);
                helper.setGone(R.id.v_divider, false);
            } else if (TextUtils.equals(model.getConversationId(), lastModel.getConversationId())) {
                helper.setGone(R.id.ll_new_conversation, true);
                helper.setGone(R.id.v_divider, false);
            } else {
                helper.setGone(R.id.ll_new_conversation, false);
                helper.setGone(R.id.v_divider, false);
            }
        }
    }


    /**
     * Only flags change here; rows show the new mode and the cleared selections when they are next
     * bound.
     */
    public void setShare(boolean share) {
        this.share = share;
        for (int i = 0; i < getData().size(); i++) {
            GetChatGptUserList.DataDTO dataDTO = getData().get(i);
            dataDTO.setSendContentSelected(false);
            dataDTO.setReceiveContentSelected(false);
        }
    }

    public void setSupportImageRecognition(boolean supportImageRecognition, String disclaimer) {
        isSupportImageRecognition = supportImageRecognition;
        this.disclaimer = disclaimer;
    }


    private void initBlurView(BlurView blurView) {
        // Blurs what lies under the view within the activity's content root, clearing each frame
        // with the window background and using a radius of 20.
        blurView.setupWith((ViewGroup) mContext.getWindow().getDecorView().findViewById(android.R.id.content), new RenderScriptBlur(mContext))
                .setFrameClearDrawable(mContext.getWindow().getDecorView().getBackground())
                .setBlurRadius(20f);
    }
}
