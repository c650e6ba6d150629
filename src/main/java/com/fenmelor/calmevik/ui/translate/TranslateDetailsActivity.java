/*
 * Shows one saved translation record passed in the intent. Its entries are listed in a
 * RecyclerView, its audio plays through ExoPlayerAudioModel, and a seekbar highlights the entry
 * whose time offset playback has passed. initData first looks for a local WAV copy in the audio
 * directory; otherwise AiTranslateAudioViewModel.loadPlayerRes reports a path or an error through
 * outputResult. Opus paths are decoded to PCM by the shared OpusFileManage, converted to WAV and
 * then played. The decode listener lives on that singleton, so onDestroy clears it.
 */
package com.fenmelor.calmevik.ui.translate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.TranslateRecordDetailsAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityTranslateDetailsBinding;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.fenmelor.calmevik.opus.OpusFileManage;
import com.fenmelor.calmevik.util.TimeUtil;
import com.fenmelor.calmevik.widget.TranslateMoreActionDialog;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.socks.library.KLog;

import java.io.File;

/**
 * 翻译详情页
 */
public class TranslateDetailsActivity extends BaseActivity {

    /**
     * Callers must put a TranslationContentResult.DataDao under this key. initData reads it
     * without a null check, and showDialog passes it on.
     */
    public static final String KEY_DATA = "data";

    private ActivityTranslateDetailsBinding binding;

