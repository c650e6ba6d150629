/*
 * Shows the saved summary and to-do list for one recorded call, with two tabs: type 1 is the
 * summary and type 2 is the to-do list. onCreate builds the binding and view model first, then
 * asks the view model for any existing summary and to-do list, then observes the results. The
 * observers, the tab clicks and the bottom button all share the fields mType and mVisibilityUI,
 * and every change of visible panel goes through switchVisibilityUI. The bottom button asks the
 * view model to generate content for the current tab and shows a loading state, which each
 * observer hides again when a result or error arrives.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.TodoListAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiRecorderDetailsBinding;
import com.fenmelor.calmevik.network.recorder.CallRecordSummaryResult;
import com.fenmelor.calmevik.network.recorder.GetCallRecordTodoListResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.share.share_manager.WeChatManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class AiRecorderDetailsActivity extends BaseActivity {

    private ActivityAiRecorderDetailsBinding binding;
    private AiRecorderDetailsViewModel viewModel;
    /**
     * Extra keys written by goAiRecorderDetailsActivity and read back in initData, so the two must
     * stay in step.
     */
    private static final String RECORD_ID = "recordId";
    private static final String CONTENT = "content";
    /**
     * Stays 0 when the launching intent carried no record id, because getIntExtra falls back to 0;
     * that value is still sent to every request.
     */
    private int mRecordId = 0;
    /**
     * Text passed as the content of both generate requests; it is null if the extra was not
     * supplied.
     */
    private String mContent;
    private MyHandler myHandler;
    private WeChatManager weChatManager;
    /**
     * The panel currently shown. It starts at ABSTRACT_TIPS to match the summary tab selected in
     * initView, and the share click reads it to refuse sharing while a tips image is on screen.
     */
    private VisibilityUI mVisibilityUI = VisibilityUI.ABSTRACT_TIPS;
    /**
     * The tips image URLs below are picked by LanguageUtil.isZh: Chinese locales get the first
     * pair and all other locales get the _en pair.
     */
    private final String todo_tips_url = "https://cdn.example/todo/ic_todo_tips.webp";
    private final String abstract_tips_url = "https://cdn.example/summary/ic_abstract_tips.webp";
    private final String todo_tips_url_en = "https://cdn.example/todo/ic_todo_tips_en.webp";
    private final String abstract_tips_url_en = "https://cdn.example/summary/ic_abstract_tips_en.webp";

    TodoListAdapter adapter;
    /**
     * The selected tab, 1 for summary and anything else for the to-do list. It is written only by
     * updateTag, and it decides which observer results may change the panel and which generate
     * call the bottom button makes.
     */
    private int mType = 1;

    /**
     * Static launcher; the record id and content travel as intent extras under RECORD_ID and
     * CONTENT.
     */
    public static void goAiRecorderDetailsActivity(Activity activity, int recordId, String content) {
        Intent intent = new Intent(activity, AiRecorderDetailsActivity.class);
        intent.putExtra(RECORD_ID, recordId);
        intent.putExtra(CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding must run first because initView, initData and initObserver all dereference
        // binding, viewModel or adapter.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        // The observers are registered after initData has started its requests. LiveData hands the
        // latest value to a new observer, so a result that is already stored still reaches the UI.
        initObserver();
        setPaddingBottom(this, binding.getRoot());
        myHandler = new MyHandler(new WeakReference<>(this));
        weChatManager = new WeChatManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share manager created at the end of onCreate.
        weChatManager.onDestroy();
    }

    /**
     * Inflates the layout and gets an activity-scoped view model. The data-binding variables are
     * the click handler, view model, to-do adapter and layout manager, and the binding is also
     * stored in BaseActivity's mBinding. Setting the lifecycle owner lets bound LiveData refresh
     * the layout.
     */
    private void initBinding() {
        binding = ActivityAiRecorderDetailsBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AiRecorderDetailsViewModel.class);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        adapter = new TodoListAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mBinding = binding;
    }

    private void initView() {
        // Opens on the summary tab with its tips image until a summary arrives.
        updateTag(1);
        switchVisibilityUI(mVisibilityUI);
        // When the click listener runs, the CheckBox has already toggled, so isChecked is the new
        // state. It is sent as completion status 1 for checked and 0 for unchecked.
        adapter.addChildClickViewIds(R.id.checkbox);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CheckBox checkbox = (CheckBox) view;
            boolean isChecked = checkbox.isChecked();
            GetCallRecordTodoListResult.DataDTO dataDTO = (GetCallRecordTodoListResult.DataDTO) adapter1.getData().get(position);
            viewModel.toggleCallRecordTodoCompletion(dataDTO.getId(), isChecked ? 1 : 0);
        });
        // The share icon in the title bar is offered only for Chinese locales.
        if (LanguageUtil.isZh(this)) {
            binding.ivTitleRight2.setVisibility(View.VISIBLE);
        } else {
            binding.ivTitleRight2.setVisibility(View.GONE);
        }
    }

    private void initData() {
        mRecordId = getIntent().getIntExtra(RECORD_ID, 0);
        mContent = getIntent().getStringExtra(CONTENT);
        viewModel.getCallRecordSummary(mRecordId);
        viewModel.getCallRecordTodoList(mRecordId);
    }

    /**
     * The summary observer fills the text view whenever data is non-null, but it switches the
     * panel only while the summary tab is selected. A summary that arrives on the to-do tab is
     * kept in the view model and shown when tv_type_1 is clicked. Because the view model starts
     * this LiveData at null, the observer also runs once at startup with null and only hides the
     * loading views.
     */
    private void initObserver() {
        viewModel.mCallRecordSummaryResult.observe(this, dataDTO -> {
            if (dataDTO != null) {
                binding.tvAbstract.setText(dataDTO.getContent());
                if (mType == 1) {
                    mVisibilityUI = VisibilityUI.ABSTRACT_CONTENT;
                    switchVisibilityUI(mVisibilityUI);
                }
            }
            hideLoadingDialog();
        });
        viewModel.mGetCallRecordTodoListResult.observe(this, dataDTOS -> {
            if (dataDTOS != null) {
                // A null or empty list on the to-do tab shows the tips image below.
                if (dataDTOS.size() > 0) {
                    if (mType == 2) {
                        mVisibilityUI = VisibilityUI.TODO_CONTENT;
                        switchVisibilityUI(mVisibilityUI);
                    }
                }
            }
            if (mType == 2 && (dataDTOS == null || dataDTOS.size() == 0)) {
                mVisibilityUI = VisibilityUI.TODO_TIPS;
                switchVisibilityUI(mVisibilityUI);
            }
            hideLoadingDialog();
        });
        // Any generation error replaces the current panel with the error layout, whichever tab is
        // selected. This LiveData has no initial value, so the observer does not run at startup.
        viewModel.mGenerateError.observe(this, s -> {
            binding.tvErrorMessage.setText(s);
            hideLoadingDialog();
            mVisibilityUI = VisibilityUI.ERROR;
            switchVisibilityUI(mVisibilityUI);
        });
    }

    /**
     * Every call first hides all panels and dims the share icon to 0.3 alpha, then turns on only
     * what the given state needs. The share icon is fully opaque only in the two content states,
     * and the content title is changed only there. DEF matches no case, so it leaves everything
     * hidden; showLoadingDialog relies on this.
     */
    private void switchVisibilityUI(VisibilityUI visibilityUI) {
        binding.ivTitleRight2.setAlpha(0.3f);
        binding.llError.setVisibility(View.GONE);
        binding.ivTips.setVisibility(View.GONE);
        binding.consecutiveView.setVisibility(View.GONE);
        binding.tvAbstract.setVisibility(View.GONE);
        binding.recyTodoContent.setVisibility(View.GONE);
        switch (visibilityUI) {
            case ABSTRACT_CONTENT:
                binding.ivTitleRight2.setAlpha(1f);
                binding.tvContentTitle.setText(getString(com.calmevik.common.R.string.ai_callTrans_16));
                binding.consecutiveView.setVisibility(View.VISIBLE);
                binding.tvAbstract.setVisibility(View.VISIBLE);
                binding.btnBottom.setText(getString(com.calmevik.common.R.string.ai_callTrans_18));
                break;
            case TODO_CONTENT:
                binding.ivTitleRight2.setAlpha(1f);
                binding.tvContentTitle.setText(getString(com.calmevik.common.R.string.ai_callTrans_17));
                binding.consecutiveView.setVisibility(View.VISIBLE);
                binding.recyTodoContent.setVisibility(View.VISIBLE);
                binding.btnBottom.setText(getString(com.calmevik.common.R.string.ai_callTrans_18));
                break;
            case TODO_TIPS:
                binding.ivTips.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(this, LanguageUtil.isZh(this) ? todo_tips_url : todo_tips_url_en, binding.ivTips);
                binding.btnBottom.setText(getString(com.calmevik.common.R.string.ai_callTrans_21));
                break;
            case ABSTRACT_TIPS:
                binding.ivTips.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(this, LanguageUtil.isZh(this) ? abstract_tips_url : abstract_tips_url_en, binding.ivTips);
                binding.btnBottom.setText(getString(com.calmevik.common.R.string.ai_callTrans_21));
                break;
            case ERROR:
                binding.llError.setVisibility(View.VISIBLE);
                binding.btnBottom.setText(getString(com.calmevik.common.R.string.ai_callTrans_18));
                break;
        }
    }

    /**
     * DEF has no branch in switchVisibilityUI and is used only to blank all panels during loading.
     */
    private enum VisibilityUI {
        ABSTRACT_TIPS,
        TODO_TIPS,
        ABSTRACT_CONTENT,
        TODO_CONTENT,
        ERROR,
        DEF
    }

    private static class MyHandler extends Handler {
        AiRecorderDetailsActivity activity;
        public static final int TIMER_TAG = 3;

        public MyHandler(WeakReference<AiRecorderDetailsActivity> activity) {
            this.activity = activity.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Dispatches clicks from the data-bound layout by view id.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_title_right_2:
                    // On the summary tab, sharing stops if the tips image is showing or no summary
                    // is cached. On the to-do tab, it stops if the tips image is showing or the
                    // list is null. The error panel does not block sharing, so a previously cached
                    // summary or list can still be shared from it.
                    String shareText = "";
                    if (mType == 1) {
                        if (mVisibilityUI == VisibilityUI.ABSTRACT_TIPS) {
                            return;
                        }
                        CallRecordSummaryResult.DataDTO value = viewModel.mCallRecordSummaryResult.getValue();
                        // nothing to share yet, e.g. after a failed generation
                        if (value == null) {
                            return;
                        }
                        shareText = value.getContent();
                    } else {
                        if (mVisibilityUI == VisibilityUI.TODO_TIPS) {
                            return;
                        }
                        List<GetCallRecordTodoListResult.DataDTO> todoList = viewModel.mGetCallRecordTodoListResult.getValue();
                        if (todoList == null) {
                            return;
                        }
                        shareText = getShareTextFromTodoContent(todoList);
                    }
                    weChatManager.wechatShareText(false, shareText);
                    break;
                // Tab switches choose the panel from the cached view-model values. The summary tab
                // only needs a non-null value, while the to-do tab also needs at least one item.
                case R.id.tv_type_1:
                    updateTag(1);
                    if (viewModel.mCallRecordSummaryResult.getValue() != null) {
                        mVisibilityUI = VisibilityUI.ABSTRACT_CONTENT;
                    } else {
                        mVisibilityUI = VisibilityUI.ABSTRACT_TIPS;
                    }
                    switchVisibilityUI(mVisibilityUI);
                    break;
                case R.id.tv_type_2:
                    updateTag(2);
                    if (viewModel.mGetCallRecordTodoListResult.getValue() != null && viewModel.mGetCallRecordTodoListResult.getValue().size() > 0) {
                        mVisibilityUI = VisibilityUI.TODO_CONTENT;
                    } else {
                        mVisibilityUI = VisibilityUI.TODO_TIPS;
                    }
                    switchVisibilityUI(mVisibilityUI);
                    break;
                // Generates content for the current tab from the text the screen was launched
                // with. The loading state keeps the tabs disabled until one of the observers calls
                // hideLoadingDialog, so mType cannot change while the request runs.
                case R.id.btn_bottom:
                    if (mType == 1) {
                        viewModel.generateSummary(mContent, mRecordId);
                    } else {
                        viewModel.generateTodo(mContent, mRecordId);
                    }
                    showLoadingDialog();
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

    /**
     * Swaps the highlighted background and text colours between the two tabs. Any type other than
     * 1 gets the to-do styling, and the type is stored in mType for the other handlers.
     */
    private void updateTag(int type) {
        if (type == 1) {
            binding.tvType1.setBackgroundResource(R.drawable.ll_radius_50_bg_black_shape);
            binding.tvType2.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape);
            binding.tvType1.setTextColor(getResources().getColor(R.color.white));
            binding.tvType2.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.tvType1.setBackgroundResource(R.drawable.ll_radius_50_bg_deep_gray_shape);
            binding.tvType2.setBackgroundResource(R.drawable.ll_radius_50_bg_black_shape);
            binding.tvType1.setTextColor(getResources().getColor(R.color.black));
            binding.tvType2.setTextColor(getResources().getColor(R.color.white));
        }
        this.mType = type;
    }

    /**
     * Blanks every panel through DEF. The back icon becomes INVISIBLE, so it keeps its space in
     * the layout, while the bottom button is removed with GONE. Both tabs are disabled during
     * loading.
     */
    private void showLoadingDialog() {
        switchVisibilityUI(VisibilityUI.DEF);
        binding.ivBack.setVisibility(View.INVISIBLE);
        binding.btnBottom.setVisibility(View.GONE);
        binding.llLoading.setVisibility(View.VISIBLE);
        binding.tvType1.setEnabled(false);
        binding.tvType2.setEnabled(false);
    }

    /**
     * Reverses showLoadingDialog except for the panels; the caller's switchVisibilityUI call or
     * the existing state decides what is shown.
     */
    private void hideLoadingDialog() {
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.btnBottom.setVisibility(View.VISIBLE);
        binding.llLoading.setVisibility(View.GONE);
        binding.tvType1.setEnabled(true);
        binding.tvType2.setEnabled(true);
    }

    /**
     * Builds one unchecked checklist line per item. For example, items "Call back" and "Send file"
     * give "-[ ] Call back\n-[ ] Send file\n". An empty list gives an empty string, and an item
     * with null content becomes the text "null" through string concatenation.
     */
    private String getShareTextFromTodoContent(List<GetCallRecordTodoListResult.DataDTO> dataDTOS) {
        StringBuilder retValue = new StringBuilder();
        for (GetCallRecordTodoListResult.DataDTO dataDTO : dataDTOS) {
            retValue.append("-[ ] " + dataDTO.getContent() + "\n");
        }
        return retValue.toString();
    }

}
