/*
 * Shows one call recording's details, received as a Parcelable intent extra, and plays its audio
 * through the ExoPlayer view model. initData fills the text views, then plays a local file with
 * the derived name if it exists, or asks the translate-audio view model to load the URL.
 * initObserver handles that load result: .opus files are decoded to PCM and converted to WAV
 * before playback. playingAudioUrl is shared between these steps and the decode callback, and
 * onDestroy detaches that callback from the OpusFileManage singleton.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityRecorderDetailsBinding;
import com.fenmelor.calmevik.network.result.GetCallRecordListResult;
import com.fenmelor.calmevik.opus.OpusFileManage;
import com.fenmelor.calmevik.ui.translate.AiTranslateAudioViewModel;
import com.fenmelor.calmevik.util.TimeUtil;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.socks.library.KLog;

import java.io.File;

/**
 * 录音详情界面
 */
public class RecorderDetailsActivity extends BaseActivity {
    private ActivityRecorderDetailsBinding binding;
    private AiTranslateAudioViewModel mTranslateAudioViewModel;
    private RecorderUIViewModel viewModel;
    private GetCallRecordListResult.DataDTO mData;
    private ExoPlayerAudioModel exoPlayerAudioModel;
    /**
     * Intent extra key under which callers put the GetCallRecordListResult.DataDTO that initData
     * reads back.
     */
    public static final String KEY_RECORDER_DATA = "recorder_data";
    /**
     * Path or URL last handed to the player; the decode callback reads it later, so it must still
     * hold the .opus path when decoding finishes.
     */
    private String playingAudioUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView and the other init steps, which all dereference binding
        // and the view models created here.
        initBinding();

