/*
 * Shows one art gallery item from the intent and lets the user like it, delete it, share or save
 * its image, open it full screen, or reuse its keyword in the drawing screen. A click stores the
 * wanted action in type. requestPermission then either goes through the dispatcher, below Android
 * 13, or acts at once. The dispatcher calls back into the public check and denial methods, which
 * read type to open the share dialog or to save. Delete and like results come back from the view
 * model, through the isDeleteSuccess observer and onSelectClick, and each posts an EventBus
 * message: 90005 with the position, 90002 with the bean.
 */
package com.calmevik.galaxy.ui.art_gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.OnSelectListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.ZanUtil;
import com.calmevik.common.util.share.share_manager.WeBoManager;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.databinding.ActivityArtGalleryDetailsBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.ui.art_gallery.view_model.ArtGalleryDetailsViewModel;
import com.calmevik.galaxy.ui.chat.CalmevikAiChatPictureDetailActivity;
import com.calmevik.galaxy.ui.chat.dialog.DialogCalmevikAiChatShare;
import com.calmevik.galaxy.ui.mine.dialog.SettingDialog;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import permissions.dispatcher.PermissionRequest;

public class ArtGalleryDetailsActivity extends BaseActivity implements OnSelectListener {
    private ActivityArtGalleryDetailsBinding binding;
    private ArtGalleryDetailsViewModel viewModel;
    private SettingDialog exitPublishDialog;

    private WeChatManager weChatManager;
    private WeBoManager weBoManager;
    /**
     * Bean read from the "art_gallery_data" extra; most handlers call methods on it without a null
     * check, so callers must supply it.
     */
    private ArtGalleryBean data;

