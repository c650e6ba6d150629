/*
 * Shows one saved audio translation record and lets the user resize its text or share it. initData
 * reads the record from the launching intent's KEY_DATA extra, shows the original and translated
 * text with every line break doubled, and titles the screen with the record's creation time.
 * initBinding must run first because it creates the binding, the view model and the WeChatManager
 * that the later steps use. Sharing has two steps: a tap asks the view model to build a document,
 * and the view model's needShareFilePath value then starts the WeChat file share.
 */
package com.fenmelor.calmevik.ui.translate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAudioTranslateDetailsBinding;
import com.fenmelor.calmevik.network.result.AudioTranslationResult;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;

public class AudionTranslatingDetailsActivity extends BaseActivity {
    public static final String KEY_DATA = "data";
    private ActivityAudioTranslateDetailsBinding binding;
    private AudioTranslationResult.DataDao mData;
    private MagicVoiceTurnResultViewModel mResultViewModel;
    private WeChatManager weChatManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView and initView, which both read binding.
        initBinding();
        setContentView(binding.getRoot());
        setPaddingBottom(this,binding.getRoot());

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // weChatManager is created in initBinding during onCreate and is released here.
        weChatManager.onDestroy();
    }

    private void initBinding() {
        binding = ActivityAudioTranslateDetailsBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // Hands the same binding to the base class field mBinding.
        mBinding = binding;
        mResultViewModel = new ViewModelProvider(this).get(MagicVoiceTurnResultViewModel.class);
        weChatManager = new WeChatManager(this);
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    private void initView() {
        // The share button is shown only when the app language is Chinese.
        binding.ivShare.setVisibility(LanguageUtil.isZh(this) ? View.VISIBLE : View.GONE);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.ivShare.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (weChatManager.checkInstalled()) {
                    // The file name is the current time followed by a fixed suffix.
                    String fileName = DateUtil.formatDateToYYYYMMDDHHmmss(System.currentTimeMillis()) + "_\u540c\u4f20\u8bb0\u5f55";
                    // Both texts are trimmed and joined with a blank line between them. The edited
                    // text is read from the views, so edits made on screen are included.
                    String content = binding.etContent.getText().toString().trim() + "\n" + "\n" + binding.etContentTranslate.getText().toString().trim();
                    // No share happens here; the observer registered in initData reacts when the
                    // view model publishes needShareFilePath.
                    mResultViewModel.createDocFile(fileName, content);
                } else {
                    ToastUtils.show(getString(R.string.please_download_wechat));
                }
            }
        });
        binding.ivSetTextSize.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                initSocketAudioTextSizeSelectDialog();
            }
        });
    }

    private String reBuildContent(String content) {
        if (content == null) return null;
        // Doubles every line break, so "a\nb" becomes "a\n\nb". A null input is returned as null.
        return content.replace("\n", "\n\n");
    }

    private void initData() {

        int savedTextSize = DidoUserManager.getInstance().getSavedTextSize();
        binding.etContent.setTextSize(savedTextSize);
        binding.etContentTranslate.setTextSize(savedTextSize);

        Intent intent = getIntent();
        // The record must have been put under KEY_DATA by the screen that started this activity.
        mData = intent.getParcelableExtra(KEY_DATA);
        String originalContent = mData.getOriginalContent();
        String translatedContent = mData.getTranslatedContent();
        binding.etContent.setText(reBuildContent(originalContent));
        binding.etContentTranslate.setText(reBuildContent(translatedContent));
        // The date format follows the app language through isZh.
        String title = DateUtil.formatDateToYMD_HM2(mData.getCreateTime(),LanguageUtil.isZh(this));
        binding.tvTitle.setText(title);

        // The observer is tied to this activity's lifecycle. The pair's second value is passed
        // first and its first value fourth to wechatShareFile.
        mResultViewModel.needShareFilePath.observe(this, stringStringPair
                -> weChatManager.wechatShareFile(stringStringPair.second, false, com.calmevik.galaxy.R.drawable.ic_calmevik_logo_round, stringStringPair.first, getString(R.string.translation_record)));
    }

    /**
     * 打开字体大小选择弹框
     */
    private void initSocketAudioTextSizeSelectDialog() {
        int savedTextSize = DidoUserManager.getInstance().getSavedTextSize();
        // Opens with the saved size as its starting value and the fixed values 14 and 30 as its
        // other arguments.
        SocketAudioTextSizeSelectDialog textSizeSelectDialog = new SocketAudioTextSizeSelectDialog(AudionTranslatingDetailsActivity.this, savedTextSize, 14, 30);
        textSizeSelectDialog.setOnTextSizeChangeListener(new SocketAudioTextSizeSelectDialog.OnTextSizeChangeListener() {
            @Override
            public void onTextSizeChange(int textSize) {
                // Applies the new size to both views at once and saves it, so initData restores it
                // the next time the screen opens.
                binding.etContent.setTextSize(textSize);
                binding.etContentTranslate.setTextSize(textSize);
                DidoUserManager.getInstance().saveTextSize(textSize);
            }
        });
        textSizeSelectDialog.showDialog();
    }

}