        setContentView(binding.getRoot());
        initView();
        initData();
        // Attached after initData may already have started a load; LiveData hands its latest value
        // to an observer once it becomes active, so an early result is not missed.
        initObserver();
        setPaddingBottom(this, binding.getRoot());
    }

    private void initObserver() {
        mTranslateAudioViewModel.outputResult.observe(this, pair -> {
            boolean isSuccess = pair.first;
            if (isSuccess) {
                //加载成功
                playingAudioUrl = pair.second;
                // Example: for /d/a.opus, decoding writes /d/a.opus.pcm, startPath becomes /d/a,
                // and the player is given /d/a.wav.
                if (playingAudioUrl.contains(".opus")) {
                    // opus格式音频先解码
                    OpusFileManage.getInstance().setOnDecodeEventListener(new OpusFileManage.OnDecodeEventListener() {
                        @Override
                        public void onDecodeSucceed(String s) {
                            // The callback's thread is not assumed; conversion and the play call
                            // are posted to the UI thread.
                            runOnUiThread(() -> {
                                try {
                                    // 解码成功后转码播放
                                    String startPath = playingAudioUrl.replace(".opus", "");
                                    ConvertUtils.convertPcm2Wav(playingAudioUrl + ".pcm", startPath);

                                    playingAudioUrl = startPath + ".wav";
                                    exoPlayerAudioModel.play(playingAudioUrl);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            });
                        }

                        @Override
                        public void onDecodeFail(String s) {
                            runOnUiThread(() -> ToastUtils.show(s));
                        }
                    });
                    // 解码音频
                    OpusFileManage.getInstance().doDecodeOpusFile(playingAudioUrl, playingAudioUrl + ".pcm");

                } else {
                    exoPlayerAudioModel.play(playingAudioUrl);
                }
            } else {
                // Seeking is disabled because nothing was loaded; the second element carries the
                // message to show.
                binding.seekbar.setEnabled(false);
                //加载失败
                ToastUtils.show(this, pair.second);
            }

        });
    }


    private void initBinding() {
        binding = ActivityRecorderDetailsBinding.inflate(getLayoutInflater());
        mTranslateAudioViewModel = new ViewModelProvider(this).get(AiTranslateAudioViewModel.class);
        // Scoped to the application rather than this activity, so one instance is shared with
        // other screens for the app's lifetime.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(RecorderUIViewModel.class);
        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(MyApplication.getInstance());
        binding.setExoViewModel(exoPlayerAudioModel);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        this.mBinding = binding;
    }

    private void initView() {
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only once the drag ends, using the bar's final progress, rather than on
                // every progress change.
                exoPlayerAudioModel.seekTo(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

    }

    private void initData() {
        this.mData = getIntent().getParcelableExtra(KEY_RECORDER_DATA);
        updateUI();


        // The local copy is looked up by the URL's file name in the audio directory, with .opus
        // swapped for .wav; e.g. a URL ending in a.opus is looked up as a.wav.
        String fileName = FileUtil.extractFileName(mData.getAudioUrl());
        String audioDir = StorageUtil.getAudioDir();
        File audioDirFile = new File(audioDir);
        if (fileName.contains(".opus")) {
            fileName = fileName.replace(".opus", ".wav");
        }
        File file = new File(audioDirFile, "/" + fileName);
        KLog.d("test==>服务端返回录音详情音频路径：" + mData.getAudioUrl());
        if (file.exists()) {
            //文件在本地，不去请求了
            KLog.d("test==>文件路径本地也有，直接加载播放：" + file.getPath());
            playingAudioUrl = file.getPath();
            exoPlayerAudioModel.play(file.getPath());
        } else {
            //文件本地没有，网络请求
            mTranslateAudioViewModel.loadPlayerRes(mData.getAudioUrl());
        }
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_ai) {
                // Passes the record id and the original-language text currently displayed.
                AiRecorderDetailsActivity.goAiRecorderDetailsActivity(RecorderDetailsActivity.this, mData.getId(), binding.tvAsrContent.getText().toString());
            } else if (id == R.id.iv_set_play) {
                exoPlayerAudioModel.playOrPause();
            }

        }
    }

    private void updateUI() {
        if (mData != null) {
            binding.tvTime.setText(TimeUtil.getModifyTimeStr(mData.getCreateTime()));
            StringBuilder originalContentBuilder = new StringBuilder();
            // Every original segment is followed by a blank line, including the last.
            for (GetCallRecordListResult.DataDTO.CallRecordContentListDTO content : mData.getCallRecordContentList()) {
                originalContentBuilder.append(content.getOriginalContent());
                originalContentBuilder.append("\n\n");
            }

            StringBuilder translatedContentBuilder = new StringBuilder();
            for (GetCallRecordListResult.DataDTO.CallRecordContentListDTO content : mData.getCallRecordContentList()) {
                translatedContentBuilder.append(content.getTranslatedContent());
                // Translations get the separator only when non-empty, so untranslated segments
                // leave no gaps; e.g. translations "Hi", "" and "Ok" give "Hi\n\nOk\n\n".
                if (!content.getTranslatedContent().isEmpty()) {
                    translatedContentBuilder.append("\n\n");
                }
            }
            binding.tvAsrContent.setText(originalContentBuilder.toString());
            binding.tvAsrTranslateContent.setText(translatedContentBuilder.toString());

            binding.tvPhoneNumber.setText(mData.getPhoneNumber());
            binding.tvAddress.setText(mData.getLocation());
        }
    }

    @Override
    protected void onPause() {
        // Boolean.TRUE.equals treats a null isPlaying value as not playing, so playOrPause is
        // called only when the value is true.
        super.onPause();
        //切到后台 暂停音频播放
        if (Boolean.TRUE.equals(exoPlayerAudioModel.isPlaying.getValue()))
            exoPlayerAudioModel.playOrPause();
    }

    @Override
    protected void onDestroy() {
        // The singleton keeps the listener, an anonymous class holding this activity, so it is
        // cleared before the activity goes away.
        OpusFileManage.getInstance().setOnDecodeEventListener(null);
        super.onDestroy();
    }
}