    /**
     * Either "share" or "save". The click handler writes it just before requestPermission, and
     * every permission callback reads it; it is null until the first share or save click.
     */
    private String type;
    DidoCommonDialog didoCommonDialog;
    DialogCalmevikAiChatShare dialogAiChatShare;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding comes first because setContentView needs its root, and initData then fills
        // the binding and the view model.
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(Color.TRANSPARENT, -1, false);
        initData();
        observe();
        // initShare, onActivityResult and onDestroy use these share managers later.
        weChatManager = new WeChatManager(this);
        weBoManager = new WeBoManager(this);
    }

    private void observe(){
        viewModel.isDeleteSuccess.observe(this, success->{
            // Only a true result acts: a toast, a 90005 message carrying the item's position, then
            // closing the screen.
            if(success){
                ToastUtils.show(this, R.string.galaxy_delete_success);
                EventBusUtil.postMessage(new MessageWrap(90005, data.getPosition()));
                finish();
            }
        });
    }

    private void initBinding(){
        binding = ActivityArtGalleryDetailsBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // The same binding is also stored in the base class's mBinding field.
        mBinding = binding;
        binding.setOnClick(onSingleClickListener);
        viewModel = new ViewModelProvider(this).get(ArtGalleryDetailsViewModel.class);
    }

    private void initData(){
        data = getIntent().getParcelableExtra("art_gallery_data");
        // Publish mode shows the delete icon and the top share icon and hides the bottom group;
        // without the extra the default layout stays.
        if(getIntent().getBooleanExtra("art_gallery_publish", false)){
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivTopShare.setVisibility(View.VISIBLE);
            binding.groupBottom.setVisibility(View.GONE);
        }
        binding.setData(data);
        viewModel.setData(data);
        // The view model reports like changes back through onSelectClick.
        viewModel.setOnSelectListener(this);
    }

    OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if(v.getId() == R.id.iv_back){
                finish();
            }else if(v.getId() == R.id.txt_copy_keyword){
                // The keyword shown on screen goes to the drawing screen, and this screen closes.
                String keyword = binding.txtKeyword.getText().toString();
                CreativeDrawingActivity.intentToCreativeDrawing(ArtGalleryDetailsActivity.this, keyword);
                finish();
            }else if(v.getId() == R.id.iv_share || v.getId() == R.id.iv_top_share){
                type = "share";
                requestPermission();
            }else if(v.getId() == R.id.iv_down){
                type = "save";
                requestPermission();
            }else if(v.getId() == R.id.iv_pic || v.getId() == R.id.iv_top_share){
                goToPictureDetail();
            }else if(v.getId() == R.id.iv_delete){
                showDeleteDialog();
            }else if (v.getId() == R.id.iv_zan || v.getId() == R.id.txt_zan_num){
                // A liked item sends 0 to remove the like, otherwise 1 to add it, along with the
                // id and the list position.
                if(data.isLiked()){
                    viewModel.toggleArtGalleryThumb(data.getId(), 0, data.getPosition());
                    return;
                }
                viewModel.toggleArtGalleryThumb(data.getId(), 1, data.getPosition());
            }
        }
    };

    private void showDeleteDialog(){
        // Built once; its confirm listener calls deleteArtGallery, whose outcome arrives through
        // the isDeleteSuccess observer.
        if(exitPublishDialog==null){
            exitPublishDialog = new SettingDialog(this);
            exitPublishDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onConfirm() {
                    viewModel.deleteArtGallery(data.getId());
                }

                @Override
                public void onCancel() {

                }
            });
        }
        exitPublishDialog.showDialog();
        // The title and button texts are set after showDialog, on every call.
        exitPublishDialog.setTitle(getString(R.string.galaxy_confirm_delete_dynamic));
        exitPublishDialog.setCancel(getString(R.string.cancel));
        exitPublishDialog.setConfirm(getString(R.string.galaxy_ensure));
    }

    private void goToPictureDetail(){
        Intent intent = new Intent(this, CalmevikAiChatPictureDetailActivity.class);
        // The picture screen takes a list, so the single image URL is wrapped in a one-item list
        // opened at position 0 with type 3.
        ArrayList<GetChatGptUserList.DataDTO> dataList = new ArrayList<>();
        GetChatGptUserList.DataDTO dataDTO = new GetChatGptUserList.DataDTO();
        dataDTO.setImgUrl(data.getImgUrl());
        dataList.add(dataDTO);
        intent.putParcelableArrayListExtra("data", dataList);
        intent.putExtra("position", 0);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    private void showAiChatShare() {
        // Created once and reused; it is shown only if not already visible, while the image URL is
        // set on every call.
        if (dialogAiChatShare == null) {
            dialogAiChatShare = new DialogCalmevikAiChatShare(this);
            dialogAiChatShare.setOnShareListener(new DialogCalmevikAiChatShare.OnShareListener() {
                @Override
                public void share(String shareType) {
                    initShare(shareType);
                }

                @Override
                public void save() {
                    savePicture();
                }
            });
            dialogAiChatShare.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        if (!dialogAiChatShare.isShowing()) {
            dialogAiChatShare.showDialog();
        }
        dialogAiChatShare.setImageUrl(data.getImgUrl());
    }

    private void initShare(String shareType) {
        // The two WeChat cases differ only in the second argument; an unknown share type does
        // nothing.
        switch (shareType) {
            case "WE_CHAT":
                weChatManager.shareImage(data.getImgUrl(), false, false, true);
                break;
            case "WE_CHAT_CIRCLE":
                weChatManager.shareImage(data.getImgUrl(), true, false, true);
                break;
            case "WEI_BO":
                weBoManager.shareImage(data.getImgUrl(), false, true);
                break;
            default:
                break;
        }
    }


    /**
     * Loads the image as a Bitmap. A failure shows a toast, and a loaded bitmap is saved by
     * MyCustomTarget through the view model into "Calmevik/".
     */
    private void savePicture(){
        Glide.with(this)
                .asBitmap()
                .load(data.getImgUrl())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtils.show(getString(R.string.image_saving_failure));
                        // Returning false here and in onResourceReady lets Glide go on to deliver
                        // the result to MyCustomTarget as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new MyCustomTarget(new WeakReference<>(this)));
    }

    @Override
    public void onSelectClick(int position) {
        // Called by the view model after a like toggle; pending bindings are flushed first, then
        // the count and the heart are set from data.
        binding.executePendingBindings();
        // A count of zero or less shows a single space instead of a number.
        if(data.getLikeCount() > 0){
            binding.txtZanNum.setText(ZanUtil.formatZan(data.getLikeCount()));
        }else{
            binding.txtZanNum.setText(" ");
        }
        if(data.isLiked()){
            binding.ivZan.setSelected(true);
        }else{
            binding.ivZan.setSelected(false);
        }
       EventBusUtil.postMessage(new MessageWrap(90002, data));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent goes to the Weibo manager; this parameter shadows the data field.
        weBoManager.onActivityResult(data);
    }

    @Override
    protected void onDestroy() {
        // The share managers are released before the activity's own teardown.
        weChatManager.onDestroy();
        weBoManager.onDestroy();
        super.onDestroy();
    }

    /**
     * Called by the dispatcher once the media image permission is granted; type picks the share
     * dialog or the save.
     */
    public void checkReadImages(){
        if(type.equals("share")){
            showAiChatShare();
        }else{
            savePicture();
        }
    }


    /**
     * Rationale path: the dialog lets the user go on with the pending request.
     */
    public void checkReadImagesWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }


    /**
     * Reached when the permission was refused and the system no longer offers a rationale, so the
     * user is pointed to app settings.
     */
    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }


    /**
     * Storage permission counterpart of checkReadImages, with the same share-or-save choice by
     * type.
     */
    public void checkReadWriteExternalStorage(){
        if(type.equals("share")){
            showAiChatShare();
        }else{
            savePicture();
        }
    }


    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }


    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    private void requestPermission() {
        // Below Android 13 the storage pair is asked for first; the dispatcher's callbacks then run
        // type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ArtGalleryDetailsActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
        } else if (type.equals("share")) {
            showAiChatShare();
        } else {
            savePicture();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code and calls the grant, denial or ask-again method.
        ArtGalleryDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(ArtGalleryDetailsActivity.this, requestCode, grantResults);
    }


    /**
     * 显示权限引导的dialog(先询问用户打开对应的权限)
     */
    private void showWhyDialog(PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        // The dialog instance is shared with showMissingPermissionDialog, so the listener is
        // replaced on every call to match the current request.
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                // Cancel only shows a toast and leaves the pending request alone.
                ToastUtils.show(getString(R.string.translate_get_permission_fail));
            }

            @Override
            public void onConfirm() {
                // proceed asks the system for the permission group, and the answer returns through
                // onRequestPermissionsResult.
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.galaxy_permission_required), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_ensure));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.translate_get_permission_fail));
            }

            @Override
            public void onConfirm() {
                // Confirm opens this app's system settings page, where the permission can be
                // granted by hand.
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(R.string.galaxy_alert));
        didoCommonDialog.setMessage(getString(R.string.notifyMsg), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_settings));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));

    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    public static class MyCustomTarget extends CustomTarget<Bitmap> {
        /**
         * The activity is read from the weak reference once, at construction; if it was already
         * collected, the field is null and nothing is saved.
         */
        ArtGalleryDetailsActivity pictureDetailActivity;
        public MyCustomTarget(WeakReference<ArtGalleryDetailsActivity> weakReference) {
            pictureDetailActivity = weakReference.get();
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            if (pictureDetailActivity != null){
                pictureDetailActivity.viewModel.savePicture(pictureDetailActivity, resource, "Calmevik/");
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }
}
