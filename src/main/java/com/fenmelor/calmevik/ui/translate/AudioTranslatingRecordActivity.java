/*
 * Lists the user's audio translation records and supports in-memory search, deletion and a
 * quota-checked entry into live translation. Records come from AudioTranslatingRecordViewModel,
 * which is also bound as the refresh and load-more listener; its commonList holds the loaded
 * items. Search filters commonList locally instead of querying the server. isSearching switches
 * between the normal title and bottom-bar layout and a search field, and both the close icon and
 * the back press call quiteSearching to restore it. Quota comes from TranslateViewModel and is
 * refreshed on every resume, and an EventBus message with code 8008 reloads the list.
 */
package com.fenmelor.calmevik.ui.translate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AudioTranslateAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslatingRecordBinding;
import com.fenmelor.calmevik.network.result.AudioTranslationResult;
import com.fenmelor.calmevik.network.result.UserQuotaResult;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketAudioTranslatingActivity;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.home.dialog.AITranslateVideoDialogFragment;
import com.calmevik.magic_voice.util.DidoUserManager;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioTranslatingRecordActivity extends BaseActivity {

    private ActivityAudioTranslatingRecordBinding binding;
    private AudioTranslatingRecordViewModel viewModel;
    private TranslateViewModel translateViewModel;
    private AudioTranslateAdapter adapter;
    private AppV2ActionDialog deleteCommonDialog;
    private View mEmptyView;
    private TextView mEmptyTextView;
    private FileNameTextWatcher textWatcher;
    private InputMethodManager mInputMethodManager;
    /**
     * True while the search layout is shown; the back-press callback reads it to decide between
     * leaving search and closing the screen.
     */
    private boolean isSearching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: setContentView, initView and initObserver all use the binding, adapter
        // and view models it creates.
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(2131100637));
        initView();
        initData();
        initObserver();
        setPaddingBottom(this, binding.getRoot());
        EventBusUtil.register(this);
        // The callback field is initialised when the activity is constructed, so it is non-null
        // here; registering it with this activity as owner removes it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        if (DidoUserManager.getInstance().isFirstShowAiAudio()) {
            showAITranslateVideoDialogFragment();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        int eventCode = message.getEventCode();
        switch (eventCode) {
            // Event code 8008 triggers a reload of the record list; all other codes are ignored.
            case 8008:
                viewModel.loadData(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The empty view is inflated again and re-attached to the adapter on every resume.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_translate_record, binding.rvTranslateRecord, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
        adapter.setEmptyView(mEmptyView);
        // Refreshing quota on each resume gives the play-button check fresh numbers after
        // returning from another screen.
        translateViewModel.getUserQuota();
    }

    private void initBinding() {
        binding = ActivityAudioTranslatingRecordBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AudioTranslatingRecordViewModel.class);
        translateViewModel = new ViewModelProvider(this).get(TranslateViewModel.class);

        // Paging and refresh events from the layout go straight to the view model, which fetches
        // pages through getPageData.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.setOnClick(onClickEvent);
        binding.includeBottom.setOnClick(onClickEvent);
        //绑定生命周期
        binding.setLifecycleOwner(this);
        adapter = new AudioTranslateAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mBinding = binding;
    }

    private void initView() {
        binding.includeBottom.ivSpeaker.setImageResource(R.drawable.translate_tts_on_black);
        binding.includeBottom.ivSpeaker.setAlpha(0.4f);
        binding.includeBottom.tvSpeaker.setAlpha(0.4f);
        onAdapterListener();

        textWatcher = new FileNameTextWatcher(binding.etInput);
        binding.etInput.addTextChangedListener(textWatcher);
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the DONE, SEARCH or SEND IME actions, or a hardware Enter key. For IME actions the
            // event may be null, hence the null check.
            if (actionId == (EditorInfo.IME_ACTION_DONE) || actionId == (EditorInfo.IME_ACTION_SEARCH) || actionId == (EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The keyword is trimmed, so input made only of spaces counts as empty: a toast is
                // shown and the list is left unchanged.
                String keyword = binding.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show(this, com.calmevik.common.R.string.ai_ftf_22);
                } else {
                    // Case-insensitive substring match on original content over the already loaded
                    // commonList only, e.g. keyword "Hello" matches "say hello world"; records not
                    // yet paged in are not searched.
                    List daoList = ((List<AudioTranslationResult.DataDao>) viewModel
                            .commonList
                            .getValue())
                            .stream()
                            .filter(dao -> dao.getOriginalContent().toLowerCase().contains(keyword.toLowerCase()))
                            .collect(Collectors.toList());
                    adapter.setList(daoList);
                }
                // Returning true consumes the action so the keyboard does not handle it again.
                return true;
            }
            return false;
        });
        binding.etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.etInput.setImeActionLabel(getString(com.calmevik.common.R.string.ai_ftf_31), EditorInfo.IME_ACTION_SEND);
        binding.etInput.setSingleLine(true);
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    private void initData() {
        viewModel.loadData(false);
    }

    private void initObserver() {
        // Empty or null messages are skipped so no blank toast appears.
        viewModel.toastMsg.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.show(this, s);
            }
        });
        viewModel.toastMsgRes.observe(this, integer -> ToastUtils.show(this, integer));
    }

    private void onAdapterListener() {
        // The delete button passes the record id to the confirm dialog, and the item body opens
        // the details screen with the whole record as the "data" extra.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.right) { //删除
                showDeleteDialog(this.adapter.getItem(position).getId());
            } else if (view.getId() == R.id.content) { //进入详情
                Intent intent = new Intent(this, AudionTranslatingDetailsActivity.class);
                intent.putExtra("data", this.adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Shown when synchronous translation time is used up: it cannot be dismissed by tapping
     * outside, the negative button only closes it, and the positive button opens the VIP page.
     */
    private void showUserOutDialog() {
        AppV2ActionDialog dialog = new AppV2ActionDialog.Builder(this)
                .setTitle(getString(2132017717))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_041))
                .setNegativeText(getString(2132017734))
                .setPositiveText(getString(2132017735))
                .setPanelHeightDp(253)
                .setPositiveTextColor(getColor(2131100945))
                .setCancelable(false)
                .setOnNegativeClick(() -> {

                })
                .setOnPositiveClick(() -> FragmentContentActivity.enterVipPage(AudioTranslatingRecordActivity.this))
                .build();
        dialog.show();
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_info) {
                showAITranslateVideoDialogFragment();
            } else if (id == R.id.ll_search) {
                // Entering search hides the title and bottom bar and swaps the static label for
                // the editable field. It also disables llSearch so a second tap does nothing, and
                // empties the list until a keyword is submitted.
                isSearching = true;
                binding.includeBottom.flBottom.setVisibility(View.GONE);
                binding.llTitle.setVisibility(View.GONE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.ivSearch.setVisibility(View.GONE);
                binding.llSearch.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                binding.llSearch.setEnabled(false);
                binding.tvInput.setVisibility(View.GONE);
                binding.etInput.setVisibility(View.VISIBLE);
                binding.etInput.requestFocus();
                mInputMethodManager.showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT);
                adapter.setList(Collections.emptyList());
            } else if (id == R.id.iv_close) {
                quiteSearching();
            } else if (id == R.id.iv_audio_play) {
                // When no quota data is available, the user is let through. A negative total means
                // unlimited. Otherwise remaining time is total minus used: with total 600 and used
                // 600 the remainder is 0, so the dialog shows and navigation stops; with used 590
                // it is 10 and the screen opens.
                Pair<Boolean, UserQuotaResult> value = translateViewModel.isUsableLiveData.getValue();
                if (value != null && value.second != null) {
                    UserQuotaResult.DataBean data = value.second.getData();
                    if (data != null) {
                        int syncTranslateTotalSeconds = data.getSyncTranslateTotalSeconds();
                        int syncTranslateUsedSeconds = data.getSyncTranslateUsedSeconds();
                        if (syncTranslateTotalSeconds < 0) { //无限制

                        } else {
                            if (syncTranslateTotalSeconds - syncTranslateUsedSeconds <= 0) {
                                showUserOutDialog();
                                return;
                            }
                        }
                    }
                }
                startActivity(new Intent(AudioTranslatingRecordActivity.this, SocketAudioTranslatingActivity.class));
            }
        }
    }

    /**
     * Reverses every view change made when search was entered, hides the keyboard and refills the
     * adapter with the full loaded list.
     */
    private void quiteSearching() {
        isSearching = false;
        binding.llTitle.setVisibility(View.VISIBLE);
        binding.includeBottom.flBottom.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.GONE);
        binding.ivSearch.setVisibility(View.VISIBLE);
        binding.llSearch.setGravity(Gravity.CENTER);
        binding.llSearch.setEnabled(true);
        binding.tvInput.setVisibility(View.VISIBLE);
        binding.etInput.setVisibility(View.GONE);
        binding.etInput.setText("");
        binding.etInput.clearFocus();
        mInputMethodManager.hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);
        adapter.setList(viewModel.commonList.getValue());
    }

    /**
     * Enabled from the start, so every back press is handled here: during search it only leaves
     * search mode.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isSearching) {
                quiteSearching();
            } else {
                finish();
            }
        }
    };

    /**
     * 删除确认弹框
     */
    public void showDeleteDialog(int fileId) {
        // Showing a dialog on a finishing or destroyed activity would fail, so the request is
        // dropped.
        if (isFinishing() || isDestroyed()) return;
        // Dismisses any dialog still open from an earlier tap so only one confirm dialog exists at
        // a time.
        if (deleteCommonDialog != null && deleteCommonDialog.isShowing()) {
            deleteCommonDialog.dismiss();
        }
        deleteCommonDialog = new AppV2ActionDialog.Builder(this)
                .setTitle(getString(2132017981))
                .setMessage("")
                .setNegativeText(getString(2132017972))
                .setPositiveText(getString(2132017973))
                .setPanelHeightDp(180)
                .setOnPositiveClick(() -> {
                    // On success the view model shows a toast and reloads the list itself, so the
                    // screen does not remove the row.
                    viewModel.deleteTranslationContent(fileId);
                })
                .build();
        deleteCommonDialog.show();
    }

    private void showAITranslateVideoDialogFragment() {
        AITranslateVideoDialogFragment dialogFragment = AITranslateVideoDialogFragment.newInstance(5, 2132083023, true);
        dialogFragment.setOutStyleResId(2132083023);
        dialogFragment.setBlackBg(true);
        dialogFragment.showDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBusUtil.register call in onCreate, so no events are delivered to a
        // destroyed activity.
        EventBusUtil.unRegister(this);
    }
}
