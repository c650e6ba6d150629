/*
 * Renders one tab of an AI summary detail screen (full transcript, summary, mind map, chapters,
 * conclusions or to-dos) into a shared layout, choosing the tab from the fragment arguments. All
 * tab instances take the ViewModel from the host activity, and each redraws whenever detailResult
 * emits, reading the already parsed detail data from the host activity instead of from the emitted
 * value. Each render first hides every section and clears the dynamic lists, then fills only the
 * views its tab needs, falling back to a legacy path when the data's fileSourceType is 1. The mind
 * map tab converts the server tree into a name/children JSON, loads a bundled HTML page into a
 * WebView, buffers the JSON until the page finishes loading, and keeps zoom limits in sync with
 * values the page reports back through a JavaScript bridge. The collect button sends collect or
 * uncollect calls through the shared ViewModel, and only a resumed instance reacts to the results.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.result.AudioAnalysisTaskDetailResult;
import com.fenmelor.calmevik.appV2.calmevikAi.todo.CalmevikAiTodoItem;
import com.fenmelor.calmevik.databinding.FragmentAiBrainSummaryContentBinding;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;

import io.noties.markwon.Markwon;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI 总结详情内容 Fragment。
 *
 * 顶部六个 tab 对应同一个内容 Fragment 类的 6 个实例：
 * - 原文：展示完整转写内容；
 * - 总结：展示核心观点；
 * - 导图：把脑图数据转成 ECharts Tree JSON 后在 WebView 中渲染；
 * - 章节：展示结构化摘要；
 * - 结论：展示关键结论；
 * - 待办：展示 AI 抽取的行动项。
 *
 * 各 tab 共用 fragment_ai_brain_summary_content 页面，本类负责把自己的数据填入对应区域。
 */
public class AiBrainSummaryContentFragment extends Fragment {

    /**
     * 脑图 JS Bridge。
     *
     * 脑图页面通过它回传缩放配置，
     * Android 收到后保存最新缩放状态，用于刷新底部“放大/缩小”按钮的颜色。
     */
    private class MindMapJsBridge {
        /**
         * Called by the page's script on the WebView's JavaScript bridge thread rather than the
         * main thread, which is why updateZoomConfigFromJs moves the field writes and button
         * tinting onto the UI thread.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void notifyMindmapZoomConfigChanged(String payload) {
            updateZoomConfigFromJs(payload);
        }
    }

    /**
     * 章节时间与原文时间的点击回调。
     *
     * 该 Fragment 本身不直接操作音频，而是通知宿主 Activity。
     */
    public interface OnChapterTimeClickListener {
        /**
         * Receives the chapter's time range string exactly as the server sent it; parsing it into
         * a playback position is left to the host.
         */
        void onChapterTimeClicked(String timeRange);

        /**
         * Receives the segment's start time in milliseconds; the fragment only calls it for values
         * of zero or more.
         */
        void onSpeakerClicked(int startMillis);
    }

    /** arguments 中保存 tab 类型的 key。 */
    private static final String ARG_TAB_TYPE = "arg_tab_type";
    /** JavaScript 中注册给 WebView 页面访问的 Android Bridge 名称。 */
    private static final String MIND_MAP_JS_BRIDGE_NAME = "Android";
    /**
     * The six tab values run from 0 to 5; renderContent sends any value other than 0 to 4 to the
     * to-do renderer through its final else branch, so an unknown tab type renders as to-dos.
     */
    private static final int TAB_FULL_TEXT = 0;
    private static final int TAB_SUMMARY = 1;
    private static final int TAB_MIND_MAP = 2;
    private static final int TAB_CHAPTER = 3;
    private static final int TAB_CONCLUSION = 4;
    private static final int TAB_TODO = 5;
    /**
     * Indexed together with SPEAKER_TEXT_COLORS through getSpeakerColorIndex, which uses this
     * array's length for both lookups, so the two arrays must stay the same length (eight entries
     * each).
     */
    private static final int[] SPEAKER_BG_COLORS = {
            0x1A0088FF,
            0x1A854ECA,
            0x1AFF7A45,
            0x1A08979C,
            0x1A2F54EB,
            0x1A389E0D,
            0x1AAD8B00,
            0x1AF759AB
    };
    private static final int[] SPEAKER_TEXT_COLORS = {
            0xFF0088FF,
            0xFF854ECA,
            0xFFFF7A45,
            0xFF08979C,
            0xFF2F54EB,
            0xFF389E0D,
            0xFFAD8B00,
            0xFFF759AB
    };

    /** 当前内容 tab 类型，取值为 TAB_* 常量。 */
    private int tabType;
    /** ViewModel 中的详情、收藏、取消收藏状态由本页渲染和交互。 */
    private AiBrainSummaryDetailViewModel summaryDetailViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; the posted runnables and the JS
     * callback check it for null because they can run after the view is gone.
     */
    private FragmentAiBrainSummaryContentBinding binding;
    /** Markdown 渲染器。 */
    private Markwon mMarkwon;
    /** 当前 tab 标题头收藏对应的接口类型。 */
    private int currentCollectType;
    /** 当前 tab 标题头收藏对应的数据 id。 */
    private long currentCollectId;
    /** 当前 tab 收藏接口使用的标题。 */
    private String currentCollectTitle = "";
    /** 当前 tab 可收藏的正文内容，不包含“原文、总结”等标题文字。 */
    private String currentCollectContent = "";
    /** 当前 tab 是否已收藏，决定点击收藏按钮时是收藏还是取消收藏。 */
    private boolean isCollected;
    /** 当前收藏成功后返回的收藏记录 id，用于取消收藏。 */
    private long cancelCollectId;
    /** 从宿主 Activity 透传来的文件 id。 */
    private String fileId = "";
    /** 点击章节时间后，通知宿主 Activity 联动音频播放。 */
    private OnChapterTimeClickListener chapterTimeClickListener;
    /** jsmind WebView 初始化标记，用于避免重复创建页面和桥接。 */
    private boolean mindMapWebViewInitialized;
    /** WebView 页面加载完成后才能调用 JS，未完成时先缓存最新脑图数据。 */
    private boolean mindMapPageLoaded;
    /** 等待页面加载完成后渲染到 WebView 的 ECharts JSON 字符串。 */
    private String pendingMindMapJson;
    /**
     * Starting zoom state used before the page reports its own values; updateZoomConfigFromJs
     * overwrites all four fields with whatever the HTML page sends.
     */
    private double currentZoom = 0.85;
    private double maxZoom = 5.25;
    private double minZoom = 0.65;
    private double zoomStep = 0.2;

