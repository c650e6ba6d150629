/*
 * Shows a bottom-anchored dialog that renders one voice-assistant reply in one of three layouts: a
 * plain chat panel, a recipe card or a weather card. The constructor inflates the layout once and
 * caches every panel, text view and image view. setJsonStr parses JSON into a SkillBean with Gson
 * and passes it to updateUI. showDialog displays the dialog and sends a built-in greeting bean
 * through the same updateUI path. updateUI hides all three panels and then shows the one picked
 * from the bean's category, and any of the three close icons dismisses the dialog.
 */
package com.fenmelor.calmevik.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.skill.SkillBean;
import com.google.gson.Gson;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.CommonDialog;
import com.youth.banner.util.LogUtils;

/**
 * @deprecated 自定义AIUI弹框
 */
@Deprecated
public class ShowAIUITipsDialog {
    private CommonDialog dialog;
    private View view;
    private Context mContext;


    private TextView tv_weather_aiui_result, tv_weather_question, tv_show_tips_question, tv_show_tips_aiui_result, tv_cookbook_question, tv_cookbook_aiui_result;
    private TextView tv_goods_name, tv_details;
    private TextView tv_city, tv_temp, tv_air_quality;
    private ImageView iv_goods, iv_weather;
    private String jsonStr = "";

    private ObjectAnimator mAnimator;
    /**
     * Last state passed to setAnimator, or STATE_STOP once initAnimator has built the animator; it
     * is public so callers can read it.
     */
    public int mState;
    public final static int STATE_PLAYING = 1;
    public final static int STATE_PAUSE = 2;
    public final static int STATE_STOP = 3;
    private Handler handler = new Handler();
    /**
     * Re-posts itself every second on the same handler; the dismiss listener set in initDialog
     * removes it, so no repeat outlives the dialog.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 1000);
        }
    };
    /**
     * The three alternative panels; every branch of updateUI leaves exactly one of them visible.
     */
    LinearLayout defView, cookView, weatherView;

    /**
     * Chooses which panel updateUI fills; def covers chat replies and every category that is not
     * matched.
     */
    enum AiuiDialogType {
        def, weather, cook
    }

