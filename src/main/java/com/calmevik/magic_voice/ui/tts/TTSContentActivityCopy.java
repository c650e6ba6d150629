/*
 * Shows the user's text-to-speech audio files in a two-segment list and lets each row be played,
 * downloaded, shared, deleted or reset. The segment switch or the intent sets showingAudioType,
 * and setAudioType turns that into the view model's mGetAudioState, clears the rows, stops the
 * player and reloads. Row child clicks are dispatched by view id. Results come back through the
 * view model's and player model's observers, which update adapter rows and the selected row's seek
 * bar, time labels and play button. currentMusic, mFileBean and mDownloadBean are shared between
 * the click handlers and those observers.
 */
package com.calmevik.magic_voice.ui.tts;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmevik.common.BaseApp;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.oss.GetUrlCallback;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.adapter.TTSFileAdapter;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.databinding.ActivityTtsContentCopyBinding;
import com.calmevik.magic_voice.ui.home.dialog.DialogShare;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel;
import com.socks.library.KLog;

import java.util.Arrays;

/**
 * TTS 列表
 */
public class TTSContentActivityCopy extends BaseActivity {

    private ActivityTtsContentCopyBinding binding;
    private TTSViewModel viewModel;
    private TTSFileAdapter adapter;
    /**
     * The row last tapped. Every child click overwrites it, and initShare reads its file name when
     * a share option is chosen.
     */
    private FileBean mFileBean;
    private TextView mEmptyTextView;
    /**
     * Holds the tapped position only until a result arrives. The download observer then recomputes
     * it from mDownloadBean, because rows may have moved in the meantime.
     */
    private int mDowloadPostion = -1;
    private FileBean mDownloadBean;
    /**
     * These player views are looked up again from the selected row on each player update, so they
     * may point at different rows over time or be null.
     */
    private SeekBar seekBar;
    private DidoCommonDialog didoCommonDialog;
    private View mEmptyView;
    private ExoPlayerAudioModel exoPlayerAudioModel;
    private ImageView iv_audio_play_or_pause;
    /**
     * Pairs a list position with the playback URL fetched for it. It is set to null whenever the
     * list is reloaded, refreshed or loses a row.
     */
    private Pair<Integer, String> currentMusic = null;
    private TextView txt_start_time;
    private TextView txt_end_time;
    private MyOnClickEvent mMyOnClickEvent;
    private DialogShare dialogShare;
    /**
     * 2 maps to the first segment and 1 to the second; 2 is also the default when the intent has
     * no extra.
     */
    private int showingAudioType = 2;
    private WeChatManager weChatManager;
    /**
     * Sent as the description text with each WeChat share. It is set in onCreate.
     */
    String shareContent;

    /**
     * No showingAudioType extra is added, so the screen opens on type 2, the first segment.
     */
    public static void startTtsContentActivity(Activity activity) {
        Intent intent = new Intent(activity, TTSContentActivityCopy.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showingAudioType = intent.getIntExtra("showingAudioType", 2);
        initAudioData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding must run before setContentView, because it creates the binding. initView
        // starts the first load before initObserver registers the observers.
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(com.calmevik.common.R.color.page_bg));
        initView();
        initData();
        initObserver();
        weChatManager = new WeChatManager(this);
        shareContent = getString(R.string.ai_voiceTfolder_14);

    }

