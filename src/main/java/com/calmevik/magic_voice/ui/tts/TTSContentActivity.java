/*
 * Shows text-to-speech files in two tabs, text documents and audio, with the list, search field
 * and refresh settings bound to TTSViewModel through data binding. Typing in the search field
 * stores the trimmed name in the view model, reloads the list and picks the empty-state message.
 * Tab taps, and the launch or new-intent extra, switch the view model between document and audio
 * mode and slide the selection indicator. LiveData observers turn view-model events into toasts,
 * reloads after deletion, a share dialog or a TTSRobotActivity launch for downloads, and an empty
 * view when the list has no items.
 */
package com.calmevik.magic_voice.ui.tts;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.TTSFileAdapter;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.databinding.ActivityTtsContentBinding;
import com.calmevik.magic_voice.ui.home.dialog.DialogShare;
import com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel;
import com.socks.library.KLog;

public class TTSContentActivity extends BaseActivity {
    /**
     * Intent extra that opens the audio tab; when it is absent, getBooleanExtra falls back to
     * false and the text tab is used.
     */
    private static final String KEY_IS_CHECK_AUDIO = "is_check_audio";
    private ActivityTtsContentBinding binding;
    private TTSViewModel viewModel;
    private TTSFileAdapter adapter;
    private MyOnClickEvent mMyOnClickEvent;
    private FileNameTextWatcher textWatcher;

    private View mEmptyView;
    private TextView mEmptyTextView;

    public static void startTtsContentActivity(Activity activity) {
        Intent intent = new Intent(activity, TTSContentActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as startTtsContentActivity, plus the flag that picks the tab opened first.
     */
    public static void startTtsContentActivityToItem(Activity activity, boolean isCheckAudio) {
        Intent intent = new Intent(activity, TTSContentActivity.class);
        intent.putExtra(KEY_IS_CHECK_AUDIO, isCheckAudio);
        activity.startActivity(intent);
    }

    /**
     * Runs when an existing instance receives a new intent. Tapping the audio tab programmatically
     * sends the request through the same click path as a user tap.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isCheckAudio = intent.getBooleanExtra(KEY_IS_CHECK_AUDIO, false);
        if (isCheckAudio) {
            binding.tvAudioFile.performClick();
        }
    }

    /**
     * Order matters: initBinding creates binding, adapter and click handler used by initView, and
     * initView creates the animators that initData may start through updateTagUI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(R.color.common_bg_white), true, true);
        initView();
        initData();
        initObserver();
        weChatManager = new WeChatManager(this);
        shareContent = getString(R.string.ai_voiceTfolder_14);
    }

    private void initBinding() {
        binding = ActivityTtsContentBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TTSViewModel.class);
        // Pull-to-refresh is turned off before the view model is bound as the refresh and
        // load-more listener.
        viewModel.enableRefresh.set(false);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);

        adapter = new TTSFileAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mMyOnClickEvent = new MyOnClickEvent();
        binding.setOnClick(mMyOnClickEvent);

        // Hands the binding to the base activity's field as well.
        mBinding = binding;
    }

    /**
     * isLeft is true while the text tab is selected. Each animator runs only when the selection
     * changes side.
     */
    private ValueAnimator mLeftAnimator;
    private ValueAnimator mRightAnimator;
    private boolean isLeft = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The empty view is inflated again on every resume without being attached (attachToRoot
        // false); the adapter receives it later when the list comes back empty.
        mEmptyView = LayoutInflater.from(TTSContentActivity.this).inflate(R.layout.layout_empty_view, binding.rvTts, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
    }

    private void initView() {
        onAdapterListener();
        binding.titleBar.setOnBackClickListener(mMyOnClickEvent);

        textWatcher = new FileNameTextWatcher(binding.etInput);
        binding.etInput.addTextChangedListener(textWatcher);
        // The trimmed text drives both the search filter and the empty-state message. For example,
        // input of only spaces trims to "" and selects the ai_voiceTfolder_8 text; any other input
        // selects ai_voiceTfolder_15.
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String fileName = editable.toString().trim();
                viewModel.fileName.setValue(fileName);
                viewModel.loadData(false);
                if (TextUtils.isEmpty(fileName)) {
                    viewModel.emptyText.setValue(getString(R.string.ai_voiceTfolder_8));
                } else {
                    viewModel.emptyText.setValue(getString(R.string.ai_voiceTfolder_15));
                }
            }
        });


        // Moves viewSelectLeft right by its own width over 100 ms. For a 120 px wide view,
        // fraction 0.5 gives a translation of 60 px, and the end position is 120 px.
        mRightAnimator = ValueAnimator.ofFloat(0, 1.0f);
        mRightAnimator.setDuration(100);
        mRightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mRightAnimator.addUpdateListener((animation) -> {
            float animatedFraction = animation.getAnimatedFraction();
            binding.viewSelectLeft.setTranslationX(animatedFraction * binding.viewSelectLeft.getWidth());
        });

        // Mirror of the right animator: viewSelectRight moves from 0 to minus its own width.
        mLeftAnimator = ValueAnimator.ofFloat(0, 1.0f);
        mLeftAnimator.setDuration(100);
        mLeftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mLeftAnimator.addUpdateListener((animation) -> {
            float animatedFraction = animation.getAnimatedFraction();
            binding.viewSelectRight.setTranslationX(-animatedFraction * binding.viewSelectRight.getWidth());
        });
    }

