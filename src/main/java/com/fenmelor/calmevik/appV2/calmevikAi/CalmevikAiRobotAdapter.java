/*
 * Renders each AI chat message as one list row: a user question bubble (text, optional image,
 * retry icon) above a response card. The card's layout is chosen from the item's UI type and is
 * inflated fresh into a container on every bind. convert fills the question part, getLayoutId
 * picks the card layout, bindTypeContent routes to a per-type binder, and most binders finish with
 * bindResultBodyBottom for the shared action bar. Taps and long presses become string action codes
 * sent to the two listener interfaces; long presses also carry an anchor view and a touch point.
 * Song and read-aloud playback state live in adapter fields, and their setters and the expand
 * toggles redraw the whole list.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.RoundImageView;
import com.calmevik.galaxy.MyApplication;

import io.noties.markwon.Markwon;

/**
 * Every row uses the single outer layout item_calmevik_ai_robot_type. Per-type variation happens
 * only inside the fl_type_container child, which convert rebuilds on each bind.
 */
public class CalmevikAiRobotAdapter extends BaseDidoQuickAdapter<CalmevikAiRobotUiModel, BaseDidoViewHolder> {

    private static final String TAG = "CalmevikAiRobotAdapter==>";

    /**
     * The two music prefixes are joined with the song name, not its id, to build the action. For
     * example, "music_item:" plus "Rain" gives "music_item:Rain". A null song name becomes the
     * text "null" through Java string concatenation, so the receiver must strip the prefix and
     * match by name.
     */
    public static final String ACTION_MUSIC_ITEM_PREFIX = "music_item:";
    public static final String ACTION_MUSIC_PLAY_PREFIX = "music_play:";
    /**
     * The remaining constants are complete action codes, passed unchanged to OnItemActionListener
     * or OnItemLongActionListener as the first argument.
     */
    public static final String ACTION_SLEEP_CONTENT = "sleep_content";
    public static final String ACTION_TODO_SUCCESS_CONTENT = "todo_success_content";
    public static final String ACTION_TODO_FAILED_CONTENT = "todo_failed_content";
    public static final String ACTION_THINKING_STATUS_CONTENT = "thinking_status_content";
    public static final String ACTION_THINKING_PROCESS_EXPAND = "thinking_process_expand";
    public static final String ACTION_THINKING_PROCESS_COLLAPSE = "thinking_process_collapse";
    public static final String ACTION_RESULT_REFRESH = "result_refresh";
    public static final String ACTION_RESULT_COPY = "result_copy";
    public static final String ACTION_RESULT_LIKE = "result_like";
    public static final String ACTION_RESULT_DISLIKE = "result_dislike";
    public static final String ACTION_RESULT_COLLECT = "result_collect";
    public static final String ACTION_RESULT_VOICE = "result_voice";
    public static final String ACTION_RESULT_SHARE = "result_share";
    public static final String ACTION_RESULT_SOURCE = "result_source";
    public static final String ACTION_MEMORY_MANAGE_CARD = "memory_manage_card";
    public static final String ACTION_MEMORY_CREATE = "memory_create";
    public static final String ACTION_MEMORY_MANAGE = "memory_manage";
    public static final String ACTION_TEXT_QUOTA_BUY_PACKAGE = "text_quota_buy_package";
    public static final String ACTION_SOCKET_TEXT_RETRY = "socket_text_retry";
    public static final String ACTION_LONG_CLICK_INPUT = "long_click_input";
    public static final String ACTION_LONG_CLICK_OUTPUT = "long_click_output";
    public static final String ACTION_QUESTION_IMAGE_PREVIEW = "question_image_preview";

    /**
     * Supplied once by the constructor. dispatchAction checks it for null, so a null listener
     * makes every tap a silent no-op.
     */
    private final OnItemActionListener onItemActionListener;
    /**
     * Optional and set later through setOnItemLongActionListener. The long-press lambdas read this
     * field at press time, so the latest listener wins. Until one is set, long presses are still
     * consumed (the lambdas return true) but go nowhere.
     */
    private OnItemLongActionListener onItemLongActionListener;
    /**
     * One Markwon instance is built from the application context and reused for every
     * thinking-result card rather than created per bind.
     */
    private Markwon mMarkwon;
    /**
     * These literal defaults are overwritten from string resources at the start of every convert
     * call. buildTextQuotaTips reads these fields, so it only sees the defaults if it runs before
     * any row is bound.
     */
    private String TEXT_QUOTA_TIPS = "当前对话次数已用完，请前往 购买套餐";
    private String TEXT_QUOTA_ACTION = "购买套餐";
    /**
     * -1 means no song. updateSongPlayView only matches ids greater than zero, so this sentinel
     * never marks any row as current.
     */
    private long currentPlayingSongId = -1L;
    private boolean currentSongPlaying;
    /**
     * -1 means no message is being read aloud. updateReadAloudView also requires a positive
     * message id, so the sentinel matches no row.
     */
    private long currentReadAloudMessageId = -1L;
    private boolean currentReadAloudPlaying;

