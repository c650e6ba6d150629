/*
 * Shows one bottom-anchored dialog that renders a voice-assistant result as one of four card
 * layouts. Callers get the shared instance from getInstance and then pass in either a JSON string,
 * which setJsonStr parses with Gson into a SkillBean, or a question and answer pair. Every path
 * ends in updateUI, which picks a card from the bean's category and data, swaps it into the single
 * container and shows the dialog. The dialog, container and click listener are created once per
 * instance, so a different Activity is used only after clearAIUIDialog drops the instance. Music
 * cards pass play/pause taps to the registered OnMusicPlayState listener.
 */
package com.fenmelor.calmevik.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.skill.SkillBean;
import com.google.gson.Gson;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.CommonDialog;
import com.youth.banner.util.LogUtils;

public class AIUIDialog {


    /**
     * Built once in initDialog; the public show and dismiss methods check it for null before
     * touching it.
     */
    private CommonDialog dialog;

    private Context mContext;
    private ObjectAnimator mAnimator = null;

    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    /**
     * Last state passed to setAnimator, or STATE_STOP when initAnimator first builds the animator.
     */
    public int mState;
    /**
     * Host for the current card; updateUI empties it before a loader adds the next card, so only
     * one card is in it at a time.
     */
    private FrameLayout container;
    private View view;
    /**
     * Raw JSON from the last setJsonStr call, kept as received after parsing.
     */
    private String jsonStr = "";

    /**
     * Question view of the latest plain tips card; only loadShowTipsView assigns it, and it is not
     * cleared when another card type replaces that card.
     */
    private TextView tvShowTipsQuestion;

    /**
     * volatile so the double-checked locking in getInstance lets other threads see a fully built
     * instance.
     */
    private static volatile AIUIDialog instance;

    private OnMusicPlayState onMusicPlayState;


    /**
     * A Handler made without a Looper argument binds to the Looper of the thread that constructs
     * this object.
     */
    private Handler handler = new Handler();
    /**
     * Once running, it reposts itself every 1000 ms; the dismiss listener set in initDialog
     * removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 1000);
        }
    };


    /**
     * Only getInstance calls this; the Activity is kept as the context for inflating layouts and
     * for Glide loads.
     */
    private AIUIDialog(Activity context) {

        mContext = context;

        initDialog();

    }

    /**
     * Dismisses any current dialog and then drops the reference, so the next getInstance builds a
     * new dialog with the caller's Activity.
     */
    public static void clearAIUIDialog() {

        if (instance != null && instance.dialog != null) {
            instance.dismissDialog();
        }

        instance = null;
    }

    /**
     * The context is used only on first creation; later calls return the existing instance even if
     * they pass a different Activity.
     */
    public static AIUIDialog getInstance(Activity context) {

        if (instance == null) {
            synchronized (AIUIDialog.class) {
                if (instance == null) {
                    instance = new AIUIDialog(context);
                }
            }
        }
        return instance;
    }

    /**
     * Gson returns null for an empty string, and updateUI logs and ignores a null bean. Malformed
     * JSON makes Gson throw before anything is shown.
     */
    public void setJsonStr(String jsonStr) {

        this.jsonStr = jsonStr;

        SkillBean resultBean = dealWithJsonStr(jsonStr);

        updateUI(resultBean);
    }

    private SkillBean dealWithJsonStr(String jsonStr) {
        return new Gson().fromJson(jsonStr, SkillBean.class);
    }

    /**
     * Builds a bean with an empty answer text and a fixed question and sends it through updateUI;
     * it does nothing if initDialog has not set the dialog.
     */
    public void showDialog() {

        if (dialog == null) {
            return;
        }
        updateUI(new SkillBean(new SkillBean.AnswerDTO("", "1"), "你好,我是塞那"));

    }

