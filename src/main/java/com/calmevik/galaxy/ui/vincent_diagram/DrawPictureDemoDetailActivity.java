/*
 * Shows one inspiration image with its prompt text and lets the user confirm it as a choice.
 * Callers open it through the static starter, which copies a record's subtype, prompt, image URL,
 * ratio and style into intent extras. onCreate reads these back into fields and then displays the
 * image and the prompt. Confirming rebuilds a record from those fields, posts it through
 * EventBusUtil in a CommonMessageWrap with code 1, and closes the screen, so a subscriber to that
 * message receives the chosen values; back just closes.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityDrawPictureDemoDetailBinding;
import com.calmevik.galaxy.network.result.GetInspirationImagesResult;

public class DrawPictureDemoDetailActivity extends BaseActivity {


    private ActivityDrawPictureDemoDetailBinding binding;
    /**
     * The starter and getIntentData share these keys, so both must use the same strings or the
     * values arrive as their defaults.
     */
    private static final String DRAW_SUBTYPE = "drawSubtype";
    private static final String PROMPT = "prompt";
    private static final String IMG_URL = "imgUrl";
    private static final String STYLE_ID = "styleId";
    private static final String RATIO_ID = "ratioId";


    private int drawSubtype;
    private String prompt;
    private String imgUrl;
    private int ratioId;
    private int styleId;


    /**
     * Only the five fields this screen and its confirm message use are passed, not the whole
     * record.
     */
    public static void startDrawPictureDemoDetailActivity(Activity activity, GetInspirationImagesResult.DataBean.RecordsBean recordsBean) {
        Intent intent = new Intent(activity, DrawPictureDemoDetailActivity.class);
        intent.putExtra(DRAW_SUBTYPE, recordsBean.getDrawSubtype());
        intent.putExtra(PROMPT, recordsBean.getPrompt());
        intent.putExtra(IMG_URL, recordsBean.getImgUrl());
        intent.putExtra(RATIO_ID, recordsBean.getRatioId());
        intent.putExtra(STYLE_ID, recordsBean.getStyleId());
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar(0, getColor(com.calmevik.common.R.color.page_bg));
        binding = ActivityDrawPictureDemoDetailBinding.inflate(getLayoutInflater());
        binding.setOnClick(onClickEvent);
        setContentView(binding.getRoot());

        // Must run before initView, which reads imgUrl and prompt from the fields filled here.
        getIntentData();
        initView();
        setPaddingBottom2(this, binding.getRoot());
    }


    private void initView() {

        GlideUtil.loadImg(binding.ivPic, imgUrl, binding.ivPic);
        binding.tvPicDetail.setText(prompt);

    }


    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {

            // Missing extras fall back to 0 for the subtype, -1 for ratio and style, and null for
            // the strings, and a confirm then posts those values.
            drawSubtype = intent.getIntExtra(DRAW_SUBTYPE, 0);
            prompt = intent.getStringExtra(PROMPT);
            imgUrl = intent.getStringExtra(IMG_URL);
            ratioId = intent.getIntExtra(RATIO_ID, -1);
            styleId = intent.getIntExtra(STYLE_ID, -1);

        }
    }


    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (v.getId() == com.calmevik.galaxy.R.id.iv_back) {
                finish();
            } else if (v.getId() == com.calmevik.galaxy.R.id.btn_confirm) {
                // The posted record holds only these five fields, so any other field keeps its
                // constructor default.
                GetInspirationImagesResult.DataBean.RecordsBean entity = new GetInspirationImagesResult.DataBean.RecordsBean();
                entity.setDrawSubtype(drawSubtype);
                entity.setPrompt(prompt);
                entity.setImgUrl(imgUrl);
                entity.setRatioId(ratioId);
                entity.setStyleId(styleId);
                EventBusUtil.postMessage(new CommonMessageWrap(1, entity));
                finish();
            }
        }
    };

}
