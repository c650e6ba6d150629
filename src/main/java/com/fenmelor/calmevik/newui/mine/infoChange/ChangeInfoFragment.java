/*
 * Edits one profile field (avatar, nickname or district), picked by the "action" extra on the host
 * activity's intent. initView reads that extra, sets changeInfoType and shows either the picture
 * area or the text input. Confirm clicks go through updateInfo, which sends an UpdateUserInfo with
 * only that one field to the shared SettingViewModel. For the avatar, a camera shot or gallery
 * pick is cropped, shown and uploaded by uploadMultiFile. The upload observer then stores the
 * returned URL in phoneUrl and calls updateInfo again, so the avatar is saved only after the
 * upload succeeds.
 */
package com.fenmelor.calmevik.newui.mine.infoChange;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentChangeInfoBinding;
import com.fenmelor.calmevik.network.request.UpdateUserInfo;
import com.fenmelor.calmevik.network.result.UploadFileResult;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.calmevik.common.util.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ChangeInfoFragment extends BaseFragment {
    /**
     * MyInfoFragment writes the literal keys "action" and "action_data", which match DO_ACTION and
     * ACTION_DATA, so the two pairs must stay equal.
     */
    public static final String DO_ACTION = "action";
    public static final String ACTION_DATA = "action_data";
    public static final String ACTION_TAKE_PHOTOS = "takePhoto";
    public static final String ACTION_SET_NAME = "setName";
    public static final String ACTION_SET_ADDRESS = "setAddress";
    private FragmentChangeInfoBinding binding;
    /**
     * Set only in initView. It stays 0 when the action extra is missing or unknown, so updateInfo
     * then takes the avatar path.
     */
    private int changeInfoType = 0; // 0 更换头像 1 昵称 2地址

    private SettingViewModel viewModel;

    /**
     * Replaced on every showGetPicDialog call. It is dismissed after a pick result or cancel, and
     * again in onDestroy.
     */
    BottomSheetDialog getPicDialog;

    /**
     * Holds the uploaded avatar URL from the upload observer. It stays empty until an upload
     * succeeds, and updateInfo refuses to save the avatar while it is empty.
     */
    private String phoneUrl;
    /**
     * One handler for the back, picture, confirm and clear views. Every click hides the keyboard
     * first.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            AppUtil.hideKeyboard(v);
            if(v.getId() == R.id.iv_back){
                getActivity().finish();
            }else if(v.getId() == R.id.layout_get_pic){
                showGetPicDialog();
            }else if(v.getId() == R.id.tv_confirm){
                updateInfo();
            }else if(v.getId() == R.id.iv_clean){
                binding.etInput.setText("");
            }
        }
    };

    /**
     * Each branch sets only its own field on a fresh UpdateUserInfo. An empty value gets the same
     * toast in every branch. For nickname and district, confirm is disabled before the request,
     * and the updateUserData observer enables it again on success, on failure, and when the value
     * is reset to null. The avatar branch runs from the upload observer, and confirm is hidden in
     * that mode.
     */
    private void updateInfo(){
        if(changeInfoType ==0){
            if(!TextUtils.isEmpty(phoneUrl)){
                UpdateUserInfo updateUserInfo = new UpdateUserInfo();
                updateUserInfo.setAvatarUrl(phoneUrl);
                viewModel.updateUser(updateUserInfo);
            }else{
                ToastUtils.show(getString(com.calmevik.magic_voice.R.string.ai_voiceTai_51));
            }
        }else if(changeInfoType ==1){
            String petName = binding.etInput.getText().toString();
            if(!TextUtils.isEmpty(petName)){
                binding.tvConfirm.setEnabled(false);
                UpdateUserInfo updateUserInfo = new UpdateUserInfo();
                updateUserInfo.setPetName(petName);
                viewModel.updateUser(updateUserInfo);
            }else{
                ToastUtils.show(getString(com.calmevik.magic_voice.R.string.ai_voiceTai_51));
            }
        }else if(changeInfoType ==2){
            String district = binding.etInput.getText().toString();
            if(!TextUtils.isEmpty(district)){
                binding.tvConfirm.setEnabled(false);
                UpdateUserInfo updateUserInfo = new UpdateUserInfo();
                updateUserInfo.setDistrict(district);
                viewModel.updateUser(updateUserInfo);
            }else{
                ToastUtils.show(getString(com.calmevik.magic_voice.R.string.ai_voiceTai_51));
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_change_info;
    }

    @Override
    public void onResume() {
        super.onResume();



    }

    @Override
    protected void initView(View view) {
        // The binding is created first because the listener calls below read it.
        initBinding(view);
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.layoutGetPic.setOnClickListener(onClickEvent);
        binding.tvConfirm.setOnClickListener(onClickEvent);
        binding.ivClean.setOnClickListener(onClickEvent);

        // ImageFileCropEngine builds its UCrop options from this style, so it must be set before
        // any crop starts.
        selectorStyle = PictureSelectorUtil.getUIStyle(getContext());
        // The extras come from the host activity's intent, not from fragment arguments.
        String action = getActivity().getIntent().getStringExtra(DO_ACTION);
        String actionData = getActivity().getIntent().getStringExtra(ACTION_DATA);
        if(ACTION_TAKE_PHOTOS.equals(action)){
            changeInfoType = 0;

            binding.tvTitle.setText(getString(R.string.P_person_10));
            binding.layoutGetPic.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the title bar layout. In avatar mode the save is
            // started by the upload result, not by confirm.
            binding.tvConfirm.setVisibility(View.INVISIBLE);
            binding.layoutInput.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(actionData)){
                GlideUtil.loadImg(getContext(), actionData,binding.ivBigPic);
            }
        }else if(ACTION_SET_NAME.equals(action)){
            changeInfoType = 1;

            EditText editText = binding.etInput;
            // Copies the current filters into a mutable list and removes every LengthFilter, then
            // adds a single 20-character cap. Other filters stay in place. The loop walks the
            // original array while removing from the copy, so no list is changed while it is
            // iterated.
            List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
            for (InputFilter filter : editText.getFilters()) {
                if (filter instanceof InputFilter.LengthFilter) {
                    filters.remove(filter);
                }
            }
            // 添加新的最大长度过滤器
            filters.add(new InputFilter.LengthFilter(20));
            // The filter is installed before the text is prefilled, so a stored nickname longer
            // than 20 characters is cut to 20 when setText runs.
            editText.setFilters(filters.toArray(new InputFilter[0]));

            binding.tvTitle.setText(getString(R.string.P_person_11));
            binding.layoutGetPic.setVisibility(View.GONE);
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.etInput.setHint(getString(R.string.P_person_12));
            if(!TextUtils.isEmpty(actionData)){
                binding.etInput.setText(actionData);
            }
        }else if(ACTION_SET_ADDRESS.equals(action)){
            changeInfoType = 2;

            EditText editText = binding.etInput;
            List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
            for (InputFilter filter : editText.getFilters()) {
                if (filter instanceof InputFilter.LengthFilter) {
                    filters.remove(filter);
                }
            }
            // 添加新的最大长度过滤器
            filters.add(new InputFilter.LengthFilter(255));
            editText.setFilters(filters.toArray(new InputFilter[0]));

            binding.tvTitle.setText(getString(R.string.P_person_17));
            binding.layoutGetPic.setVisibility(View.GONE);
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.etInput.setHint(getString(R.string.P_person_13));
            if(!TextUtils.isEmpty(actionData)){
                binding.etInput.setText(actionData);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps an open bottom sheet from outliving the fragment.
        if(getPicDialog!=null){
            getPicDialog.dismiss();
        }
    }

    @Override
    protected void initData(Context context) {

        initObserver();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    private void initObserver(){

        // 更新用户信息
        viewModel.updateUserData.setValue(null);
        // The view model is shared with MyInfoFragment. Resetting to null before observing stops a
        // result left by another screen from being replayed on subscribe.
        viewModel.updateUserData.observe(this, it ->
        {
            // Runs before the null check, so confirm is also enabled when the value is reset to
            // null.
            binding.tvConfirm.setEnabled(true);
            if(it == null){
                return;
            }
            if(it.first){
                //成功
                ToastUtils.show(getString(R.string.fd_main_28));
                // On success, user info is fetched again so observers of userInfoData, such as
                // MyInfoFragment, show the new value.
                viewModel.getUserInfo();
            }else if(it.second!=null){
                //失败
                ToastUtils.show(it.second.getMsg());
            }
            // Marks the result as consumed. The observer fires again with null and returns early.
            viewModel.updateUserData.setValue(null);
        });

        // 上传文件
        viewModel.uploadFileLiveData.setValue(null);
        viewModel.uploadFileLiveData.observe(this, pair -> {
            if(pair==null){
                return;
            }
            if(pair.first){
                //成功
                UploadFileResult uploadFileResult = pair.second;
                // The uploaded file's URL becomes the avatar value that updateInfo sends while
                // changeInfoType is 0.
                phoneUrl = uploadFileResult.getData().getFileUrl();
                updateInfo();

            }else{
                //失败
                ToastUtils.show(getString(R.string.ai_brain_upload_failed_retry));
            }
        });

    }

    /**
     * 绑定
     */
    private void initBinding(View view) {
        binding = FragmentChangeInfoBinding.bind(view);
        // The provider is keyed to the application, so MyInfoFragment gets this same
        // SettingViewModel instance and sees the same LiveData.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(SettingViewModel.class);
    }


    private static void publishMessageToMainActivity(int code,String msg){
        EventBus.getDefault().post(new MessageWrap(code,msg));
    }

    private void showGetPicDialog(){
        // A new dialog is built on every tap, and the field keeps only the latest one.
        getPicDialog = new BottomSheetDialog(getContext(), R.style.TrasnsparentBottomSheetDialog);
        getPicDialog.setContentView(R.layout.dialog_get_info_pic);
        TextView tvCancel = getPicDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v-> getPicDialog.dismiss());
        TextView tvTakePhotos = getPicDialog.findViewById(R.id.tv_take_photos);
        // The camera path asks for permission first. The gallery path goes straight to getPic
        // through requestPermissionToGetPic.
        tvTakePhotos.setOnClickListener(v-> requestPermissionToOpenCamera());
        TextView tvGetPic = getPicDialog.findViewById(R.id.tv_get_pic);
        tvGetPic.setOnClickListener(v->{
            requestPermissionToGetPic();
        });
        getPicDialog.show();
    }

    private void requestPermissionToOpenCamera(){
        ((BaseActivity)getActivity()).getCameraPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                openCamera();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(2132018668));
            }
        },getString(com.calmevik.common.R.string.app_permission_17));
    }

    private void requestPermissionToGetPic(){
        getPic();
    }


    //***************************相机/相册start***************************
    private PictureSelectorStyle selectorStyle;

    /**
     * Caps the gallery picker at one image, which matches the single avatar.
     */
    private int maxSelectNum = 1;


    /**
     * Passed to the camera as the current selection and replaced by each pick result.
     * uploadMultiFile uploads every entry.
     */
    private ArrayList<LocalMedia> chooseImage = new ArrayList<>();

    /**
     * 打开相机
     */
    public void openCamera() {
        // The shot is cropped by ImageFileCropEngine, then compressed with Luban, and only then
        // handed to forResult.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectedData(chooseImage)
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban leaves files at or under 100 KB uncompressed.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) call.onCallback(source, compressFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // On failure the callback gets no compressed path. uploadMultiFile
                                // then falls back to the real path for that image.
                                if (call != null) call.onCallback(source, null);
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        chooseImage = result;
                        // Only the first entry is shown, since selection is limited to one image.
                        String imgPath = result.get(0).getAvailablePath();

                        // 显示并上传图片
                        GlideUtil.loadImg(getContext(), imgPath,binding.ivBigPic);

                        // Starts the upload. The avatar itself is saved later, when the upload
                        // observer receives the URL.
                        uploadMultiFile();
                        if(getPicDialog!=null){
                            getPicDialog.dismiss();
                        }


                    }

                    @Override
                    public void onCancel() {
                        if(getPicDialog!=null){
                            getPicDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 获取图片
     */
    public void getPic(){
        // Asks the system picker for one image, cropped to a square (1:1) so it matches the camera
        // crop path.
        SystemPhotoPickerUtil.PhotoPickerRequest request = SystemPhotoPickerUtil.PhotoPickerRequest.singleImage()
                .setMaxSelectNum(maxSelectNum)
                .setNeedCrop(true)
                .setAspectRatio(1.0f,1.0f);
        SystemPhotoPickerUtil.pick(this,request, new SystemPhotoPickerUtil.OnPhotoPickerResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                chooseImage = result;
                String imgPath = result.get(0).getAvailablePath();

                // 显示并上传图片
                GlideUtil.loadImg(getContext(), imgPath,binding.ivBigPic);
                uploadMultiFile();
                if(getPicDialog!=null){
                    getPicDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if(getPicDialog!=null){
                    getPicDialog.dismiss();
                }
            }
        });
    }
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {

            // The crop screen is styled from selectorStyle, which initView set.
            UCrop.Options options = PictureSelectorUtil.buildOptions(selectorStyle, getContext());

            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Previews inside the crop screen are loaded at 100x100.
                    Glide.with(context).load(url).override(100, 100).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // The bitmap is bounded by the crop screen's requested size. When Glide clears
                    // the target, the callback receives null.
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
            // Passing the fragment sends the crop result back to it under the picker's
            // requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Reusable fields that are cleared at the start of every upload. keyList and fileList stay
     * aligned by index.
     */
    ArrayList<File> fileList = new ArrayList<>();
    ArrayList<String> keyList = new ArrayList<>();
    private void uploadMultiFile(){


        fileList.clear();
        keyList.clear();
        Map<String, String> typeFileList = new HashMap<>();
        // Sent with the files as an extra parameter map. The key and folder value are passed
        // through unchanged.
        typeFileList.put("catalogue", "help/");
        for (int i = 0; i < chooseImage.size(); i++) {
            keyList.add("file");

            // Prefers the compressed file and falls back to the real path when the compress path
            // is null or empty. For example, a camera shot Luban compressed uploads the smaller
            // file, while a gallery pick with no compress path uploads the original.
            if (chooseImage.get(i).getCompressPath() != null && !chooseImage.get(i).getCompressPath().isEmpty()) {
                fileList.add(new File(chooseImage.get(i).getCompressPath()));
            } else {
                fileList.add(new File(chooseImage.get(i).getRealPath()));
            }
        }

        viewModel.uploadMultiFile(typeFileList, keyList, fileList);
    }

    //***************************相机/相册end***************************
}
