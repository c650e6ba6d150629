/*
 * Lets the user replace a role's avatar and chat background with one picked image and save both to
 * the server. On start it reads roleId from the host activity's intent, loads the role and shows
 * its current images. Picking runs the gallery through crop and Luban compression, previews the
 * result and uploads two files per image; the comma-separated URLs the server returns land in
 * urlList. Confirm sends the first URL as the avatar and the second as the background, and a
 * successful update publishes an event, shows a toast and closes the activity.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentResetPhotoBinding;
import com.fenmelor.calmevik.network.request.UpdateRoleRequest;
import com.fenmelor.calmevik.network.result.RoleDetailsResult;
import com.fenmelor.calmevik.newui.aishop.role.vm.CallingVM;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideEngine;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/*
 *   重置头像/背景图
 */
public class ResetPhotoFragment extends BaseFragment {

    private FragmentResetPhotoBinding binding;
    private CallingVM viewModel;
    /**
     * Taken from the intent extra; 0 when the extra is absent.
     */
    private int roleId;
    private RoleDetailsResult.DataBean role;
    private PictureSelectorStyle selectorStyle;
    /**
     * Set only by a successful upload; while it is null, confirm does nothing.
     */
    private List<String> urlList;

    @Override
    protected int layoutId() {
        return R.layout.fragment_reset_photo;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        ((BaseActivity) getActivity()).setPaddingBottom(getActivity(), binding.getRoot());
    }

    @Override
    protected void initData(Context context) {
        // initObserver needs viewModel, which initBinding creates.
        initObserver();
        getIntent();
    }

    private void initObserver(){
        // Resetting to null first turns the observer's initial delivery into a no-op, so a value
        // the view model already holds is not applied to urlList.
        viewModel.uploadFileLiveData.setValue(null);
        viewModel.uploadFileLiveData.observe(this, it ->{
            if (it == null){
                return;
            }
            // it.first marks success, and a failed upload leaves urlList as it was; a response of
            // "a.jpg,b.jpg" gives [a.jpg, b.jpg].
            if (it.first){
                urlList = convertStringToUrlList(it.second.getData().getFileUrl());
            }
        });
        // Only a successful update acts; a failure leaves the screen open for another try.
        viewModel.updateRoleLiveData.observe(this, it ->{
            if (it.first){
                CommonMessageWrap.publishMessage(184, "");
                ToastUtils.show(getString(R.string.sa_main_8));
                getActivity().finish();
            }
        });
        // Null role details are ignored, and the images already shown stay.
        viewModel.roleDetailsLiveData.observe(this, it ->{
            if (it != null){
                role = it;
                updateRolePhoto();
            }
        });
    }

    //更新头像/背景图
    private void updateRole(){
        // Needs at least two URLs: index 0 is the avatar and index 1 the background, the same
        // order uploadMultiFile adds the files.
        if (urlList ==null || urlList.size()<2){
            return;
        }
        UpdateRoleRequest request = new UpdateRoleRequest();
        request.setRoleId(roleId);
        request.setRoleAvatarUrl(urlList.get(0));
        request.setChatBackendUrl(urlList.get(1));
        viewModel.updateRole(request);
    }

    /**
     * Splits on commas, trims each piece and drops blank ones; null or blank input gives an empty
     * list. Example: " a.png, ,b.png " gives [a.png, b.png].
     */
    public static List<String> convertStringToUrlList(String urlString) {
        List<String> urlList = new ArrayList<>();

        if (urlString == null || urlString.trim().isEmpty()) {
            return urlList;
        }

        String[] urls = urlString.split(",");
        for (String url : urls) {
            url = url.trim();
            if (!url.isEmpty()) {
                urlList.add(url);
            }
        }

        return urlList;
    }

    /**
     * Shows the images stored on the server; runs again each time role details arrive.
     */
    private void updateRolePhoto(){
        GlideUtil.loadImg(binding.getRoot(), role.getRoleAvatarUrl(), binding.ivAvatar);
        GlideUtil.loadImg(binding.getRoot(), role.getChatBackendUrl(), binding.ivSetBg);
    }