    /**
     * Same path as showDialog, but the caller's question and answer fill the bean.
     */
    public void showAnswerDialog(String question, String answer) {

        if (dialog == null) {
            return;
        }
        updateUI(new SkillBean(new SkillBean.AnswerDTO(answer, "1"), question));

    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Runs once per instance from the constructor; every card is later added to the container
     * found here.
     */
    private void initDialog() {
        View view = View.inflate(mContext, R.layout.dialog_aiui, null);
        dialog = new CommonDialog(mContext, view);

        container = view.findViewById(R.id.frame_layout_container);

        dialog.setGravity(Gravity.BOTTOM);
        dialog.setSystemAlertType(false);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Dismissing by any route stops the repeating runnable.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
            }
        });
    }

    /**
     * The card is chosen in two steps: the category string picks a type, then the data decides
     * whether that type's rich card or the plain tips card is used. For example, the weather
     * category with non-null data gives the weather card, and with null data it gives the tips
     * card.
     */
    public void updateUI(SkillBean bean) {

        if (bean == null) {
            LogUtils.e("skillBean == null");
            return;
        }

        AiuiDialogType type = AiuiDialogType.def;


        // With no category the bean always gets the plain card. When the service is the QA
        // service, the answer text is replaced with a waiting message before the card shows it.
        if (bean.getCategory() == null) {
            type = AiuiDialogType.def;

            if (bean.getService() != null && bean.getService().equals("iFlytekQA")) {
                bean.getAnswer().setText("请稍等，我正在思考...");
            }
        } else {
            // Only the three listed category strings get a special card; any other value falls
            // back to def.
            switch (bean.getCategory()) {
                case "IFLYTEK.cookbook":
                    LogUtils.d("菜谱：cookbook");
                    type = AiuiDialogType.cook;

                    break;
                case "IFLYTEK.weather":
                    LogUtils.d("天气：weather");
                    type = AiuiDialogType.weather;

                    break;
                case "IFLYTEK.musicX":
                    LogUtils.d("音乐：music");
                    type = AiuiDialogType.music;

                    break;
                default:
                    type = AiuiDialogType.def;
            }
        }


        // Clearing here means each loader only appends its own view.
        container.removeAllViews();

        switch (type) {
            case cook:
                // A cook card needs data with at least one result, because
                // loadShowCookbookTipsView reads the first entry.
                if (bean.getData() == null || bean.getData().getResult() == null
                        || bean.getData().getResult().size() == 0) {
                    loadShowTipsView(bean);
                } else {
                    loadShowCookbookTipsView(bean);
                }
                break;
            case weather:
                if (bean.getData() == null) {
                    loadShowTipsView(bean);
                } else {
                    loadShowWeatherTipsView(bean);
                }

                break;
            case music:
                // The music card is used only when the result list has at least one entry.
                if (bean.getData().getResult().size() > 0) {
                    loadShowMusicTipsView(bean);
                } else {
                    loadShowTipsView(bean);
                }
                break;
            default:
                loadShowTipsView(bean);
                break;
        }

        // The content is swapped first and the dialog is shown afterwards.
        dialog.showDialog();
    }

    /**
     * The card kinds updateUI can choose; def is the plain tips card used as the fallback.
     */
    enum AiuiDialogType {
        def, weather, cook, music
    }

    /**
     * The dismiss listener is wired before the empty-result check, so a card with no results can
     * still be closed while its other fields stay unfilled.
     */
    private void loadShowMusicTipsView(SkillBean bean) {

        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(0);

        View view = View.inflate(mContext, R.layout.dialog_aiui_show_music_tips, null);
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left));
        container.addView(view);

        TextView tvMusicQuestion = view.findViewById(R.id.tv_music_question);
        TextView tvMusicAiuiResult = view.findViewById(R.id.tv_music_aiui_result);
        TextView tvSongName = view.findViewById(R.id.tv_song_name);
        TextView tvSinger = view.findViewById(R.id.tv_singer);
        ImageView ivSongImg = view.findViewById(R.id.iv_song_img);
        ImageView ivPlayPause = view.findViewById(R.id.iv_play_pause);
        ImageView ivMusicAiuiPic = view.findViewById(R.id.iv_music_aiui_pic);

        ImageView ivMusicDismiss = view.findViewById(R.id.iv_music_dismiss);
        ivMusicDismiss.setOnClickListener(onClickEvent);

        if (bean.getData().getResult() == null || bean.getData().getResult().size() == 0) {
            return;
        }

        // Only the first result is shown, even when the list holds several songs.
        SkillBean.MyDAta.ResultDTO resultDTO = bean.getData().getResult().get(0);

        ivPlayPause.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (onMusicPlayState != null) {
                    onMusicPlayState.onMusicPlayOrPause();
                }
            }
        });

        Glide.with(mContext).load(resultDTO.getPicture()).into(ivSongImg);
        tvMusicQuestion.setText(bean.getText());
        tvMusicAiuiResult.setText(bean.getAnswer().getText());
        tvSongName.setText(resultDTO.getSongname());

        // Each singer name is followed by one space, so ["A","B"] becomes "A B ".
        String singersName = "";
        for (String s : resultDTO.getSingernames()) {
            singersName += s + " ";
        }

        tvSinger.setText(singersName);
        Glide.with(mContext).load(R.drawable.ic_skill_gif).into(ivMusicAiuiPic);

    }

    /**
     * Reads only the first result. The line under the temperature joins the weather and
     * air-quality values around a fixed label, for example "晴 空气 良".
     */
    private void loadShowWeatherTipsView(SkillBean bean) {
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(0);

        View view = View.inflate(mContext, R.layout.dialog_aiui_show_weather_tips, null);
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left));
        container.addView(view);


        SkillBean.MyDAta.ResultDTO resultDTO = bean.getData().getResult().get(0);
        TextView tvWeatherQuestion = view.findViewById(R.id.tv_weather_question);
        TextView tvWeatherAiuiResult = view.findViewById(R.id.tv_weather_aiui_result);

        TextView tvTemp = view.findViewById(R.id.tv_temp);
        TextView tvAirQuality = view.findViewById(R.id.tv_air_quality);
        TextView tvCity = view.findViewById(R.id.tv_city);

        ImageView ivWeather = view.findViewById(R.id.iv_weather);
        ImageView ivWeatherDismiss = view.findViewById(R.id.iv_weather_dismiss);
        ImageView ivWeatherAiuiPic = view.findViewById(R.id.iv_weather_aiui_pic);

        tvWeatherQuestion.setText(bean.getText());
        tvWeatherAiuiResult.setText(bean.getAnswer().getText());

        tvTemp.setText(resultDTO.getTempRange());
        tvAirQuality.setText(resultDTO.getWeather() + " 空气 " + resultDTO.getAirQuality());

        Glide.with(mContext).load(resultDTO.getImg()).into(ivWeather);
        tvCity.setText(resultDTO.getCity());

        ivWeatherDismiss.setOnClickListener(onClickEvent);
        Glide.with(mContext).load(R.drawable.ic_skill_gif).into(ivWeatherAiuiPic);
    }


    /**
     * The only card that sets the dialog height to MATCH_PARENT. Its headline is built from the
     * first result's title, and the bean's answer text goes into the details view.
     */
    private void loadShowCookbookTipsView(SkillBean bean) {
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View view = View.inflate(mContext, R.layout.dialog_aiui_show_cookbook_tips, null);
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left));
        container.addView(view);

        SkillBean.MyDAta.ResultDTO resultDTO = bean.getData().getResult().get(0);

        TextView tvCookbookQuestion = view.findViewById(R.id.tv_cookbook_question);
        TextView tvCookbookAiuiResult = view.findViewById(R.id.tv_cookbook_aiui_result);

        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvDetails = view.findViewById(R.id.tv_details);

        ImageView ivGoods = view.findViewById(R.id.iv_goods);
        ImageView ivCookbookDismiss = view.findViewById(R.id.iv_cookbook_dismiss);
        ImageView ivCookbookAiuiPic = view.findViewById(R.id.iv_cookbook_aiui_pic);

        tvCookbookQuestion.setText(bean.getText());
        tvCookbookAiuiResult.setText("为您找到" + resultDTO.getTitle() + "的做法");

        Glide.with(mContext).load(resultDTO.getImgUrl()).into(ivGoods);
        tvGoodsName.setText(resultDTO.getTitle());
        tvDetails.setText(bean.getAnswer().getText());

        ivCookbookDismiss.setOnClickListener(onClickEvent);
        Glide.with(mContext).load(R.drawable.ic_skill_gif).into(ivCookbookAiuiPic);
    }


    /**
     * Updates the question shown on the latest tips card; it does nothing before the first tips
     * card has been built.
     */
    public void setQuestionTextView(String question) {
        if (tvShowTipsQuestion != null) {
            tvShowTipsQuestion.setText(question);
        }
    }

    /**
     * The result text also gets the shared listener, and for that view the listener only logs.
     */
    private void loadShowTipsView(SkillBean bean) {

        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(0);

        View view = View.inflate(mContext, R.layout.dialog_aiui_show_tips, null);
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left));
        container.addView(view);


        tvShowTipsQuestion = view.findViewById(R.id.tv_show_tips_question);
        TextView tvShowTipsAiuiResult = view.findViewById(R.id.tv_show_tips_aiui_result);
        ImageView ivShowTipsDismiss = view.findViewById(R.id.iv_show_tips_dismiss);
        ImageView ivShowTipsAiuiPic = view.findViewById(R.id.iv_show_tips_aiui_pic);

        tvShowTipsQuestion.setText(bean.getText());
        tvShowTipsAiuiResult.setText(bean.getAnswer().getText());


        ivShowTipsDismiss.setOnClickListener(onClickEvent);
        tvShowTipsAiuiResult.setOnClickListener(onClickEvent);

        Glide.with(mContext).load(R.drawable.ic_skill_gif).into(ivShowTipsAiuiPic);
    }

    /**
     * Shared by every card. Any of the four dismiss ids closes the dialog, the tips result id only
     * logs, and other ids are ignored.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_show_tips_dismiss:
                case R.id.iv_music_dismiss:
                case R.id.iv_weather_dismiss:
                case R.id.iv_cookbook_dismiss:
                    dialog.dismissDialog();
                    break;

                case R.id.tv_show_tips_aiui_result:
                    LogUtils.d("test===>点击了内容，说明是有点击事件的");
                    break;


            }
        }
    };

    /**
     * Does nothing until initAnimator has created the animator. Otherwise it records the state and
     * maps it: PLAYING calls start, PAUSE calls pause and STOP calls resume.
     */
    protected void setAnimator(int state) {
        if (null == mAnimator) {
            return;
        }
        this.mState = state;
        if (state == STATE_STOP) {
            mAnimator.resume();
        } else if (state == STATE_PAUSE) {
            mAnimator.pause();
        } else if (state == STATE_PLAYING) {
            mAnimator.start();
        }

    }

    /**
     * Creates the animator only once, so a later call with another view keeps the first view. It
     * makes one full turn every 3000 ms and repeats forever, and the linear interpolator keeps the
     * speed constant.
     */
    private void initAnimator(ImageView view) {
        if (null == mAnimator) {
            mState = STATE_STOP;
            mAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360.0f);
            mAnimator.setDuration(3000);

            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            LinearInterpolator lir = new LinearInterpolator();
            mAnimator.setInterpolator(lir);
        }
    }

    /**
     * Only the music card's play/pause button calls this listener, and a null listener makes those
     * taps do nothing.
     */
    public void setOnMusicPlayState(OnMusicPlayState listener) {
        onMusicPlayState = listener;
    }

    public interface OnMusicPlayState {
        void onMusicPlayOrPause();
    }
}