    /**
     * The listener is set only when the host context implements the interface; otherwise it stays
     * null and time clicks do nothing beyond the burned-audio toast.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnChapterTimeClickListener) {
            chapterTimeClickListener = (OnChapterTimeClickListener) context;
        }
    }

    /**
     * 创建指定 tab 类型的内容 Fragment。
     *
     * 各 tab 复用同一个 Fragment 类和同一套 XML，只在 arguments 中保存 tab 类型。
     */
    public static AiBrainSummaryContentFragment newInstance(int tabType) {
        // The tab type goes into the arguments Bundle rather than a field so it survives the
        // fragment being recreated by the system.
        AiBrainSummaryContentFragment fragment = new AiBrainSummaryContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_TYPE, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAiBrainSummaryContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The Markwon instance, tab type, ViewModel and fileId must all be set before the observers
     * are registered, because LiveData can deliver an existing value to the observer as soon as it
     * is attached.
     */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Markdown 渲染器初始化
        mMarkwon = Markwon.create(MyApplication.getInstance());
        // Missing arguments or a missing key both fall back to the full-text tab.
        tabType = getArguments() != null ? getArguments().getInt(ARG_TAB_TYPE, TAB_FULL_TEXT) : TAB_FULL_TEXT;
        // Scoped to the activity, so every tab instance gets the same ViewModel and sees the same
        // detail and collect results.
        summaryDetailViewModel = new ViewModelProvider(requireActivity()).get(AiBrainSummaryDetailViewModel.class);
        // With any other host, fileId stays the empty string, so the conclusion and legacy summary
        // tabs later fail to parse it and keep a collect id of 0.
        if (getActivity() instanceof AiBrainSummaryDetailActivity) {
            // fileId 用作结论 tab 和旧版总结的收藏 id。
            fileId = ((AiBrainSummaryDetailActivity) getActivity()).getFileId();
        }
        // Tied to getViewLifecycleOwner, so the observers are removed when the view is destroyed
        // and registered again if it is recreated.
        initCollectObserver();
        // 订阅详情结果，Activity 加载完成后由这里分发渲染。
        initDetailObserver();
    }

    /**
     * The emitted bean is ignored; renderContent pulls the data from the host activity, so every
     * emission triggers a full redraw of this tab from the activity's current copy.
     */
    private void initDetailObserver() {
        summaryDetailViewModel.detailResult.observe(getViewLifecycleOwner(), bean -> {
            // 加载新版AI总结详情成功后再各个Fragment再渲染，避免重复请求，并确保所有Fragment都能拿到最新的详情数据
            renderContent();
        });
    }

    /**
     * 按当前 tab 类型分发渲染，旧版数据走兼容渲染。
     */
    private void renderContent() {
        // Must run first: the same views are reused on every emission, and without clearing them
        // rows from the previous render would be appended twice.
        resetViewState();
        AudioAnalysisTaskDetailResult.DataBean detailData = getDetailData();
        // Legacy data returns early, so the new-format branches below never see it.
        if (isLegacySourceData(detailData)) {
            renderLegacyContent(detailData);
            return;
        }
        AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean aiSummaryVo =
                detailData == null ? null : detailData.getAiSummaryVo();
        // Each branch tolerates a null detail or summary object by passing null down, which the
        // renderers turn into the empty state.
        if (tabType == TAB_FULL_TEXT) {
            renderFullText(detailData == null ? null : detailData.getSpeakerInfoVo());
        } else if (tabType == TAB_SUMMARY) {
            AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.CoreInsightsBean coreInsights =
                    aiSummaryVo == null ? null : aiSummaryVo.getCoreInsights();
            // Collect state is refreshed from the server flag only for the summary and conclusion
            // tabs; for example isCollect 1 with isCollectId 42 sets isCollected true and
            // cancelCollectId 42, while isCollect 0 sets isCollected false and leaves
            // cancelCollectId as it was.
            isCollected = coreInsights != null && coreInsights.getIsCollect() == 1;
            if (isCollected) {
                cancelCollectId = coreInsights.getIsCollectId();
            }
            renderSummary(coreInsights);
        } else if (tabType == TAB_MIND_MAP) {
            renderMindMap(aiSummaryVo == null ? null : aiSummaryVo.getMindMap());
        } else if (tabType == TAB_CHAPTER) {
            renderChapter(aiSummaryVo == null ? null : aiSummaryVo.getStructuredSummary());
        } else if (tabType == TAB_CONCLUSION) {
            AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.KeyInsightsCollect keyInsightsCollect =
                    aiSummaryVo == null ? null : aiSummaryVo.getKeyInsightsCollect();
            isCollected = keyInsightsCollect != null && keyInsightsCollect.getIsCollect() == 1;
            if (isCollected) {
                cancelCollectId = keyInsightsCollect.getIsCollectId();
            }
            renderConclusion(keyInsightsCollect == null ? null : keyInsightsCollect.getKeyInsights());
        } else {
            renderTodo(aiSummaryVo == null ? null : aiSummaryVo.getActionItems());
        }
    }

    /**
     * 识别旧版 AI 总结数据。
     *
     * 老版本数据由 aiBeforeDetailVo 提供，只会有原文和总结两个 tab。
     */
    private boolean isLegacySourceData(AudioAnalysisTaskDetailResult.DataBean detailData) {
        // A null detail is not treated as legacy and goes through the new-format path, which shows
        // empty states.
        return detailData != null && detailData.getFileSourceType() == 1;
    }

    /**
     * 旧版 AI 总结的兼容渲染入口。
     */
    private void renderLegacyContent(AudioAnalysisTaskDetailResult.DataBean detailData) {
        AudioAnalysisTaskDetailResult.DataBean.AiBeforeDetailVo aiBeforeDetailVo =
                detailData == null ? null : detailData.getAiBeforeDetailVo();
        AudioAnalysisTaskDetailResult.DataBean.AiBeforeDetailSon aiBeforeDetailSon =
                aiBeforeDetailVo == null ? null : aiBeforeDetailVo.getAiBeforeDetailSon();
        // Legacy data only feeds the full-text and summary tabs; every other tab gets the legacy
        // empty message.
        if (tabType == TAB_FULL_TEXT) {
            renderLegacyFullText(aiBeforeDetailVo == null ? null : aiBeforeDetailVo.getOldOriginalText());
        } else if (tabType == TAB_SUMMARY) { // 总结
            renderLegacySummary(aiBeforeDetailSon);
        } else {
            showLegacyTabEmptyState();
        }
    }