    public ShowAIUITipsDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }


    /**
     * Stores the raw reply and redraws at once. A null result from Gson is caught by the null
     * check in updateUI, while malformed JSON makes Gson throw before updateUI runs.
     */
    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
        updateUI(dealWithJsonStr(jsonStr));
    }

    private SkillBean dealWithJsonStr(String jsonStr) {
        return new Gson().fromJson(jsonStr, SkillBean.class);
    }

    /**
     * Does nothing if the dialog was never built. Otherwise it shows the dialog and replaces
     * whatever was shown before with a built-in greeting, so a real reply needs a later setJsonStr
     * call.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.showDialog();
            SkillBean skillBean1 = new SkillBean(new SkillBean.AnswerDTO((""), ("1")), ("你好,我是塞那"));
            updateUI(skillBean1);
        }
    }


    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Must run before any updateUI call, because it assigns every view field that updateUI writes
     * to.
     */
    private void initDialog() {
        // The layout is inflated with no parent because CommonDialog receives the view and hosts
        // it; the lint warning about that is suppressed.
        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_aiui_all_tpye, null);
        dialog = new CommonDialog(mContext, view);
        defView=view.findViewById(R.id.ll_show_tips);
        cookView=view.findViewById(R.id.ll_cookbook);
        weatherView=view.findViewById(R.id.ll_weather);

        dialog.setGravity(Gravity.BOTTOM);
        dialog.setSystemAlertType(false);
        dialog.setHeight(-1);
        tv_weather_aiui_result = view.findViewById(R.id.tv_weather_aiui_result);
        tv_weather_question = view.findViewById(R.id.tv_weather_question);
        tv_show_tips_question = view.findViewById(R.id.tv_show_tips_question);
        tv_show_tips_aiui_result = view.findViewById(R.id.tv_show_tips_aiui_result);
        tv_cookbook_question = view.findViewById(R.id.tv_cookbook_question);
        tv_cookbook_aiui_result = view.findViewById(R.id.tv_cookbook_aiui_result);
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        tv_details = view.findViewById(R.id.tv_details);
        tv_city = view.findViewById(R.id.tv_city);
        tv_temp = view.findViewById(R.id.tv_temp);
        tv_air_quality = view.findViewById(R.id.tv_air_quality);
        iv_goods = view.findViewById(R.id.iv_goods);
        iv_weather = view.findViewById(R.id.iv_weather);

        view.findViewById(R.id.iv_show_tips_dismiss).setOnClickListener(onClickEvent);
        view.findViewById(R.id.iv_weather_dismiss).setOnClickListener(onClickEvent);
        view.findViewById(R.id.iv_cookbook_dismiss).setOnClickListener(onClickEvent);

        ImageView iv_show_tips_aiui_pic = view.findViewById(R.id.iv_show_tips_aiui_pic);
        ImageView iv_cookbook_aiui_pic = view.findViewById(R.id.iv_cookbook_aiui_pic);
        ImageView iv_weather_aiui_pic = view.findViewById(R.id.iv_weather_aiui_pic);
        // Each of the three panels loads the same animated drawable through Glide, which can play
        // GIF resources in an ImageView.
        Glide.with(mContext).load(R.drawable.ic_skill_gif).into(iv_show_tips_aiui_pic);
        Glide.with(mContext).load(R.drawable.ic_skill_gif).into(iv_cookbook_aiui_pic);
        Glide.with(mContext).load(R.drawable.ic_skill_gif).into(iv_weather_aiui_pic);
        // Removes pending runs of the self-reposting runnable whenever the dialog closes, whether
        // through a close icon or any other way.
        dialog.setOnDismissListener(dialog1 -> handler.removeCallbacks(runnable));
    }

    /**
     * Shared by all three close icons; the id check limits dismissal to those icons.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_cookbook_dismiss || id == R.id.iv_show_tips_dismiss || id == R.id.iv_weather_dismiss) {
                dialog.dismissDialog();
            }
        }
    };

    /**
     * Routes a reply to one panel. A null bean is logged and ignored, a null category goes to def,
     * the cookbook and weather categories go to their own panels, and any other category falls
     * back to def.
     */
    private void updateUI(SkillBean skillBean) {
        if (skillBean==null){
            LogUtils.e("skillBean == null");return;
        }
        AiuiDialogType dialogType = AiuiDialogType.def;
        if (skillBean.getCategory() == null) {
            dialogType = AiuiDialogType.def;
            LogUtils.d("闲聊模式：def");
        } else {
            switch (skillBean.getCategory()) {
                case "IFLYTEK.cookbook":
                    LogUtils.d("菜谱：cookbook");
                    dialogType = AiuiDialogType.cook;
                    break;
                case "IFLYTEK.weather":
                    LogUtils.d("天气：weather");
                    dialogType = AiuiDialogType.weather;
                    break;
                default:
                    dialogType = AiuiDialogType.def;
            }
        }
        // Hiding every panel first means the previous reply's panel never stays on screen next to
        // the new one.
        defView.setVisibility(View.GONE);
        cookView.setVisibility(View.GONE);
        weatherView.setVisibility(View.GONE);
        switch (dialogType) {
            case def:
                defView.setVisibility(View.VISIBLE);
                tv_show_tips_question.setText(skillBean.getText());
                // Requires a non-null answer object; getAnswer() returning null throws a
                // NullPointerException here.
                tv_show_tips_aiui_result.setText(skillBean.getAnswer().getText());
                break;
            case cook:
                // Only the first result is shown. The data object, its result list and at least
                // one entry must exist, or this line throws.
                SkillBean.MyDAta.ResultDTO result = skillBean.getData().getResult().get(0);
                cookView.setVisibility(View.VISIBLE);
                tv_cookbook_question.setText(skillBean.getText());
                // The recipe title sits between a fixed lead-in and a fixed ending, so a title of
                // Noodles yields the lead-in, then Noodles, then the ending.
                tv_cookbook_aiui_result.setText("为您找到" + result.getTitle() + "的做法");
                Glide.with(mContext).load(result.getImgUrl()).into(iv_goods);
                tv_goods_name.setText(result.getTitle());
                tv_details.setText(skillBean.getAnswer().getText());
                break;
            case weather:
                // A weather reply without data falls back to the chat panel, with a blank question
                // and only the spoken answer shown.
                if (skillBean.getData() == null) {
                    defView.setVisibility(View.VISIBLE);
                    tv_show_tips_question.setText("");
                    tv_show_tips_aiui_result.setText(skillBean.getAnswer().getText());
                    break;
                }
                // Reuses the result variable declared in the cook case; this compiles because all
                // cases of one switch share a single scope.
                result = skillBean.getData().getResult().get(0);
                weatherView.setVisibility(View.VISIBLE);
                tv_weather_question.setText(skillBean.getText());
                tv_weather_aiui_result.setText(skillBean.getAnswer().getText());
                tv_temp.setText(result.getTempRange());
                // Joins condition and air quality on one line, e.g. Sunny and Good give "Sunny 空气
                // Good".
                tv_air_quality.setText(result.getWeather() + " 空气 " + result.getAirQuality());
                Glide.with(mContext).load(result.getImg()).into(iv_weather);
                tv_city.setText(result.getCity());
                break;
        }
    }

    /**
     * STATE_PLAYING starts the rotation and STATE_PAUSE pauses it; values other than the three
     * constants only update mState. Nothing happens at all until initAnimator has created the
     * animator.
     */
    protected void setAnimator(int state) {
        if (mAnimator == null) {
            return;
        }
        mState = state;
        if (state == STATE_STOP) {
            mAnimator.resume();
        } else if (state == STATE_PAUSE) {
            mAnimator.pause();
        } else if (state == STATE_PLAYING) {
            mAnimator.start();
        }

    }

    /**
     * Builds the animator only once, so later calls keep the first target view. It turns the view
     * through a full circle every 3000 ms, endlessly and at a constant rate.
     */
    private void initAnimator(ImageView btn) {
        if (mAnimator == null) {
            mState = ShowAIUITipsDialog.STATE_STOP;
            mAnimator = ObjectAnimator.ofFloat(btn, "rotation", 0f, 360f);
            //动画的持续时间，执行多久？
            mAnimator.setDuration(3000);
            //动画的重复次数
            //设置动画重复模式：从头开始
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // RESTART jumps from 360 back to 0 degrees, which shows no visible jump because both
            // angles are the same orientation.
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            //设置插值器，为线性插值器
            mAnimator.setInterpolator(new LinearInterpolator());
        }
    }

}
