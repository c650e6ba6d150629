/*
 * Builds and submits an AI image-generation request in one of four modes held in currentUiType: 0
 * shows only the frameLayout panel, 1 is prompt with ratio, 2 is prompt with a picked photo, a
 * chosen face and a fidelity seekbar, and 3 is a picked photo with a style. onCreate calls
 * initBinding, initData, initView and initObserver in that order; initData reads launch extras
 * into fields, requests data from CreativeDrawViewModel and applies presets. Observers fill the
 * style, ratio and inspiration adapters and set isJoin, currentDrawPriceType and mRightsAmount.
 * The start-button handler reads those fields to validate input and coin balance before
 * generateDrawImage. Picked images are stored per mode in pathUrl1 and pathUrl2. EventBus events
 * refresh quota or load a sample record into the form.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.calmevik.common.R;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.appV2.AppV2SegmentSwitchView;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickCustomEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.adapter.CanvasScaleAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.bean.DrawRobotBean;
import com.calmevik.galaxy.bean.ImageRatioBean;
import com.calmevik.galaxy.databinding.ActivityCreativeDrawingBinding;
import com.calmevik.galaxy.network.result.AiDrawStylesResult;
import com.calmevik.galaxy.network.result.FaceDetectionResult;
import com.calmevik.galaxy.network.result.GetInspirationImagesResult;
import com.calmevik.galaxy.network.result.PointsHomeResult;
import com.calmevik.galaxy.network.result.UserQuotaResult;
import com.calmevik.galaxy.ui.vincent_diagram.adapter.AiDrawStylesAdapter;
import com.calmevik.galaxy.ui.vincent_diagram.adapter.InspirationImagesAdapter;
import com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

@SuppressLint({"NonConstantResourceId", "SetTextI18n", "NotifyDataSetChanged"})
@RuntimePermissions
public class CreativeDrawingActivity extends BaseActivity {
    // Event code matched in onMessage: a CommonMessageWrap with this code carries an inspiration
    // record whose subtype, prompt, ratio or style is loaded into the form.
    public static final int DRAW_PICTURE_DEMO_EVENT_CODE = 1;
    private ActivityCreativeDrawingBinding binding;
    // true是文字画图，代表第一个tab；false是以图生文 代表第二个tab
    private boolean isText2Img = true;
    // Uncompressed path of the last picked image; only the compressed result (or this path when
    // compression fails) is stored in pathUrl1 or pathUrl2.
    private String mRealPath;
    private CreativeDrawViewModel viewModel;

    private CanvasScaleAdapter canvasScaleAdapter;
    private AiDrawStylesAdapter mAdapter;
    private InspirationImagesAdapter inspirationImagesAdapter;

    // Ratio whose id goes into a mode-1 request. goImgResult dereferences it for every mode, so it
    // must be set first; the ratio observer sets it whenever the list is non-empty.
    private ImageRatioBean selectRatio;
    // Selected style; goImgResult returns without sending anything while this is null, and mode 3
    // sends its id as the art style.
    private AiDrawStylesResult.DataBean.RecordsBean aiDrawStylesBean;
    private int[] typeIdArr;
    // promptText1 belongs to etKeyword (mode 1) and promptText2 to etKeyword2 (mode 2); initData
    // turns missing values into "".
    private String promptText1 = "";
    private String promptText2 = "";
    private int typeId;
    private int ratioId;
    private String imgUrl;
    private DrawRobotBean selectDrawRobot;
    // Mode 2 keeps its photo in pathUrl1 and mode 3 in pathUrl2, so switching sub-tabs redisplays
    // each mode's own image; an empty string means no image.
    private String pathUrl1;
    private String pathUrl2;
    private PictureSelectorStyle selectorStyle;
    // Set in onCreate; onDestroy subtracts it from the current time to report how long the screen
    // stayed open.
    private long activityOnLineTime;
    private int width;
    private int height;
    // Intent extra key for a prefilled etKeyword prompt, written only by the String overload of
    // intentToCreativeDrawing.
    private static final String  TXT2IMG_TEXT_TAG = "MY_TEXT";
    // Style id from the launch intent; -1 matches no style, so the style observer falls back to
    // position 0.
    private int styleId  = -1;
    private String croppedUrl;
    // Initial seekbar progress from the intent; -1 leaves the seekbar unchanged.
    private int imageFidelity = -1;
    // True when the quota LiveData reports quota (pair first is true); the start handler then
    // skips the coin balance check.
    private boolean isJoin = false;
    // Price type from the quota response. It is cleared when there is no quota or when drawTotal
    // is not -1. Comparing it with DRAW_PRICE_TYPE_LIMIT_FREE decides whether the coin cost is
    // shown as a struck-through original price.
    private String currentDrawPriceType = "";
    private static final String DRAW_PRICE_TYPE_LIMIT_FREE = "limit_free";
    // Modes 2 and 3 share top segment index 2 and are told apart by the two sub-tabs.
    private int currentUiType = 0; // 0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
    // Coin cost of a draw taken from the points data, -1 while unknown. The start handler looks it
    // up itself only while it is still -1.
    private int mRightsAmount = -1;
    // Event code for a completed points payment; onMessage refreshes quota and balance on it.
    private static final int AI_POINTS_PAY_SUCCESS = 8023;

    // Created anew for each image picked in mode 2; the face detection observers forward results
    // to it only when it is non-null.
    private FaceRecognitionDialog faceRecognitionDialog ;
    // Makes showOpenChatVip show at most one dialog at a time; the dialog's dismiss listener
    // resets it.
    private boolean isVipDialogShowing = false;

    // Image URL of the face chosen in FaceRecognitionDialog, sent with mode-2 requests; it stays
    // "" until a face is selected.
    private String mSelectedFaceUrl = "";

    // One dialog reused for both the permission rationale and the go-to-settings prompt, created
    // on first use.
    DidoCommonDialog didoCommonDialog;

    // Launches with a full preset. initData puts the prompt into promptText1 when currentUiType is
    // 1 and into promptText2 otherwise. For example, mode 3 with prompt "cat" fills etKeyword2,
    // not etKeyword.
    public static void intentToCreativeDrawing(Context context, String prompt, int ratioId, int styleId, String croppedUrl , int imageFidelity,int currentUiType) {
        Intent intent = new Intent(context, CreativeDrawingActivity.class);
        intent.putExtra("prompt", prompt);
        intent.putExtra("ratio_id", ratioId);
        intent.putExtra("styleId", styleId);
        intent.putExtra("croppedUrl", croppedUrl);
        intent.putExtra("imageFidelity", imageFidelity);
        intent.putExtra("current_ui_type", currentUiType);
        context.startActivity(intent);
    }

    // Launches with only a mode; initData then uses its defaults: ratio 1, styleId -1 and
    // imageFidelity -1.
    public static void intentToCreativeDrawing(Context context,int mCurrentUiType) {
        Intent intent = new Intent(context, CreativeDrawingActivity.class);
        intent.putExtra("current_ui_type", mCurrentUiType);
        context.startActivity(intent);
    }

    // Sets only "is_txt2img". With no "current_ui_type" extra, initData leaves currentUiType at 0.
    public static void intentToCreativeDrawing(Context context, boolean isText2Img) {
        Intent intent = new Intent(context, CreativeDrawingActivity.class);
        intent.putExtra("is_txt2img", isText2Img);
        context.startActivity(intent);
    }

    // Prefills etKeyword through TXT2IMG_TEXT_TAG. currentUiType stays 0, so initData reads the
    // absent "prompt" extra into promptText2, which then becomes "".
    public static void intentToCreativeDrawing(Context context,String text) {
        Intent intent = new Intent(context, CreativeDrawingActivity.class);
        intent.putExtra("is_txt2img", true);
        intent.putExtra(TXT2IMG_TEXT_TAG,text);
        context.startActivity(intent);
    }


    // setIntent makes getIntent return the new extras, so initData rereads them, requests data
    // again and resets the panels. initView and initObserver are not run again, so listeners and
    // observers stay registered only once.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    // Every configuration change delivered to this callback closes the screen instead of
    // rebuilding the layout.
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 处理屏幕方向变化
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Writes through binding and viewModel, so it must run after initBinding. The calls near its
    // end run in order: panels for the mode, then presets that need loaded lists, then clearing
    // the current mode's image so a new entry starts without a stale picture.
    private void initData() {
        isText2Img = getIntent().getBooleanExtra("is_txt2img", true);
        promptText1 = getIntent().getStringExtra(TXT2IMG_TEXT_TAG);
        ratioId = getIntent().getIntExtra("ratio_id", 1);
        typeId = getIntent().getIntExtra("robot_id", -1);
        typeIdArr = getIntent().getIntArrayExtra("type_id_arr");
        imgUrl = getIntent().getStringExtra("path");
        width = getIntent().getIntExtra("key_width", 0);
        height = getIntent().getIntExtra("key_height", 0);
        // Defaults to 0 when the extra is absent; the prompt branch below depends on this value.
        currentUiType = getIntent().getIntExtra("current_ui_type",0);
        if(currentUiType == 1){
            promptText1 = getIntent().getStringExtra("prompt");
        }else {
            promptText2 = getIntent().getStringExtra("prompt");
        }
        styleId = getIntent().getIntExtra("styleId",-1);
        croppedUrl = getIntent().getStringExtra("croppedUrl");
        imageFidelity = getIntent().getIntExtra("imageFidelity",-1);

        // Only non-empty prompts overwrite the text boxes, so text already in a box stays when a
        // new intent carries no prompt.
        if (TextUtils.isEmpty(promptText1)) {
            promptText1 = "";
        } else {
            binding.etKeyword.setText(promptText1);
        }
        if (TextUtils.isEmpty(promptText2)) {
            promptText2 = "";
        } else {
            binding.etKeyword2.setText(promptText2);
        }
        // The same call the success observer and events 8000, 8050 and AI_POINTS_PAY_SUCCESS use
        // to refresh the balance.
        viewModel.getUserChatgptDetail();
        viewModel.loadData(false);
        viewModel.getAiDrawStyles(1);
        updateUiByType();
        updateUIByIntentData();
        cleanPathUrlToComeIn();
    }

    // Applies presets that need loaded adapters. When a list does not yet contain the id, the
    // lookup returns -1 and the selection is left alone. The ratio and style observers repeat the
    // same lookup when their lists arrive, so ratioId and styleId still take effect.
    public void updateUIByIntentData(){
        // During onCreate the seekbar listener is attached later, in initView, so the label is set
        // directly. For example, imageFidelity 60 sets progress 60 and the label "60".
        if(imageFidelity != -1){
            binding.seekbar.setProgress(imageFidelity);
            binding.tvSeekbarPro.setText("" + imageFidelity);
        }
        // Mode 0 and any other value need no preset here.
        switch (currentUiType) {//0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
            case 1://1: 图文画图
                binding.etKeyword.setText(promptText1);
                // 比例
                int postion = getCanvasPositionByRatioId(ratioId);
                if(postion != -1){
                    selectRatio = canvasScaleAdapter.getItem(postion);
                    canvasScaleAdapter.setSelectPosition(postion);
                    canvasScaleAdapter.notifyDataSetChanged();
                }
                break;
            case 2: // 以图画图
                binding.etKeyword2.setText(promptText2);
                break;
            case 3: // 换风格
               int aisTypeId = getAiDrawStylesPositionById(styleId);
               if (aisTypeId != -1) {
                   aiDrawStylesBean = mAdapter.getItem(aisTypeId);
                   mAdapter.setSelectPosition(aisTypeId);
                   mAdapter.notifyDataSetChanged();
               }
                break;
        }

    }

    // Shows the panels for currentUiType. Mode 0 shows frameLayout and hides the scroll form and
    // the start button. Modes 1 to 3 show scrollView with the start button and choose which input
    // groups appear.
    private void updateUiByType() {
        setTabByType();
        // Visible by default; only mode 0 hides it again below.
        binding.btnStartWriting.setVisibility(View.VISIBLE);
        switch (currentUiType) {//0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
            case 0: //文字画图
                binding.frameLayout.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.btnStartWriting.setVisibility(View.GONE);
                break;
            case 1://1: 图文画图
                binding.frameLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                // tab
                binding.clTextToPic.setVisibility(View.VISIBLE);
                binding.llPicToPicTab.setVisibility(View.GONE);
                // 上传图片
                binding.clPicToPic.setVisibility(View.GONE);
                // seek_bar
                binding.llStrength.setVisibility(View.GONE);
                binding.llCreativity.setVisibility(View.GONE);
                // 空间高度
                binding.viewCos.setVisibility(View.VISIBLE);
                // 风格
                binding.groupStyle.setVisibility(View.GONE);
                // 尺寸
                binding.groupRatio.setVisibility(View.VISIBLE);
                break;
            case 2: // 以图画图
                binding.frameLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                // tab
                binding.clTextToPic.setVisibility(View.GONE);
                binding.llPicToPicTab.setVisibility(View.VISIBLE);
                // 上传图片
                binding.clPicToPic.setVisibility(View.VISIBLE);
                // seek_bar
                binding.llStrength.setVisibility(View.VISIBLE);
                binding.llCreativity.setVisibility(View.VISIBLE);
                // 空间高度
                binding.viewCos.setVisibility(View.GONE);
                break;
            case 3: // 换风格
                binding.frameLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                // tab
                binding.clTextToPic.setVisibility(View.GONE);
                binding.llPicToPicTab.setVisibility(View.VISIBLE);
                // 上传图片
                binding.clPicToPic.setVisibility(View.VISIBLE);
                // seek_bar
                binding.llStrength.setVisibility(View.GONE);
                binding.llCreativity.setVisibility(View.GONE);
                // 空间高度
                binding.viewCos.setVisibility(View.VISIBLE);
                // 风格
                binding.groupStyle.setVisibility(View.VISIBLE);
                // 尺寸
                binding.groupRatio.setVisibility(View.GONE);
                break;
        }
    }

    // Maps the mode to the top segment: 0 to 0, 1 to 1, and 2 or 3 to 2. For 2 and 3 it also sets
    // the sub-tab. It then recomputes the cost label from cached points data, if any, because
    // updateRightsAmount picks the rights id from the current mode.
    private void setTabByType(){
        int selectIndex = 0;
        switch (currentUiType) {//0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
            case 1:
                selectIndex = 1;
                break;
            case 2:
            case 3:
                selectIndex = 2;
                setPicTabByType();
                break;
        }
        binding.tabLayout.setSelectedIndex(selectIndex);
        // 更新星辰币
        PointsHomeResult.DataBean pointsHomeData = viewModel.pointsData.getValue();
        if(pointsHomeData != null){
            updateRightsAmount(pointsHomeData);

        }
    }

    // Clears both sub-tab selections and then selects the one for the mode, so only one stays
    // highlighted. An empty stored path shows the placeholder. Otherwise setShowPicUIOnly
    // redisplays the image without starting face detection again.
    private void setPicTabByType(){
        binding.tvPicToPicTab0.setSelected(false);
        binding.tvPicToPicTab1.setSelected(false);

        switch (currentUiType) {//0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
            case 2:
                binding.tvPicToPicTab0.setSelected(true);
                binding.tvUpload.setText(getString(R.string.ai_tci_44));
                if(TextUtils.isEmpty(pathUrl1)){
                    setShowPicUnVisibleUI();
                }else {
                    setShowPicUIOnly(pathUrl1);
                }
                break;
            case 3:
                binding.tvPicToPicTab1.setSelected(true);
                binding.tvUpload.setText(getString(R.string.ai_tci_58));
                if(TextUtils.isEmpty(pathUrl2)){
                    setShowPicUnVisibleUI();
                }else {
                    setShowPicUIOnly(pathUrl2);
                }
                break;
        }
    }

    // The order is required: initBinding creates the binding, view model and adapters that
    // initData uses, and initData runs before initView attaches the text and seekbar listeners.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(getColor(R.color.page_bg));
        // Reset before the observer is registered, so the isChangeNum observer's first delivery
        // does nothing.
        viewModel.isChangeNum.setValue(false);
        initData();
        initView();
        // The bottom padding helper is applied only on API 35 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setPaddingBottom2(this, binding.getRoot());
        }
        // Observers attach after initData has started its requests; LiveData delivers the latest
        // value to each new observer, so data that has already arrived is not missed.
        initObserver();
        selectorStyle = PictureSelectorUtil.getUIStyle(this);
        // The lambda passed here opens this app's notification settings page.
        checkIsNotificationsEnabled(getString(R.string.cd_sleep_133), getString(R.string.app_if_7), getString(R.string.app_if_8), view -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        }, null);
    }

    // Runs once per instance because onNewIntent does not call it. It registers with EventBus
    // (onDestroy unregisters), requests the style and resolution lists and wires the listeners.
    private void initView() {
        EventBusUtil.register(this);
        viewModel.getDrawStyleList();
        viewModel.getImgResolutionList();

        // A tap stores the item and marks its position; the full refresh clears the old highlight.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AiDrawStylesResult.DataBean.RecordsBean item = mAdapter.getItem(position);
            aiDrawStylesBean = item;
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
        });


        // Same pattern for ratios: the tapped item becomes selectRatio, which goImgResult reads.
        canvasScaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageRatioBean item = canvasScaleAdapter.getItem(position);
            selectRatio = item;
            canvasScaleAdapter.setSelectPosition(position);
            canvasScaleAdapter.notifyDataSetChanged();
        });

        // The counter shows the current length over 500, for example 12 characters gives "12/500".
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.length() + "/500";
                binding.tvCount.setText(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etKeyword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.length() + "/500";
                binding.tvCount2.setText(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the prompts again now that the watchers exist, so the counters match text that
        // initData set before the watchers were attached.
        if (!TextUtils.isEmpty(promptText1)) {
            binding.etKeyword.setText(promptText1);
        }
        if (!TextUtils.isEmpty(promptText2)) {
            binding.etKeyword2.setText(promptText2);
        }

        // Both the child-view click and the whole-item click open the detail screen for the same
        // record.
        inspirationImagesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GetInspirationImagesResult.DataBean.RecordsBean item = inspirationImagesAdapter.getItem(position);
                DrawPictureDemoDetailActivity.startDrawPictureDemoDetailActivity(CreativeDrawingActivity.this, item);
            }
        });

        inspirationImagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetInspirationImagesResult.DataBean.RecordsBean item = inspirationImagesAdapter.getItem(position);
            DrawPictureDemoDetailActivity.startDrawPictureDemoDetailActivity(CreativeDrawingActivity.this, item);
        });

        // The label mirrors the progress; generateDrawImage reads the progress for mode 2.
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvSeekbarPro.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initObserver(){
        // Both start views follow the flag; generateDrawImage sets it to true and the success
        // observer sets it back to false.
        viewModel.getIsGenerating().observe(this, isGenerating -> {
            binding.btnStartWriting.setEnabled(!isGenerating);
            binding.shadowStartWriting.setEnabled(!isGenerating);
        });
        // Only a true result does anything: it clears the flag, refreshes the balance, shows a
        // toast and opens the drawing record screen.
        viewModel.generateResult.observe(this, isSuccess -> {
            if (isSuccess) {
                viewModel.setIsGenerating(false);
                // 刷新星辰币余额
                viewModel.getUserChatgptDetail();
                ToastUtils.show(getString(R.string.ai_tci_29));
                // 查看结果
                startActivity(new Intent(this, DrawingRecordActivity.class));
            }
        });

        viewModel.getIsTxt2ImgLD().observe(this, isText2Img -> {

        });
        /**
         * 换风格
         */
        viewModel.aiDrawStylesLD.observe(this, aiDrawStylesList -> {
            mAdapter.setNewInstance(aiDrawStylesList);
            int postion = getAiDrawStylesPositionById(styleId);
            mAdapter.setSelectPosition(postion == -1? 0:postion);
            mAdapter.notifyDataSetChanged();
            if (!aiDrawStylesList.isEmpty()) {
                aiDrawStylesBean = aiDrawStylesList.get(postion == -1 ? 0 : postion);
            }
        });


        /**
         * 尺寸
         */
        viewModel.getImgRatioListLD().observe(this, imgRatioList -> {
            canvasScaleAdapter.setNewInstance(imgRatioList);
            int ratioPosition = getCanvasPositionByRatioId(ratioId);
            if (ratioPosition != -1) {
                canvasScaleAdapter.setSelectPosition(ratioPosition);
                canvasScaleAdapter.notifyDataSetChanged();
            }
            if (!imgRatioList.isEmpty()) {
                selectRatio = imgRatioList.get(ratioPosition == -1 ? 0 : ratioPosition);
            }
        });

        // initBinding sets askQuestionVisibility to VISIBLE, so the first branch is taken unless
        // something changes it. The remaining count is totalNum minus questionNum, for example 10
        // - 3 shows 7.
        viewModel.isChangeNum.observe(this, v -> {
            if (v) {
                KLog.d("isChangeNum");
                if (viewModel.askQuestionVisibility.get()== View.VISIBLE) {
                    KLog.d("isChangeNum");
                    binding.txtNum.setText(getString(R.string.ai_tci_25,viewModel.totalNum - viewModel.questionNum));
                    binding.txtNum.setVisibility(View.VISIBLE);

                } else {
                    KLog.d("isChangeNum");
                    binding.txtNum.setText(R.string.ai_tci_9);
                    binding.txtNum.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 绘画额度
         */
        viewModel.isAILiveData.observe(this,isAIBean -> {
            if (!isAIBean.first) {
                isJoin = false;
                currentDrawPriceType = "";
                binding.tvOriginalPrice.setVisibility(View.GONE);
                binding.ivStar.setVisibility(View.GONE);
            } else {
                isJoin = true;
                UserQuotaResult.DataBean dataBean = isAIBean.second.getData();
                int drawTotal = dataBean.getDrawTotal();
                int drawUsed = dataBean.getDrawUsed();
                currentDrawPriceType = dataBean.getDrawPriceType();
                
                if(drawTotal == -1){
                    updateFreeDrawPriceUi(dataBean);
                }else{
                    currentDrawPriceType = "";
                    binding.tvStart.setText(String.format(getString(R.string.ai_tci_59),drawTotal - drawUsed));
                    binding.ivStar.setVisibility(View.VISIBLE);
                    binding.llStartWriting.setVisibility(View.GONE);
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                }



            }
        });

        /**
         * 开始 + 星辰币
         */
        viewModel.pointsData.observe(this, new Observer<PointsHomeResult.DataBean>() {
            @Override
            public void onChanged(PointsHomeResult.DataBean dataBean) {
                updateRightsAmount(dataBean);
            }
        });

        /**
         * 更新灵感图片列表
         */
        viewModel.mNewInspirationImagesLiveData.observe(this, new Observer<List<GetInspirationImagesResult.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(List<GetInspirationImagesResult.DataBean.RecordsBean> recordsBeans) {
                if (recordsBeans != null && !recordsBeans.isEmpty()) {
                    int startSize = inspirationImagesAdapter.getData().size();
                    inspirationImagesAdapter.getData().addAll(recordsBeans);
                    inspirationImagesAdapter.notifyItemRangeInserted(startSize, recordsBeans.size());
                }
            }
        });


        /**
         * 随机提示词
         */
        viewModel.randomPromptLiveData.observe(this, stringPair -> {
          if(stringPair.first == 1){
              binding.etKeyword.setText(stringPair.second);
          }else if(stringPair.first == 2){
              binding.etKeyword2.setText(stringPair.second);
          }
        });

        // A detection failure drops the mode-2 image. In modes 2 and 3, setPicTabByType then
        // redraws the sub-tab, which in mode 2 shows the placeholder, before the dialog is told.
        viewModel.faceDetectionResultErrorLD.observe(this,faceDetectionResultError ->{

            pathUrl1 = "";
            setPicTabByType();
            if(faceRecognitionDialog != null){
                faceRecognitionDialog.onFaceRecognitionError(faceDetectionResultError);
            }
        });

        // The dialog gets the list, and onSelect later reads the same LiveData, so a list position
        // maps to the same face.
        viewModel.faceDetectionListLD.observe(this,faceDetectionResultDataBeanList ->{
            if(faceRecognitionDialog != null){
                faceRecognitionDialog.setFaceList(faceDetectionResultDataBeanList);
            }
        });
    }

    // 根据接口返回数据，更新星辰币数UI
    private void updateRightsAmount(PointsHomeResult.DataBean pointsHomeData){
        int amount = -1;
        int tab = 2;// 默认tab 2:文字画图，缺省未命中
        switch (currentUiType) {//0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
            case 1:tab = 2; break; // 图文画图 2
            case 2:tab = 3;break; // 以图画图 和 换风格 3
            case 3:tab = 3;break;
        }
        amount = getRightsAmountById(tab, pointsHomeData);
        if(amount != -1){
            // 显示星辰币
            if(DRAW_PRICE_TYPE_LIMIT_FREE.equals(currentDrawPriceType)){
                binding.tvOriginalPrice.setText(" " + amount + " ");
                binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                mRightsAmount = amount;
            }else{
                binding.llStartWriting.setVisibility(View.VISIBLE);
                binding.drawingTv.setText(String.valueOf(amount));
                binding.tvStart.setText(getString(R.string.ai_tci_9));
                binding.tvOriginalPrice.setVisibility(View.GONE);
                mRightsAmount = amount;
            }
        }else{
            // 异常情况考虑兜底
            LogUtil.e("test==>无法获取支付星辰币信息，rightsAmount == -1");
        }
    }

    // 根据接口返回，更新免费次数UI
    private void updateFreeDrawPriceUi(UserQuotaResult.DataBean dataBean){
        binding.drawingTv.setText(dataBean.getDrawLabel());
        binding.drawingTv.setTextSize(14f);
        binding.drawingTv.setTextColor(0xFFFFFFFF);
        binding.tvStart.setText(getString(R.string.ai_tci_9));
        binding.ivStar.setVisibility(View.GONE);
        binding.llStartWriting.setVisibility(View.VISIBLE);
        if(DRAW_PRICE_TYPE_LIMIT_FREE.equals(dataBean.getDrawPriceType())){
            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            if(mRightsAmount != -1){
                binding.tvOriginalPrice.setText(String.valueOf(mRightsAmount));
            }else{
                binding.tvOriginalPrice.setText(String.valueOf(3));
            }

            // 没有获取星辰币接口时获取
            if(viewModel.pointsData.getValue() == null){
               viewModel.getPoint();
            }

        }else{
            binding.tvOriginalPrice.setVisibility(View.GONE);
        }
    }

    // Linear search of coinsRights by id; the first match wins. A null or empty list, or no match,
    // returns -1.
    private int getRightsAmountById(int rightsId, PointsHomeResult.DataBean data) {
        List<PointsHomeResult.DataBean.CoinsRightsBean> coinsRights = data.getCoinsRights();
        if (coinsRights == null || coinsRights.isEmpty()) {
            return -1;
        }
        for (PointsHomeResult.DataBean.CoinsRightsBean rights : coinsRights) {

            if (rights.getId() == rightsId) {
                return rights.getRightsAmount();
            }
        }

        return -1;
    }

    // Creates the binding and view model and hands the adapters and layout managers to
    // data-binding variables. The style row is horizontal with prefetch off. The inspiration grid
    // is a 2-column staggered grid with GAP_HANDLING_NONE, and the view model handles refresh and
    // load-more.
    private void initBinding() {
        binding = ActivityCreativeDrawingBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(CreativeDrawViewModel.class);
        viewModel.askQuestionVisibility.set(View.VISIBLE);
        binding.setOnClick(new MyOnClickEevent());
        mAdapter = new AiDrawStylesAdapter();
        binding.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setItemPrefetchEnabled(false);
        binding.setLayoutManager(linearLayoutManager);
        binding.setLifecycleOwner(this);

        canvasScaleAdapter = new CanvasScaleAdapter();
        binding.setCanvasAdapter(canvasScaleAdapter);
        binding.setCanvasLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        inspirationImagesAdapter = new InspirationImagesAdapter();
        StaggeredGridLayoutManager staggerManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // Close the cross-repeat allocation strategy,
        // the item is not repeated in the div
        staggerManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        binding.setVm(viewModel);
        viewModel.enableRefresh.set(true); // 是否开启下拉刷新
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setLayoutManagerDemo(staggerManager);
        binding.setAdapterDemo(inspirationImagesAdapter);

        initTopSegmentSwitch();
        binding.recyDemoShow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast holds because setLayoutManagerDemo was given the staggered manager
                // above.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // guarantee the change of The Axis is real-time
                manager.invalidateSpanAssignments();
            }
        });
        // Stores the binding in mBinding for BaseActivity to use.
        mBinding = binding;
    }

    // The three segments map to modes 0, 1 and 2; any other index also gives 2. The third segment
    // therefore always enters mode 2, and mode 3 is reached only through its sub-tab.
    private void initTopSegmentSwitch() {
        binding.tabLayout.setItems(Arrays.asList(
                getString(R.string.ai_tci_35),
                getString(R.string.ai_tci_1),
                getString(R.string.ai_tci_19)
        ));
        binding.tabLayout.setOnSegmentChangedListener(new AppV2SegmentSwitchView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index, String text) {
                switch (index) {
                    case 0:
                        currentUiType = 0;
                        break;
                    case 1:
                        currentUiType = 1;
                        break;
                    case 2:
                        currentUiType = 2;
                        break;
                    default:
                        currentUiType = 2;
                        break;
                }
                updateUiByType();
            }
        });
    }

    // Placeholder state: hides the preview and its bottom bar and shows the hint group.
    private void setShowPicUnVisibleUI(){
        binding.ivShow.setVisibility(View.GONE);
        binding.llPicToPicBottom.setVisibility(View.GONE);
        binding.groupHint.setVisibility(View.VISIBLE);
    }

    // Returns silently without a style. Otherwise it passes the selected ratio and style ids for
    // every mode, plus pathUrl1 for mode 2 or pathUrl2 for any other mode.
    private void goImgResult(String keyword,String keyword2) {
        if(aiDrawStylesBean == null){
            return;
        }
        generateDrawImage(keyword,keyword2,selectRatio.getId(),aiDrawStylesBean.getId(),currentUiType == 2? pathUrl1:pathUrl2);
    }

    // Opens the system picker for one image. The path is lower-cased, so ".JPG" passes the
    // extension check. Files over 10 * 1024 * 1024 = 10485760 bytes are refused with a toast.
    // ignoreBy(2 * 1024) is Luban's size threshold below which the image is left uncompressed. If
    // compression fails, the original path is used, so a picture is still set. An empty result or
    // a cancel changes nothing.
    private void selectPic() {
        // Start system photo picker
        SystemPhotoPickerUtil.PhotoPickerRequest request =
                SystemPhotoPickerUtil.PhotoPickerRequest.singleImage();
        SystemPhotoPickerUtil.pick(this, request, new SystemPhotoPickerUtil.OnPhotoPickerResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> localMediaList) {
                KLog.d(localMediaList.size() + "");
                if (localMediaList.size() > 0) {
                    mRealPath = localMediaList.get(0).getRealPath();
                    String srcUrlLower = mRealPath.toLowerCase();
                    if (srcUrlLower.contains(".jpg") || srcUrlLower.contains(".png") || srcUrlLower.contains(".jpeg")) {

                    } else {
                        ToastUtils.show(getString(R.string.ai_tci_11));
                        return;
                    }

                    LogUtil.d("mRealPath:" + mRealPath);
                    if (FileUtil.getFileSize(mRealPath) > 10 * 1024 * 1024L) {
                        ToastUtils.show(getString(R.string.ai_tci_12));
                        return;
                    }

                    Luban.with(CreativeDrawingActivity.this)
                            .load(mRealPath)
                            .ignoreBy(2 * 1024)
                            .setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    String absolutePath = compressFile.getAbsolutePath();
                                    KLog.d("absolutePath:" + absolutePath);
                                    setPath(absolutePath);
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    KLog.d("sourcePath:" + source);
                                    setPath(source);
                                    e.printStackTrace();
                                }
                            }).launch();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    // The result may arrive after asynchronous compression, so a destroyed screen ignores it. In
    // mode 2 the dialog is created before detection starts, so the detection observers find a
    // non-null dialog.
    private void setPath(String absolutePath) {
        if (isDestroyed()) {
            return;
        }
        GlideUtil.loadImg( binding.ivShow, absolutePath, binding.ivShow);
        binding.groupHint.setVisibility(View.INVISIBLE);
        if(currentUiType == 2){
            pathUrl1 = absolutePath;
        }else {
            pathUrl2 = absolutePath;
        }

        if(currentUiType == 2){
            showFaceRecognitionDialog(absolutePath);
            viewModel.faceDetection(absolutePath);
        }

        binding.ivShow.setVisibility(View.VISIBLE);
        binding.llPicToPicBottom.setVisibility(View.VISIBLE);
    }

    // Same storing and preview as setPath, without face detection; used to redisplay a path
    // already picked.
    private void setShowPicUIOnly(String absolutePath){
        GlideUtil.loadImg( binding.ivShow, absolutePath, binding.ivShow);
        binding.groupHint.setVisibility(View.INVISIBLE);
        if(currentUiType == 2){
            pathUrl1 = absolutePath;
        }else {
            pathUrl2 = absolutePath;
        }
        binding.ivShow.setVisibility(View.VISIBLE);
        binding.llPicToPicBottom.setVisibility(View.VISIBLE);
    }

    // Delivered on the main thread. Code 8000 falls through to 8050.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap event) {
        int eventType = event.getEventCode();
        switch (eventType) {
            case 8000:
                // 更新星辰币数量
            case 8050:
                viewModel.getUserChatgptDetail();
                break;

            // The record's drawSubtype becomes the mode directly, even a value outside 1 to 3. The
            // fields are filled as in updateUIByIntentData, then the panels are redrawn and that
            // mode's image is cleared. The cast expects a RecordsBean; a null object is skipped.
            case DRAW_PICTURE_DEMO_EVENT_CODE:
                GetInspirationImagesResult.DataBean.RecordsBean record = (GetInspirationImagesResult.DataBean.RecordsBean) event.getObject();
                if (record != null) {
                    currentUiType = record.getDrawSubtype();
                    switch (record.getDrawSubtype()) { // 1:图文画图 2: 以图画图 3: 换风格
                        case 1:
                            binding.etKeyword.setText(record.getPrompt());
                            // This local ratioId shadows the field, so the field keeps its launch
                            // value.
                            int ratioId = record.getRatioId();
                            int postion = getCanvasPositionByRatioId(ratioId);
                            if(postion != -1){
                                selectRatio = canvasScaleAdapter.getItem(postion);
                                canvasScaleAdapter.setSelectPosition(postion);
                                canvasScaleAdapter.notifyDataSetChanged();
                            }

                            break;
                        case 2:
                            binding.etKeyword2.setText(record.getPrompt());
                            break;
                        case 3:
                            int currentAisTypeId = record.getStyleId();
                            int currentAisPostion = getAiDrawStylesPositionById(currentAisTypeId);
                            if (currentAisPostion != -1) {
                                aiDrawStylesBean = mAdapter.getItem(currentAisPostion);
                                mAdapter.setSelectPosition(currentAisPostion);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;

                    }
                    updateUiByType();
                    cleanPathUrlToComeIn();

                }
                break;

            case AI_POINTS_PAY_SUCCESS:
                viewModel.getUserChatgptDetail();
                break;
        }
    }

    // Clears only the current mode's image (mode 2 clears pathUrl1, mode 3 clears pathUrl2) and
    // always shows the placeholder, so the other mode's image survives.
    private void cleanPathUrlToComeIn(){
        if(currentUiType == 2){
            pathUrl1 = "";
        }else if(currentUiType == 3){
            pathUrl2 = "";
        }
        setShowPicUnVisibleUI();
    }

    // Finds the first ratio with the id and returns its index, or -1 when there is none; with an
    // empty list the loop does not run.
    private int getCanvasPositionByRatioId(int ratioId) {
        List<ImageRatioBean> canvasScaleList = canvasScaleAdapter.getData();
        for (ImageRatioBean canvasScale : canvasScaleList) {
            if (canvasScale.getId() == ratioId) {
                return canvasScaleList.indexOf(canvasScale);
            }
        }
        return -1;
    }

    // Same search over the style list; an empty list returns -1 at once.
    private int getAiDrawStylesPositionById(int currentAisTypeId) {
        List<AiDrawStylesResult.DataBean.RecordsBean> aiDrawStylesList = mAdapter.getData();
        if (!aiDrawStylesList.isEmpty()) {
            for (AiDrawStylesResult.DataBean.RecordsBean aiDrawStyles : aiDrawStylesList) {
                if (aiDrawStyles.getId() == currentAisTypeId) {
                    return aiDrawStylesList.indexOf(aiDrawStyles);
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    public class MyOnClickEevent extends OnClickCustomEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == com.calmevik.galaxy.R.id.iv_back) {
                finish();
            } else if (v.getId() == com.calmevik.galaxy.R.id.btn_start_writing || v.getId() == com.calmevik.galaxy.R.id.ll_start_writing) {
                String keyword = binding.etKeyword.getText().toString().trim();
                String keyword2 = binding.etKeyword2.getText().toString().trim();

                if(currentUiType == 3 && aiDrawStylesBean == null ){
                    ToastUtils.show(getString(R.string.ai_tci_3));
                    return;
                }
                if (currentUiType == 1 && TextUtils.isEmpty(keyword)) {
                    ToastUtils.show(getString(R.string.ai_tci_2));
                    return;
                }

                if(currentUiType == 2 && TextUtils.isEmpty(keyword2) ){
                    ToastUtils.show(getString(R.string.ai_tci_2));
                    return;
                }

                if(currentUiType == 2 ){
                    if(TextUtils.isEmpty(pathUrl1)){
                        ToastUtils.show(getString(R.string.ai_tci_23));
                        return;
                    }else{
                        File file =new File(pathUrl1);
                        if(!file.exists()){
                            ToastUtils.show(getString(R.string.ai_tci_23));
                            return;
                        }
                    }
                }

                if(currentUiType == 3 ){
                    if(TextUtils.isEmpty(pathUrl2)){
                        ToastUtils.show(getString(R.string.ai_tci_23));
                        return;
                    }else{
                        File file =new File(pathUrl2);
                        if(!file.exists()){
                            ToastUtils.show(getString(R.string.ai_tci_23));
                            return;
                        }
                    }
                }

                // Without quota, a known cost is compared with the balance. For example, balance 4
                // and cost 5 opens the coin dialog and sends nothing. When points are not loaded
                // or the cost stays -1, the request goes ahead.
                if(isJoin){
                    // 如果可以免费，跳转不需要判断
                }else{
                    PointsHomeResult.DataBean pointsHomeData = viewModel.pointsData.getValue();
                    if(pointsHomeData != null){
                        int banlance =  pointsHomeData.getCoinsBalance().getBalance();
                        if(mRightsAmount == -1){
                            // Same mode-to-rights-id mapping as updateRightsAmount.
                            int tab = 2;// 默认tab 2:文字画图，缺省未命中
                            switch (currentUiType) {//0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
                                case 1:tab = 2; break; // 图文画图 2
                                case 2:tab = 3;break; // 以图画图 和 换风格 3
                                case 3:tab = 3;break;
                            }
                            mRightsAmount = getRightsAmountById(tab,pointsHomeData);
                        }

                        if(mRightsAmount != -1){
                            if(banlance < mRightsAmount){
                                showCoinBuyDialog();
                                return;
                            }
                        }

                    }
                }

                goImgResult(keyword,keyword2);
            } else if (v.getId() == com.calmevik.galaxy.R.id.iv_clear) {
                binding.etKeyword.setText("");
            } else if (v.getId() == com.calmevik.galaxy.R.id.iv_clear2) {
                binding.etKeyword2.setText("");
            } else if (v.getId() == com.calmevik.galaxy.R.id.ll_randow) {
            } else if (v.getId() == com.calmevik.galaxy.R.id.cl_pic_to_pic) {
                // requestPermission goes straight to the picker.
                requestPermission();
            } else if (v.getId() == com.calmevik.galaxy.R.id.iv_history) {
                startActivity(new Intent(CreativeDrawingActivity.this, DrawingRecordActivity.class));
            } else if (v.getId() == com.calmevik.galaxy.R.id.tv_pic_to_pic_tab_0) { // 以图画图
                currentUiType = 2;
                updateUiByType();
            }else if (v.getId() == com.calmevik.galaxy.R.id.tv_pic_to_pic_tab_1) { // 换风格
                currentUiType = 3;
                updateUiByType();
            }else if (v.getId() == com.calmevik.galaxy.R.id.ll_random_set) { // 随机提示词
                viewModel.getRandomPrompt(1);
            }else if (v.getId() == com.calmevik.galaxy.R.id.ll_random_set2) { // 随机提示词
                viewModel.getRandomPrompt(2);
            } else if (v.getId() == com.calmevik.galaxy.R.id.tv_replace_pic) { // 替换图片
                // Opens the picker again; the new image replaces this mode's stored path.
                selectPic();
            } else if (v.getId() == com.calmevik.galaxy.R.id.tv_clean_pic) { // 清除图片
                cleanPathUrlToComeIn();
            }
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // The label depends on the view model's isTxt2Img value; null or false gives ai_tci_19. The
    // stay time is measured from onCreate.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String btnType = Boolean.TRUE.equals(viewModel.getIsTxt2ImgLD().getValue()) ?
                getString(R.string.ai_tci_1) :
                getString(R.string.ai_tci_19);
        long stayTime = System.currentTimeMillis() - activityOnLineTime;
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(stayTime, btnType);
        EventBusUtil.unRegister(this);
    }

    // Applies the same destroyed check and then delegates to showOpenChatVip.
    public void showAgainOpenChatVip() {
        if (isDestroyed()) {
            return;
        }
        showOpenChatVip();
    }

    // Returns while a dialog is already showing. The dialog cannot be cancelled by back or outside
    // touch, the positive button opens the subscription center, and the negative button only
    // closes it.
    public void showOpenChatVip() {
        if (isDestroyed()) {
            return;
        }
        if (isVipDialogShowing) {
            return;
        }
        isVipDialogShowing = true;

        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.aiTools_model_149))
                .setMessage(getString(R.string.ai_mine_model_046))
                .setNegativeText(getString(R.string.aiTools_model_166))
                .setPositiveText(getString(R.string.aiTools_model_167))
                .setPositiveTextColor(getColor(R.color.tv_bg))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(di -> isVipDialogShowing = false)
                .setOnPositiveClick(this::goSubscriptionCenter)
                .setOnNegativeClick(() -> { })
                .build()
                .show();
    }

    /**
     * Open the subscription center.
     */
    private void goSubscriptionCenter() {
        // An implicit intent by action, restricted to this app's package so only its own component
        // can receive it.
        Intent intent = new Intent(); //Create an intent
        intent.setAction("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity");
        intent.setPackage(this.getPackageName());
        startActivity(intent);
    }

    private void requestPermission() {
        selectPic();
    }

    // Forwards results to the PermissionsDispatcher-generated class so the annotated callbacks
    // below run.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CreativeDrawingActivityPermissionsDispatcher.onRequestPermissionsResult(CreativeDrawingActivity.this, requestCode, grantResults);
    }

    // Through the generated dispatcher this runs only once both storage permissions are granted;
    // the rationale handler is keyed to WRITE, and the denied and never-ask handlers to READ.
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkReadWriteExternalStorage() {
        selectPic();
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        // 显示请求权限的原因的对话框
        showWhyDialog(request);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(R.string.app_permission_1));
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }


    // Same pattern for READ_MEDIA_IMAGES; a grant opens the picker.
    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    public void checkReadImages() {
        selectPic();
    }

    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void checkReadImagesWhy(final PermissionRequest request) {
        // 显示请求权限的原因的对话框
        showWhyDialog(request);
    }

    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(R.string.app_permission_1));
    }

    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }

    // Replaces the listener on the shared dialog each call. Confirm calls request.proceed() to
    // continue the system request; cancel only shows a toast.
    private void showWhyDialog(final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.app_permission_1));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.app_permission_9), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(R.string.app_if_2));
    }

    // 如果用户已经明确拒绝了权限（可能是用户点击“不再询问”并且拒绝了权限请求），引导用户到应用设置页面
    private void showMissingPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.app_permission_1));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(R.string.app_if_4));
        didoCommonDialog.setMessage(getString(R.string.app_permission_8), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(R.string.app_if_2));
    }

    // A "package:" URI opens the system details page for this app.
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    // Sets the generating flag first so the start views disable before the request. Mode 1 sends
    // the text, ratio and style id. Mode 2 sends etKeyword2's text, the image, the selected face
    // URL (possibly "") and the seekbar progress. Mode 3 sends etKeyword's text, the image and the
    // style id.
    private void generateDrawImage(String text, String text2,int ratioId,int robotId,String originImage){
        viewModel.setIsGenerating(true);
        switch (currentUiType) {//0:文字画图 1: 图文画图 2: 以图画图 3: 换风格
            case 1:// 图文画图
                viewModel.txtGenerateDrawImage(text,ratioId,robotId);
                break;
            case 2:
                // 以图画图
                int seekBarPro = binding.seekbar.getProgress();
                viewModel.img2imgByFaceSimilarity(text2,originImage,mSelectedFaceUrl,seekBarPro,-1);
                break;
            case 3:
                viewModel.img2imgByArtStyle(text,originImage,-1,aiDrawStylesBean.getId());
                break;
        }
    }

    // Creates a new dialog each time. onSelect maps a position to the face list held in the
    // LiveData and ignores positions outside it. onReTry opens the picker again.
    private void showFaceRecognitionDialog(String url){
         faceRecognitionDialog = new FaceRecognitionDialog(this,url);
         faceRecognitionDialog.setOnSelectListener(new FaceRecognitionDialog.OnSelectListener() {
             @Override
             public void onSelect(int position) {
                 List<FaceDetectionResult.DataBean.FaceListBean> faceList = viewModel.faceDetectionListLD.getValue();
                 if(faceList != null && faceList.size() > position){
                     mSelectedFaceUrl = faceList.get(position).getImgUrl();
                     LogUtil.d("test==>选中的图片："+mSelectedFaceUrl);
                 }
             }

             @Override
             public void onReTry() {
                 selectPic();
             }
         });
         faceRecognitionDialog.showDialog();
    }

    // The title is ai_tci_1 for mode 1 and ai_tci_19 otherwise. Tapping buy posts a
    // CommonMessageWrap with code 194 and an empty payload over EventBus.
    private void showCoinBuyDialog(){
        CoinPayDialog coinPayDialog = new CoinPayDialog(this);
        String functionTitle = currentUiType == 1 ? getString(R.string.ai_tci_1) : getString(R.string.ai_tci_19);
        coinPayDialog.setTextData(functionTitle,getString(R.string.ai_tci_47),getString(R.string.ai_tci_48));
        coinPayDialog.setOnCoinBuyListener(new CoinPayDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                EventBusUtil.postMessage(new CommonMessageWrap(194,""));
            }
        });
        coinPayDialog.showDialog();
    }
}
