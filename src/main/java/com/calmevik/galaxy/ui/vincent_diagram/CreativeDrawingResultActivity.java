/*
 * Shows the result of one drawing. It reads the prompt, ids, original image path, generated image
 * URL and UI mode from the launching intent, displays them, and offers regenerate, edit again,
 * copy prompt, full-size view and delete. onCreate builds the binding and CreativeDrawViewModel
 * first, then reads the extras, then subscribes to the view model's LiveData. Image lists from the
 * view model replace the generated image, the generating flag locks the buttons and drives the
 * loading animation, and a generate or delete result closes the screen. The view model also calls
 * back into showOpenVip and showAgainOpenVip, which open at most one membership dialog at a time.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickCustomEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityCreativeDrawingResultBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.ui.chat.CalmevikAiChatPictureDetailActivity;
import com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel;
import com.calmevik.galaxy.ui.vincent_diagram.vm.CreativeDrawViewModel;

import java.util.ArrayList;
import java.util.List;

public class CreativeDrawingResultActivity extends BaseActivity implements OnItemClickListener, AiChatGptXinViewModel.OnOpenOrAgainOpenListener {

    private ActivityCreativeDrawingResultBinding binding;
    private CreativeDrawViewModel viewModel;

    private String prompt;
    private int ratioId;
    private int styleId;
    /**
     * -1 marks that no stored item id was passed; deletion is skipped for it.
     */
    private int itemId = -1;
    private int[] typeIdArr;
    private boolean isTxt2Img;
    /**
     * 0 hides the regenerate row; 1 or 2 show the keyword block, and any other value hides that
     * block while keeping its space.
     */
    private int currentUiType = 0;
    private int imageFidelity;
    private String croppedUrl;
    private String path;
    private String imgUrl;
    private String generateUrl;
    private DidoCommonDialog deleteCommonDialog;
    private int mWidth;
    private int mHeight;
    private int robotId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and initData, which use the binding and the view model it
        // creates.
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(com.calmevik.common.R.color.page_bg));
        initView();
        initData();
        initObserver();
    }

    private void initView() {

    }

    private void initData() {
        imgUrl = "";
        itemId = getIntent().getIntExtra("item_id", -1);
        mWidth = getIntent().getIntExtra("key_width", 0);
        mHeight = getIntent().getIntExtra("key_height", 0);
        prompt = getIntent().getStringExtra("prompt");
        // Missing extras fall back to ratio 1, style -1, fidelity 100 and text-to-image mode.
        ratioId = getIntent().getIntExtra("ratio_id", 1);
        robotId = getIntent().getIntExtra("robot_id", -1);
        typeIdArr = getIntent().getIntArrayExtra("type_id_arr");
        currentUiType = getIntent().getIntExtra("current_ui_type", 0);
        styleId = getIntent().getIntExtra("styleId", -1);
        imageFidelity = getIntent().getIntExtra("imageFidelity", 100);
        croppedUrl = getIntent().getStringExtra("croppedUrl");
        path = getIntent().getStringExtra("path");
        // Without a local path the original preview is set to GONE, so it takes no space.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(binding.ivOriginal);
        } else {
            binding.ivOriginal.setVisibility(View.GONE);
        }
        generateUrl = getIntent().getStringExtra("GeneratePath");
        // Without a URL the generated view keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(generateUrl)) {
            binding.ivGenerate.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(binding.ivGenerate, generateUrl, binding.ivGenerate);
        }
        isTxt2Img = getIntent().getBooleanExtra("is_txt2img", true);
        binding.setIsText2Img(isTxt2Img);
        binding.setVm(viewModel);
        binding.tvKeyword.setText(prompt);
        // Starts idle so the observer enables both buttons and pauses the loading animation.
        viewModel.setIsGenerating(false);
        if (currentUiType == 0) {
            binding.layoutRegenerate.setVisibility(View.GONE);
        } else {
            binding.layoutRegenerate.setVisibility(View.VISIBLE);
        }
        if (currentUiType == 1 || currentUiType == 2) {
            binding.clKeyword.setVisibility(View.VISIBLE);
        } else {
            binding.clKeyword.setVisibility(View.INVISIBLE);

        }
    }

    private void generateDrawImage() {
        // The flag is set before the request so both buttons are disabled while it runs.
        viewModel.setIsGenerating(true);
        viewModel.regenerateImg(itemId);
    }

    private void initObserver() {

        // Text-to-image results carry the generated URL at index 0; image-to-image results carry
        // the source at 0 and the generated image at 1. A shorter list, such as one URL in
        // image-to-image mode, makes list.get(1) throw, and the failure is reported through
        // generateDrawImageFailed.
        viewModel.getDrawImageListLD().observe(this, list -> {
            viewModel.setIsGenerating(false);
            try {
                if (isTxt2Img) {
                    // 文生图
                    generateUrl = list.get(0);
                    GlideUtil.loadImg(binding.ivGenerate, generateUrl, binding.ivGenerate);
                } else {
                    imgUrl = list.get(0);
                    generateUrl = list.get(1);
                    GlideUtil.loadImg(binding.ivGenerate, generateUrl, binding.ivGenerate);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                viewModel.generateDrawImageFailed(getString(R.string.galaxy_data_exception));
            }
        });
        viewModel.getIsGenerating().observe(this, aBoolean -> {
            binding.btnEditAgain.setEnabled(!aBoolean);
            binding.btnRegenerate.setEnabled(!aBoolean);
            playAnimation(aBoolean);
        });
        // Any emitted value, true or false, shows the toast, opens the drawing record and closes
        // this screen.
        viewModel.generateResult.observe(this, aBoolean -> {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_tci_29));
            startActivity(new Intent(this, DrawingRecordActivity.class));
            finish();
        });

        viewModel.deleteChatgptUserImageResult.observe(this, aBoolean -> {
            // Only a successful delete closes the screen.
            if (aBoolean) {
                finish();
            }
        });

    }

    private void playAnimation(boolean bool) {
        if (bool) {
            binding.ivLoading.playAnimation();
        } else {
            binding.ivLoading.pauseAnimation();
        }
    }


    private void initBinding() {
        binding = ActivityCreativeDrawingResultBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(CreativeDrawViewModel.class);
        viewModel.setOnOpenOrAgainOpenListener(this);
        // Receives the layout's click bindings; singleClick dispatches them by view id.
        binding.setOnClick(new MyOnClickCustomEvent());
        mBinding = binding;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    public class MyOnClickCustomEvent extends OnClickCustomEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.btn_regenerate) {
                generateDrawImage();
            } else if (v.getId() == R.id.btn_edit_again) {
                // The editor receives the settings used for this result; this screen then
                // finishes, so going back does not return here.
                CreativeDrawingActivity.intentToCreativeDrawing(CreativeDrawingResultActivity.this,
                        prompt, ratioId, styleId, croppedUrl, imageFidelity, currentUiType);
                finish();
            } else if (v.getId() == R.id.ll_randow) {
                ClipboardUtils.copyText(prompt);
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_tci_24));
            } else if (v.getId() == R.id.iv_generate) {
                goPicDetail();
            } else if (v.getId() == R.id.iv_delete) {
                showDeleteDialog(itemId);
            }
        }
    }

    @Override
    public void showOpenVip() {
        showOpenChatVip();
    }

    @Override
    public void showAgainOpenVip() {
        showAgainOpenChatVip();
    }

    // 弹出会员对话框
    private boolean isVipDialogShowing = false;

    public void showAgainOpenChatVip() {
        showOpenChatVip();
    }

    public void showOpenChatVip() {
        // Skips showing a dialog on a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // Prevents stacked dialogs when the view model calls back repeatedly; the dismiss listener
        // clears the flag so the dialog can open again later.
        if (isVipDialogShowing) {
            return;
        }
        isVipDialogShowing = true;
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(com.calmevik.common.R.string.aiTools_model_149))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_046))
                .setNegativeText(getString(com.calmevik.common.R.string.aiTools_model_166))
                .setPositiveText(getString(com.calmevik.common.R.string.aiTools_model_167))
                .setPositiveTextColor(getColor(com.calmevik.common.R.color.tv_bg))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> isVipDialogShowing = false)
                .setOnPositiveClick(() -> {
                    goSubscriptionCenter();
                })
                .setOnNegativeClick(() -> {
                })
                .build()
                .show();
    }


    private void goSubscriptionCenter() {
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity");
        // Limiting the implicit intent to this package means only a component of this app can
        // answer the action.
        intent.setPackage(getPackageName());
        startActivity(intent);
    }


    /**
     * Reused by goPicDetail and cleared on each call, so it holds at most one entry.
     */
    List<GetChatGptUserList.DataDTO> mData = new ArrayList<>();

    /**
     * Does nothing until a generated URL exists; otherwise it sends that URL as a one-item list
     * with position 0 and type 3.
     */
    private void goPicDetail() {
        if (TextUtils.isEmpty(generateUrl)) {
            return;
        }
        Intent intent = new Intent(this, CalmevikAiChatPictureDetailActivity.class);
        mData.clear();
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        dataDTO.setImgUrl(generateUrl);
        mData.add(dataDTO);
        // The cast holds because mData is an ArrayList.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mData);
        intent.putExtra("position", 0);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether the screen finished or is being recreated.
        EventBusUtil.postMessage(new CommonMessageWrap(8050, ""));
        binding.ivLoading.pauseAnimation();
        super.onDestroy();
        // Closes the delete dialog if it is still open, so it does not outlive the activity
        // window.
        if (deleteCommonDialog != null) deleteCommonDialog.dismiss();
    }
    // 删除图片
    public void showDeleteDialog(int item_id) {
        // The dialog is created once and reused; each call replaces the confirm listener so that
        // it deletes the current item_id.
        if (deleteCommonDialog == null) {
            deleteCommonDialog = new DidoCommonDialog(this);
        }
        deleteCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // Example: a screen opened without item_id holds -1, and confirming sends no
                // delete request.
                if (item_id != -1) {
                    viewModel.deleteChatgptUserImage(item_id);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        deleteCommonDialog.showDialog();
        deleteCommonDialog.setPrimaryColor(getColor(com.calmevik.common.R.color.color_primary_purple));
        deleteCommonDialog.setTitle(getString(com.calmevik.common.R.string.ai_ftf_26));
        deleteCommonDialog.setMessage("", true);
        deleteCommonDialog.setContentVisibility(false);
        deleteCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.ai_ftf_19));
        deleteCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.ai_ftf_18));
    }
}
