/*
 * Renders chat rows of a question bubble and an answer area in two modes. Type 1 shows text
 * answers. Any other type shows a robot avatar, an "@name" prefix and an image result with a
 * loading GIF. convert first sets the divider and new-conversation header by comparing the item
 * with its neighbour in the data list. It then sets the question text and measures it with a 16sp
 * Paint to choose the bubble's bottom margin. Last, it switches visibility among the error,
 * loading, image and answer states. Each branch sets every view it touches in both directions,
 * because rows are recycled.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatGptBinding;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;
import com.socks.library.KLog;

public class AiChatGptAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder<ItemAiChatGptBinding>> {
    /**
     * 1 selects the text chat layout and any other value the drawing layout. setType changes it,
     * and rows pick up the new value when they are next bound.
     */
    private int type;
    /**
     * A single drawable instance shared by every error row; setDrawableRight sets its bounds
     * before each use.
     */
    private final Drawable netErrDrawable;
    private final int drawablePaddingRight;
    private final float marginBottom;
    private final Paint paint;
    /**
     * Space available to a question line: screen width minus 125dp. For example, a 1080px screen
     * at density 3 leaves 1080 − 375 = 705px.
     */
    private final float askQuestionWidth;

    public void setType(int type) {
        this.type = type;
    }

    public AiChatGptAdapter(int type, Context context) {
        super(R.layout.item_ai_chat_gpt);
        this.type = type;
        netErrDrawable = context.getResources().getDrawable(R.drawable.ic_ai_chat_net_warn);
        // Taps and long presses on the result image are reported through the base adapter's child
        // click listeners instead of a listener set per row.
        addChildClickViewIds(R.id.iv_pic);
        addChildLongClickViewIds(R.id.iv_pic);
        drawablePaddingRight = AppUtil.dp2px(context, 11);
        marginBottom = AppUtil.dp2px(context, 6);
        paint = new Paint();
        paint.setTextSize(AppUtil.sp2px(context, 16));
        askQuestionWidth = AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 125);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseDidoDataBindingHolder<ItemAiChatGptBinding> holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAiChatGptBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiChatGptBinding> holder, GetChatGptUserList.DataDTO dataDTO) {
        showDividerAndConversation(holder, dataDTO);
        ItemAiChatGptBinding binding = holder.getDataBinding();
        binding.setData(dataDTO);
        AppCompatTextView tvAnswer = holder.getView(R.id.txt_chat_gpt_answer);
        tvAnswer.setTextIsSelectable(true);
        AppCompatTextView tvQuestion = holder.getView(R.id.txt_my_question);
        tvQuestion.setTextIsSelectable(true);

        // Touch forwarding is attached only to error rows and removed otherwise, so a recycled row
        // does not keep the listener. Returning false lets text selection and other touch handling
        // go on.
        if (dataDTO.isShowErr()) {
            tvQuestion.setOnTouchListener((view, motionEvent) -> {
                if (myTouchListener != null) {
                    myTouchListener.onMyTouchListener(view, motionEvent, getItemPosition(dataDTO));
                }
                return false;
            });
        } else {
            tvQuestion.setOnTouchListener(null);
        }
        String content = null;
        if (type == 1) {
            content = dataDTO.getSendContent();
            tvQuestion.setText(content);
            holder.setGone(R.id.txt_robot, true);
            holder.setGone(R.id.txt_robot_name, true);
        } else {
            AppCompatImageView ivLogo = holder.getView(R.id.iv_chat_gpt_logo);
            if (TextUtils.isEmpty(dataDTO.getAvatarUrl()))
                ivLogo.setImageResource(R.drawable.ic_ai_chat_chat_gpt_logo);
            else {
                GlideUtil.loadImg(ivLogo, dataDTO.getAvatarUrl(), ivLogo);
            }
            // With no robot name, the prompt is shown plain and the name labels are hidden.
            if (TextUtils.isEmpty(dataDTO.getName())) {
                holder.setGone(R.id.txt_robot, true);
                holder.setGone(R.id.txt_robot_name, true);
                content = dataDTO.getPrompt();
                tvQuestion.setText(content);
            } else {
                if (dataDTO.isShowErr()) {
                    holder.setGone(R.id.txt_robot, true);
                    holder.setGone(R.id.txt_robot_name, true);
                } else {
                    holder.setGone(R.id.txt_robot, false);
                    holder.setGone(R.id.txt_robot_name, false);
                }
                holder.setText(R.id.txt_robot_name, dataDTO.getName());
                // The question becomes "@" + name + " " + prompt, with the prefix coloured orange.
                // For example, name "Art" colours the first 5 characters of "@Art draw a cat".
                StringBuilder prefix = new StringBuilder();
                prefix.append("@")
                        .append(dataDTO.getName())
                        .append(" ");
                StringBuilder con = new StringBuilder();
                con.append(prefix)
                        .append(dataDTO.getPrompt());
                content = con.toString();
                SpannableString span = new SpannableString(con.toString());
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5F00")), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestion.setText(span);
            }
        }
        // content holds the plain string that was displayed, so the measurement covers the "@name
        // " prefix as well.
        KLog.d("width = " + getTextWidth(content));
        KLog.d("askQuestionWidth = " + askQuestionWidth);
        // Wider than the available width means the text wraps, so the extra 6dp bottom margin is
        // dropped. The cast assumes the question view's parent is a FrameLayout.
        if (getTextWidth(content) > askQuestionWidth) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvQuestion.getLayoutParams();
            params.bottomMargin = 0;
            tvQuestion.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvQuestion.getLayoutParams();
            params.bottomMargin = (int) marginBottom;
            tvQuestion.setLayoutParams(params);
        }
        // Error rows hide the logo, loading GIF, image and answer, and show the warning icon to
        // the right of the question.
        if (dataDTO.isShowErr()) {//显示错误提示
            holder.setGone(R.id.iv_chat_gpt_logo, true);//隐藏机器人logo
            binding.setShowLoading(View.GONE);//隐藏loading
            binding.setShowIvPic(View.GONE);//隐藏图片
            tvAnswer.setVisibility(View.GONE);//隐藏回答
            setDrawableRight(tvQuestion);
        } else {
            holder.setGone(R.id.iv_chat_gpt_logo, false);//显示机器人logo
            // Clears any warning icon a recycled error row left behind.
            tvQuestion.setCompoundDrawables(null, null, null, null);
            tvQuestion.setCompoundDrawablePadding(0);
            if (type == 1) {//chat gpt
                binding.setVisibility(View.GONE);//隐藏stable diffusion布局
                binding.setShowIvPic(View.GONE);//隐藏图片
                tvAnswer.setVisibility(View.VISIBLE);//显示回答
            } else {//draw
                binding.setVisibility(View.VISIBLE);//显示布局
                // While loading in draw mode, the answer text takes the image's place. Once
                // loading ends, the image replaces it.
                if (dataDTO.isShowLoading()) {
                    binding.setShowIvPic(View.GONE);//隐藏图片
                    tvAnswer.setVisibility(View.VISIBLE);//显示回答
                } else {
                    binding.setShowIvPic(View.VISIBLE);//显示图片
                    tvAnswer.setVisibility(View.GONE);//隐藏回答
                }
            }
            ImageView ivLoading = holder.getView(R.id.iv_loading);
            if (dataDTO.isShowLoading()) {//显示loading
                Glide.with(ivLoading).asGif().load(R.drawable.gif_chat_gpt_loading).into(ivLoading);
                binding.setShowLoading(View.VISIBLE);// 显示loading
            } else {
                // When loading ends, a GIF still running on the recycled view is stopped. The cast
                // assumes the view holds a GifDrawable or nothing.
                GifDrawable gifDrawable = (GifDrawable) ivLoading.getDrawable();
                if (gifDrawable != null) {
                    if (gifDrawable.isRunning()) {
                        gifDrawable.stop();
                    }
                }
                binding.setShowLoading(View.GONE);//隐藏loading
            }
        }
        binding.executePendingBindings();
    }

    /**
     * Width in pixels of the text on a single line at 16sp, measured with the shared Paint.
     */
    private float getTextWidth(String question) {
        return paint.measureText(question);
    }

    /**
     * Shows the bottom divider only on the last item of the data list. In type 1, the first item
     * shows the divider and no header. A later item shows the new-conversation header in place of
     * the divider only when its conversation id is non-empty and differs from the previous item's
     * id. For example, ids "a", "a", "b" put a header on the third row only.
     */
    private void showDividerAndConversation(@NonNull BaseDidoDataBindingHolder<ItemAiChatGptBinding> holder, GetChatGptUserList.DataDTO dataDTO) {
        int itemPos = getItemPosition(dataDTO);
        if (itemPos == (getData().size() - 1)) {
            holder.setGone(R.id.bottom_divider, false);
        } else {
            holder.setGone(R.id.bottom_divider, true);
        }
        if (type == 1) { // chat gpt type
            holder.setGone(R.id.ll_new_conversation, true);//默认隐藏【新建会话】
            holder.setGone(R.id.v_divider, false);//默认显示分割线
            if (itemPos > 0) {
                GetChatGptUserList.DataDTO lastDataDTO = getData().get(itemPos - 1);
                if (TextUtils.isEmpty(dataDTO.getConversationId())) {
                    holder.setGone(R.id.ll_new_conversation, true);
                    holder.setGone(R.id.v_divider, false);
                } else {
                    KLog.d("dataDTO.getConversationId() = " + dataDTO.getConversationId());
                    KLog.d("lastDataDTO.getConversationId() = " + lastDataDTO.getConversationId());
                    if (TextUtils.equals(dataDTO.getConversationId(), lastDataDTO.getConversationId())) {
                        holder.setGone(R.id.ll_new_conversation, true);
                        holder.setGone(R.id.v_divider, false);
                    } else {
                        holder.setGone(R.id.ll_new_conversation, false);
                        holder.setGone(R.id.v_divider, true);
                    }
                }
            }
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * first. Otherwise the icon could draw with zero size.
     */
    public void setDrawableRight(TextView tvQuestion) {
        netErrDrawable.setBounds(0, 0, netErrDrawable.getMinimumWidth(), netErrDrawable.getMinimumHeight());
        tvQuestion.setCompoundDrawables(null, null, netErrDrawable, null);
        tvQuestion.setCompoundDrawablePadding(drawablePaddingRight);
    }

    /**
     * Receives touches on error-row questions, together with the item's position in the data list.
     */
    private MyTouchListener myTouchListener;

    public void setMyTouchListener(MyTouchListener myTouchListener) {
        this.myTouchListener = myTouchListener;
    }

    public interface MyTouchListener {
        void onMyTouchListener(View view, MotionEvent motionEvent, int position);
    }
}
