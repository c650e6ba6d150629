/*
 * Shows reply voice tones as a horizontally paged, looping carousel with a dot indicator, plays a
 * preview of each tone, and saves the chosen tone through SettingAiViewModel. initView builds the
 * list and the snap pager. initData restores the cached choice, subscribes to four LiveData
 * streams and requests the voice list, plus the server settings when nothing is cached. Once the
 * list arrives, the view scrolls to the cached tone and previews it once. Each time scrolling
 * settles, syncCurrentTone reads the snapped item, sends an update if it differs from the cached
 * choice, and plays its preview. Successful updates are written back to the local cache, which is
 * the only place lastSelectedVoiceId and lastSelectedVoiceCode are refreshed from.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calling;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.SettingUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ReplyVoiceListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiSettingCache;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.SettingAiViewModel;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.BaseApp;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiReplyToneFragment extends BaseFragment {

    private static final String TAG = "CalmevikAiReplyToneFragment";

    private static final int INDICATOR_SIZE_DP = 8;

    private static final int INDICATOR_MARGIN_START_DP = 10;

    private ImageView callView;

    private RecyclerView recyclerView;

    private LinearLayout indicatorLayout;

    /**
     * One dot per real tone, in list order, so an index into this list equals a real tone index.
     * createIndicators rebuilds it.
     */
    private final List<View> dotViews = new ArrayList<>();

    private CalmevikAiReplyToneAdapter adapter;

    private LinearLayoutManager layoutManager;

    private PagerSnapHelper snapHelper;

    private SettingAiViewModel settingAiViewModel;

    private ExoPlayerAudioModel exoPlayerAudioModel;

    /**
     * Copy of the most recently built tone list, kept so the settings observer can apply a
     * selection if the settings arrive after the list.
     */
    private final List<CalmevikAiReplyToneItem> latestToneItems = new ArrayList<>();

    /**
     * Non-null while at least one reply voice update is unanswered. The update observer ignores
     * results while it is null.
     */
    private CalmevikAiReplyToneItem pendingToneItem;

    /**
     * Tones whose updates were sent, oldest first. Each update result is matched to the head of
     * this queue, so results are taken to arrive in request order.
     */
    private final List<CalmevikAiReplyToneItem> inFlightToneItems = new ArrayList<>();

    /**
     * Cached reply voice id. It is changed only by refreshReplyVoiceSelectionFromCache, so it
     * moves to a new tone only after an update succeeds and is saved.
     */
    private long lastSelectedVoiceId;

    private String lastSelectedVoiceCode = "";

    /**
     * Real (non-looping) index of the tone on screen. It is sent to the calling page.
     */
    private int currentToneIndex;

    /**
     * True when the cache holds a positive voice id or a non-empty voice code.
     */
    private boolean hasCachedReplyVoiceSelection;

    private boolean shouldShowReplyToneCall;

    /**
     * Id of the last tone whose preview was started or skipped for lack of a URL. It starts at -1
     * so the first tone always counts as new.
     */
    private long lastPreviewVoiceId = -1L;

    /**
     * One-shot guard so the cached tone is auto-previewed at most once per initData, even though
     * the selection can be applied twice: once for the list, once for the settings.
     */
    private boolean hasPlayedInitialPreview;

    @Override
    protected void initView(View view) {
        ImageView backView = view.findViewById(R.id.iv_reply_tone_back);
        callView = view.findViewById(R.id.iv_reply_tone_call);
        recyclerView = view.findViewById(R.id.rv_reply_tone_list);
        indicatorLayout = view.findViewById(R.id.layout_reply_tone_indicator);
        // The call button is shown only when the launching intent asks for it. It defaults to
        // hidden.
        shouldShowReplyToneCall = requireActivity().getIntent().getBooleanExtra("extra_show_reply_tone_call", false);
        callView.setVisibility(shouldShowReplyToneCall ? View.VISIBLE : View.GONE);
        LogUtil.d(TAG + "test==>CalmevikAi：初始化回复音色页面，shouldShowReplyToneCall=" + shouldShowReplyToneCall);

        adapter = new CalmevikAiReplyToneAdapter();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // PagerSnapHelper makes each fling settle on exactly one card, which the idle-state
        // listener below then treats as the selection.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll is acted on. Dragging and settling states fire repeatedly
                // and would send updates and previews for cards that are only passing by.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                syncCurrentTone();
            }
        });

        backView.setOnClickListener(v -> {
            LogUtil.d(TAG + "test==>CalmevikAi：点击返回回复音色页");
            requireActivity().finish();
        });
        callView.setOnClickListener(v -> openCallingPage());
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_reply_tone;
    }

    @Override
    protected void initData(Context context) {
        // 这里同时持有 SettingAi 与试听播放 ViewModel，用于音色同步与试听播放。
        settingAiViewModel = new ViewModelProvider(this).get(SettingAiViewModel.class);
        // Both view models are scoped to this fragment, so the player is created per fragment
        // instance. It is initialised with the application context rather than the activity.
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.setNeedFocus(false);
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);
        // 进入页面时先恢复本地已缓存的回复音色，保证切页后仍显示上一次选中态。
        refreshReplyVoiceSelectionFromCache();
        // Reset here, before observers are attached, so the first list or settings delivery may
        // trigger the initial preview.
        hasPlayedInitialPreview = false;
        observeReplyToneData();
        if (!hasCachedReplyVoiceSelection) {
            // 本地无缓存时主动拉一次聚合设置，拿服务端默认音色后再写入本地缓存。
            settingAiViewModel.getSetting();
            LogUtil.d(TAG + "test==>CalmevikAi：本地无回复音色缓存，主动拉取服务端默认设置");
        }
        // 始终请求一次音色列表，列表回来后再按缓存或默认音色完成初始选中。
        settingAiViewModel.getReplyVoiceList();
        LogUtil.d(TAG + "test==>CalmevikAi：回复音色页初始化完成，lastSelectedVoiceId=" + lastSelectedVoiceId + "，lastSelectedVoiceCode=" + lastSelectedVoiceCode);
    }

    private void observeReplyToneData() {
        // 设置接口返回后，先更新缓存再决定默认选中项。
        settingAiViewModel.settingLiveData.observe(getViewLifecycleOwner(), settingResult -> {
            // A null settings value carries nothing to cache, so it is ignored.
            if (settingResult == null) {
                return;
            }
            CalmevikAiSettingCache.saveSetting(requireContext(), settingResult);
            refreshReplyVoiceSelectionFromCache();
            LogUtil.d(TAG + "test==>CalmevikAi：收到服务端默认设置并写入缓存，replyVoiceId=" + lastSelectedVoiceId + "，replyVoiceCode=" + lastSelectedVoiceCode);
            // If the list has not arrived yet, the list observer applies the selection later. If
            // the server settings still give no voice, the carousel stays on index 0.
            if (latestToneItems.isEmpty() || !hasCachedReplyVoiceSelection) {
                return;
            }
            applyCachedSelectionAndPreview(latestToneItems);
        });

        settingAiViewModel.replyVoiceListLiveData.observe(getViewLifecycleOwner(), list -> {
            // buildToneList returns an empty list for null input, so a null delivery clears the
            // adapter and hides the indicator.
            List<CalmevikAiReplyToneItem> toneList = buildToneList(list);
            latestToneItems.clear();
            latestToneItems.addAll(toneList);
            adapter.setItems(toneList);
            createIndicators(toneList.size());
            if (toneList.isEmpty()) {
                LogUtil.d(TAG + "test==>CalmevikAi：回复音色列表为空，跳过 currentToneIndex 初始化");
                return;
            }

            // The cache is re-read because a settings response may have filled it after initData
            // ran.
            refreshReplyVoiceSelectionFromCache();
            if (hasCachedReplyVoiceSelection) {
                applyCachedSelectionAndPreview(toneList);
            } else {
                // Without a cached choice, index 0 is shown for now. The settings observer
                // repositions once the server default is cached.
                currentToneIndex = 0;
                updateIndicator(0);
                LogUtil.d(TAG + "test==>CalmevikAi：未命中回复音色缓存，等待 getSetting() 返回服务端默认配置");
            }
        });

        settingAiViewModel.updateSettingResult.observe(getViewLifecycleOwner(), result -> {
            if (result == null || pendingToneItem == null) {
                return;
            }
            // FIFO pairing: the oldest in-flight tone is taken as the one this result belongs to.
            CalmevikAiReplyToneItem resultToneItem = inFlightToneItems.remove(0);
            LogUtil.d(TAG + "test==>CalmevikAi：更新回复音色结果，success=" + result + "，voiceId=" + resultToneItem.getId());
            if (result) {
                // Only a successful result writes the tone to the cache. A failed one leaves
                // lastSelectedVoiceId unchanged, so the next settle on that tone sends the update
                // again.
                CalmevikAiSettingCache.saveReplyVoice(requireContext(), resultToneItem.getId(), resultToneItem.getVoiceCode(), resultToneItem.getTitle());
                refreshReplyVoiceSelectionFromCache();
            }
            // pendingToneItem is cleared only after every queued update has answered.
            if (inFlightToneItems.isEmpty()) {
                pendingToneItem = null;
            }
        });

        settingAiViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), error -> {
            if (TextUtils.isEmpty(error)) {
                return;
            }
            LogUtil.d(TAG + "test==>SanagAi：回复音色请求错误，error=" + error);
        });
    }

    private void refreshReplyVoiceSelectionFromCache() {
        lastSelectedVoiceId = CalmevikAiSettingCache.getReplyVoiceId(requireContext());
        lastSelectedVoiceCode = CalmevikAiSettingCache.getReplyVoiceCode(requireContext());
        // Either key is enough to count as a cached selection. For example, id 0 with code "x"
        // still counts, and findSelectedTonePosition then matches by code.
        hasCachedReplyVoiceSelection = lastSelectedVoiceId > 0 || !TextUtils.isEmpty(lastSelectedVoiceCode);
        LogUtil.d(TAG + "test==>CalmevikAi：刷新回复音色缓存，replyVoiceId=" + lastSelectedVoiceId + "，replyVoiceCode=" + lastSelectedVoiceCode + "，hasCachedReplyVoiceSelection=" + hasCachedReplyVoiceSelection);
    }

    private void createIndicators(int count) {
        dotViews.clear();
        indicatorLayout.removeAllViews();
        // With zero tones, the container is hidden instead of left empty.
        indicatorLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            View dotView = new View(requireContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(INDICATOR_SIZE_DP), dpToPx(INDICATOR_SIZE_DP));
            // Every dot except the first gets a start margin, so spacing appears only between
            // dots.
            if (i > 0) {
                params.setMarginStart(dpToPx(INDICATOR_MARGIN_START_DP));
            }
            dotView.setLayoutParams(params);
            dotView.setBackgroundResource(R.drawable.bg_calmevik_ai_reply_tone_dot);
            indicatorLayout.addView(dotView);
            dotViews.add(dotView);
        }
        LogUtil.d(TAG + "test==>CalmevikAi：动态创建回复音色指示器，count=" + count);
    }

    private void applyCachedSelectionAndPreview(List<CalmevikAiReplyToneItem> toneList) {
        int selectedPosition = findSelectedTonePosition(toneList, lastSelectedVoiceCode, lastSelectedVoiceId);
        // The adapter's initial position is the base of its looping middle range. Adding the real
        // index lands on the matching copy of the tone, e.g. base 5000 and index 2 give 5002.
        int initialItemPosition = adapter.getInitialPosition() + Math.max(selectedPosition, 0);
        recyclerView.scrollToPosition(initialItemPosition);
        // findSelectedTonePosition never returns a negative value, so this always equals
        // selectedPosition.
        currentToneIndex = Math.max(selectedPosition, 0);
        updateIndicator(currentToneIndex);
        previewInitialSelectedTone(toneList, selectedPosition);
        LogUtil.d(TAG + "test==>CalmevikAi：按缓存应用回复音色选中态，selectedPosition=" + selectedPosition + "，replyVoiceId=" + lastSelectedVoiceId + "，replyVoiceCode=" + lastSelectedVoiceCode);
    }

    /**
     * Precondition: toneList is not empty. Both callers return earlier when the list is empty,
     * otherwise get below would throw.
     */
    private void previewInitialSelectedTone(List<CalmevikAiReplyToneItem> toneList, int selectedPosition) {
        if (hasPlayedInitialPreview) {
            return;
        }
        hasPlayedInitialPreview = true;
        // Clamps into the list, e.g. index 5 in a 3-item list becomes 2.
        int finalPosition = Math.max(0, Math.min(selectedPosition, toneList.size() - 1));
        CalmevikAiReplyToneItem selectedItem = toneList.get(finalPosition);
        // The preview runs later from the RecyclerView's message queue, after the scrollToPosition
        // call, so the snapped view is looked up after that scroll request. The isAdded check
        // covers the fragment detaching before the runnable executes.
        recyclerView.post(() -> {
            if (!isAdded()) {
                LogUtil.d(TAG + "test==>CalmevikAi：页面未附着，跳过首次音色播报");
                return;
            }
            LogUtil.d(TAG + "test==>CalmevikAi：准备执行缓存音色首次播报，selectedPosition=" + finalPosition + "，voiceId=" + selectedItem.getId());
            // This may already send an update and preview for whatever card is snapped.
            syncCurrentTone();
            // If that call already played the cached tone, playing it again would restart the
            // audio.
            if (lastPreviewVoiceId == selectedItem.getId()) {
                LogUtil.d(TAG + "test==>CalmevikAi：缓存音色已通过现有逻辑播报，避免重复播放，voiceId=" + selectedItem.getId());
                return;
            }
            // Otherwise the snapped card differed from the cached tone, so the index and dots are
            // forced back to the cached position before previewing it.
            currentToneIndex = finalPosition;
            updateIndicator(currentToneIndex);
            previewSelectedToneIfNeed(selectedItem);
            LogUtil.d(TAG + "test==>CalmevikAi：首次进入页面按缓存播报选中音色，voiceId=" + selectedItem.getId() + "，title=" + selectedItem.getTitle());
        });
    }

    private void syncCurrentTone() {
        View snapView = snapHelper.findSnapView(layoutManager);
        // No snapped view exists before layout, and an empty adapter has no real item to map to.
        if (snapView == null || adapter.getRealItemCount() == 0) {
            return;
        }

        int adapterPosition = layoutManager.getPosition(snapView);
        // Maps the looping adapter position to an index into the tone list, which indexes the
        // dots.
        int realPosition = adapter.getRealPosition(adapterPosition);
        currentToneIndex = realPosition;
        updateIndicator(realPosition);

        CalmevikAiReplyToneItem currentToneItem = adapter.getRealItem(adapterPosition);
        LogUtil.d(TAG + "test==>SanagAi：当前选中音色=" + currentToneItem.getTitle() + "，voiceId=" + currentToneItem.getId());
        // The comparison is against the cached id, not the last previewed one. Settling again on
        // an uncached tone before its result returns queues a second request.
        if (currentToneItem.getId() != lastSelectedVoiceId) {
            // 切音色后先记录 pending 项，更新成功回来后再写入本地缓存。
            pendingToneItem = currentToneItem;
            inFlightToneItems.add(currentToneItem);
            SettingUpdateRequest request = new SettingUpdateRequest();
            request.setReplyVoiceId(currentToneItem.getId());
            settingAiViewModel.updateSetting(request);
            LogUtil.d(TAG + "test==>CalmevikAi：提交更新回复音色，voiceId=" + currentToneItem.getId() + "，voiceCode=" + currentToneItem.getVoiceCode());
        }
        previewSelectedToneIfNeed(currentToneItem);

        // 接近循环列表两端时跳回中间的对应位置，保证可以继续无限滑动。
        if (adapterPosition < 1000 || adapterPosition > Integer.MAX_VALUE - 1000) {
            int centeredPosition = adapter.getInitialPosition() + realPosition;
            recyclerView.scrollToPosition(centeredPosition);
        }
    }

    private void previewSelectedToneIfNeed(CalmevikAiReplyToneItem currentToneItem) {
        // 同一音色只在首次进入或切换后自动试听，避免滑动抖动时重复播报。
        if (currentToneItem.getId() == lastPreviewVoiceId) {
            LogUtil.d(TAG + "test==>CalmevikAi：当前音色与上次试听一致，跳过重复试听，voiceId=" + currentToneItem.getId());
            return;
        }
        String previewAudioUrl = resolvePreviewAudioUrl(currentToneItem);
        if (TextUtils.isEmpty(previewAudioUrl)) {
            // The id is recorded even without a URL, so this tone is not re-checked on every
            // settle.
            lastPreviewVoiceId = currentToneItem.getId();
            LogUtil.d(TAG + "test==>CalmevikAi：当前音色缺少试听地址，跳过播放，voiceId=" + currentToneItem.getId());
            return;
        }
        // No id is recorded when the player is missing, so a later call can still play this tone.
        if (exoPlayerAudioModel == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：试听播放器未初始化，无法播放音色试听，voiceId=" + currentToneItem.getId());
            return;
        }

        lastPreviewVoiceId = currentToneItem.getId();
        // The current clip is stopped before loading the new URL, so previews never overlap.
        exoPlayerAudioModel.stop();
        exoPlayerAudioModel.play(previewAudioUrl);
        exoPlayerAudioModel.playAudio();
        LogUtil.d(TAG + "test==>SanagAi：播放音色试听，voiceId=" + currentToneItem.getId() + "，title=" + currentToneItem.getTitle() + "，previewAudioUrl=" + previewAudioUrl);
    }

    private String resolvePreviewAudioUrl(CalmevikAiReplyToneItem currentToneItem) {
        boolean isZh = LanguageUtil.isZh(requireContext());
        // Chinese locales prefer the default URL and all others the English one, each falling back
        // to the other. For example, a non-Chinese locale with an empty English URL uses the
        // default URL. The result can still be empty.
        String previewAudioUrl = isZh
                ? currentToneItem.getPreviewAudioUrl()
                : currentToneItem.getPreviewAudioUrlEn();
        if (TextUtils.isEmpty(previewAudioUrl)) {
            previewAudioUrl = isZh
                    ? currentToneItem.getPreviewAudioUrlEn()
                    : currentToneItem.getPreviewAudioUrl();
        }
        LogUtil.d(TAG + "test==>CalmevikAi：解析音色试听地址，voiceId=" + currentToneItem.getId() + "，isZh=" + isZh + "，previewAudioUrl=" + previewAudioUrl);
        return previewAudioUrl;
    }

    private void updateIndicator(int selectedIndex) {
        for (int i = 0; i < dotViews.size(); i++) {
            // Exactly one dot is selected when selectedIndex is in range, and none when it is
            // outside.
            dotViews.get(i).setSelected(i == selectedIndex);
        }
    }

    private int dpToPx(int dp) {
        // Rounds dp times screen density, e.g. 8 dp at density 2.75 gives 22 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void openCallingPage() {
        // getContext is null when the fragment is detached. requireContext below would throw in
        // that state.
        if (getContext() == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：上下文为空，无法打开通话页面");
            return;
        }

        LogUtil.d(TAG + "test==>CalmevikAi：点击通话图标，toneIndex=" + currentToneIndex);
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 6);
        // Passes the real tone index, not the looping adapter position.
        intent.putExtra("extra_reply_tone_index", currentToneIndex);
        startActivity(intent);
        // Finishes this screen so returning from the calling page does not come back to the tone
        // picker.
        requireActivity().finish();
    }

    private List<CalmevikAiReplyToneItem> buildToneList(List<ReplyVoiceListResult.VoiceItem> voiceItems) {
        List<CalmevikAiReplyToneItem> list = new ArrayList<>();
        // Backgrounds are assigned by position and cycle through these four, e.g. item 5 gets
        // index 5 % 4 = 1, the second one.
        int[] backgroundResIds = new int[]{
                R.drawable.bg_calmevik_ai_reply_tone_blue,
                R.drawable.bg_calmevik_ai_reply_tone_purple,
                R.drawable.bg_calmevik_ai_reply_tone_green,
                R.drawable.bg_calmevik_ai_reply_tone_orange
        };
        if (voiceItems == null) {
            return list;
        }
        for (int i = 0; i < voiceItems.size(); i++) {
            ReplyVoiceListResult.VoiceItem voiceItem = voiceItems.get(i);
            CalmevikAiReplyToneItem toneItem = new CalmevikAiReplyToneItem();
            toneItem.setId(voiceItem.getId());
            toneItem.setVoiceCode(voiceItem.getVoiceCode());
            toneItem.setTitle(voiceItem.getVoiceName());
            toneItem.setDescription(voiceItem.getDescription());
            toneItem.setPreviewAudioUrl(voiceItem.getPreviewAudioUrl());
            toneItem.setPreviewAudioUrlEn(voiceItem.getPreviewAudioUrlEn());
            toneItem.setSortOrder(voiceItem.getSortOrder());
            toneItem.setBackgroundResId(backgroundResIds[i % backgroundResIds.length]);
            list.add(toneItem);
        }
        return list;
    }

    private int findSelectedTonePosition(List<CalmevikAiReplyToneItem> toneList, String selectedVoiceCode, long selectedVoiceId) {
        // Each item is checked by voice code first, then by id. The first item matching either
        // wins, e.g. an empty code and id 12 over ids [5, 12, 7] gives 1.
        for (int i = 0; i < toneList.size(); i++) {
            CalmevikAiReplyToneItem toneItem = toneList.get(i);
            if (!TextUtils.isEmpty(selectedVoiceCode) && TextUtils.equals(selectedVoiceCode, toneItem.getVoiceCode())) {
                return i;
            }
            if (selectedVoiceId > 0 && selectedVoiceId == toneItem.getId()) {
                return i;
            }
        }
        // An unknown selection falls back to the first tone.
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayerAudioModel != null) {
            // Stopping on pause keeps a preview from playing after the page leaves the foreground.
            // hasPlayedInitialPreview is not reset, so returning does not replay it.
            exoPlayerAudioModel.stop();
            LogUtil.d(TAG + "test==>CalmevikAi：回复音色页进入暂停态，停止试听播放");
        }
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before the view is torn down, since preview callbacks depend on the
        // views that are about to go.
        if (exoPlayerAudioModel != null) {
            exoPlayerAudioModel.stop();
            LogUtil.d(TAG + "test==>CalmevikAi：回复音色页销毁视图，停止试听播放");
        }
        super.onDestroyView();
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }
}