    private void onAdapterListener() {
        // A tap on the delete icon reads the FileBean at that adapter position and asks for
        // confirmation before deleting by its file id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                FileBean fileBean = (FileBean) adapter.getData().get(position);
                showDeleteDialog(fileBean.getFileId());
            } else if (view.getId() == R.id.content) {
                // Clicking the item content does nothing.
            }
        });
    }

    private WeChatManager weChatManager;
    String shareContent;
    private FileBean mFileBean;

    /**
     * Only "WE_CHAT" performs a share, using mFileBean's name as the title and shareContent as the
     * description. The other type strings fall through without action.
     */
    private void initShare(String type, String url) {
        switch (type) {
            case "WE_CHAT":
                weChatManager.wechatShareFile(url, false, R.drawable.ic_magic_voice_home_voice, mFileBean.getFileName(),shareContent);
                break;
            case "WE_CHAT_CIRCLE":
                break;
            case "WEI_BO":
                break;
            default:
                break;
        }

    }

    private DialogShare dialogShare;

    /**
     * The dialog is built once and reused. The URL is set again on every call because the
     * constructor argument only counts on first creation, and the option listener is replaced each
     * time.
     */
    private void showNoteShare(String fileUrl) {
        if (dialogShare == null) {
            dialogShare = new DialogShare(this, fileUrl);
        }
        dialogShare.setUrl(fileUrl);
        dialogShare.setOptionListener(new DialogShare.OnClickOptionListener() {
            @Override
            public void onShare(String url, String type) {
                initShare(type, url);
            }

            @Override
            public void onSave(String url) {

            }
        });
        initDialogImmersionBar(dialogShare, 0, R.color.common_bg_white, true, true);
        dialogShare.showDialog();
    }

    private DidoCommonDialog didoCommonDialog;

    /**
     * The confirm listener is replaced on every call, so the reused dialog always deletes the file
     * id from the most recent tap. Title, button texts and colour are applied after showDialog on
     * each call.
     */
    public void showDeleteDialog(long fileId) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteFile(fileId);
            }

            @Override
            public void onCancel() {
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(R.string.ai_voiceTfolder_5));
        didoCommonDialog.setMessage("", true);
        didoCommonDialog.setContentVisibility(false);
        didoCommonDialog.setConfirmTxt(getString(R.string.ai_voiceTfolder_7));
        didoCommonDialog.setCancelTxt(getString(R.string.ai_voiceTfolder_6));
    }

    /**
     * Reads the launch extra once. The audio case also moves the tab indicator; the text case
     * needs no UI change because isLeft already starts true.
     */
    private void initData() {
        boolean isCheckAudio = getIntent().getBooleanExtra(KEY_IS_CHECK_AUDIO, false);
        if (isCheckAudio) {
            updateTagUI(R.id.tv_audio_file);
            viewModel.setIsDoc(false);
        } else {
            viewModel.setIsDoc(true);
        }
    }

    private void initObserver() {
        viewModel.toastMsgRes.observe(this, res -> {
            ToastUtils.show(getString(res));
        });

        viewModel.toastMsg.observe(this, s -> {
            ToastUtils.show(TTSContentActivity.this, s);
        });

        // The list is reloaded after a deletion so the removed row disappears.
        viewModel.deleteSuccess.observe(this, integer -> {
            viewModel.loadData(false);
        });

        // Keeps the adapter's row mode in step with the tab chosen in the view model.
        viewModel.isDoc.observe(this, aBoolean -> {
            adapter.setIsDoc(aBoolean);
        });

        // result.first is the success flag. On success result.second is the file location used for
        // sharing or as the FileBean path; on failure it is shown as the toast text.
        viewModel.downloadResult.observe(this, result -> {
            KLog.d("result = " + result);
            if (result.first) {
                // isShare decides whether a finished download is shared or opened in
                // TTSRobotActivity with the FileBean passed as a parcelable.
                if (isShare) {
                    showNoteShare(result.second);
                } else {
                    Bundle bundle = new Bundle();
                    mFileBean.setFilePath(result.second);
                    bundle.putParcelable("file",mFileBean);
                    TTSRobotActivity.startTTSRobotActivity(this, bundle);
                }

            } else {
                ToastUtils.show(this, result.second);
            }
        });

        // The null check covers emissions that arrive before onResume has inflated the empty view.
        viewModel.emptyText.observe(this, s -> {
            if (mEmptyTextView != null) {
                mEmptyTextView.setText(s);
            }
        });

        // The empty view is handed to the adapter only when the list is null or has no items.
        viewModel.contentList.observe(this, fileBeanList -> {
            if (fileBeanList == null || fileBeanList.isEmpty()) {
                adapter.setEmptyView(mEmptyView);
            }
        });
    }

    private volatile boolean isShare;

    /**
     * Recolours both tab labels on every call, but swaps indicator visibility and animates only
     * when the side changes. Tapping the current tab again therefore replays no animation.
     */
    private void updateTagUI(int id) {
        if (id == R.id.tv_text_file) {
            binding.tvTextFile.setTextColor(getColor(R.color.text_ff333333));
            binding.tvAudioFile.setTextColor(getColor(R.color.text_9395A4));
            if (!isLeft) {
                binding.viewSelectLeft.setVisibility(View.GONE);
                binding.viewSelectRight.setVisibility(View.VISIBLE);
                mLeftAnimator.start();
                isLeft = true;
            }
        } else if (id == R.id.tv_audio_file) {
            binding.tvAudioFile.setTextColor(getColor(R.color.text_ff333333));
            binding.tvTextFile.setTextColor(getColor(R.color.text_9395A4));
            if (isLeft) {
                binding.viewSelectRight.setVisibility(View.GONE);
                binding.viewSelectLeft.setVisibility(View.VISIBLE);
                mRightAnimator.start();
                isLeft = false;
            }
        }
    }

    /**
     * Cancelling the animators stops their update listeners from moving views after the screen is
     * destroyed; the WeChat manager is released too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLeftAnimator != null) {
            mLeftAnimator.cancel();
        }
        if (mRightAnimator != null) {
            mRightAnimator.cancel();
        }
        weChatManager.onDestroy();
    }

    /**
     * Handles the back button and both tab labels. A tab tap first updates the indicator, then
     * sets isDoc, and the isDoc observer passes the new mode on to the adapter.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back) {
                TTSContentActivity.this.finish();
            } else if (id == R.id.tv_text_file || id == R.id.tv_audio_file) {
                updateTagUI(id);
                viewModel.setIsDoc(id == R.id.tv_text_file);
            }
        }
    }
}
