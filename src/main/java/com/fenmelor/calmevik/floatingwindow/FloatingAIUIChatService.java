/*
 * Shows a full-screen overlay window that presents an assistant answer as one of four cards: chat,
 * weather, music or cookbook. When the service starts with overlay permission, the window is built
 * and opens with a greeting card. EventBus messages on the main thread then drive it: one event
 * code carries JSON that Gson turns into a SkillBean whose category picks the card, and another
 * sets the chat card's question text. Any dismiss button removes the window and stops the service.
 * onDestroy then releases the wake lock, unregisters from EventBus and clears isStarted.
 */
package com.fenmelor.calmevik.floatingwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogAiuiBinding;
import com.fenmelor.calmevik.databinding.DialogAiuiShowCookbookTipsBinding;
import com.fenmelor.calmevik.databinding.DialogAiuiShowMusicTipsBinding;
import com.fenmelor.calmevik.databinding.DialogAiuiShowTipsBinding;
import com.fenmelor.calmevik.databinding.DialogAiuiShowWeatherTipsBinding;
import com.fenmelor.calmevik.ui.skill.SkillBean;
import com.google.gson.Gson;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.youth.banner.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingAIUIChatService extends Service {

    /**
     * It is set true in initView during onCreate and false in onDestroy.
     * showFloatingAIUIChatServiceWindow checks it so no second start is sent while the service is
     * alive.
     */
    public static boolean isStarted = false;

    private WindowManager windowManager;
    private PowerManager.WakeLock wakeLock;
    private WindowManager.LayoutParams layoutParams;
    private View displayView;
    private DialogAiuiBinding binding;
    private DialogAiuiShowMusicTipsBinding showMusicTipsBinding;
    private DialogAiuiShowWeatherTipsBinding showWeatherTipsBinding;
    private DialogAiuiShowCookbookTipsBinding showCookbookTipsBinding;
    private DialogAiuiShowTipsBinding showTipsBinding;
    private FrameLayout container;

    /**
     * Holds the most recent JSON received, but rendering uses the parsed bean rather than this
     * field.
     */
    private String jsonStr = "";


    /**
     * Set once loadShowTipsView runs, so a later question-text event can update the chat card.
     * While it is null, that event does nothing.
     */
    private TextView tvShowTipsQuestion;
    /**
     * The music card's play/pause button calls this only when it is non-null.
     */
    private OnMusicPlayState onMusicPlayState;

    public interface OnMusicPlayState {
        void onMusicPlayOrPause();
    }

    enum AiuiDialogType {
        def, weather, cook, music
    }

    public static void showFloatingAIUIChatServiceWindow(Context context) {
        if (isStarted) return;
        Intent intent = new Intent(context, FloatingAIUIChatService.class);
        context.startService(intent);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap messageWrap) {
        // Code 176 carries answer JSON to parse and render, and 177 carries only question text.
        // Other codes are ignored.
        switch (messageWrap.getEventCode()) {
            case 176:
                setJsonStr(messageWrap.getMessage());
                break;
            case 177:
                setQuestionTextView(messageWrap.getMessage());
                break;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens before any window exists. Answers that arrive earlier are parsed
        // but stop at updateUI's null-container check.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A screen-bright lock with ACQUIRE_CAUSES_WAKEUP turns the screen on and keeps it lit
        // while the service lives. onDestroy releases it if it is held.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "CalmevikApp::MyWakeLockTag");
        wakeLock.acquire();
        isStarted = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From Android O onward, overlay windows need TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Not focusable, so key input goes to the window behind. Because the size is MATCH_PARENT,
        // the overlay still covers the whole screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        isStarted = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    private void showFloatingWindow() {
        // Without overlay permission nothing is inflated or added, binding and container stay
        // unset, and the service stops itself.
        if (Settings.canDrawOverlays(this)) {
            initBinding();
            displayView = binding.getRoot();
            displayView.setOnTouchListener(new FloatingOnTouchListener());
            windowManager.addView(displayView, layoutParams);
            container = binding.frameLayoutContainer;
            showInitDialog();
        } else {
            stopSelf();
        }
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each card layout is inflated once and its root is reused for every later answer.
        // removeAllViews in updateUI detaches the old card so the same root can be added again.
        binding = DialogAiuiBinding.inflate(inflater);
        showMusicTipsBinding = DialogAiuiShowMusicTipsBinding.inflate(inflater);
        showWeatherTipsBinding = DialogAiuiShowWeatherTipsBinding.inflate(inflater);
        showCookbookTipsBinding = DialogAiuiShowCookbookTipsBinding.inflate(inflater);
        showTipsBinding = DialogAiuiShowTipsBinding.inflate(inflater);
    }


    // 拦截悬浮窗上的所有触摸事件
    private class FloatingOnTouchListener implements View.OnTouchListener {

        private int x;
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning true consumes every touch that reaches the window root, so the full-screen
            // overlay does not pass touches through.
            return true;
        }
    }

    private void stopMyService() {
        // Removing the view before stopSelf takes the overlay off screen. The null checks cover
        // the case where no view was ever added.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
        }

        stopSelf();
    }


    private void showInitDialog() {
        SkillBean skillBean = new SkillBean(new SkillBean.AnswerDTO("", "1"), "你好,我是塞那");


        // The greeting goes through updateUI like any parsed answer.
        updateUI(skillBean);

    }

    private void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
        // Gson returns null for null or empty input, and updateUI logs that and ignores it.
        updateUI(dealWithJsonStr(jsonStr));
    }

    private void setQuestionTextView(String txt) {
        if (tvShowTipsQuestion != null) tvShowTipsQuestion.setText(txt);
    }

    private SkillBean dealWithJsonStr(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, SkillBean.class);
    }

    public void updateUI(SkillBean skillBean) {
        if (skillBean == null) {
            LogUtils.e("skillBean == null");
            return;
        }
        // A null category, or any category other than the three matched strings, leaves the type
        // at def and gives the chat card.
        AiuiDialogType dialogType = AiuiDialogType.def;
        if (skillBean.getCategory() == null) {
            dialogType = AiuiDialogType.def;
            LogUtils.d("闲聊模式：" + dialogType);
        } else {

            switch (skillBean.getCategory()) {
                case "IFLYTEK.musicX":
                    dialogType = AiuiDialogType.music;
                    LogUtils.d("音乐：" + dialogType);
                    break;
                case "IFLYTEK.weather":
                    dialogType = AiuiDialogType.weather;
                    LogUtils.d("天气：" + dialogType);
                    break;
                case "IFLYTEK.cookbook":
                    dialogType = AiuiDialogType.cook;
                    LogUtils.d("菜谱：" + dialogType);
                    break;

            }
        }
        // The card type is worked out first, but nothing is drawn until the window and its
        // container exist.
        if (container == null) return;
        // Only one card shows at a time, and each answer replaces the previous one.
        container.removeAllViews();
        switch (dialogType) {
            case def:
                loadShowTipsView(skillBean);
                break;
            case weather:
                // Weather results without data or results fall back to the chat card.
                if (skillBean.getData() == null || skillBean.getData().getResult() == null || skillBean.getData().getResult().isEmpty()) {
                    loadShowTipsView(skillBean);
                } else
                    loadShowWeatherTipsView(skillBean);
                break;
            case music:
                loadShowMusicTipsView(skillBean);
                break;
            case cook:
                // Same fallback as weather: without at least one result, the chat card is shown
                // instead.
                if (skillBean.getData() == null || skillBean.getData().getResult() == null || skillBean.getData().getResult().isEmpty()) {
                    loadShowTipsView(skillBean);
                } else
                    loadShowCookbookTipsView(skillBean);
                break;
        }
    }

    //音乐场景
    private void loadShowMusicTipsView(SkillBean skillBean) {
        View view = showMusicTipsBinding.getRoot();
        view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        container.addView(view);
        TextView tvQuestion = view.findViewById(R.id.tv_music_question);
        TextView tvResult = view.findViewById(R.id.tv_music_aiui_result);
        TextView tvSongName = view.findViewById(R.id.tv_song_name);
        TextView tvSinger = view.findViewById(R.id.tv_singer);
        ImageView ivSongImg = view.findViewById(R.id.iv_song_img);
        ImageView ivPlayOrPause = view.findViewById(R.id.iv_play_pause);
        ImageView ivAIUIPic = view.findViewById(R.id.iv_music_aiui_pic);
        ImageView ivDismiss = view.findViewById(R.id.iv_music_dismiss);
        // The dismiss listener is attached before the result check. A music answer with no results
        // still shows the card and can be closed, with its fields left as before.
        ivDismiss.setOnClickListener(onClickEvent);
        if (skillBean.getData() == null || skillBean.getData().getResult() == null || skillBean.getData().getResult().size() == 0) return;
        SkillBean.MyDAta.ResultDTO result = skillBean.getData().getResult().get(0);
        ivPlayOrPause.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (onMusicPlayState != null)
                    onMusicPlayState.onMusicPlayOrPause();
            }
        });
        Glide.with(view).load(result.getPicture()).into(ivSongImg);
        tvQuestion.setText(skillBean.getText());
        tvResult.setText(skillBean.getAnswer().getText());
        tvSongName.setText(result.getSongname());


        StringBuilder singerNames = new StringBuilder();
        // Each name is followed by a space, so ["A", "B"] becomes "A B ".
        for (String name : result.getSingernames()) singerNames.append(name + " ");
        tvSinger.setText(singerNames.toString());

        Glide.with(view).load(R.drawable.ic_skill_gif).into(ivAIUIPic);
    }

    //天气场景
    private void loadShowWeatherTipsView(SkillBean skillBean) {
        View view = showWeatherTipsBinding.getRoot();
        view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        container.addView(view);
        // updateUI routes here only when the result list is non-empty, so element 0 exists.
        SkillBean.MyDAta.ResultDTO result = skillBean.getData().getResult().get(0);

        TextView tvQuestion = view.findViewById(R.id.tv_weather_question);
        TextView tvResult = view.findViewById(R.id.tv_weather_aiui_result);
        TextView tvTemp = view.findViewById(R.id.tv_temp);
        TextView tvAirQuality = view.findViewById(R.id.tv_air_quality);
        TextView tvCity = view.findViewById(R.id.tv_city);
        ImageView iv = view.findViewById(R.id.iv_weather);
        ImageView ivDismiss = view.findViewById(R.id.iv_weather_dismiss);
        ImageView ivAIUIPic = view.findViewById(R.id.iv_weather_aiui_pic);
        tvQuestion.setText(skillBean.getText());
        tvResult.setText(skillBean.getAnswer().getText());
        tvTemp.setText(result.getTempRange());
        tvAirQuality.setText(result.getWeather() + " 空气 " + result.getAirQuality());
        Glide.with(view).load(result.getImg()).into(iv);
        tvCity.setText(result.getCity());
        ivDismiss.setOnClickListener(onClickEvent);

        Glide.with(view).load(R.drawable.ic_skill_gif).into(ivAIUIPic);
    }

    //菜谱场景
    private void loadShowCookbookTipsView(SkillBean skillBean) {
        View view = showCookbookTipsBinding.getRoot();
        view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        container.addView(view);
        SkillBean.MyDAta.ResultDTO result = skillBean.getData().getResult().get(0);
        TextView tvQuestion = view.findViewById(R.id.tv_cookbook_question);
        TextView tvResult = view.findViewById(R.id.tv_cookbook_aiui_result);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvDetails = view.findViewById(R.id.tv_details);
        ImageView ivGoods = view.findViewById(R.id.iv_goods);
        ImageView ivDismiss = view.findViewById(R.id.iv_cookbook_dismiss);
        ImageView ivAIUIPic = view.findViewById(R.id.iv_cookbook_aiui_pic);
        tvQuestion.setText(skillBean.getText());
        // The headline is built from the first result's title, while the answer text goes into the
        // details view.
        tvResult.setText("为您找到" + result.getTitle() + "的做法");
        Glide.with(view).load(result.getImgUrl()).into(ivGoods);
        tvGoodsName.setText(result.getTitle());
        tvDetails.setText(skillBean.getAnswer().getText());
        ivDismiss.setOnClickListener(onClickEvent);

        Glide.with(view).load(R.drawable.ic_skill_gif).into(ivAIUIPic);
    }

    /**
     * One listener is shared by all four cards. Any of their dismiss ids removes the window and
     * stops the service, and other ids do nothing.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_weather_dismiss:
                case R.id.iv_music_dismiss:
                case R.id.iv_cookbook_dismiss:
                case R.id.iv_show_tips_dismiss:
                    stopMyService();
                    break;
            }
        }
    };


    //闲聊场景
    private void loadShowTipsView(SkillBean skillBean) {
        View view = showTipsBinding.getRoot();
        view.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
        container.addView(view);
        // Kept in a field, not a local, so setQuestionTextView can rewrite the question after the
        // card is shown.
        tvShowTipsQuestion = view.findViewById(R.id.tv_show_tips_question);
        TextView tvResult = view.findViewById(R.id.tv_show_tips_aiui_result);
        ImageView ivDismiss = view.findViewById(R.id.iv_show_tips_dismiss);
        ImageView ivAIUIPic = view.findViewById(R.id.iv_show_tips_aiui_pic);
        tvShowTipsQuestion.setText(skillBean.getText());
        tvResult.setText(skillBean.getAnswer().getText());
        ivDismiss.setOnClickListener(onClickEvent);

        Glide.with(view).load(R.drawable.ic_skill_gif).into(ivAIUIPic);
    }

    /**
     * The play/pause handler reads this field at click time, so it also applies to a music card
     * already on screen.
     */
    public void setOnMusicPlayState(OnMusicPlayState onMusicPlayState) {
        this.onMusicPlayState = onMusicPlayState;
    }
}
