package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.CollectCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageFeedbackRequest;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat screen that holds the message list, a cache of collect state per message id, and at most
 * one pending like or unlike request.
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {
    private EditText mEditView;
    private CalmevikAiRobotAdapter contentAdapter;
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    //音乐相关
    private AIMusicMainViewModel aiMusicMainViewModel;
    /**
     * Zero means nothing is pending; applyPendingFeedbackResult returns early for ids of zero or
     * below.
     */
    private long pendingFeedbackMessageId;
    /**
     * Stays -1 until the first submitLikeFeedback call.
     */
    private int pendingFeedbackValue = -1;
    /**
     * Collect state kept by message id so rebuilt or late-arriving models can be restored through
     * applyCollectStateToUiModel. Cleared entries are reset to (false, 0), not removed, so a
     * cached "not collected" still overrides the model's own values.
     */
    private final Map<Long, MessageCollectState> messageCollectStateMap = new LinkedHashMap<>();

    private static class MessageCollectState {

        private final boolean collected;
        private final long collectId;

        MessageCollectState(boolean collected, long collectId) {
            this.collected = collected;
            this.collectId = collectId;
        }
    }

    /**
     * Plays only the tapped song, not the whole card list. The checks run from cheapest to
     * costliest. An unmatched name falls back to the first song, and a null or URL-less target
     * shows the same "no song" toast as an empty list.
     */
    private void handleMusicCardPlay(CalmevikAiRobotUiModel item, String operationContent) {
        if (aiMusicMainViewModel == null) {
            ToastUtils.show("音乐播放暂不可用");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，AIMusicMainViewModel 未初始化");
            return;
        }

        if (!ensureAiMusicPlayerServiceReady()) {
            ToastUtils.show("播放器初始化中，请稍后再试");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，AiMusicPlayerService 未准备完成");
            return;
        }


        List<CalmevikAiRobotUiModel.SongItem> songList = item.getSongList();
        if (songList == null || songList.isEmpty()) {
            ToastUtils.show("暂无可播放歌曲");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，songList 为空，messageId=" + item.getMessageId());
            return;
        }


        CalmevikAiRobotUiModel.SongItem targetSongItem = findTargetSongItem(songList, operationContent);
        AiMusicInfoBean targetSong = buildMusicInfoBean(targetSongItem);
        if (targetSong == null) {
            ToastUtils.show("暂无可播放歌曲");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：音乐播放失败，点击歌曲不可播放，messageId=" + item.getMessageId());
            return;
        }

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi: move chat music to recommend first, messageId=" + item.getMessageId() + ", songId=" + targetSong.getId() + ", action=" + operationContent);
        notifyAiMusicServiceBoundState(true);
        aiMusicMainViewModel.bgGradientLiveData.postValue(firstNonEmpty(targetSong.getBgGradient(), "[\"#E8EAF4\"]"));
        aiMusicMainViewModel.playChatSongInRecommendFirst(targetSong);
        syncChatMusicPlayState(targetSong, true);

        // Switches tabs only when hosted by MainActivity. Playback has already started, so a
        // failed switch is only logged.
        if (requireActivity() instanceof MainActivity) {
            boolean switched = ((MainActivity) requireActivity()).showAiMusicRecommendTab();
            if (!switched) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi: failed to switch to AI music tab");
            }
        }
    }

    /**
     * findMusicPlayIndex returns only indexes inside a non-empty list, so in practice this returns
     * null only for an empty list.
     */
    private CalmevikAiRobotUiModel.SongItem findTargetSongItem(List<CalmevikAiRobotUiModel.SongItem> songList, String operationContent) {
        int targetIndex = findMusicPlayIndex(songList, operationContent);
        if (targetIndex < 0 || targetIndex >= songList.size()) {
            return null;
        }
        return songList.get(targetIndex);
    }

    /**
     * Toggles only when a "music_play:" action targets the song already loaded in the player.
     * False tells the caller to start fresh playback instead. Ids of zero or below count as no id.
     */
    private boolean handleMusicPlayToggleIfNeed(String operationContent, CalmevikAiRobotUiModel.SongItem targetSongItem) {
        if (TextUtils.isEmpty(operationContent)
                || !operationContent.startsWith("music_play:")
                || targetSongItem == null) {
            return false;
        }

        AiMusicPlayerService playerService = AiMusicPlayerService.getInstance();
        if (playerService == null) {
            return false;
        }

        long targetSongId = targetSongItem.getSongId();
        if (targetSongId <= 0) {
            return false;
        }

        AiMusicInfoBean currentTrack = playerService.getCurrentTrack();
        if (currentTrack == null || currentTrack.getId() != targetSongId) {
            return false;
        }

        playerService.playOrPause();
        boolean isPlaying = Boolean.TRUE.equals(playerService.getIsPlayingLiveData().getValue());
        syncChatMusicPlayState(currentTrack, isPlaying);

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：切换聊天音乐播放状态，songId=" + targetSongId + "，isPlaying=" + isPlaying);
        return true;
    }

    /**
     * startService is asynchronous, so getInstance can still return null right after it. The
     * result is then false and the caller asks the user to retry. A later call, such as the
     * warm-up, usually finds the instance.
     */
    private boolean ensureAiMusicPlayerServiceReady() {
        AiMusicPlayerService playerService = AiMusicPlayerService.getInstance();
        if (playerService != null) {
            notifyAiMusicServiceBoundState(true);
            return true;
        }

        Context context = getContext();
        if (context == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动音乐服务失败，context 为空");
            return false;
        }

        try {
            Intent intent = new Intent(context, AiMusicPlayerService.class);
            context.startService(intent);
            playerService = AiMusicPlayerService.getInstance();
            boolean ready = playerService != null;
            notifyAiMusicServiceBoundState(ready);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：尝试启动音乐服务，ready=" + ready);
            return ready;
        } catch (Exception e) {
            LogUtil.e("CalmevikAiRobotMainFragmenttest==>CalmevikAi：启动音乐服务异常，error=" + e.getMessage());
            return false;
        }
    }

    /**
     * Skips the post when the LiveData already holds the same value, so observers are not
     * triggered again. A null current value always posts.
     */
    private void notifyAiMusicServiceBoundState(boolean ready) {
        if (aiMusicMainViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐服务绑定状态失败，AIMusicMainViewModel 为空，ready=" + ready);
            return;
        }
        Boolean currentState = aiMusicMainViewModel.isServiceBoundLiveData.getValue();
        if (currentState != null && currentState == ready) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：忽略重复的音乐服务绑定状态同步，ready=" + ready);
            return;
        }
        aiMusicMainViewModel.isServiceBoundLiveData.postValue(ready);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐服务绑定状态，ready=" + ready);
    }

    /**
     * Starts the service ahead of the first card tap so that tap is more likely to find it ready.
     */
    private void warmUpAiMusicPlayerService() {
        boolean ready = ensureAiMusicPlayerServiceReady();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：预热音乐播放器服务完成，ready=" + ready);
    }

    /**
     * Null songs and songs without a file URL are skipped, so the result can be shorter than
     * songList. Indexes taken from songList then no longer line up with it.
     */
    private List<AiMusicInfoBean> buildMusicPlayList(List<CalmevikAiRobotUiModel.SongItem> songList) {
        List<AiMusicInfoBean> musicInfoList = new ArrayList<>();
        for (CalmevikAiRobotUiModel.SongItem songItem : songList) {
            if (songItem == null || TextUtils.isEmpty(songItem.getFileUrl())) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳过不可播放歌曲，title=" + (songItem == null ? "" : songItem.getSongName()));
                continue;
            }

            AiMusicInfoBean musicInfoBean = new AiMusicInfoBean(
                    songItem.getSongId(),
                    songItem.getSongName(),
                    firstNonEmpty(songItem.getCreatorName(), "CALMEVIK NEX"),
                    songItem.getFileUrl()
            );
            // Small and large covers fall back to each other, so one available cover fills both
            // fields.
            musicInfoBean.setCoverUrl(firstNonEmpty(songItem.getCoverUrl(), songItem.getCoverUrlLarge()));
            musicInfoBean.setCoverUrlLarge(firstNonEmpty(songItem.getCoverUrlLarge(), songItem.getCoverUrl()));
            musicInfoBean.setLyricsUrl(songItem.getLyricsUrl());
            musicInfoBean.setStyleNames(songItem.getSongType());
            musicInfoBean.setModelName(songItem.getModelName());
            musicInfoBean.setBgGradient(firstNonEmpty(songItem.getBgGradient(), "[\"#E8EAF4\"]"));
            musicInfoList.add(musicInfoBean);
        }
        return musicInfoList;
    }

    /**
     * Builds a single song with the same mapping as buildMusicPlayList; keep the two in step.
     * Returns null for a null song or an empty file URL.
     */
    private AiMusicInfoBean buildMusicInfoBean(CalmevikAiRobotUiModel.SongItem songItem) {
        if (songItem == null || TextUtils.isEmpty(songItem.getFileUrl())) {
            return null;
        }

        AiMusicInfoBean musicInfoBean = new AiMusicInfoBean(
                songItem.getSongId(),
                songItem.getSongName(),
                firstNonEmpty(songItem.getCreatorName(), "CALMEVIK NEX"),
                songItem.getFileUrl()
        );
        musicInfoBean.setCoverUrl(firstNonEmpty(songItem.getCoverUrl(), songItem.getCoverUrlLarge()));
        musicInfoBean.setCoverUrlLarge(firstNonEmpty(songItem.getCoverUrlLarge(), songItem.getCoverUrl()));
        musicInfoBean.setLyricsUrl(songItem.getLyricsUrl());
        musicInfoBean.setStyleNames(songItem.getSongType());
        musicInfoBean.setModelName(songItem.getModelName());
        musicInfoBean.setBgGradient(firstNonEmpty(songItem.getBgGradient(), "[\"#E8EAF4\"]"));
        return musicInfoBean;
    }

    private void updateAiMusicBackgroundGradient(List<AiMusicInfoBean> musicList, int playIndex) {
        if (aiMusicMainViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐背景渐变失败，AIMusicMainViewModel 为空");
            return;
        }
        if (musicList.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐背景渐变失败，playList 为空");
            return;
        }

        // An out-of-range index falls back to the first song; for example, index 5 on three songs
        // uses index 0.
        int safeIndex = playIndex >= 0 && playIndex < musicList.size() ? playIndex : 0;
        String bgGradient = firstNonEmpty(musicList.get(safeIndex).getBgGradient(), "[\"#E8EAF4\"]");
        aiMusicMainViewModel.bgGradientLiveData.postValue(bgGradient);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步音乐背景渐变，playIndex=" + safeIndex + "，bgGradient=" + bgGradient);
    }

    /**
     * Accepts "music_play:<name>", "music_item:<name>" or a bare name, and matches song names
     * exactly; the first match wins. Empty input or no match gives 0. For example,
     * "music_item:Rain" against [Sun, Rain] gives 1.
     */
    private int findMusicPlayIndex(List<CalmevikAiRobotUiModel.SongItem> songList, String operationContent) {
        if (TextUtils.isEmpty(operationContent)) {
            return 0;
        }

        String targetContent = operationContent;
        if (operationContent.startsWith("music_play:")) {
            targetContent = operationContent.substring("music_play:".length());
        } else if (operationContent.startsWith("music_item:")) {
            targetContent = operationContent.substring("music_item:".length());
        }

        for (int i = 0; i < songList.size(); i++) {
            CalmevikAiRobotUiModel.SongItem songItem = songList.get(i);
            if (songItem != null && TextUtils.equals(targetContent, songItem.getSongName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Ids of zero or below are ignored. The cache is written even when no listed message matches,
     * so a model added later still picks up the state.
     */
    private void applyCollectStateToMessage(long messageId, boolean collected, long collectId) {
        if (messageId <= 0) {
            return;
        }

        messageCollectStateMap.put(messageId, new MessageCollectState(collected, collectId));

        boolean messageExists = false;
        for (CalmevikAiRobotUiModel uiModel : messageSourceList) {
            if (uiModel != null && uiModel.getMessageId() == messageId) {
                uiModel.setCollected(collected);
                uiModel.setCollectId(collectId);
                messageExists = true;
            }
        }
        if (messageExists && contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步消息收藏状态，messageId=" + messageId + "，collected=" + collected + "，collectId=" + collectId + "，changed=" + messageExists);
    }

    /**
     * Clears every message sharing this collectId. The cache is matched through stored state, and
     * the list is matched through each model's own collectId.
     */
    private void clearCollectStateByCollectId(long collectId) {
        if (collectId <= 0) {
            return;
        }

        List<Long> messageIds = new ArrayList<>();
        for (Map.Entry<Long, MessageCollectState> entry : messageCollectStateMap.entrySet()) {
            MessageCollectState state = entry.getValue();
            if (state != null && state.collectId == collectId) {
                messageIds.add(entry.getKey());
            }
        }
        for (Long messageId : messageIds) {
            messageCollectStateMap.put(messageId, new MessageCollectState(false, 0L));
        }

        boolean changed = false;
        for (CalmevikAiRobotUiModel uiModel : messageSourceList) {
            if (uiModel != null && uiModel.getCollectId() == collectId) {
                uiModel.setCollected(false);
                uiModel.setCollectId(0L);
                changed = true;
            }
        }
        if (changed && contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：根据 collectId 清理收藏状态，collectId=" + collectId + "，messageCount=" + messageIds.size() + "，changed=" + changed);
    }

    /**
     * Models without a cached entry keep whatever collect state they arrived with.
     */
    private void applyCollectStateToUiModel(CalmevikAiRobotUiModel uiModel) {
        if (uiModel == null || uiModel.getMessageId() <= 0) {
            return;
        }

        MessageCollectState collectState = messageCollectStateMap.get(uiModel.getMessageId());
        if (collectState == null) {
            return;
        }
        uiModel.setCollected(collectState.collected);
        uiModel.setCollectId(collectState.collectId);
    }

    private CollectCreateRequest buildCollectCreateRequest(CalmevikAiRobotUiModel uiModel) {
        if (uiModel == null || uiModel.getMessageId() <= 0) {
            ToastUtils.show(getString(R.string.aiChat_model_192));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏参数无效，item为空或messageId无效");
            return null;
        }

        // Title falls back from title to question to "AI收藏". Summary falls back from content to
        // process content to the title.
        String title = safeCollectText(uiModel.getTitle(), uiModel.getQuestion(), "AI收藏");
        String summary = safeCollectText(uiModel.getContent(), uiModel.getProcessContent(), title);
        safeCollectText(uiModel.getQuestion(), "", "");

        CollectCreateRequest requestParam = new CollectCreateRequest();
        requestParam.setMessageId(uiModel.getMessageId());
        requestParam.setType(1L);
        requestParam.setTitle(title);
        requestParam.setContentSummary(summary);

        return requestParam;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fall through to the next value.
     */
    private String safeCollectText(String primary, String secondary, String fallback) {
        if (!TextUtils.isEmpty(primary)) {
            return primary;
        }
        if (!TextUtils.isEmpty(secondary)) {
            return secondary;
        }
        return fallback;
    }

    private void submitLikeFeedback(CalmevikAiRobotUiModel uiModel) {
        if (uiModel == null || uiModel.getMessageId() <= 0) {
            return;
        }

        MessageFeedbackRequest requestParam = new MessageFeedbackRequest();
        requestParam.setMessageId(uiModel.getMessageId());
        // Toggle rule: a current value of 1 sends 0, and any other value, including -1, sends 1.
        requestParam.setFeedback(uiModel.getFeedback() == 1 ? 0 : 1);
        // Only one request is tracked at a time; a second tap before the result arrives overwrites
        // these values.
        pendingFeedbackMessageId = uiModel.getMessageId();
        pendingFeedbackValue = requestParam.getFeedback();
        calmevikAiChatViewModel.submitMessageFeedback(requestParam);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：提交点赞反馈，messageId=" + requestParam.getMessageId() + "，feedback=" + requestParam.getFeedback());
    }

    private void renderRecommendSuggestions(LinearLayout suggestionsLayout, List<String> suggestionList) {
        if (suggestionsLayout == null) {
            return;
        }
        // Views are cleared before the empty check, so an empty list also removes old suggestions.
        suggestionsLayout.removeAllViews();
        if (suggestionList == null || suggestionList.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页推荐建议为空");
            return;
        }

        for (int i = 0; i < suggestionList.size(); i++) {
            String suggestion = suggestionList.get(i);
            if (TextUtils.isEmpty(suggestion)) {
                continue;
            }
            // The index comes from the source list, so skipped empty entries can still give the
            // first visible view a top margin.
            TextView suggestionView = buildRecommendSuggestionView(suggestionsLayout, suggestion, i);
            suggestionsLayout.addView(suggestionView);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：渲染首页推荐建议完成，size=" + suggestionsLayout.getChildCount());
    }

    private TextView buildRecommendSuggestionView(LinearLayout suggestionsLayout, String suggestion, int index) {
        TextView suggestionView = new TextView(suggestionsLayout.getContext());
        suggestionView.setText(suggestion);
        suggestionView.setTextColor(getResources().getColor(R.color.calmevik_ai_robot_suggest_text));
        suggestionView.setTextSize(14f);
        suggestionView.setBackgroundResource(R.drawable.bg_calmevik_ai_robot_suggestion);
        suggestionView.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Adds spacing only between items, not above the first.
        if (index > 0) {
            layoutParams.topMargin = dpToPx(10);
        }
        suggestionView.setLayoutParams(layoutParams);
        suggestionView.setOnClickListener(view -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击首页推荐建议，index=" + index + "，text=" + suggestion);
            // Tapping sends the suggestion as a chat message right away instead of putting it in
            // the input.
            sendSocketTextChat(suggestion);
        });
        return suggestionView;
    }

    private void fillSuggestionToInput(String suggestion) {
        if (mEditView == null) {
            return;
        }
        mEditView.setText(suggestion);
        Editable editable = mEditView.getText();
        // Puts the cursor after the inserted text.
        mEditView.setSelection(editable == null ? 0 : editable.length());
    }

    /**
     * Updates only the first message with the pending id. The pending values are left as they are
     * afterwards.
     */
    private void applyPendingFeedbackResult() {
        if (pendingFeedbackMessageId <= 0) {
            return;
        }

        for (CalmevikAiRobotUiModel uiModel : messageSourceList) {
            if (uiModel.getMessageId() == pendingFeedbackMessageId) {
                uiModel.setFeedback(pendingFeedbackValue);
                contentAdapter.notifyDataSetChanged();
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步消息反馈状态成功，messageId=" + pendingFeedbackMessageId + "，feedback=" + pendingFeedbackValue);
                return;
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未找到需要同步反馈状态的消息，messageId=" + pendingFeedbackMessageId);
    }

    private void addTextChangedListener() {
        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputLineCount(s);
            }
        });
    }

}