    /** 旧版 AI 总结原文复用文本容器。 */
    private void renderLegacyFullText(String oldOriginalText) {
        if (TextUtils.isEmpty(oldOriginalText)) {
            showLegacyTabEmptyState();
            return;
        }
        binding.tvTextContent.setVisibility(View.VISIBLE);
        binding.tvTextContent.setText(mMarkwon.toMarkdown(oldOriginalText));
    }

    /** 旧版 AI 总结摘要复用文本容器。 */
    private void renderLegacySummary(AudioAnalysisTaskDetailResult.DataBean.AiBeforeDetailSon legacySon) {
        // Type 4 is the collect type this code uses for the legacy summary, compared with 2 for
        // the new summary and 3 for conclusions.
        currentCollectType = 4;
        currentCollectTitle = getString(R.string.aiTools_model_85);
        try {
            // A non-numeric or empty fileId makes parseInt throw, so the id becomes 0 and the
            // click handler later refuses to send a collect request.
            currentCollectId = Integer.parseInt(fileId);
        } catch (Exception e) {
            currentCollectId = 0;
            LogUtil.e("旧版总结收藏fileId转换异常");
        }
        // Collect state is set before the empty check so it matches the server even when there is
        // no text to show.
        isCollected = legacySon != null && legacySon.getIsCollect() == 1;
        if (isCollected) {
            cancelCollectId = legacySon.getIsCollectId();
        }
        String oldSummary = legacySon == null ? null : legacySon.getOldSummary();
        // With no summary text the collect button stays hidden and only the legacy empty message
        // is shown.
        if (TextUtils.isEmpty(oldSummary)) {
            renderCollectHeader(false);
            showLegacyTabEmptyState();
            return;
        }
        binding.tvTextContent.setVisibility(View.VISIBLE);
        binding.tvTextContent.setText(mMarkwon.toMarkdown(oldSummary));
        currentCollectContent = oldSummary;
        renderCollectHeader(true);
    }

    /**
     * Differs from showEmptyState by using a legacy-specific title and clearing the description
     * line.
     */
    private void showLegacyTabEmptyState() {
        binding.layoutContentEmpty.setVisibility(View.VISIBLE);
        binding.tvContentEmptyTitle.setText(getString(R.string.aiTools_model_157));
        binding.tvContentEmptyDesc.setText("");
    }

    /**
     * 复用同一套页面前先隐藏所有内容区，只展示当前 tab 需要的内容。
     */
    private void resetViewState() {
        // Only the view-related collect fields are reset here; isCollected and cancelCollectId
        // carry over until a renderer sets them again.
        binding.tvSectionTitle.setVisibility(View.GONE);
        binding.ivCollect.setVisibility(View.GONE);
        binding.tvTextContent.setVisibility(View.GONE);
        binding.llSpeechList.setVisibility(View.GONE);
        binding.webViewMindMap.setVisibility(View.GONE);
        binding.layoutMindZoom.setVisibility(View.GONE);
        binding.llChapterList.setVisibility(View.GONE);
        binding.llTodoList.setVisibility(View.GONE);
        // Dynamic rows are removed here because the speech, chapter and to-do renderers only ever
        // append views.
        binding.llSpeechList.removeAllViews();
        binding.llChapterList.removeAllViews();
        binding.llTodoList.removeAllViews();
        binding.layoutContentEmpty.setVisibility(View.GONE);
        // A collect id of 0 blocks the collect click, so any renderer that does not set its own id
        // has collecting turned off.
        currentCollectId = 0;
        currentCollectType = 0;
        currentCollectTitle = "";
        currentCollectContent = "";
    }

    /**
     * 从宿主 Activity 取已经解析好的详情数据。
     *
     * 这里不重复请求接口，避免各个 tab 各自请求一遍。
     */
    private AudioAnalysisTaskDetailResult.DataBean getDetailData() {
        // Returns null when hosted elsewhere, which every renderer turns into its empty state.
        if (getActivity() instanceof AiBrainSummaryDetailActivity) {
            return ((AiBrainSummaryDetailActivity) getActivity()).getDetailData();
        }
        return null;
    }

    /**
     * 渲染原文 tab。
     *
     * speakerInfoVo 里包含说话人、开始时间和转写内容；这里按“时间 + 说话人 + 文本”的段落展示。
     */
    private void renderFullText(List<AudioAnalysisTaskDetailResult.DataBean.SpeakerInfoVoBean> speakerList) {
        // An empty or null list shows the full-text variant of the empty state, whose title and
        // description differ from the other tabs.
        if (speakerList == null || speakerList.isEmpty()) {
            showEmptyState(true);
            return;
        }
        // 让每一条文字都展示成独立的“圆角背景卡片”（气泡样式），这里就是把那些气泡卡片，依次塞进容器（llSpeechList）里
        binding.llSpeechList.setVisibility(View.VISIBLE);
        // Counts only the entries that produced a row, so a list made entirely of null or
        // text-less entries still ends up showing the empty state.
        int validItemCount = 0;
        for (AudioAnalysisTaskDetailResult.DataBean.SpeakerInfoVoBean speaker : speakerList) {
            // Entries with empty text are skipped, but entries with a negative start time are kept
            // and shown as 00:00:00.
            if (speaker == null || TextUtils.isEmpty(speaker.getTe())) {
                continue;
            }
            validItemCount++;
            addSpeechItem(speaker.getSk(), formatTimeFromMillis(speaker.getSt()), speaker.getTe(), speaker.getSt());
        }
        // The list was made visible before the loop, so it has to be hidden again when nothing was
        // added.
        if (validItemCount == 0) {
            binding.llSpeechList.setVisibility(View.GONE);
            showEmptyState(true);
        }
    }