    //处理3个控件的点击事件
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_more_action) {
                showDialog();
            } else if (id == R.id.iv_set_play) {
                // playOrPause toggles, so the same icon both starts and pauses playback.
                exoPlayerAudioModel.playOrPause();
            }
        }
    };

    private TranslateRecordDetailsAdapter adapter;

    private ExoPlayerAudioModel exoPlayerAudioModel;
    private AiTranslateAudioViewModel mTranslateAudioViewModel;
    private TranslationContentResult.DataDao mData;

    TranslateMoreActionDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding must run before setContentView because it creates the binding whose root
        // becomes the content. Listeners and observers are registered before initData starts
        // playback or loading.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initObserver();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initBinding() {
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        mTranslateAudioViewModel = new ViewModelProvider(this).get(AiTranslateAudioViewModel.class);
        exoPlayerAudioModel.initExoPlayer(MyApplication.getInstance());
        binding = ActivityTranslateDetailsBinding.inflate(LayoutInflater.from(this));
        binding.setLifecycleOwner(this); // 设置生命周期所有者
        binding.setExoViewModel(exoPlayerAudioModel);
        adapter = new TranslateRecordDetailsAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mBinding = binding;
    }

    private void initView() {
        findViewById(R.id.iv_more_action).setOnClickListener(onClickEvent);
        findViewById(R.id.iv_back).setOnClickListener(onClickEvent);
        findViewById(R.id.iv_set_play).setOnClickListener(onClickEvent);
        onAdapterListener();
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d("onProgressChanged:" + progress);
                // fromUser is not checked, so every progress change, whether dragged or not, moves
                // the highlighted entry.
                setIndex(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.d("onProgressChanged1:" + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("onProgressChanged2:" + seekBar.getProgress());
                int seekTo = seekBar.getProgress();
                // Playback only jumps when the drag ends; while dragging, only the highlight
                // follows.
                exoPlayerAudioModel.seekTo(seekTo);
            }
        });
    }

    /**
     * Progress is in milliseconds and is compared in whole seconds with each entry's createTime
     * offset from the first entry; the last entry whose offset is strictly below it wins. Example:
     * offsets 0, 5 and 12 s with progress 7000 give 7 > 0 and 7 > 5 but not 7 > 12, so index 1.
     * Progress below 1000 leaves index 0. The list must not be empty, because entry 0 is read
     * first.
     */
    private void setIndex(SeekBar seekBar) {
        int seekTo = seekBar.getProgress();
        TranslationContentResult.DataDao.TranslationContentDataListDao initTime =
                mData.getTranslationContentDataList().get(0);
        int index = 0;
        for (int i = 0; i < mData.getTranslationContentDataList().size(); i++) {
            TranslationContentResult.DataDao.TranslationContentDataListDao itemData = mData.getTranslationContentDataList().get(i);
            int second = (int) TimeUtil.calculateTimeDifferenceInSeconds(initTime.getCreateTime(), itemData.getCreateTime());
            if (seekTo / 1000 > second) {
                index = i;
            }
        }
        // Skips the adapter and scroll work while the highlighted entry is unchanged.
        if (index == indexTag) return;
        if (index > mData.getTranslationContentDataList().size() - 1) {
            indexTag = -1;
            return;
        }
        adapter.changeItemUI(index);
        binding.rvTranslateRecordDetails.scrollToPosition(index);
        indexTag = index;
        LogUtil.d("指示标-第" + index + "条数据");
    }

    private void showDialog() {
        // The dialog object is reused, but its arguments are replaced with the current record on
        // each show.
        if (dialog == null) {
            dialog = new TranslateMoreActionDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", mData);
        dialog.setArguments(bundle);
        dialog.showDialog(this);
    }

    private void initData() {
        mData = getIntent().getParcelableExtra(KEY_DATA);

        adapter.setNewInstance(mData.getTranslationContentDataList());

        // The local copy is looked up under the same name in the audio directory, with .opus
        // swapped for .wav to match the WAV files the decode path plays. For example, a URL ending
        // in rec.opus is checked as rec.wav.
        String fileName = FileUtil.extractFileName(mData.getAudioUrl());
        String audioFolderPath = StorageUtil.getAudioDir();
        File AUDIO_DIR = new File(audioFolderPath);
        String newFileName = fileName;
        if (fileName.contains(".opus")) {
            newFileName = fileName.replace(".opus", ".wav");
        }
        File file = new File(AUDIO_DIR, "/" + newFileName);
        KLog.d("test==>服务端返回录音详情音频路径：" + mData.getAudioUrl());

        if (file.exists()) {
            KLog.d("test==>文件路径本地也有，直接加载播放：" + file.getPath());
            playingAudioUrl = file.getPath();
            exoPlayerAudioModel.play(file.getPath());
        } else {
            // With no local copy, the view model resolves the audio and answers through
            // outputResult, which initObserver handles.
            mTranslateAudioViewModel.loadPlayerRes(mData);
        }
    }

    private void initObserver() {
        mTranslateAudioViewModel.outputResult.observe(this, pair -> {
            // pair.first marks success. pair.second is the audio path on success and the error
            // message on failure.
            if (pair.first) {
                playingAudioUrl = pair.second;
                if (pair.second.contains(".opus")) {
                    // The listener is set before the decode starts so the result is not missed. It
                    // builds its paths from playingAudioUrl, which is set just above.
                    OpusFileManage.getInstance().setOnDecodeEventListener(new OpusFileManage.OnDecodeEventListener() {
                        @Override
                        public void onDecodeSucceed(String srcPath) {
                            // Conversion and playback are posted to the main thread because the
                            // decode callback is not assumed to arrive there.
                            runOnUiThread(() ->
                            {
                                // 音频播放都改成 WAV 格式
                                try {
                                    // Example: /dir/rec.opus gives the PCM file /dir/rec.opus.pcm,
                                    // written by the decode below, and playback then uses
                                    // /dir/rec.wav.
                                    String parentPath = playingAudioUrl.replace(".opus", "");
                                    ConvertUtils.convertPcm2Wav(playingAudioUrl + ".pcm", parentPath); // 生成转换文件 转格式文件
                                    playingAudioUrl = parentPath + ".wav";
                                    exoPlayerAudioModel.play(playingAudioUrl);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            });
                        }

                        @Override
                        public void onDecodeFail(String error) {
                            runOnUiThread(() -> ToastUtils.show(error));
                        }
                    });
                    // 将 opus 解码为 pcm 文件
                    OpusFileManage.getInstance().doDecodeOpusFile(pair.second, pair.second + ".pcm");
                } else {
                    exoPlayerAudioModel.play(playingAudioUrl);
                }
            } else {
                // On failure the seekbar is disabled so the user cannot drag it against audio that
                // never loaded.
                binding.seekbar.setEnabled(false);
                ToastUtils.show(this, pair.second);
            }
        });
    }

    private void onAdapterListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
    }

    /**
     * -1 means no entry is highlighted yet, so the first setIndex call always applies.
     */
    private int indexTag = -1;

    private String playingAudioUrl = "";

    @Override
    protected void onPause() {
        super.onPause();
        // playOrPause toggles, so it is only called while playing; otherwise leaving the screen
        // would start playback.
        if(Boolean.TRUE.equals(exoPlayerAudioModel.isPlaying.getValue())){
            exoPlayerAudioModel.playOrPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The decode singleton outlives this activity. Clearing its listener stops callbacks into
        // a destroyed activity and drops the reference to it.
        OpusFileManage.getInstance().setOnDecodeEventListener(null);
        super.onDestroy();
    }
}
