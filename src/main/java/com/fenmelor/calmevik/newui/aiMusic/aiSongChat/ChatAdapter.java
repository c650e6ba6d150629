/*
 * Renders the song chat as a RecyclerView list of ChatMessage objects, choosing a user row or an
 * assistant row from each message's type. Assistant rows show optional thinking text, the answer,
 * and a looping gif while the message streams. They also show a supplement or adjust action row,
 * which can appear only on the last item. addMessage and finishStreaming change the backing list
 * or its last message, then notify the rows whose appearance depends on it. Button taps go to the
 * listener given to setListener and are ignored while none is set.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenmelor.calmevik.R;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AssistantViewHolder lastAssistantViewHolder;
    /**
     * getMessages returns this list itself, so any outside change to it must be followed by a
     * matching notify call, or the list and the screen fall out of step.
     */
    private List<ChatMessage> messages = new ArrayList<>();

    private MyCustomListener myCustomListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_USER, not just TYPE_ASSISTANT, gets the assistant layout.
        if (viewType == ChatMessage.TYPE_USER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_user, parent, false);
            return new UserViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_assistant, parent, false);
            return new AssistantViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are set on both branches of each check below because holders are recycled. Without
        // that, a row would keep the previous message's text, visibility and gif.
        ChatMessage message = messages.get(position);
        if (holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            userViewHolder.textView.setText(message.getContent());
        } else if (holder instanceof AssistantViewHolder) {
            AssistantViewHolder assistantHolder = (AssistantViewHolder) holder;

            // 显示思考过程（如果有内容）
            String thinkingContent = message.getThinkingContent();
            // getThinkingContent never returns null, so an empty string is the case that hides the
            // thinking view.
            if (thinkingContent != null && !thinkingContent.isEmpty()) {
                assistantHolder.thinkingTextView.setVisibility(View.VISIBLE);
                assistantHolder.thinkingTextView.setText(thinkingContent);
            } else {
                assistantHolder.thinkingTextView.setVisibility(View.GONE);
            }

            // 显示最终回答
            String actualContent = message.getActualContent();
            if (actualContent != null && !actualContent.isEmpty()) {
                assistantHolder.actualTextView.setText(actualContent);
            } else {
                assistantHolder.actualTextView.setText("");
            }

            // While streaming, txtBg is shown and the loading gif is reloaded with Glide on every
            // rebind of the row.
            if (message.isStreaming()) {
                assistantHolder.txtBg.setVisibility(View.VISIBLE);
                assistantHolder.ivSongLoading.setVisibility(View.VISIBLE);
                Glide.with(assistantHolder.ivSongLoading.getContext())
                        .asGif()
                        .load(R.drawable.gif_chat_gpt_loading)
                        .into(assistantHolder.ivSongLoading);
            } else {
                // getDrawable is null when nothing was loaded, which skips the stop. The cast
                // expects any drawable present to be the GifDrawable that Glide loaded above.
                GifDrawable animatable = (GifDrawable) assistantHolder.ivSongLoading.getDrawable();
                if (animatable != null && animatable.isRunning()) {
                    animatable.stop();
                }
                assistantHolder.txtBg.setVisibility(View.GONE);
                assistantHolder.ivSongLoading.setVisibility(View.GONE);
            }

            // An action row is shown only for the message at the last position. For example, with
            // three messages only position 2 can show one, and older rows lose theirs when
            // addMessage rebinds them.
            if (message.isShowSupplement() || message.isShowAdjust()) {
                if (message.isShowSupplement() && !message.isShowAdjust()) {
                    if (position == messages.size() - 1) {
                        assistantHolder.songSupplementll.setVisibility(View.VISIBLE);
                        assistantHolder.songadjustll.setVisibility(View.GONE);
                    } else {
                        assistantHolder.songSupplementll.setVisibility(View.GONE);
                        assistantHolder.songadjustll.setVisibility(View.GONE);
                    }
                } else if (!message.isShowSupplement() && message.isShowAdjust()) {
                    if (position == messages.size() - 1) {
                        assistantHolder.songadjustll.setVisibility(View.VISIBLE);
                        assistantHolder.songSupplementll.setVisibility(View.GONE);
                    } else {
                        assistantHolder.songSupplementll.setVisibility(View.GONE);
                        assistantHolder.songadjustll.setVisibility(View.GONE);
                    }
                }
            } else {
                assistantHolder.songSupplementll.setVisibility(View.GONE);
                assistantHolder.songadjustll.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so the use button always passes the message
            // bound at that moment, not one from a recycled row.
            assistantHolder.songSupplementTv.setOnClickListener(view -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemSupplementClick();
                }
            });
            assistantHolder.songStartTv.setOnClickListener(view -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemSongStartClick();
                }
            });
            assistantHolder.songAdjustTv.setOnClickListener(view -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemAdjustClick();
                }
            });
            assistantHolder.songUseTv.setOnClickListener(view -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemUseClick(message);
                }
            });

        }
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    @Override
    public int getItemViewType(int position) {
        // The message type doubles as the view type that onCreateViewHolder reads.
        return messages.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Appends at the end and also rebinds the row that was last before, so its action row hides
     * now that it is no longer last. With two messages before the call, position 2 is inserted and
     * position 1 changed.
     */
    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
        if (messages.size() > 1) {
            notifyItemChanged(messages.size() - 2);
        }
    }

    /**
     * Ends streaming on the last message and sets its action flags. (true, false) shows
     * supplement, (false, true) shows adjust, and equal arguments clear both. An empty list is
     * ignored.
     */
    public void finishStreaming(boolean isShowSupplement, boolean isShowAdjust) {
        if (!messages.isEmpty()) {
            int lastIndex = messages.size() - 1;
            ChatMessage lastMessage = messages.get(lastIndex);
            lastMessage.setStreaming(false);
            // 设置显示补充歌词的条件
            if (isShowSupplement && !isShowAdjust) {
                lastMessage.setShowSupplement(true);
                lastMessage.setShowAdjust(false);
            } else if (!isShowSupplement && isShowAdjust) {
                lastMessage.setShowSupplement(false);
                lastMessage.setShowAdjust(true);
            } else {
                lastMessage.setShowSupplement(false);
                lastMessage.setShowAdjust(false);
            }

            notifyItemChanged(lastIndex);
        }
    }

    public void setListener(MyCustomListener listener) {
        this.myCustomListener = listener;
    }

    /**
     * Callbacks for the assistant row's four buttons; the adapter checks for a null listener
     * before each call.
     */
    public interface MyCustomListener {
        void onItemAdjustClick();

        void onItemUseClick(ChatMessage message);

        void onItemSupplementClick();

        void onItemSongStartClick();

        void onItemNotify();

    }


    static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        UserViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_user_message);
        }
    }

    static class AssistantViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView thinkingTextView;     // 思考过程
        AppCompatTextView actualTextView;       // 实际回答
        AppCompatTextView txtBg;
        ImageView ivSongLoading;

        LinearLayout songSupplementll;
        LinearLayout songadjustll;


        AppCompatTextView songSupplementTv;
        AppCompatTextView songStartTv;

        AppCompatTextView songAdjustTv;
        AppCompatTextView songUseTv;


        AssistantViewHolder(View itemView) {
            super(itemView);
            thinkingTextView = itemView.findViewById(R.id.txt_thinking_content);
            actualTextView = itemView.findViewById(R.id.txt_chat_gpt_answer);
            txtBg = itemView.findViewById(R.id.txt_song_bg);
            ivSongLoading = itemView.findViewById(R.id.iv_song_loading);

            songSupplementll = itemView.findViewById(R.id.song_supplement_ll);
            songadjustll = itemView.findViewById(R.id.song_adjust_ll);

            songSupplementTv = itemView.findViewById(R.id.song_supplement_tv);
            songStartTv = itemView.findViewById(R.id.song_start_tv);
            songAdjustTv = itemView.findViewById(R.id.song_adjust_tv);
            songUseTv = itemView.findViewById(R.id.song_use_tv);
        }
    }
}