    /**
     * 渲染总结 tab，数据来自 aiSummaryVo.coreInsights。
     */
    private void renderSummary(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.CoreInsightsBean coreInsights) {
        // The collect id comes from the insight record itself, unlike the conclusion tab, which
        // uses the file id.
        currentCollectType = 2;
        currentCollectTitle = getString(R.string.aiTools_model_85);
        currentCollectId = coreInsights == null ? 0 : coreInsights.getId();
        if (coreInsights != null && !TextUtils.isEmpty(coreInsights.getSummary())) {
            binding.tvTextContent.setVisibility(View.VISIBLE);
            binding.tvTextContent.setText(mMarkwon.toMarkdown(coreInsights.getSummary()));
            currentCollectContent = coreInsights.getSummary();
            renderCollectHeader(true);
            return;
        }
        renderCollectHeader(false);
        showEmptyState(false);
    }


    /**
     * 初始化脑图 WebView。
     *
     * 真实脑图渲染由 assets/xmind/ai_brain_jsmind.html 内部脚本完成，
     * Android 把 ECharts Tree JSON 传进去。
     */
    private void initMindMapWebView() {
        // JavaScript must be enabled both for the page's own rendering and for the bridge and
        // evaluateJavascript calls; DOM storage is turned on for the page as well.
        WebSettings settings = binding.webViewMindMap.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 先给一个透明背景，真正黑白主题会在渲染时根据 UI Mode 传给脑图页面。
        binding.webViewMindMap.setBackgroundColor(Color.TRANSPARENT);
        // The returned false keeps the WebView handling the event itself; the listener only
        // changes whether ancestors may intercept it.
        binding.webViewMindMap.setOnTouchListener((v, event) -> {
            // 手指按住脑图或实际滑动时阻止父级拦截 touch 事件。
            if (event == null) {
                return false;
            }
            ViewParent parent = v.getParent();
            if (parent == null) {
                return false;
            }
            // Disallowing interception on DOWN and MOVE keeps a scrolling parent from taking a
            // drag meant to pan the mind map; UP and CANCEL hand control back so the parent can
            // scroll again.
            switch (event.getActionMasked()) {
                // 手指按下时，告诉父级不要拦截 touch 事件，自己来处理 touch 事件
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                // 手指抬起或事件被取消，就该把控制权还给父控件了
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            // Returning true here would consume the event and stop the WebView from panning or
            // zooming.
            return false;
        });
        // The page reaches the bridge as window.Android; only methods annotated with
        // @JavascriptInterface are exposed to it.
        binding.webViewMindMap.addJavascriptInterface(new MindMapJsBridge(), MIND_MAP_JS_BRIDGE_NAME);
        binding.ivMindZoomIn.setOnClickListener(v -> zoomMindMap(true));
        binding.ivMindZoomOut.setOnClickListener(v -> zoomMindMap(false));
        // Set before the first loadUrl so onPageFinished is guaranteed to see the page that
        // renderMindMapToWebView loads.
        binding.webViewMindMap.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once this flag is true, later renders call the page directly instead of
                // reloading it.
                mindMapPageLoaded = true;
                // 页面加载完成后，把接口数据交给 assets HTML 中的 window.renderMindMap。
                if (!TextUtils.isEmpty(pendingMindMapJson)) {
                    executeMindMapJs(pendingMindMapJson);
                    pendingMindMapJson = null;
                }
            }
        });
    }

    /**
     * 渲染导图 tab。
     *
     * 先转换成 ECharts Tree 需要的 name + children 结构，再交给 jsmind 页面渲染。
     */
    private void renderMindMap(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean mindMapBean) {
        // A null mind map or a failed conversion both lead to the generic empty state and leave
        // the WebView hidden.
        if (mindMapBean == null) {
            showEmptyState(false);
            return;
        }
        // Returns null when building the JSON throws, which the empty check below catches.
        String mindJson = buildEchartsTreeJson(mindMapBean);
        if (TextUtils.isEmpty(mindJson)) {
            showEmptyState(false);
            return;
        }
        // Setup runs once per view; onDestroyView clears the flag so a new view gets its own
        // settings, bridge and listeners.
        if (!mindMapWebViewInitialized) {
            mindMapWebViewInitialized = true;
            initMindMapWebView();
        }
        // 按页面可用空间调整 WebView 高度
        adjustMindMapWebViewSize();
        binding.layoutMindZoom.setVisibility(View.VISIBLE);
        binding.webViewMindMap.setVisibility(View.VISIBLE);
        renderMindMapToWebView(mindJson);
    }

    /**
     * 脑图真实渲染在 WebView 中，高度按当前页面可用空间动态扣除顶部区域。
     */
    private void adjustMindMapWebViewSize() {
        // Guards the case where the view has already been destroyed before this is called.
        if (binding == null) {
            return;
        }
        // Posted so the measurement runs after layout, when the root and header heights are known;
        // checked for null again because the view may be destroyed before the runnable runs.
        binding.webViewMindMap.post(() -> {
            if (binding == null) {
                return;
            }
            // A root that has not been laid out yet reports 0, and in that case the current height
            // is left unchanged.
            int available = binding.getRoot().getHeight();
            if (available <= 0) {
                return;
            }
            int usedHeight = 0;
            if (binding.tvSectionTitle.getVisibility() == View.VISIBLE) {
                usedHeight += binding.tvSectionTitle.getHeight();
            }
            if (binding.layoutMindZoom.getVisibility() == View.VISIBLE) {
                usedHeight += binding.layoutMindZoom.getHeight();
            }
            // This cast assumes the WebView's parent uses margin-aware layout params.
            usedHeight += ((ViewGroup.MarginLayoutParams) binding.webViewMindMap.getLayoutParams()).topMargin;
            usedHeight += binding.getRoot().getPaddingTop() + binding.getRoot().getPaddingBottom();
            // Subtracts headers, margin, padding and an 8dp gap, but never goes below 220dp; for
            // example a 1600px root with a 120px zoom bar, 16px margin, no padding and density 3
            // gives max(660, 1600 - 136 - 24) = 1440px.
            int targetHeight = Math.max(dp(220), available - usedHeight - dp(8));
            ViewGroup.LayoutParams params = binding.webViewMindMap.getLayoutParams();
            if (params != null && params.height != targetHeight) {
                params.height = targetHeight;
                binding.webViewMindMap.setLayoutParams(params);
            }
        });
    }

    /**
     * 调用脑图页面暴露给 Android 的缩放方法。
     *
     * 本地按 zoomStep 记录缩放倍数，用于判断是否已到最大/最小缩放。
     */
    private void zoomMindMap(boolean isEnlarge) {
        // Ignored when the mind map is not showing, so a stray click on another tab cannot change
        // the zoom state.
        if (binding == null || binding.webViewMindMap.getVisibility() != View.VISIBLE) {
            return;
        }
        String js = "";
        if (isEnlarge) {
            // 到最大缩放，按钮不再调用 JS，避免无意义触发。
            if (currentZoom >= maxZoom) {
                // The local value changes before the page has zoomed, so the buttons update at
                // once; the page can correct it later through the bridge.
                return;
            }
            // From the default 0.85 with step 0.2 and maximum 5.25, it takes about 22 presses in
            // before the zoom-in button turns grey.
            currentZoom += zoomStep;
            js = "window.applyAddZoom();";
        } else {
            // 到最小缩放同理。
            if (currentZoom <= minZoom) {
                return;
            }
            currentZoom -= zoomStep;
            js = "window.applySubZoom();";
        }
        // The script's result is not read; the null callback makes this a plain call into the
        // page.
        binding.webViewMindMap.evaluateJavascript(js, null);
        initZoomBtn();
    }

    /**
     * 根据当前缩放值刷新缩放按钮颜色。
     */
    private void initZoomBtn() {
        // 刷新放大按钮是否达到最大值
        if (currentZoom >= maxZoom) {
            // Grey means the limit has been reached, and the click handler also stops at that
            // limit, so the colour matches what the button will do.
            binding.ivMindZoomIn.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_cccccc)));
        } else {
            binding.ivMindZoomIn.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.calmevik_color_button_primary)));
        }
        // 刷新缩小按钮是否达到最小值
        if (currentZoom <= minZoom) {
            binding.ivMindZoomOut.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_cccccc)));
        } else {
            binding.ivMindZoomOut.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.calmevik_color_button_primary)));
        }
    }

    /**
     * 把 ECharts JSON 传入 WebView 里的脑图页面。
     *
     * 页面加载完成后使用 evaluateJavascript() 注入到页面里执行。
     */
    private void renderMindMapToWebView(String mindJson) {
        // Until the page has finished loading its render function cannot be called, so only the
        // latest JSON is kept and the page is (re)loaded; onPageFinished then renders it.
        if (!mindMapPageLoaded) {
            // 页面还没加载完成时先缓存，onPageFinished 里再调用 window.renderMindMap。
            pendingMindMapJson = mindJson;
            // Calling this again before loading finishes reloads the page and replaces the
            // buffered JSON, so only the most recent data is rendered.
            binding.webViewMindMap.loadUrl("file:///android_asset/xmind/ai_brain_jsmind.html");
            return;
        }
        // JSONObject.quote 自动处理 JSON 中的双引号、单引号、换行等特殊字符，避免手写字符串替换带来的语法错误。
        executeMindMapJs(mindJson);
    }

    /**
     * 按当前主题调用脑图页面的渲染方法。
     */
    private void executeMindMapJs(String mindJson) {
        // Masking keeps only the night-mode bits of uiMode, so other UI mode flags do not affect
        // the comparison.
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // uiMode == 16（UI_MODE_NIGHT_NO）表示当前为非暗黑模式，结果传给脑图 HTML 页面切换主题。
        boolean isDayMode = uiMode == Configuration.UI_MODE_NIGHT_NO;
        // quote turns the JSON text into a JavaScript string literal; for example with the tree
        // {"name":"A"} in day mode the call becomes window.renderMindMap("{\"name\":\"A\"}",
        // true);
        String js = "window.renderMindMap(" + JSONObject.quote(mindJson) + ", " + isDayMode + ");";
        LogUtil.d("executeMindMapJs = " + JSONObject.quote(mindJson));
        binding.webViewMindMap.evaluateJavascript(js, null);
    }

    /**
     * 接收脑图页面回传的缩放配置。
     *
     * 缩放按钮灰显能读取 jsmind 的缩放
     */
    private void updateZoomConfigFromJs(String payload) {
        // Ignored after the fragment is detached, because requireActivity below would throw.
        if (TextUtils.isEmpty(payload) || !isAdded()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(payload);
            // optDouble falls back to the current field value when a key is missing or not
            // numeric, so a partial payload only updates the keys it contains.
            double minZoomValue = json.optDouble("MIN_ZOOM", minZoom);
            double maxZoomValue = json.optDouble("MAX_ZOOM", maxZoom);
            double zoomStepValue = json.optDouble("ZOOM_STEP", zoomStep);
            double currentZoomValue = json.optDouble("currentZoom", currentZoom);
            // The values are parsed on the bridge thread, but the fields and tints are only
            // changed on the UI thread, and only while the view still exists.
            requireActivity().runOnUiThread(() -> {
                if (binding == null) {
                    return;
                }
                minZoom = minZoomValue;
                maxZoom = maxZoomValue;
                zoomStep = zoomStepValue;
                currentZoom = currentZoomValue;
                initZoomBtn();
            });
        } catch (Exception e) {
            LogUtil.e("updateZoomConfigFromJs error = " + e.getMessage());
        }
    }

    /**
     * 把服务端 MindMapBean 转成 ECharts Tree 的 JSON 结构。
     *
     * 转换规则：
     * - ECharts Tree 必须有根节点对象，所以 title 被转换成根节点 name；
     * - 二级 topic 会继续展开其下的三级节点；
     * - children 为空时不写入。
     */
    private String buildEchartsTreeJson(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean mindMapBean) {
        // Any exception, including one from a null title list inside the bean, ends up as a null
        // result instead of crashing the render.
        try {
            JSONObject root = new JSONObject();
            // The title becomes the single root node; for example title "A" with one topic "B"
            // that has a subtopic "C" produces
            // {"name":"A","children":[{"name":"B","children":[{"name":"C"}]}]}.
            root.put("name", safeText(mindMapBean.getTitle()));

            JSONArray children = new JSONArray();
            List<AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX> topicList = mindMapBean.getTopic();
            if (topicList != null) {
                for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX topic : topicList) {
                    // 需要转化 二级节点
                    children.put(convertLevel2Node(topic));
                }
            }
            // A tree with no topics becomes a lone root node with no children key.
            if (children.length() > 0) {
                root.put("children", children);
            }
            return root.toString();
        } catch (Exception e) {
            // Returning null sends renderMindMap to the empty state.
            return null;
        }
    }

    /**
     * 转换二级 topic，统一输出为 ECharts 节点对象。
     */
    private JSONObject convertLevel2Node(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX node) throws JSONException {
        // A null topic still becomes a node, with an empty name and no children, so list positions
        // are kept.
        JSONObject child = new JSONObject();
        child.put("name", node == null ? "" : safeText(node.getTitle()));
        JSONArray grandChildren = new JSONArray();
        // Only two levels below the root are converted; the level-three conversion keeps titles
        // only and drops anything nested beneath them.
        if (node != null && node.getTopic() != null) {
            for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX.TopicBean grandChild : node.getTopic()) {
                grandChildren.put(convertLevel3Node(grandChild));
            }
        }
        if (grandChildren.length() > 0) {
            child.put("children", grandChildren);
        }
        return child;
    }

    /**
     * 转换二级下面的三级 topic。
     */
    private JSONObject convertLevel3Node(AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX.TopicBean node) throws JSONException {
        // A null entry becomes a node with an empty name.
        JSONObject grandChildNode = new JSONObject();
        grandChildNode.put("name", node == null ? "" : safeText(node.getTitle()));
        return grandChildNode;
    }

    /**
     * 渲染章节 tab，每个章节包含标题、时间范围和摘要。
     */
    private void renderChapter(List<AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.StructuredSummaryBean> chapterSummaryList) {
        // A null or empty list shows the generic empty state; a list containing only null entries
        // shows a visible but empty chapter list.
        if (chapterSummaryList == null || chapterSummaryList.isEmpty()) {
            showEmptyState(false);
            return;
        }
        binding.llChapterList.setVisibility(View.VISIBLE);
        for (int i = 0; i < chapterSummaryList.size(); i++) {
            AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.StructuredSummaryBean item = chapterSummaryList.get(i);
            if (item == null) {
                continue;
            }
            String title = item.getHeadline();
            if (TextUtils.isEmpty(title)) {
                // The fallback title uses the server number when positive, otherwise the 1-based
                // position; for example a headline-less chapter with number 0 at index 2 gets the
                // label followed by " 3".
                int number = item.getNumber() > 0 ? item.getNumber() : i + 1;
                title = getString(R.string.aiTools_model_141) + " " + number;
            }
            addChapterItem(title, safeText(item.getTimeRange()), safeText(item.getSummary()));
        }
    }
    /**
     * 将关键结论渲染到统一内容页面。
     * 结论数据来自 aiSummaryVo.keyInsightsCollect.keyInsights；
     */
    private void renderConclusion(List<AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.KeyInsightsBean> keyInsightList) {
        // Conclusions are collected against the file rather than a record id, so the id comes from
        // fileId.
        currentCollectType = 3;
        currentCollectTitle = getString(R.string.aiTools_model_129);
        // On a parse failure currentCollectId keeps the 0 set by resetViewState, which blocks the
        // collect click.
        try {
            currentCollectId = Integer.parseInt(fileId);
        } catch (Exception e) {
            LogUtil.e("fileId转换异常");
        }
        if (keyInsightList == null || keyInsightList.isEmpty()) {
            renderCollectHeader(false);
            showEmptyState(false);
            return;
        }
        // The section title is shown only on this tab; adjustMindMapWebViewSize takes it into
        // account only when it is visible.
        binding.tvSectionTitle.setVisibility(View.VISIBLE);
        binding.tvSectionTitle.setText(currentCollectTitle);
        binding.tvTextContent.setVisibility(View.VISIBLE);
        StringBuilder conclusionText = new StringBuilder();
        for (int i = 0; i < keyInsightList.size(); i++) {
            AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.KeyInsightsBean item = keyInsightList.get(i);
            if (item == null || TextUtils.isEmpty(item.getInsight())) {
                continue;
            }
            // Numbers come from the list position, so skipped entries leave gaps; for example
            // valid items at indexes 0 and 2 become "1. …" and "3. …".
            conclusionText.append(i + 1).append(". ").append(item.getInsight()).append("\n\n");
        }
        if (conclusionText.length() > 0) {
            // Removes the last "\n\n" separator so the shown and collected text does not end in
            // blank lines.
            conclusionText.setLength(conclusionText.length() - 2);
            currentCollectContent = conclusionText.toString();
            binding.tvTextContent.setText(currentCollectContent);
            renderCollectHeader(true);
        } else {
            renderCollectHeader(false);
            showEmptyState(false);
        }
    }
    /**
     * 渲染待办 tab，每条待办包含序号、内容和状态按钮。
     */
    private void renderTodo(List<AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.TodoItemData> todoItemDataList) {
        // Null entries are skipped without affecting the number shown, because each row uses the
        // item's own number.
        if (todoItemDataList == null || todoItemDataList.isEmpty()) {
            showEmptyState(false);
            return;
        }
        // 待办展示
        binding.llTodoList.setVisibility(View.VISIBLE);
        for (AudioAnalysisTaskDetailResult.DataBean.AiSummaryVoBean.TodoItemData item : todoItemDataList) {
            if (item == null) {
                continue;
            }
            // The row label is the prefix string, a space and the server number; the item id is
            // passed along as well.
            addTodoItem(getString(R.string.ai_brain_todo_prefix) + " " + item.getNumber(), item.getTask(), item.isSelected(), item.getId());
        }
    }


    /**
     * Turns null into an empty string so TextView and JSON calls always receive a value.
     */
    private String safeText(String text) {
        return text == null ? "" : text;
    }

    /**
     * AI 总结为空
     *
     * @param isFullTextTab true 表示原文为空，false 表示其它 tab 内容为空
     */
    private void showEmptyState(boolean isFullTextTab) {
        // Unlike showLegacyTabEmptyState, this sets both the title and the description, picking
        // the full-text or generic pair.
        binding.layoutContentEmpty.setVisibility(View.VISIBLE);
        binding.tvContentEmptyTitle.setText(isFullTextTab ? getString(R.string.aiTools_model_155) : getString(R.string.aiTools_model_158));
        binding.tvContentEmptyDesc.setText(isFullTextTab ? getString(R.string.aiTools_model_156) : getString(R.string.aiTools_model_159));
    }

    /**
     * 根据当前 tab 是否有内容，控制标题头收藏按钮显隐。
     */
    private void renderCollectHeader(boolean hasContent) {
        // With no content the button is only hidden; the listener from an earlier render may stay
        // attached but cannot be clicked.
        if (!hasContent) {
            binding.ivCollect.setVisibility(View.GONE);
            return;
        }
        binding.ivCollect.setVisibility(View.VISIBLE);
        // The listener reads the fields when clicked, not when it is created, so it always acts on
        // the latest collect state and ids.
        binding.ivCollect.setOnClickListener(v -> {
            if (isCollected) {
                // 再点一次：收藏->取消收藏
                if (cancelCollectId <= 0) {
                    return;
                }
                // Uncollect needs the record id returned by the server when the item was
                // collected; 0 or less means that id is unknown, and the click is ignored.
                summaryDetailViewModel.unCollectMessage(cancelCollectId, currentCollectType);
            } else {
                // 点击一次-收藏
                if (currentCollectId <= 0 || currentCollectType <= 0) {
                    return;
                }
                // The request is skipped unless the render set a positive id and type; the title
                // is sent along with them.
                summaryDetailViewModel.collectMessage(currentCollectId, currentCollectType, currentCollectTitle);
            }
        });
        // Sets the icon tint from isCollected, which renderContent or the renderer set just
        // before.
        updateCollectIcon();
    }

    /**
     * 收藏按钮图标状态。
     */
    private void updateCollectIcon() {
        // Collected shows the highlight colour; not collected shows the primary button colour.
        int colorId = isCollected ? R.color.color_ffb600 : R.color.calmevik_color_button_primary;
        int color = ContextCompat.getColor(requireContext(), colorId);
        binding.ivCollect.setImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * 收藏/取消收藏接口返回
     */
    private void initCollectObserver() {
        // The ViewModel is always assigned in onViewCreated before this call, so the guard only
        // matters if that order changes.
        if (summaryDetailViewModel == null) return;
        // Every tab instance observes the same activity-scoped LiveData, so each result reaches
        // all of them; the resumed check below keeps all but the visible tab from changing their
        // state or showing a toast.
        summaryDetailViewModel.collectResult.observe(getViewLifecycleOwner(), cancelId -> {
            // 此页面是否在主页显示中
            if (!isResumed()) return;
            // A null value means there is no result to handle yet.
            if (cancelId == null) return;
            // A positive value is the new collect record id, kept for a later uncollect; zero or
            // negative is treated as a failure.
            if (cancelId > 0) {
                isCollected = true;
                updateCollectIcon();
                cancelCollectId = cancelId;
                requireActivity().runOnUiThread(() -> ToastUtils.showIconAndTextToast(getString(R.string.aiTools_model_168), R.drawable.ic_music_white_done));
            } else {
                Toast.makeText(requireContext(), getString(R.string.ai_brain_collect_failed_retry), Toast.LENGTH_SHORT).show();
            }
        });
        // True clears the stored record id so another click collects again; false only shows an
        // error toast and leaves the state as it was.
        summaryDetailViewModel.unCollectResult.observe(getViewLifecycleOwner(), success -> {
            if (!isResumed()) return;
            if (success == null) return;
            if (success) {
                isCollected = false;
                cancelCollectId = 0;
                updateCollectIcon();
                ToastUtils.showIconAndTextToast(getString(R.string.ai_brain_uncollected), R.drawable.ic_music_white_done);
            } else {
                Toast.makeText(requireContext(), getString(R.string.aiTools_model_50), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 原文中每个 说话人 对应一个“时间 + 说话人 + 文本”段落。
     */
    private void addSpeechItem(int speakerNumber, String speakerTime, String speakerContent, int startMS) {
        // Inflated with attachToRoot false so the layout params come from llSpeechList, and the
        // row is added explicitly at the end.
        View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_ai_brain_summary_speech, binding.llSpeechList, false);
        TextView tvSpeaker = itemView.findViewById(R.id.tv_speaker);
        TextView tvTime = itemView.findViewById(R.id.tv_speaker_time);
        TextView tvContent = itemView.findViewById(R.id.tv_speaker_content);
        // Speaker numbers map onto the palette in a cycle, so colours repeat after the eighth
        // speaker.
        int speakerBgColor = getSpeakerBgColor(speakerNumber);
        int speakerTextColor = getSpeakerTextColor(speakerNumber);
        GradientDrawable speakerBackground = new GradientDrawable();
        speakerBackground.setCornerRadius(dp(4));
        speakerBackground.setColor(speakerBgColor);
        tvSpeaker.setBackground(speakerBackground);
        tvSpeaker.setTextColor(speakerTextColor);
        // A negative speaker number hides the label, but 0 still shows a label and uses the first
        // palette colour.
        if (speakerNumber < 0) {
            tvSpeaker.setText("");
            tvSpeaker.setVisibility(View.GONE);
        } else {
            tvSpeaker.setText(getString(R.string.aiTools_model_48, String.valueOf(speakerNumber)));
            tvSpeaker.setVisibility(View.VISIBLE);
        }
        tvTime.setText(speakerTime);
        tvContent.setText(speakerContent);
        // Read once when the row is built; if the host's state changes later, this row keeps the
        // old value until the next render.
        boolean isAudioBurnedFlag = isAudioBurned();
        if (isAudioBurnedFlag) {
            tvTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_cccccc));
        }
        // Playback is delegated to the host; a negative start time or a missing listener makes the
        // click do nothing.
        tvTime.setOnClickListener(v -> {
            // 音频已销毁，不支持播放，Toast提醒
            if (isAudioBurnedFlag) {
                ToastUtils.show(getString(R.string.aiTools_model_78));
                return;
            }
            if (chapterTimeClickListener != null && startMS >= 0) {
                chapterTimeClickListener.onSpeakerClicked(startMS);
            }
        });
        binding.llSpeechList.addView(itemView);
    }

    /**
     * Both lookups go through the same index function, so a speaker always gets a matching
     * background and text colour.
     */
    private int getSpeakerBgColor(int speakerNumber) {
        return SPEAKER_BG_COLORS[getSpeakerColorIndex(speakerNumber)];
    }

    private int getSpeakerTextColor(int speakerNumber) {
        return SPEAKER_TEXT_COLORS[getSpeakerColorIndex(speakerNumber)];
    }

    /**
     * Speaker 1 maps to index 0 and speaker 8 to index 7; speaker 9 wraps back to 0, and 0 or
     * negative numbers also use 0.
     */
    private int getSpeakerColorIndex(int speakerNumber) {
        if (speakerNumber <= 0) {
            return 0;
        }
        // Modulo by the array length keeps the index inside both arrays for any positive number.
        return (speakerNumber - 1) % SPEAKER_BG_COLORS.length;
    }

    /**
     * 章节项中的时间范围是重点交互点：点击后跳转对应音频时间段。
     */
    private void addChapterItem(String chapterTitle, String chapterTime, String chapterSummary) {
        // Same inflate-then-append pattern as the speech rows, so resetViewState must clear this
        // list before each render.
        View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_ai_brain_summary_chapter, binding.llChapterList, false);
        TextView tvTitle = itemView.findViewById(R.id.tv_chapter_title);
        TextView tvTime = itemView.findViewById(R.id.tv_chapter_time);
        TextView tvSummary = itemView.findViewById(R.id.tv_chapter_desc);
        TextView tvBtn = itemView.findViewById(R.id.tv_chapter_action);
        tvTitle.setText(chapterTitle);
        tvTime.setText(chapterTime);
        tvSummary.setText(chapterSummary);
        // When the audio is burned the action button is greyed out but still clickable, so the
        // click can explain why playback is unavailable.
        boolean isAudioBurnedFlag = isAudioBurned();
        if (isAudioBurnedFlag) {
            tvBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_cccccc));
            tvBtn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_e3e3e3)));
        }
        // The time string is passed to the host unchanged; an empty time range does nothing.
        tvBtn.setOnClickListener(v -> {
            // 音频已销毁，不支持播放，Toast提醒
            if (isAudioBurnedFlag) {
                ToastUtils.show(getString(R.string.aiTools_model_78));
                return;
            }
            // A missing listener, for example because of onDetach or a host without the interface,
            // makes the click a no-op.
            if (chapterTimeClickListener != null && !TextUtils.isEmpty(chapterTime)) {
                chapterTimeClickListener.onChapterTimeClicked(chapterTime);
            }
        });
        binding.llChapterList.addView(itemView);
    }


    /**
     * Any host other than the detail activity counts as not burned, so playback controls stay
     * enabled.
     */
    private boolean isAudioBurned() {
        if (!(getActivity() instanceof AiBrainSummaryDetailActivity)) {
            return false;
        }
        return ((AiBrainSummaryDetailActivity) getActivity()).isAudioBurned();
    }

    /**
     * 待办按钮点击：
     * - 未加待办：跳转到新建待办，并自动带入 AI 待办文字；
     * - 已加待办：不处理。
     */
    private void addTodoItem(String title, String content, boolean isAdded, Long id) {
        // The id parameter is not used while building the row.
        View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_ai_brain_summary_todo, binding.llTodoList, false);
        TextView tvTitle = itemView.findViewById(R.id.tv_todo_title);
        TextView tvContent = itemView.findViewById(R.id.tv_todo_desc);
        TextView tvBtn = itemView.findViewById(R.id.tv_todo_action);
        tvTitle.setText(safeText(title));
        tvContent.setText(safeText(content));
        // The label and background colour both follow isAdded, so rows that were already added
        // look different.
        tvBtn.setText(isAdded ? getString(R.string.aiTools_model_63) : getString(R.string.aiTools_model_114));
        tvBtn.setTypeface(Typeface.DEFAULT_BOLD);
        // Only rows not yet added react; the click assumes the host is
        // AiBrainSummaryDetailActivity and casts to it, passing true to openTodoEditor.
        tvBtn.setOnClickListener(v -> {
            // 未加到待办
            if (!isAdded) {
                // The new to-do item carries only the AI text; no other field is set here.
                CalmevikAiTodoItem item = new CalmevikAiTodoItem();
                item.setContent(safeText(content));
                ((AiBrainSummaryDetailActivity) requireActivity()).openTodoEditor(item, true);
            }
        });
        // Selected and unselected rows use different background colours, drawn as an 8dp rounded
        // rectangle.
        int bgColorId = isAdded ? R.color.calmevik_ai_robot_small_circle_bg : R.color.calmevik_ai_robot_device_pill_bg;
        int color = ContextCompat.getColor(requireContext(), bgColorId);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dp(8));
        gradientDrawable.setColor(color);
        tvBtn.setBackground(gradientDrawable);
        binding.llTodoList.addView(itemView);
    }


    /**
     * 简单把毫秒转成 00:00:00，给说话人位置使用。
     */
    public static String formatTimeFromMillis(int totalMilliseconds) {
        // Negative input is clamped to 0, and integer division drops the milliseconds; for example
        // 3,725,400 ms becomes 3725 s, which is 1 h, 2 min and 5 s.
        long totalSeconds = Math.max(totalMilliseconds, 0) / 1000;
        // Hours are not wrapped at 24, so long recordings keep counting up; the int input already
        // limits the range.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // That example formats as 01:02:05, and any negative value formats as 00:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * dp 转 px，用于动态 item 的尺寸。
     */
    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example density 2.75 gives
        // dp(8) = 22.5, which becomes 22.
        return (int) (value * requireContext().getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Runs when the view is torn down while the fragment itself may survive, for example when the
     * pager keeps it but destroys its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理 WebView 持有的 JS 调用状态并销毁 WebView。
        pendingMindMapJson = null;
        // Resetting these flags makes the next view run WebView setup again and load the page from
        // scratch instead of calling scripts on a WebView that has been destroyed.
        mindMapPageLoaded = false;
        mindMapWebViewInitialized = false;
        if (binding != null) {
            // The client is removed before destroy so no page callback can reach this fragment
            // afterwards; binding is cleared last so pending runnables and bridge calls see null
            // and return.
            binding.webViewMindMap.setWebViewClient(null);
            binding.webViewMindMap.destroy();
            binding = null;
        }
    }


    /**
     * Called once the fragment no longer has a host; clearing the reference means later clicks do
     * not call into the old activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // 避免Activity已销毁，仍然存储有对应的接口引用
        chapterTimeClickListener = null;
    }

}