    private void initBinding() {
        binding = ActivityTtsContentCopyBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TTSViewModel.class);
        viewModel.enableRefresh.set(true);
        // The player is scoped to this activity but is initialised with the application object
        // rather than the activity.
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);
        // The view model also serves as the pull-to-refresh and load-more listener for the layout.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        adapter = new TTSFileAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mMyOnClickEvent = new MyOnClickEvent();
        binding.setOnClick(mMyOnClickEvent);
        // The binding is also stored in the inherited mBinding field.
        mBinding = binding;
    }


    private void initView() {
        onAdapterListener();
        binding.titleBar.setOnBackClickListener(mMyOnClickEvent);
        showingAudioType = getIntent().getIntExtra("showingAudioType", 2);
        initAudioData();
    }

    /**
     * Used on create and on each new intent. The switch is rebuilt with the current type before
     * the list reloads.
     */
    private void initAudioData() {
        initSegmentSwitch();
        setAudioType(showingAudioType);
    }

    private void initSegmentSwitch() {
        binding.segmentSwitch.setItems(Arrays.asList(getString(R.string.ai_textTvoice_28),
                getString(R.string.ai_textTvoice_29)));

        // Type 2 selects index 0; any other type selects index 1.
        binding.segmentSwitch.setSelectedIndex(showingAudioType == 2 ? 0 : 1);

        binding.segmentSwitch.setOnSegmentChangedListener((index, text) -> {
            // Index 0 gives type 2 and any other index gives type 1, so changing segments always
            // reloads the list.
            showingAudioType = index == 0 ? 2 : 1;
            setAudioType(showingAudioType);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Inflated again on each resume without attaching it to the list. Only its text view is
        // used, by the emptyText observer, which null-checks it because it may fire before the
        // first resume.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvTts, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
    }

    private void onAdapterListener() {

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores clicks whose position is past the current data, for example after rows were
            // removed.
            if (position >= this.adapter.getData().size()) {
                return;
            }
            mFileBean = this.adapter.getData().get(position);
            if (view.getId() == R.id.iv_output) {
                if (TextUtils.isEmpty(mFileBean.getFileUrl()) || TextUtils.isEmpty(mFileBean.getFilePath())) {
                    ToastUtils.show(this, getString(R.string.ai_voiceTfolder_16));
                    return;
                }
                // Playback is paused before the share dialog opens. The check needs a remote URL
                // and a local copy, and the local file path is what gets shared.
                exoPlayerAudioModel.pause();
                showNoteShare(mFileBean.getFilePath());
            } else if (view.getId() == R.id.iv_download) {
                //下载文件
                mDowloadPostion = position;
                mDownloadBean = mFileBean;
                mFileBean.setDownloadStatus(2);
                this.adapter.notifyItemChanged(position);
                viewModel.downloadFile(mFileBean.getFileUrl());
            } else if (view.getId() == R.id.right) {
                showDeleteDialog(mFileBean);
            } else if (view.getId() == R.id.content) {
                // The progress, time and play-button observers look their views up by selected
                // position. Playback is stopped so the old audio does not carry over onto the
                // newly selected row.
                this.adapter.setSelectItem(position);
                exoPlayerAudioModel.stop();
            } else if (view.getId() == R.id.iv_audio_play) {
                // Pauses only when isPlaying is exactly true; null or false falls through to
                // starting playback.
                if (Boolean.TRUE.equals(exoPlayerAudioModel.isPlaying.getValue())) {
                    //正在播放 那么就暂停
                    exoPlayerAudioModel.pause();
                } else {
                    // Any status other than 1, including the status 2 set while downloading, plays
                    // from a server URL instead of the local file.
                    if (mFileBean.getDownloadStatus() != 1) {
                        //如果资源还没有下载 就需要获取从服务器获取资源播放地址
                        if (currentMusic != null && currentMusic.first == position) {
                            //之前播放过了这首歌
                            exoPlayerAudioModel.play(currentMusic.second);
                            exoPlayerAudioModel.playAudio();
                        } else {
                            //没有播放过 就需要获取播放地址
                            viewModel.getCredentialToGetUrl(mFileBean.getFileUrl(), new GetUrlCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    super.onSuccess(s);
                                    // The fetched URL is cached by list position and cleared when
                                    // the rows change. Pressing play again on the same row reuses
                                    // it, and playing another row replaces it.
                                    currentMusic = new Pair<>(position, s);
                                    exoPlayerAudioModel.play(s);
                                    exoPlayerAudioModel.playAudio();
                                }

                            });
                        }
                    } else {
                        //下载过了 那么就使用本地路径加载
                        exoPlayerAudioModel.play(mFileBean.getFilePath());
                        exoPlayerAudioModel.playAudio();
                    }
                }
            } else if (view.getId() == R.id.iv_reset) {
                //限制重置次数
                if (mFileBean.getUploadCount() > 2) {
                    ToastUtils.show(getString(R.string.ai_textTvoice_30));
                    return;
                }
                startRotateAnimation(view);
                //防止连续点击
                view.setEnabled(false);
                // The 500 ms delay matches the rotation duration, so the button stays disabled for
                // the whole spin. The file is taken when the tap happened.
                FileBean resetBean = mFileBean;
                view.postDelayed(() -> {
                    view.setEnabled(true);
                    viewModel.resetTTS(resetBean);
                }, 500);
            }
        });
    }

    private void startRotateAnimation(View view) {
        // A full 0 to 360 degree turn at constant speed, lasting the same 500 ms as the delayed
        // re-enable below.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotation.setDuration(500);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    /**
     * playOrPause toggles, so it is called only while the player reports playing, which makes it
     * act as a pause.
     */
    private void checkStop() {
        if (Boolean.TRUE.equals(exoPlayerAudioModel.isPlaying.getValue())) {
            exoPlayerAudioModel.playOrPause();
        }
    }

    private void initShare(String way, String shareUrl) {
        // Only WE_CHAT sends anything. The other two cases, and unknown values, do nothing, yet
        // onShare still dismisses the dialog.
        switch (way) {
            case "WE_CHAT":
                weChatManager.wechatShareFile(shareUrl, false, R.drawable.ic_magic_voice_home_voice, mFileBean.getFileName(), shareContent);
                break;
            case "WE_CHAT_CIRCLE":
                break;
            case "WEI_BO":
                break;
        }
    }

    private void showNoteShare(String url) {
        // The dialog is built once and reused. Its URL and option listener are replaced on every
        // call, so a share always uses the latest path.
        if (dialogShare == null)
            dialogShare = new DialogShare(this, url);
        dialogShare.setUrl(url);
        dialogShare.setOptionListener(new DialogShare.OnClickOptionListener() {
            @Override
            public void onShare(String shareUrl, String way) {
                initShare(way, shareUrl);
                dialogShare.dismissDialog();
            }

            @Override
            public void onSave(String shareImgUrl) {

            }

        });
        dialogShare.showDialog();
    }


    /**
     * Handles clicks from the layout binding and the title bar's back button. Only ib_back acts,
     * and it finishes the activity.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.ib_back) {
                finish();
            }
        }
    }

    public void showDeleteDialog(FileBean fileBean) {
        // The dialog is reused, and its confirm listener is replaced on each call. Confirming
        // therefore deletes the file passed in the most recent call.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteFile(fileBean);
            }

            @Override
            public void onCancel() {

            }
        });
        // Title, colours and button texts are applied after showDialog, so they are set again on
        // every opening.
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
        didoCommonDialog.setTitle(getString(R.string.ai_voiceTfolder_5));
        didoCommonDialog.setMessage("",true);
        didoCommonDialog.setContentVisibility(false);
        didoCommonDialog.setConfirmTxt(getString(R.string.ai_voiceTfolder_7));
        didoCommonDialog.setCancelTxt(getString(R.string.ai_voiceTfolder_6));
    }


    private void initData() {
        // The isDoc observer passes this flag to the adapter, so rows are drawn in their
        // non-document form.
        viewModel.setIsDoc(false);
    }

    private void initObserver() {
        viewModel.toastMsgRes.observe(this, integer -> ToastUtils.show(getString(integer)));
        viewModel.toastMsg.observe(this, s -> ToastUtils.show(this, s));
        viewModel.deleteSuccess.observe(this, b -> {
            currentMusic = null;
            // Reloads the whole current type instead of removing a single row.
            viewModel.loadData(false);
        });
        viewModel.deleteSuccessWithBean.observe(this, pair -> {
            if (pair.first) {
                // Removes the row locally without reloading. When the last row goes, the view
                // model's list is also cleared, because showEmptyView shows the empty layout only
                // when mCommonList is empty.
                adapter.remove(pair.second);
                currentMusic = null;
                if (adapter.getData().isEmpty()) {
                    viewModel.mCommonList.getValue().clear();
                    showEmptyView(true);
                }
            }
        });
        viewModel.isDoc.observe(this, aBoolean -> {
            adapter.setIsDoc(aBoolean);
        });
        viewModel.downloadResult.observe(this, result -> {
            KLog.d("test==>result = " + result);
            // indexOf relies on FileBean equality. It gives -1 if the file was removed or the list
            // reloaded, and then the row update is skipped.
            mDowloadPostion = adapter.getData().indexOf(mDownloadBean);
            if (result.first) {
                if (mDowloadPostion >= 0) {
                    // Only the last tapped download is tracked. A result is applied to the row
                    // holding that file, if it is still listed.
                    adapter.getData().get(mDowloadPostion).setDownloadStatus(1);
                    adapter.getData().get(mDowloadPostion).setFilePath(result.second);
                    adapter.notifyItemChanged(mDowloadPostion);
                }
            } else {
                if (mDowloadPostion >= 0) {
                    adapter.getData().get(mDowloadPostion).setDownloadStatus(2);
                    adapter.notifyItemChanged(mDowloadPostion);
                }
                // On failure the second value of the result is shown as the toast text.
                ToastUtils.show(this, result.second);
            }
        });
        viewModel.emptyText.observe(this, s -> {
            if (mEmptyTextView != null) {
                mEmptyTextView.setText(s);
            }
        });
        viewModel.contentList.observe(this, list -> {
            if (list == null || list.isEmpty()) {
                // Null and empty lists are treated alike; showEmptyView still checks mCommonList
                // before hiding the list.
                showEmptyView(true);
            } else {
                showEmptyView(false);
            }
        });
        exoPlayerAudioModel.maxProgress.observe(this, max -> {
            if (max != null) {
                // The seek bar belongs to the selected row. It is null when no row is selected or
                // that row's view is not currently bound.
                seekBar = (SeekBar) adapter.getViewByPosition(adapter.getSelectPosition(), R.id.seekbar);
                if (seekBar != null) {
                    seekBar.setMax(max);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seek) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seek) {
                            //设置进度
                            exoPlayerAudioModel.seekTo(seek.getProgress());
                        }
                    });
                }
            }

        });
        exoPlayerAudioModel.progress.observe(this, integer -> {
            if (integer != null) {
                int progress = integer;
                // Progress goes only to the selected row. The row that is playing keeps its old
                // progress if another row is selected.
                seekBar = (SeekBar) adapter.getViewByPosition(adapter.getSelectPosition(), R.id.seekbar);
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                }
            }
        });
        exoPlayerAudioModel.currentProgressTxt.observe(this, currentTime -> {
            if (currentTime != null) {
                txt_start_time = (TextView) adapter.getViewByPosition(adapter.getSelectPosition(), R.id.txt_start_time);
                if (txt_start_time != null) {
                    txt_start_time.setText(currentTime);
                }
            }
        });

        exoPlayerAudioModel.maxProgressTxt.observe(this, maxTime -> {
            if (maxTime != null) {
                txt_end_time = (TextView) adapter.getViewByPosition(adapter.getSelectPosition(), R.id.txt_end_time);
                if (txt_end_time != null) {
                    txt_end_time.setText(maxTime);
                }
            }
        });
        exoPlayerAudioModel.isPlaying.observe(this, isPlaying -> {
            if (isPlaying != null) {
                // The selected state of the play button shows the playing state; the pause or play
                // icon is chosen by the layout.
                iv_audio_play_or_pause = (ImageView) adapter.getViewByPosition(adapter.getSelectPosition(), R.id.iv_audio_play);
                if (iv_audio_play_or_pause != null) {
                    iv_audio_play_or_pause.setSelected(isPlaying);
                }
            }
        });
        viewModel.resetTTSResultLiveData.observe(this, res -> {
            if (res) {
                // After a successful reset, the type 2 list is reloaded 600 ms later.
                // showingAudioType is updated, and the segment switch moves to the first segment.
                binding.getRoot().postDelayed(() -> {
                    showingAudioType = 2;
                    binding.segmentSwitch.setSelectedIndex(0);
                    setAudioType(2);
                }, 600);
            }
        });
        viewModel.refreshStatus.observe(this,refreshStatus -> {
            // A pull-to-refresh clears the cached URL and stops playback, because row positions
            // may change after the reload.
            if (refreshStatus == BaseDidoViewModel.RefreshStatus.Refreshing) {
                currentMusic = null;
                exoPlayerAudioModel.stop();
            }
        });
    }

    private void showEmptyView(boolean isShowEmpty) {
        // Both conditions are needed. For example, an empty contentList while mCommonList still
        // holds items keeps the list visible.
        if (isShowEmpty && viewModel.mCommonList.getValue().isEmpty()) {
            binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
            binding.frameLayout.setVisibility(View.GONE);
        } else {
            binding.emptyView.emptyLayout.setVisibility(View.GONE);
            binding.frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A type other than 1 or 2 leaves mGetAudioState unchanged, but the rows are still cleared and
     * reloaded.
     */
    private void setAudioType(int audioType) {
        switch (audioType) {
            case 2:
                viewModel.mGetAudioState = 2;
                break;
            case 1:
                viewModel.mGetAudioState = 1;
                break;
            default:
                break;
        }
        // The rows are cleared directly before loadData, so the old type's rows are not shown
        // while the new ones load.
        adapter.getData().clear();
        currentMusic = null;
        viewModel.loadData(false);
        exoPlayerAudioModel.stop();
        // Clearing the selection leaves the player observers with no row to update until a row is
        // tapped again.
        adapter.cleanSelectPosition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChatManager created in onCreate.
        weChatManager.onDestroy();
    }

}
