/*
 * Full-screen guide dialog that fetches a feature description for a type from the server, shows
 * its cover image, texts and video, and records the first-show flag when the go button is tapped.
 * The type and window animation come from fragment arguments: onCreate reads them, and
 * onViewCreated wires clicks, window settings and the texture view, then sends the request. The
 * response fills the views and builds an ExoPlayer whose video surface comes from the texture
 * view, whichever of the two is ready first. The play icon, a tap on the video and the end of
 * playback switch between playing and paused states through the shared player and isFinish.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.CacheManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.DialogFragmentLayoutAiTranslateBinding;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.result.WitticismFunctionBean;
import com.calmevik.magic_voice.util.DidoUserManager;
import com.calmevik.magic_voice.widget.RoundedTextureView;

/**
 * 首次提示语操作引导页面 各种操作引导失败公用面
 * <p>
 * 1 实时AI 录音朗读
 * 2 ai 秒语
 * 3 ai 秒语 语音输入数据
 * 4 ai 秒语 朗读
 * 5 ai 语音
 */
public class AITranslateVideoDialogFragment extends DialogFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_OUT_STYLE_RES_ID = "arg_out_style_res_id";
    private static final String ARG_BLACK_BG = "arg_black_bg";
    private DialogFragmentLayoutAiTranslateBinding binding;
    public OnConfirmStringListener onConfirmStringListener;
    /**
     * Guide type from 1 to 5. It chooses both the server content and the first-show setter that
     * runs on the go button.
     */
    private int mType = 1;
    /**
     * Window animation style. When the fragment comes from newInstance, the argument overwrites
     * any value set through setOutStyleResId, because onCreate runs before onCreateDialog reads
     * the field.
     */
    private int outStyleResId = R.style.DialogAnimation1;
    private boolean isBlackBg = false;

    public void setOutStyleResId(int outStyleResId) {
        this.outStyleResId = outStyleResId;
    }

    /**
     * @param type           1 实时AI 录音朗读
     *                       2 ai 秒语
     *                       3 ai 秒语 语音输入数据
     *                       4 ai 秒语 朗读
     *                       5 ai 语音
     */
    public static AITranslateVideoDialogFragment newInstance(int type, int outStyleResId, boolean isBlackBg) {
        // The values go into the arguments bundle, so they are restored if the fragment is
        // recreated.
        AITranslateVideoDialogFragment fragment = new AITranslateVideoDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_OUT_STYLE_RES_ID, outStyleResId);
        args.putBoolean(ARG_BLACK_BG, isBlackBg);
        fragment.setArguments(args);
        return fragment;
    }

    public void setBlackBg(boolean blackBg) {
        this.isBlackBg = blackBg;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs after onCreate, so outStyleResId already holds the argument value here.
        dialog.getWindow().getAttributes().windowAnimations = outStyleResId;//设置窗口出入动画 = 给style中的变量赋值  也可以在onCreat中直接加载
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Keys that are missing leave the field defaults in place.
            mType = args.getInt(ARG_TYPE, mType);
            outStyleResId = args.getInt(ARG_OUT_STYLE_RES_ID, outStyleResId);
            isBlackBg = args.getBoolean(ARG_BLACK_BG, isBlackBg);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentLayoutAiTranslateBinding.inflate(inflater, container, false);
        // Keeps the host activity's screen on while this view exists; onDestroyView clears the
        // flag again.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void init() {
        // initView sets up roundedTextureView and its surface listener before the request goes
        // out, so a later response can use the surface. setDismiss and setAttributes rely on the
        // dialog that onCreateDialog has already built.
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        getWitticismFunction(mType);
    }

    private void initView() {
        binding.include.ivBack.setVisibility(View.GONE);
        roundedTextureView = binding.include.roundedTextureView;
        roundedTextureView.setRADIUS(0);
        binding.include.ivPic.setRadius(0);
        // The player and the surface can appear in either order. This callback attaches a new
        // surface to a player that already exists, and initExoPlayer passes mSurface, which is
        // still null if the texture is not ready.
        roundedTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                if (player != null) {
                    player.setVideoSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (player != null) {
                    player.release();
                    player = null;
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        // Returning false leaves every touch to the scroll view's own handling.
        binding.include.svContent.setOnTouchListener((view, event) -> false);
    }

    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.include.tvGo.setOnClickListener(onClickEvent);
        binding.include.ivPlay.setOnClickListener(onClickEvent);
        binding.include.roundedTextureView.setOnClickListener(onClickEvent);
    }

    private void setDismiss() {
        // The back key and outside taps do nothing. In this class the dialog closes through the go
        // button's dismiss call.
        setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
    }

    private void setAttributes() {
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Full-screen, bottom-anchored window with no dim and no window background, so the
        // layout's own backdrop fills the screen.
        params.gravity = Gravity.BOTTOM;
        window.setDimAmount(0.0f);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }

    public void showDialog(FragmentActivity target) {
        // Skips show when the fragment is already added, so repeated calls do not add a second
        // copy.
        if (!isAdded()) {
            show(target.getSupportFragmentManager(), "DialogRealTimeRecordingToText");
        }
    }

    @Override
    public void dismiss() {
        // Unregisters from the event bus before the normal dismiss runs.
        EventBusUtil.unRegister(this);
        super.dismiss();
    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
        }
    }

    private SimpleExoPlayer player;
    private RoundedTextureView roundedTextureView;
    private String videoUrl;
    private Surface mSurface;
    private boolean isFinish = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the ExoPlayer when the fragment is destroyed
        if (player != null) {
            player.release();
            player = null;
        }
    }


    private void initPlay(String videoUrl) {
        this.videoUrl = videoUrl;
        // With no URL, no player is built. Later play taps then do nothing, because playVideo
        // checks for null.
        if (videoUrl == null || videoUrl.isEmpty()) {
            LogUtil.e("test==>videoUrl 为空");
            return;
        }
        initExoPlayer(mSurface);
    }

    /**
     * 初始化 ExoPlayer 播放器
     */
    private void initExoPlayer(Surface surface) {
        // A new player is built on each call. prepare loads the media but does not start it, so
        // playback begins only when the play icon is tapped.
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        player.setVideoSurface(surface);

        // Reads go to the shared cache first and fall back to the default upstream source for data
        // that is not cached.
        Cache cache = CacheManager.getInstance(getContext()).getCache();
        // 创建 CacheDataSource.Factory 以使用缓存
        CacheDataSource.Factory cacheDataSourceFactory =
                new CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(requireContext()));


        // Define the video source from a network URL
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);

        player.setMediaSource(mediaSource);
        player.prepare();
        // 设置播放速度为 1.0 倍
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(1.0f));

        // 添加监听器
        player.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // At the end of playback the play icon comes back, and isFinish tells playVideo to
                // rewind on the next tap.
                if (playbackState == Player.STATE_ENDED) {
                    // 播放结束时的操作
                    System.out.println("播放结束");
                    setPlayViewVisible(true);
                    isFinish = true;
                }
            }

            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                System.err.println("播放错误: " + error.getMessage());
            }
        });
    }

    private void setPlayViewVisible(boolean visible) {
        if (visible) {
            binding.include.ivPlay.setVisibility(View.VISIBLE);
        } else {
            binding.include.ivPlay.setVisibility(View.GONE);
        }
    }

    private void playVideo() {
        if (player != null) {
            // After the end, the rewind alone restarts playback. play() was already called
            // earlier, so the player is still set to play when ready and resumes from position 0.
            if (isFinish) {
                seekTo(0);
                isFinish = false;
            } else {
                player.play();
            }
        }
    }

    private void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    private void seekTo(long mPosition) {
        if (player != null) {
            player.seekTo(mPosition);
        }
    }


    private void updateUI(WitticismFunctionBean.DataBean data) {
        try {
            // The response can arrive after the fragment is detached, which this check covers. A
            // null data bean or a view error is caught below and only logged.
            if (!isAdded()) {
                return;
            }
            GlideUtil.loadImg(binding.getRoot(), data.getVideoCoverImgUrl(), binding.include.ivPic);
            initPlay(data.getVideoUrl());
            binding.include.tvFunctionTitle.setText(data.getDescriptionTitle());
            binding.include.tvFunctionDetails.setText(data.getDescription());
            binding.include.tvUsageTitle.setText(data.getInstructionsTitle());
            binding.include.tvUsageTips.setText(data.getInstructions());
        } catch (Exception e) {
            LogUtil.e("test==>" + e.getMessage());
        }
    }


    private void getWitticismFunction(int type) {
        // The type goes to the server as a query parameter.
        String url = "http://api.voiceapp.example/mystery/witticsmFunction/getWitticismFunction?type=" + type;
        // The handler gets the application context, not this fragment.
        RetrofitRequest.sendGetRequest(url, WitticismFunctionBean.class, new RetrofitRequest.ResultHandler<WitticismFunctionBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(WitticismFunctionBean witticismFunctionResult) {
                // Code 200 means success; any other code shows the server message as a toast.
                if (witticismFunctionResult.getCode() == 200) {
                    updateUI(witticismFunctionResult.getData());
                } else {
                    ToastUtils.show(witticismFunctionResult.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Single-click handler shared by the go button, the play icon and the video surface.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_go) {
                // Type 1 has no case, so for that type the button only closes the dialog.
                switch (mType) {
                    case 2:
                        DidoUserManager.getInstance().isFirstShowAiMiaoYuRecodeSet();
                        break;
                    case 3:
                        DidoUserManager.getInstance().isFirstShowAiMiaoYuAudioInputSet();
                        break;
                    case 4:
                        DidoUserManager.getInstance().isFirstShowAiMiaoYuTTSSet();
                        break;
                    case 5:
                        DidoUserManager.getInstance().isFirstShowAiAudioSet();
                        break;
                }
                // The backdrop turns transparent first, and dismiss runs 50 ms later through a
                // post on the root view.
                binding.flBg.setBackgroundColor(Color.TRANSPARENT);
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 50);
            } else if (id == R.id.iv_play) {
                // Starting playback hides the play icon and the cover image; nothing here shows
                // the cover again.
                playVideo();
                setPlayViewVisible(false);
                binding.include.ivPic.setVisibility(View.GONE);
            } else if (id == R.id.rounded_texture_view) {
                // Tapping the video pauses it and brings the play icon back.
                pauseVideo();
                setPlayViewVisible(true);
            }
        }
    }
}
