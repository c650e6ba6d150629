/*
 * Shows a full-screen, non-cancelable dialog in which the user swipes through a banner of speakers
 * and confirms one. Callers pass speaker data through setBeans and a starting index through
 * setCurrentPosition before showDialog, since initBanner reads both when the view is created. Each
 * page change waits 150 ms and is replaced by any newer one; the change that remains marks its
 * page as playing in the adapter and updates currentPosition, which the confirm view then reports
 * to onConfirmStringListener. The host activity's screen stays on while the view exists, and
 * onDestroy releases the media player and the adapter.
 */
package com.calmevik.galaxy.ui.aichat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.BannerSelectRobotAdapter;
import com.calmevik.galaxy.bean.BannerSelectRobotBean;
import com.calmevik.galaxy.databinding.DialogFragmentSelectRobotBinding;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SelectTTSRobotFragmentDialog extends DialogFragment {

    private DialogFragmentSelectRobotBinding binding;

    /**
     * Window animation style copied into the dialog's window in onCreateDialog; setOutStyleResId
     * only has an effect if called before the dialog is created.
     */
    private int outStyleResId = R.style.DialogAnimation;

    public void setOutStyleResId(int outStyleResId) {
        this.outStyleResId = outStyleResId;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = outStyleResId;
        return dialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-applies the AutoSize density adaptation to these resources before inflation, so the
        // layout's dimensions are resolved with the adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        binding = DialogFragmentSelectRobotBinding.inflate(inflater, container, false);
        // The flag is set on the host activity's window, not the dialog's, so onDestroyView must
        // clear it or the activity would stay lit after the dialog closes.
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
                .statusBarDarkFont(false)
                .fullScreen(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清除屏幕常亮标志
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The completion listener set up first reads selectRobotAdapter, which initView creates last,
     * but it only runs once a clip finishes; setDismiss and setAttributes can use requireDialog
     * because onCreateDialog has already run.
     */
    private void init() {
        initMediaPlayer();
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void initView() {
        initBanner();
    }

    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.ivClose.setOnClickListener(onClickEvent);
        binding.tvProgressText.setOnClickListener(onClickEvent);
    }

    /**
     * Reports currentPosition, which only changes 150 ms after a page is selected, so a confirm
     * tapped within that window reports the previously settled page.
     */
    private void saveRobot() {
        if (null != onConfirmStringListener) {
            onConfirmStringListener.onConfirm(currentPosition);
        }
    }

    /**
     * Close dismisses without reporting; the progress text confirms but leaves the dialog open.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id== R.id.iv_close){
                dismiss();
            }else if (id==R.id.tv_progress_text){
                saveRobot();
            }
        }
    }


    private void setDismiss() {
        // Back presses and outside touches are both ignored, so the dialog closes only through the
        // close button or a caller's dismiss.
        setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
    }

    private void setAttributes() {
        // Stretches the window over the whole screen, anchored at the bottom, with no dim and no
        // window background, so only the layout's own background shows.
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setDimAmount(0f);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }

    public void showDialog(FragmentActivity activity) {
        // The isAdded check makes a second call on an instance that is still attached do nothing,
        // instead of adding the same fragment twice.
        if (!isAdded()) {
            this.show(activity.getSupportFragmentManager(), "SelectTTSRobotFragmentDialog");
        }
    }

    @Override
    public void dismiss() {
        EventBusUtil.unRegister(this);
        super.dismiss();
    }

    public OnConfirmStringListener onConfirmStringListener;

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != onDismissListener) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling mediaPlayer makes the null checks in pauseAudio and stopAudio skip it after
        // release.
        if (null != mediaPlayer){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != selectRobotAdapter){
            selectRobotAdapter.destroy();
        }
    }
    /**
     * Index of the settled page: it positions the banner when the view is built, is updated by the
     * delayed page switch, and is what confirm reports.
     */
    private int currentPosition = 0;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    List<BannerSelectRobotBean> beans = new ArrayList<>();

    /**
     * Replaces the list with one banner bean per entry, copying name, avatar URL and open-mouth
     * media URL; a null list throws at the loop.
     */
    public void setBeans(List<ChatgptChatSpeakerListResult.DataBean> beans) {
        this.beans.clear();
        for (ChatgptChatSpeakerListResult.DataBean dataBean : beans) {
            BannerSelectRobotBean bean = new BannerSelectRobotBean();
            bean.setRobotName(dataBean.getName());
            bean.setAvatarUrl(dataBean.getAvatarUrl());
            bean.setOpenMouthAudioVideoUrl(dataBean.getOpenMouthAudioVideoUrl());
            this.beans.add(bean);
        }
    }

    BannerSelectRobotAdapter selectRobotAdapter;

    /**
     * Creates a new adapter each time the view is built and jumps to currentPosition without
     * smooth scrolling; autoplay is off, so pages change only when the user swipes.
     */
    private void initBanner() {
        Banner banner = binding.banner;
        selectRobotAdapter = new BannerSelectRobotAdapter();
        IndicatorView indicatorView = new IndicatorView(getContext());
        indicatorView.getParams().bottomMargin = indicatorView.dip2px(130f);
        banner.setIndicator(indicatorView);
        banner.setAutoPlay(false);
        banner.setAdapter(selectRobotAdapter);
        selectRobotAdapter.setList(beans);
        banner.setCurrentItem(currentPosition, false);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                LogUtil.d("test====>onPageSelected:" + position);
                // Reselecting the page that is already settled only cancels a pending switch.
                if (currentPosition != position) {
                    // Removing the pending runnable means only the last page of a fast swipe is
                    // activated: swiping 0 to 1 to 2 within 150 ms cancels the switch to 1, so
                    // only page 2 starts playing and currentPosition becomes 2.
                    if (null != mRunnable) {
                        binding.getRoot().removeCallbacks(mRunnable);
                    }
                    mRunnable =()->{
                        selectRobotAdapter.setVideoPlaying(position,true);
                        currentPosition = position;
                    };
                    binding.getRoot().postDelayed(mRunnable,150);
                } else if (null != mRunnable) {
                    binding.getRoot().removeCallbacks(mRunnable);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    private Runnable mRunnable = null;
    private MediaPlayer mediaPlayer;

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // When a clip finishes, the speaking state of the page at currentPosition is turned off.
        mediaPlayer.setOnCompletionListener(mp -> {
            LogUtil.d("播放完成");
            selectRobotAdapter.setSpeaking(currentPosition,false);
        });
    }

    private void playAudioFromAssets(String assetFileName) {
        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // accepted, so repeated calls can load a new clip.
            mediaPlayer.reset();
            // openFd gives the asset's descriptor with its offset and length inside the package; a
            // missing or compressed asset throws IOException, which is only logged.
            AssetFileDescriptor afd = requireContext().getAssets().openFd(assetFileName);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void playAudio() {
        try {
            // A clip already playing is left alone; otherwise the player is reset and loads the
            // fixed URI synchronously before starting, and any failure is logged.
            if (mediaPlayer.isPlaying()){
            }else {
                mediaPlayer.reset();
                Uri audioUri = Uri.parse("file:///path/to/your/audio.wav");
                mediaPlayer.setDataSource(requireContext(), audioUri);
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void stopAudio() {
        // stop followed by reset leaves the player idle, ready for a new data source.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }


}