    public CalmevikAiRobotAdapter(OnItemActionListener onItemActionListener) {
        super(R.layout.item_calmevik_ai_robot_type);
        this.onItemActionListener = onItemActionListener;
        // Markwon is created with the application instance as context, so the renderer does not
        // hold on to any Activity.
        this.mMarkwon = Markwon.create(MyApplication.getInstance());
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, CalmevikAiRobotUiModel item) {
        // Both quota strings are refreshed from resources before any card is built in this bind.
        // The TEXT_QUOTA_EXCEEDED card therefore uses resource text rather than the hard-coded
        // field defaults.
        TEXT_QUOTA_TIPS = getContext().getString(R.string.aiChat_model_237);
        TEXT_QUOTA_ACTION = getContext().getString(R.string.aiChat_model_238);
        TextView tvQuestion = helper.getView(R.id.tv_question);
        View layoutQuestionGroup = helper.getView(R.id.layout_question_group);
        FrameLayout flTypeContainer = helper.getView(R.id.fl_type_container);
        View layoutQuestionImageCard = helper.getView(R.id.layout_question_image_card);
        ImageView ivQuestionImage = helper.getView(R.id.iv_question_image);
        ImageView ivQuestionError = helper.getView(R.id.iv_question_error);

        // TextUtils.isEmpty treats null and "" alike, so the question text view is hidden for
        // both. A question of only spaces is still shown.
        if (TextUtils.isEmpty(item.getQuestion())) {
            tvQuestion.setVisibility(View.GONE);
        } else {
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(item.getQuestion());
        }
        // This must run on every bind because row views are recycled. The method both shows the
        // retry icon and clears it along with its click listener.
        bindQuestionErrorView(ivQuestionError, item);

        // A non-empty URL wins over a drawable resource id. Only the URL image is clickable for
        // preview. Both other branches clear the click listener so a recycled image view cannot
        // open the previous message's preview.
        if (!TextUtils.isEmpty(item.getQuestionImageUrl())) {
            layoutQuestionImageCard.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(ivQuestionImage, item.getQuestionImageUrl(), ivQuestionImage);
            ivQuestionImage.setOnClickListener(v -> dispatchAction(ACTION_QUESTION_IMAGE_PREVIEW, item));
        } else if (item.getQuestionImageResId() != 0) {
            layoutQuestionImageCard.setVisibility(View.VISIBLE);
            ivQuestionImage.setImageResource(item.getQuestionImageResId());
            ivQuestionImage.setOnClickListener(null);
        } else {
            layoutQuestionImageCard.setVisibility(View.GONE);
            ivQuestionImage.setOnClickListener(null);
        }

        // Old card views are removed and a new one is inflated on every bind, so no per-type view
        // state survives recycling. Inflating with attachToRoot false and then calling addView
        // gives the child layout params generated for this FrameLayout.
        flTypeContainer.removeAllViews();
        View contentView = LayoutInflater.from(getContext()).inflate(
                getLayoutId(item.getUiType()),
                flTypeContainer,
                false
        );
        flTypeContainer.addView(contentView);

        // The card is bound before the long-click wiring for two reasons.
        // findPrimaryOutputAnchorView depends on visibilities the binders set. Also,
        // bindLongClickEvent replaces any long-click listener a binder put on contentView, such as
        // the one set in bindThinkingResultContent.
        bindTypeContent(contentView, item);
        bindLongClickEvent(tvQuestion, layoutQuestionGroup, flTypeContainer, contentView, item);
    }

    private int getLayoutId(CalmevikAiRobotUiType uiType) {
        switch (uiType) {
            case MUSIC:
                return R.layout.layout_calmevik_ai_robot_item_music;
            case SLEEP:
                return R.layout.layout_calmevik_ai_robot_item_sleep;
            case TODO_FAILED:
                return R.layout.layout_calmevik_ai_robot_item_todo_failed;
            case THINKING_STATUS:
                return R.layout.layout_calmevik_ai_robot_item_thinking_status;
            case THINKING_RESULT:
                return R.layout.layout_calmevik_ai_robot_item_thinking_result;
            case PERSONAL_MEMORY_LIST:
                return R.layout.layout_calmevik_ai_robot_item_memory;
            case PERSONAL_MEMORY_MANAGE:
            case PERSONAL_MEMORY_CREATE:
            case PERSONAL_MEMORY_UPDATE:
            case PERSONAL_MEMORY_DELETE:
                return R.layout.layout_calmevik_ai_robot_item_memory_manage;
            case TEXT_QUOTA_EXCEEDED:
                return R.layout.layout_calmevik_ai_robot_item_un_vip;
            case NO_NETWORK_ERROR:
                return R.layout.layout_calmevik_ai_robot_item_empty;
            case QUESTION_IMAGE:
                return R.layout.layout_calmevik_ai_robot_item_empty;
            default:
                return R.layout.layout_calmevik_ai_robot_item_todo;
        }
    }