    private void initBinding(View view) {
        binding = FragmentResetPhotoBinding.bind(view);
        binding.setOnClick(onClickEvent);
        viewModel = new ViewModelProvider(this).get(CallingVM.class);
        selectorStyle = PictureSelectorUtil.getUIStyle(getContext());
        binding.ivSetBg.setClipToOutline(true);
        // Clips the background preview to a rounded rectangle with a 12 dp radius, computed from
        // the view's current size so it follows layout changes.
        binding.ivSetBg.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dip2px(requireContext(), 12));
            }
        });
    }

    private void getIntent(){
        // roleId falls back to 0 when the extra is missing, and that value is still passed to the
        // view model.
        if (getActivity().getIntent() != null){
            roleId = getActivity().getIntent().getIntExtra("roleId", 0);
            viewModel.setRoleId(roleId);
            viewModel.getRoleById();
        }
    }

    /**
     * Single-image gallery locked to portrait; passing chooseImage shows the previous pick as
     * already selected.
     */
    public void getPic(){
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(chooseImage)
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    // ignoreBy(100) leaves images below about 100 KB uncompressed.
                    Luban.with(context)
                            .load(source)
                            .ignoreBy(100)
                            .setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {

                                }
                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }
                                @Override
                                public void onError(String source, Throwable e) {
                                    // On failure the selector gets a null compressed path for that
                                    // source.
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch();
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> images) {
                        // Only the first entry is read, since maxSelectNum is 1; chooseImage keeps
                        // the whole result for the upload and the next selection.
                        chooseImage = images;
                        // The avatar preview uses the available path and the background preview
                        // the real path, in the same order as the two files uploaded for this
                        // image.
                        String path = images.get(0).getAvailablePath();
                        String cropPath = images.get(0).getRealPath();
                        GlideUtil.loadImg(getContext(), path, binding.ivAvatar);
                        GlideUtil.loadImg(getContext(), cropPath, binding.ivSetBg);
                        uploadMultiFile();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * fileList and keyList are parallel lists: entry i of keyList is the form field name for entry
     * i of fileList.
     */
    ArrayList<File> fileList = new ArrayList<>();

    ArrayList<String> keyList = new ArrayList<>();
    private void uploadMultiFile(){
        // Both lists are cleared first, so earlier picks are never uploaded again.
        fileList.clear();
        keyList.clear();

        Map<String, String> options = new HashMap<>();
        // Uploaded files go under the "role/" catalogue.
        options.put("catalogue", "role/");

        // Each image adds two "file" parts: first the compressed file, or the real path when there
        // is no compress path, then the real path. With one image that gives the two URLs
        // updateRole expects.
        for (int i=0; i<chooseImage.size(); i++){
            keyList.add("file");
            keyList.add("file");

            if (chooseImage.get(i).getCompressPath() != null && !chooseImage.get(i).getCompressPath().isEmpty()){
                File image = new File(chooseImage.get(i).getCompressPath());
                fileList.add(image);
            }else {
                File image = new File(chooseImage.get(i).getRealPath());
                fileList.add(image);
            }
            File image = new File(chooseImage.get(i).getRealPath());
            fileList.add(image);
        }
        viewModel.uploadMultiFile(options, keyList, fileList);
    }

    private int maxSelectNum = 1;
    private ArrayList<LocalMedia> chooseImage = new ArrayList<>();

    /**
     * Starts uCrop with the shared crop options and a Glide-backed image engine, and returns the
     * result to this fragment under the selector's requestCode.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = PictureSelectorUtil.buildOptions(selectorStyle, getContext());
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnails in the crop screen load at 100 by 100 pixels.
                    Glide.with(context).load(url).override(100, 100).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // Bitmaps are limited to the size the crop screen asks for, and clearing the
                    // target reports null to the callback.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Dispatches by view id: back closes the activity, reset opens the picker and confirm sends
     * the update.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back){
                getActivity().finish();
            }else if (id == R.id.tv_reset){
                getPic();
            }else if (id == R.id.iv_confirm){
                updateRole();
            }
        }
    };
}