    /**
     * Dispatches to the binder for the inflated layout. PERSONAL_MEMORY_LIST uses
     * bindMemoryCreateContent, while the four manage, create, update and delete types share
     * bindMemoryManageContent.
     */
    private void bindTypeContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        switch (item.getUiType()) {
            case MUSIC:
                bindMusicContent(contentView, item);
                break;
            case SLEEP:
                bindSleepContent(contentView, item);
                break;
            case TODO_FAILED:
                bindTodoFailedContent(contentView, item);
                break;
            case THINKING_STATUS:
                bindThinkingStatusContent(contentView, item);
                break;
            case THINKING_RESULT:
                bindThinkingResultContent(contentView, item);
                break;
            case PERSONAL_MEMORY_LIST:
                bindMemoryCreateContent(contentView, item);
                break;
            case PERSONAL_MEMORY_MANAGE:
            case PERSONAL_MEMORY_CREATE:
            case PERSONAL_MEMORY_UPDATE:
            case PERSONAL_MEMORY_DELETE:
                bindMemoryManageContent(contentView, item);
                break;
            case TEXT_QUOTA_EXCEEDED:
                bindTextQuotaExceededContent(contentView, item);
                break;
            // The empty card is hidden for these two types, leaving only the question bubble. For
            // NO_NETWORK_ERROR the only action left is the retry icon set up by
            // bindQuestionErrorView.
            case NO_NETWORK_ERROR:
                contentView.setVisibility(View.GONE);
                break;
            case QUESTION_IMAGE:
                contentView.setVisibility(View.GONE);
                break;
            default:
                bindTodoSuccessContent(contentView, item);
                break;
        }
    }

    /**
     * 绑定问题气泡的异常状态图标。
     * 说明：仅在无网络错误时展示，点击后触发重试。
     */
    private void bindQuestionErrorView(ImageView questionErrorView, CalmevikAiRobotUiModel item) {
        if (item.getUiType() == CalmevikAiRobotUiType.NO_NETWORK_ERROR) {
            questionErrorView.setVisibility(View.VISIBLE);
            questionErrorView.setOnClickListener(v -> {
                LogUtil.d(TAG + "test==>CalmevikAi：点击无网络重试入口，question=" + item.getQuestion());
                dispatchAction(ACTION_SOCKET_TEXT_RETRY, item);
            });
            return;
        }
        questionErrorView.setVisibility(View.GONE);
        questionErrorView.setOnClickListener(null);
    }

    /**
     * Shows the memory title and content, attaches the shared bottom bar, and sends
     * ACTION_MEMORY_CREATE when the whole card is tapped.
     */
    private void bindMemoryCreateContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        TextView tvMemoryTitle = contentView.findViewById(R.id.tv_memory_title);
        TextView tvMemoryContent = contentView.findViewById(R.id.tv_memory_content);
        tvMemoryTitle.setText(item.getTitle());
        tvMemoryContent.setText(item.getContent());
        bindResultBodyBottom(contentView, item);
        contentView.setOnClickListener(v -> dispatchAction(ACTION_MEMORY_CREATE, item));
    }

    /**
     * 记忆管理卡片支持点击折叠展开。
     * 展开时展示记忆值、操作入口和描述，折叠时只展示摘要文本。
     */
    private void bindMemoryManageContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        TextView tvMemoryManageTitle = contentView.findViewById(R.id.tv_memory_manage_title);
        ImageView ivMemoryManageTitleArrow = contentView.findViewById(R.id.iv_memory_manage_title_arrow);
        TextView tvMemoryContent = contentView.findViewById(R.id.tv_memory_content);
        View layoutMemoryManageCard = contentView.findViewById(R.id.layout_memory_manage_card);
        TextView tvMemoryManageValue = contentView.findViewById(R.id.tv_memory_manage_value);
        TextView tvMemoryManageAction = contentView.findViewById(R.id.tv_memory_manage_action);
        TextView tvMemoryManageDesc = contentView.findViewById(R.id.tv_memory_manage_desc);
        // The expanded flag is read once here. Clicking flips the flag on the model and rebuilds
        // every row, so views are re-bound from the new state rather than toggled in place.
        boolean expanded = item.isExpanded();

        // 去掉标题里可能拼入的展开图标标记，避免与箭头图标重复。
        tvMemoryManageTitle.setText(removeTitleSuffixIconFlag(item.getTitle()));
        ivMemoryManageTitleArrow.setImageResource(
                expanded ? R.drawable.ic_calmevik_ai_thing_down : R.drawable.ic_calmevik_ai_thing_left
        );
        // The collapsed summary takes the first non-empty of content, extra content and auxiliary
        // text. For example, content "" and extra "x" show "x"; if all three are empty it shows
        // "".
        tvMemoryContent.setText(
                firstNonEmpty(item.getContent(), item.getExtraContent(), item.getAuxiliaryText())
        );
        // The summary line and the expanded card are mutually exclusive: exactly one of them is
        // visible for any expanded value.
        tvMemoryContent.setVisibility(expanded ? View.GONE : View.VISIBLE);
        layoutMemoryManageCard.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The expanded value prefers auxiliary text over content, the reverse of the summary's
        // order. The action label falls back to a string resource when actionText is empty.
        tvMemoryManageValue.setText(firstNonEmpty(item.getAuxiliaryText(), item.getContent()));
        tvMemoryManageAction.setText(
                firstNonEmpty(item.getActionText(), contentView.getContext().getString(R.string.aiChat_model_39))
        );

        if (TextUtils.isEmpty(item.getExtraContent())) {
            tvMemoryManageDesc.setVisibility(View.GONE);
        } else {
            tvMemoryManageDesc.setVisibility(View.VISIBLE);
            tvMemoryManageDesc.setText(item.getExtraContent());
        }

        // Both branches are needed because the flags are OR-ed in or masked out on the view's
        // existing flags. Without the else, a strike-through and 0.45 alpha applied earlier to the
        // same TextView would not be reset.
        if (item.isDeletedStyle()) {
            tvMemoryManageValue.setPaintFlags(tvMemoryManageValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMemoryManageValue.setAlpha(0.45f);
        } else {
            tvMemoryManageValue.setPaintFlags(tvMemoryManageValue.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            tvMemoryManageValue.setAlpha(1f);
        }

        bindResultBodyBottom(contentView, item);
        // The flag is flipped before notifyDataSetChanged and dispatchAction, so both the redraw
        // and the listener see the new expanded state.
        View.OnClickListener foldClickListener = v -> {
            item.setExpanded(!item.isExpanded());
            notifyDataSetChanged();
            dispatchAction(ACTION_MEMORY_MANAGE_CARD, item);
        };
        tvMemoryManageTitle.setOnClickListener(foldClickListener);
        ivMemoryManageTitleArrow.setOnClickListener(foldClickListener);
        tvMemoryContent.setOnClickListener(foldClickListener);
        // The card, title, arrow and summary share one fold listener. The action label has its own
        // listener and sends ACTION_MEMORY_MANAGE instead of folding.
        contentView.setOnClickListener(foldClickListener);
        tvMemoryManageAction.setOnClickListener(v -> dispatchAction(ACTION_MEMORY_MANAGE, item));
    }

    /**
     * Song rows are plain views rebuilt inside a LinearLayout on each bind, not recycled. The loop
     * calls getSongList directly, so the list must be non-null for MUSIC items.
     */
    private void bindMusicContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        TextView tvMusicIntro = contentView.findViewById(R.id.tv_music_intro);
        LinearLayout layoutSongContainer = contentView.findViewById(R.id.layout_song_container);
        tvMusicIntro.setText(item.getContent());
        layoutSongContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(contentView.getContext());
        for (CalmevikAiRobotUiModel.SongItem songItem : item.getSongList()) {
            View songView = inflater.inflate(R.layout.item_calmevik_ai_robot_song, layoutSongContainer, false);
            RoundImageView ivSongCover = songView.findViewById(R.id.iv_song_cover);
            TextView tvSongName = songView.findViewById(R.id.tv_song_name);
            TextView tvSongType = songView.findViewById(R.id.tv_song_type);
            ImageView ivSongPlay = songView.findViewById(R.id.iv_song_play);
            bindSongCover(contentView, ivSongCover, songItem);
            tvSongName.setText(itemText(songItem.getSongName()));
            tvSongType.setText(itemText(songItem.getSongType()));
            updateSongPlayView(ivSongPlay, songItem);
            // A tap on the row and a tap on the play button send different prefixes with the same
            // song name. The card item is passed as the model, not the song.
            songView.setOnClickListener(v -> dispatchAction(ACTION_MUSIC_ITEM_PREFIX + songItem.getSongName(), item));
            ivSongPlay.setOnClickListener(v -> dispatchAction(ACTION_MUSIC_PLAY_PREFIX + songItem.getSongName(), item));
            layoutSongContainer.addView(songView);
        }

        bindResultBodyBottom(contentView, item);
    }

    /**
     * A row counts as current only when its song id is positive and equals currentPlayingSongId.
     * The pause icon also requires currentSongPlaying. For example, with current id 42 and playing
     * false, song 42 shows the play icon but stays selected.
     */
    private void updateSongPlayView(ImageView playView, CalmevikAiRobotUiModel.SongItem songItem) {
        boolean isCurrentSong = songItem.getSongId() > 0 && songItem.getSongId() == currentPlayingSongId;
        playView.setImageResource(
                isCurrentSong && currentSongPlaying
                        ? R.drawable.ic_baseline_pause_white_24
                        : R.drawable.ic_calmevik_ai_robot_play
        );
        playView.setSelected(isCurrentSong);
    }

    /**
     * 音乐推荐卡片优先展示网络封面，只有图 URL 缺失时才回退到本地图。
     */
    private void bindSongCover(@NonNull View contentView,
                               @NonNull RoundImageView imageView,
                               @NonNull CalmevikAiRobotUiModel.SongItem songItem) {
        // The cover is tried in this order: large cover URL, normal cover URL, drawable resource
        // id, and finally the default logo drawable. The first that applies returns at once.
        if (!TextUtils.isEmpty(songItem.getCoverUrlLarge())) {
            GlideUtil.loadImg(contentView.getContext(), songItem.getCoverUrlLarge(), imageView);
            return;
        }
        if (!TextUtils.isEmpty(songItem.getCoverUrl())) {
            GlideUtil.loadImg(contentView.getContext(), songItem.getCoverUrl(), imageView);
            return;
        }
        if (songItem.getCoverResId() != 0) {
            imageView.setImageResource(songItem.getCoverResId());
            return;
        }
        imageView.setImageResource(R.drawable.ic_calmevik_ai_magic_logo1);
    }

    /**
     * Maps null to "" so setText never receives null; any other string passes through unchanged.
     */
    private String itemText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Returns the first argument that is neither null nor "". Whitespace-only strings count as
     * non-empty here because TextUtils.isEmpty does not trim. A null varargs array or no match
     * gives "".
     */
    private String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Sets the title and body, lets the body text start output long presses at the finger
     * position, attaches the bottom bar, and sends ACTION_SLEEP_CONTENT on a card tap.
     */
    private void bindSleepContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        TextView tvSleepTitle = contentView.findViewById(R.id.tv_sleep_title);
        TextView tvSleepContent = contentView.findViewById(R.id.tv_sleep_content);
        tvSleepTitle.setText(item.getTitle());
        tvSleepContent.setText(item.getContent());
        bindOutputTextLongClick(tvSleepContent, item);
        bindResultBodyBottom(contentView, item);
        contentView.setOnClickListener(v -> dispatchAction(ACTION_SLEEP_CONTENT, item));
    }

    /**
     * The intro line shows the item title, and the second title line is always set to "" on every
     * bind. The card tap sends ACTION_TODO_SUCCESS_CONTENT.
     */
    private void bindTodoSuccessContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        TextView tvTodoIntro = contentView.findViewById(R.id.tv_todo_intro);
        TextView tvTodoTitle = contentView.findViewById(R.id.tv_todo_title);
        tvTodoIntro.setText(item.getTitle());
        tvTodoTitle.setText("");
        bindOutputTextLongClick(tvTodoIntro, item);
        bindResultBodyBottom(contentView, item);
        contentView.setOnClickListener(v -> dispatchAction(ACTION_TODO_SUCCESS_CONTENT, item));
    }

    /**
     * Same shape as the sleep card: the title and content are set, the content text handles long
     * presses, and a card tap sends ACTION_TODO_FAILED_CONTENT.
     */
    private void bindTodoFailedContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        TextView tvTodoFailedTitle = contentView.findViewById(R.id.tv_todo_failed_title);
        TextView tvTodoFailedContent = contentView.findViewById(R.id.tv_todo_failed_content);
        tvTodoFailedTitle.setText(item.getTitle());
        tvTodoFailedContent.setText(item.getContent());
        bindOutputTextLongClick(tvTodoFailedContent, item);
        bindResultBodyBottom(contentView, item);
        contentView.setOnClickListener(v -> dispatchAction(ACTION_TODO_FAILED_CONTENT, item));
    }

    /**
     * Progress text is preferred over the title when non-empty. isEmpty is called directly on
     * getProgressText, so it must not return null. The description line is always hidden, and no
     * bottom action bar is bound for this card.
     */
    private void bindThinkingStatusContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        TextView tvThinkingStatus = contentView.findViewById(R.id.tv_thinking_status);
        TextView tvThinkingStatusDesc = contentView.findViewById(R.id.tv_thinking_status_desc);
        tvThinkingStatus.setText(item.getProgressText().isEmpty() ? item.getTitle() : item.getProgressText());
        tvThinkingStatusDesc.setVisibility(View.GONE);
        bindOutputTextLongClick(tvThinkingStatus, item);
        contentView.setOnClickListener(v -> dispatchAction(ACTION_THINKING_STATUS_CONTENT, item));
    }

    /**
     * 深度思考结果卡片支持标题区点击展开/折叠思考过程。
     * 标题区仅在有思考过程内容时展示，箭头方向通过图标切换。
     */
    private void bindThinkingResultContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        View layoutThinkingResultTitle = contentView.findViewById(R.id.layout_thinking_result_title);
        TextView tvThinkingResultTitle = contentView.findViewById(R.id.tv_thinking_result_title);
        ImageView ivThinkingResultTitleArrow = contentView.findViewById(R.id.iv_thinking_result_title_arrow);
        TextView tvThinkingResultContent = contentView.findViewById(R.id.tv_thinking_result_content);
        TextView tvThinkingProcessContent = contentView.findViewById(R.id.tv_thinking_process_content);
        boolean expanded = item.isExpanded();
        // The title row appears only when process content exists. The process body needs both
        // process content and the expanded state. With empty process content there is therefore no
        // way to expand.
        boolean hasProcessContent = !TextUtils.isEmpty(item.getProcessContent());
        layoutThinkingResultTitle.setVisibility(hasProcessContent ? View.VISIBLE : View.GONE);
        // processTitle is used when non-empty, otherwise the title, and any trailing fold marker
        // is stripped so it does not duplicate the arrow icon.
        tvThinkingResultTitle.setText(removeTitleSuffixIconFlag(
                TextUtils.isEmpty(item.getProcessTitle()) ? item.getTitle() : item.getProcessTitle()
        ));
        ivThinkingResultTitleArrow.setImageResource(
                expanded ? R.drawable.ic_calmevik_ai_thing_down : R.drawable.ic_calmevik_ai_thing_left
        );
        tvThinkingProcessContent.setVisibility(hasProcessContent && expanded ? View.VISIBLE : View.GONE);
        // The answer is rendered as Markdown after newline normalisation. The process text is set
        // as plain text with no Markdown rendering.
        tvThinkingResultContent.setText(mMarkwon.toMarkdown(preserveMarkdownLineBreaks(item.getContent())));
        tvThinkingProcessContent.setText(item.getProcessContent());
        bindResultBodyBottom(contentView, item);
        // Fresh per-bind arrays hold the last touch coordinates for each text view. The touch
        // listeners return false so the touch is not consumed, leaving the views' own click and
        // long-click handling to proceed. The long-press lambdas then pass the recorded point so a
        // popup can anchor at the finger.
        float[] resultTouchPoint = new float[2];
        float[] processTouchPoint = new float[2];
        tvThinkingResultContent.setOnTouchListener((v, event) -> {
            captureTouchPoint(resultTouchPoint, event);
            return false;
        });
        tvThinkingProcessContent.setOnTouchListener((v, event) -> {
            captureTouchPoint(processTouchPoint, event);
            return false;
        });
        // The state is flipped first, then every row is redrawn, and then EXPAND or COLLAPSE is
        // chosen from the new value.
        layoutThinkingResultTitle.setOnClickListener(v -> {
            item.setExpanded(!item.isExpanded());
            notifyDataSetChanged();
            dispatchAction(item.isExpanded() ? ACTION_THINKING_PROCESS_EXPAND : ACTION_THINKING_PROCESS_COLLAPSE, item);
        });
        tvThinkingResultContent.setOnLongClickListener(v -> {
            dispatchLongAction(
                    ACTION_LONG_CLICK_OUTPUT,
                    item,
                    v,
                    resultTouchPoint[0],
                    resultTouchPoint[1]
            );
            return true;
        });
        tvThinkingProcessContent.setOnLongClickListener(v -> {
            dispatchLongAction(
                    ACTION_LONG_CLICK_OUTPUT,
                    item,
                    v,
                    processTouchPoint[0],
                    processTouchPoint[1]
            );
            return true;
        });
        // This center-anchored listener on contentView is overwritten when convert later calls
        // bindLongClickEvent, which installs its own long-click listener on the same view.
        contentView.setOnLongClickListener(v -> {
            dispatchLongAction(
                    ACTION_LONG_CLICK_OUTPUT,
                    item,
                    v,
                    contentView.getWidth() / 2f,
                    contentView.getHeight() / 2f
            );
            return true;
        });
    }

    /**
     * 各类结果卡片统一绑定底部操作区。
     * 提供刷新、复制、点赞、踩、收藏、朗读、分享和来源入口，隐私模式下隐藏部分入口。
     */
    private void bindResultBodyBottom(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        // Layouts without the bottom bar return here, which is why every binder may call this
        // method without checking its own layout.
        View layoutResultBodyBottom = contentView.findViewById(R.id.layout_result_body_bottom);
        if (layoutResultBodyBottom == null) {
            return;
        }
        View tvResultRefresh = contentView.findViewById(R.id.tv_result_refresh);
        View tvResultCopy = contentView.findViewById(R.id.tv_result_copy);
        View tvResultLike = contentView.findViewById(R.id.tv_result_like);
        View tvResultDislike = contentView.findViewById(R.id.tv_result_dislike);
        View tvResultCollect = contentView.findViewById(R.id.tv_result_collect);
        ImageView ivResultCollectNor = contentView.findViewById(R.id.iv_result_collect_nor);
        View tvResultVoice = contentView.findViewById(R.id.tv_result_voice);
        ImageView ivResultVoiceNor = contentView.findViewById(R.id.calmevik_ai_start);
        View tvResultShare = contentView.findViewById(R.id.tv_result_share);
        View layoutResultSource = contentView.findViewById(R.id.tv_result_source);
        RoundImageView ivResultSource1 = contentView.findViewById(R.id.iv_result_source1);
        RoundImageView ivResultSource2 = contentView.findViewById(R.id.iv_result_source2);

        // The bar is hidden while streaming or when the item has no real content. The early return
        // also skips all button wiring below.
        boolean shouldShowBottom = shouldShowResultBodyBottom(item);
        layoutResultBodyBottom.setVisibility(shouldShowBottom ? View.VISIBLE : View.GONE);
        if (!shouldShowBottom) {
            LogUtil.d(TAG + "test==>CalmevikAi：当前结果卡片无实际内容，隐藏底部操作区，messageId="
                    + item.getMessageId() + "，uiType=" + item.getUiType());
            return;
        }

        // Feedback code 1 marks like and 2 marks dislike; any other value leaves both unselected.
        // Both the selected state and the normal/selected icon pairs follow the same code.
        if (tvResultLike != null) {
            tvResultLike.setSelected(item.getFeedback() == 1);
        }
        if (tvResultDislike != null) {
            tvResultDislike.setSelected(item.getFeedback() == 2);
        }
        View ivResultLikeNor = contentView.findViewById(R.id.iv_result_like_nor);
        View ivResultLikeSel = contentView.findViewById(R.id.iv_result_like_sel);
        if (ivResultLikeNor != null && ivResultLikeSel != null) {
            ivResultLikeNor.setVisibility(item.getFeedback() == 1 ? View.GONE : View.VISIBLE);
            ivResultLikeSel.setVisibility(item.getFeedback() == 1 ? View.VISIBLE : View.GONE);
        }
        View ivResultDislikeNor = contentView.findViewById(R.id.iv_result_dislike_nor);
        View ivResultDislikeSel = contentView.findViewById(R.id.iv_result_dislike_sel);
        if (ivResultDislikeNor != null && ivResultDislikeSel != null) {
            ivResultDislikeNor.setVisibility(item.getFeedback() == 2 ? View.GONE : View.VISIBLE);
            ivResultDislikeSel.setVisibility(item.getFeedback() == 2 ? View.VISIBLE : View.GONE);
        }
        if (ivResultVoiceNor != null) {
            updateReadAloudView(ivResultVoiceNor, item);
        }
        if (ivResultCollectNor != null) {
            updateCollectView(ivResultCollectNor, item);
        }
        // The first source icon loads when at least one source exists, the second when there are
        // at least two. With exactly one source, ivResultSource2 keeps the image from the freshly
        // inflated layout. getSourceItems must be non-null.
        if (layoutResultSource != null) {
            layoutResultSource.setVisibility(item.getSourceItems().isEmpty() ? View.GONE : View.VISIBLE);
            if (!item.getSourceItems().isEmpty()) {
                GlideUtil.loadImg(layoutResultSource, item.getSourceItems().get(0).getIcon(), ivResultSource1);
            }
            if (item.getSourceItems().size() > 1) {
                GlideUtil.loadImg(layoutResultSource, item.getSourceItems().get(1).getIcon(), ivResultSource2);
            }
        }

        // Null views are skipped inside bindResultBodyBottomAction. Listeners are attached even in
        // privacy mode; the branch below only hides five of the buttons, so refresh, copy and
        // source stay usable.
        bindResultBodyBottomAction(tvResultRefresh, ACTION_RESULT_REFRESH, item);
        bindResultBodyBottomAction(tvResultCopy, ACTION_RESULT_COPY, item);
        bindResultBodyBottomAction(tvResultLike, ACTION_RESULT_LIKE, item);
        bindResultBodyBottomAction(tvResultDislike, ACTION_RESULT_DISLIKE, item);
        bindResultBodyBottomAction(tvResultCollect, ACTION_RESULT_COLLECT, item);
        bindResultBodyBottomAction(tvResultVoice, ACTION_RESULT_VOICE, item);
        bindResultBodyBottomAction(tvResultShare, ACTION_RESULT_SHARE, item);
        bindResultBodyBottomAction(layoutResultSource, ACTION_RESULT_SOURCE, item);

        // The else branch sets visibility explicitly, so it follows the flag rather than whatever
        // the layout declares.
        if (item.isPrivacyMode()) {
            if (tvResultLike != null) {
                tvResultLike.setVisibility(View.GONE);
            }
            if (tvResultDislike != null) {
                tvResultDislike.setVisibility(View.GONE);
            }
            if (tvResultCollect != null) {
                tvResultCollect.setVisibility(View.GONE);
            }
            if (tvResultVoice != null) {
                tvResultVoice.setVisibility(View.GONE);
            }
            if (tvResultShare != null) {
                tvResultShare.setVisibility(View.GONE);
            }
        } else {
            if (tvResultLike != null) {
                tvResultLike.setVisibility(View.VISIBLE);
            }
            if (tvResultDislike != null) {
                tvResultDislike.setVisibility(View.VISIBLE);
            }
            if (tvResultCollect != null) {
                tvResultCollect.setVisibility(View.VISIBLE);
            }
            if (tvResultVoice != null) {
                tvResultVoice.setVisibility(View.VISIBLE);
            }
            if (tvResultShare != null) {
                tvResultShare.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 底部操作区只在非流式输出且真正有回复内容时展示。
     */
    private boolean shouldShowResultBodyBottom(@NonNull CalmevikAiRobotUiModel item) {
        // Streaming items never show the bar, even when content has already arrived.
        if (item.isStreaming()) {
            return false;
        }
        return hasActualResultContent(item);
    }

    /**
     * 不同卡片类型的“有效内容”字段不同，这里做一次统一兜底判断。
     */
    private boolean hasActualResultContent(@NonNull CalmevikAiRobotUiModel item) {
        // Content and extra content are trimmed before the check, so text of only whitespace, such
        // as "  \n", does not count. A non-null, non-empty song list counts even with no text.
        if (!TextUtils.isEmpty(safeTrim(item.getContent()))) {
            return true;
        }
        if (!TextUtils.isEmpty(safeTrim(item.getExtraContent()))) {
            return true;
        }
        return item.getSongList() != null && !item.getSongList().isEmpty();
    }

    /**
     * Null becomes "" so the caller's emptiness check never sees null.
     */
    private String safeTrim(String content) {
        return content == null ? "" : content.trim();
    }

    /**
     * The collect icon is tinted with the link color when collected and the unselected tab color
     * otherwise. It is re-applied on each bind.
     */
    private void updateCollectView(@NonNull ImageView ivResultCollectNor, @NonNull CalmevikAiRobotUiModel item) {
        int colorRes = item.isCollected() ? R.color.calmevik_ai_message_vip_link : R.color.tab_text_unSelected;
        ivResultCollectNor.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ivResultCollectNor.getContext(), colorRes)));
    }

    /**
     * Null targets are ignored, so layouts missing some buttons still bind without error.
     */
    private void bindResultBodyBottomAction(View targetView,
                                            String action,
                                            @NonNull CalmevikAiRobotUiModel item) {
        if (targetView == null) {
            return;
        }
        targetView.setOnClickListener(v -> dispatchAction(action, item));
    }

    /**
     * In CommonMark a single newline is a soft break. Two trailing spaces before it make a hard
     * line break. CRLF is normalised first so that "\r\n" does not become "\r  \n". For example,
     * "a\r\nb" becomes "a\nb" and then "a  \nb".
     */
    private String preserveMarkdownLineBreaks(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content.replace("\r\n", "\n").replace("\n", "  \n");
    }

    /**
     * 对话额度用尽时展示专门卡片。
     * 整句文案中仅购买动作文案可点击。
     */
    private void bindTextQuotaExceededContent(@NonNull View contentView, @NonNull CalmevikAiRobotUiModel item) {
        // The card is left unbound and a log line is written when the tip view is missing from the
        // inflated layout.
        TextView tvVipTips = contentView.findViewById(R.id.tv_vip_tips);
        if (tvVipTips == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：额度用尽卡片绑定失败，tv_vip_tips 为空");
            return;
        }
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // stops the tapped range from flashing a background color.
        tvVipTips.setHighlightColor(ContextCompat.getColor(contentView.getContext(), android.R.color.transparent));
        tvVipTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvVipTips.setText(buildTextQuotaTips(tvVipTips, item));
        bindOutputTextLongClick(tvVipTips, item);
    }

    /**
     * 仅将提示文案中的购买动作文案设置为可点击文本；提示中不包含时追加到末尾。
     */
    private CharSequence buildTextQuotaTips(TextView tvVipTips, @NonNull CalmevikAiRobotUiModel item) {
        // Null or empty field values are treated as "". With no action text the tip is returned as
        // plain text without any link.
        String text = TextUtils.isEmpty(TEXT_QUOTA_TIPS) ? "" : TEXT_QUOTA_TIPS;
        String action = TextUtils.isEmpty(TEXT_QUOTA_ACTION) ? "" : TEXT_QUOTA_ACTION;
        if (TextUtils.isEmpty(action)) {
            return text;
        }

        // Only the first occurrence of the action text becomes clickable. If it is absent it is
        // appended after a space. For example, tips "Out of quota" (12 chars) and action "Buy"
        // give "Out of quota Buy", with actionStart = 16 - 3 = 13.
        int actionStart = text.indexOf(action);
        if (actionStart < 0) {
            if (TextUtils.isEmpty(text)) {
                text = action;
            } else {
                text = text + " " + action;
            }
            actionStart = text.length() - action.length();
            LogUtil.d(TAG + "test==>CalmevikAi：额度用尽文案未包含购买动作文案，已追加兜底按钮文本，messageId="
                    + item.getMessageId() + "，tips=" + text + "，action=" + action);
        }
        // Two spans cover the same exclusive range: a color span, and a ClickableSpan whose
        // updateDrawState reapplies that color and removes the default link underline.
        SpannableString spannableString = new SpannableString(text);
        int actionEnd = actionStart + action.length();
        int linkColor = ContextCompat.getColor(tvVipTips.getContext(), R.color.colorPrimary);
        spannableString.setSpan(
                new ForegroundColorSpan(linkColor),
                actionStart,
                actionEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LogUtil.d(TAG + "test==>CalmevikAi：点击额度用尽卡片购买套餐入口，messageId=" + item.getMessageId());
                        dispatchAction(ACTION_TEXT_QUOTA_BUY_PACKAGE, item);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(linkColor);
                        ds.setUnderlineText(false);
                    }
                },
                actionStart,
                actionEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    /**
     * The question bubble gets long-press handling only when it has text. The text view and its
     * group share one touch-point array and one listener, and send the same string as
     * ACTION_LONG_CLICK_INPUT.
     */
    private void bindLongClickEvent(TextView tvQuestion,
                                    View questionGroup,
                                    FrameLayout flTypeContainer,
                                    View contentView,
                                    @NonNull CalmevikAiRobotUiModel item) {
        if (!TextUtils.isEmpty(item.getQuestion())) {
            float[] questionTouchPoint = new float[2];
            View.OnTouchListener questionTouchListener = (v, event) -> {
                captureTouchPoint(questionTouchPoint, event);
                return false;
            };
            tvQuestion.setOnTouchListener(questionTouchListener);
            questionGroup.setOnTouchListener(questionTouchListener);
            View.OnLongClickListener questionLongClickListener = v -> {
                dispatchLongAction(
                        "long_click_input",
                        item,
                        v,
                        questionTouchPoint[0],
                        questionTouchPoint[1]
                );
                return true;
            };
            tvQuestion.setOnLongClickListener(questionLongClickListener);
            questionGroup.setOnLongClickListener(questionLongClickListener);
        } else {
            // 卡片复用时显式清理上一轮的触摸监听和长按监听，避免旧实例残留在新消息上。
            tvQuestion.setOnTouchListener(null);
            questionGroup.setOnTouchListener(null);
            tvQuestion.setOnLongClickListener(null);
            questionGroup.setOnLongClickListener(null);
        }
        // Question-image rows get no output long press: both the container and the card have their
        // long-click listeners cleared before returning.
        if (item.getUiType() == CalmevikAiRobotUiType.QUESTION_IMAGE) {
            flTypeContainer.setOnLongClickListener(null);
            contentView.setOnLongClickListener(null);
            return;
        }

        // The anchor is chosen once at bind time from the visibilities set by then. If none is
        // found, the pressed view itself is used. The popup point is the anchor's center, not the
        // finger position.
        View outputAnchorView = findPrimaryOutputAnchorView(contentView);
        View.OnLongClickListener outputLongClickListener = v -> {
            View anchorToUse = outputAnchorView != null ? outputAnchorView : v;
            dispatchLongAction(
                    ACTION_LONG_CLICK_OUTPUT,
                    item,
                    anchorToUse,
                    anchorToUse.getWidth() / 2f,
                    anchorToUse.getHeight() / 2f
            );
            return true;
        };
        // The container and card share one listener, so a long press on either reports the same
        // anchor.
        flTypeContainer.setOnLongClickListener(outputLongClickListener);
        contentView.setOnLongClickListener(outputLongClickListener);
    }

    /**
     * Copies the event's view-relative x and y into slots 0 and 1. Callers supply a two-element
     * array, and a null array or event leaves it unchanged.
     */
    private void captureTouchPoint(@NonNull float[] targetPoint, MotionEvent event) {
        if (targetPoint == null || event == null) {
            return;
        }
        targetPoint[0] = event.getX();
        targetPoint[1] = event.getY();
    }

    /**
     * Gives one text view its own touch-point array. Long presses on it report
     * ACTION_LONG_CLICK_OUTPUT at the last recorded finger position within that view.
     */
    private void bindOutputTextLongClick(@NonNull TextView textView, @NonNull CalmevikAiRobotUiModel item) {
        if (textView == null) {
            return;
        }
        float[] touchPoint = new float[2];
        textView.setOnTouchListener((v, event) -> {
            captureTouchPoint(touchPoint, event);
            return false;
        });
        textView.setOnLongClickListener(v -> {
            dispatchLongAction(ACTION_LONG_CLICK_OUTPUT, item, v, touchPoint[0], touchPoint[1]);
            return true;
        });
    }

    /**
     * Returns the first view that exists in the inflated card and is VISIBLE, checked in this
     * fixed priority order. Ids absent from the layout give null from findViewById and are
     * skipped. Returns null when none match.
     */
    private View findPrimaryOutputAnchorView(@NonNull View contentView) {
        int[] candidateIds = new int[]{
                R.id.tv_thinking_result_content,
                R.id.tv_thinking_process_content,
                R.id.tv_sleep_content,
                R.id.tv_todo_intro,
                R.id.tv_todo_failed_content,
                R.id.tv_thinking_status,
                R.id.tv_vip_tips
        };
        for (int candidateId : candidateIds) {
            View view = contentView.findViewById(candidateId);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        return null;
    }

    /**
     * 去掉标题末尾拼接的展开图标标记（> 或 ˅）。
     */
    private String removeTitleSuffixIconFlag(String title) {
        // Null or empty titles are returned as they are. The regex removes trailing whitespace
        // followed by one or more consecutive '>' or '˅', then trims. For example, "Done >>"
        // becomes "Done", but "A > >" becomes "A >" because the markers are not consecutive.
        if (TextUtils.isEmpty(title)) {
            return title;
        }
        return title.replaceAll("\\s*(>|˅)+$", "").trim();
    }

    /**
     * A null listener or an empty action drops the event. Otherwise it is logged with the message
     * id and forwarded with the item.
     */
    private void dispatchAction(String action, @NonNull CalmevikAiRobotUiModel item) {
        if (onItemActionListener == null || TextUtils.isEmpty(action)) {
            return;
        }
        LogUtil.d("CalmevikAiRobotAdapter action=" + action + "，messageId=" + item.getMessageId());
        onItemActionListener.onItemAction(action,
                item
        );
    }

    /**
     * This overload forwards a null anchor and a (0, 0) hit point, so receivers must handle a
     * missing anchor.
     */
    private void dispatchLongAction(String action, @NonNull CalmevikAiRobotUiModel item) {
        if (onItemLongActionListener == null || TextUtils.isEmpty(action)) {
            return;
        }
        LogUtil.d("CalmevikAiRobotAdapter longAction=" + action + "，messageId=" + item.getMessageId());
        onItemLongActionListener.onItemLongAction(
                action,
                item,
                null,
                0f,
                0f
        );
    }

    /**
     * Forwards the anchor and hit point unchanged. The log prints the anchor's id, or "null" when
     * there is no anchor.
     */
    private void dispatchLongAction(String action,
                                    @NonNull CalmevikAiRobotUiModel item,
                                    View anchorView,
                                    float hitX,
                                    float hitY) {
        if (onItemLongActionListener == null || TextUtils.isEmpty(action)) {
            return;
        }
        LogUtil.d("CalmevikAiRobotAdapter longAction=" + action
                + "，messageId=" + item.getMessageId()
                + "，anchor=" + (anchorView == null ? "null" : anchorView.getId())
                + "，hitX=" + hitX
                + "，hitY=" + hitY);
        onItemLongActionListener.onItemLongAction(
                action,
                item,
                anchorView,
                hitX,
                hitY
        );
    }

    public void setOnItemLongActionListener(OnItemLongActionListener onItemLongActionListener) {
        this.onItemLongActionListener = onItemLongActionListener;
    }

    /**
     * 音乐卡片播放状态变化时刷新列表，状态未变则不刷新。
     */
    public void setCurrentPlayingSongState(long songId, boolean playing) {
        // An unchanged id and flag return early to avoid a full redraw. Any change redraws every
        // row, because only the current id is stored and each song row compares itself against it
        // while binding.
        if (currentPlayingSongId == songId && currentSongPlaying == playing) {
            return;
        }
        currentPlayingSongId = songId;
        currentSongPlaying = playing;
        notifyDataSetChanged();
    }

    /**
     * 普通文本结果卡片的朗读按钮状态通过消息 id 同步，停止播放后可恢复成“播放”态。
     */
    public void setCurrentReadAloudState(long messageId, boolean playing) {
        // Same guard as the song state. Each result card compares its own message id against the
        // stored id during the redraw.
        if (currentReadAloudMessageId == messageId && currentReadAloudPlaying == playing) {
            return;
        }
        currentReadAloudMessageId = messageId;
        currentReadAloudPlaying = playing;
        notifyDataSetChanged();
    }

    private void updateReadAloudView(ImageView ivResultVoiceNor, @NonNull CalmevikAiRobotUiModel item) {
        // The button is active only when the message id is positive, matches the stored id, and
        // playback is on. It then shows the start icon, is selected, and is tinted #0088ff;
        // otherwise it uses the volume icon and the unselected tab color.
        boolean current = item.getMessageId() > 0 && item.getMessageId() == currentReadAloudMessageId && currentReadAloudPlaying;
        ivResultVoiceNor.setImageResource(
                current ? R.drawable.ic_calmevik_ai_start : R.drawable.ic_calmevik_ai_robot_result_vol
        );
        ivResultVoiceNor.setSelected(current);
        ivResultVoiceNor.setImageTintList(ColorStateList.valueOf(
                current ? Color.parseColor("#0088ff") : ContextCompat.getColor(ivResultVoiceNor.getContext(), R.color.tab_text_unSelected)
        ));
    }

    /**
     * Receives the action code, one of the constants or a music prefix plus song name, together
     * with the message item it came from.
     */
    public interface OnItemActionListener {
        void onItemAction(String action, @NonNull CalmevikAiRobotUiModel item);
    }

    /**
     * anchorView is null only from the two-argument dispatchLongAction. hitX and hitY are either
     * the last touch point inside the pressed view or the anchor's center.
     */
    public interface OnItemLongActionListener {
        void onItemLongAction(String action,
                              @NonNull CalmevikAiRobotUiModel item,
                              View anchorView,
                              float hitX,
                              float hitY);
    }
}
