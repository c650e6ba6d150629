/*
 * Edits the signed-in user's nickname and avatar. A nickname goes straight to updateUser, while an
 * avatar is first uploaded as a file by uploadFile and the returned URL then goes to updateUser.
 * editUserInfo and updateUser call different endpoints but handle results the same way. On a
 * success code they write the new value into DidoUserManager and post true to editNickNameResult
 * or editAvatarResult, chosen by the editType code; on an error code they toast the response data.
 */
package com.calmevik.galaxy.ui.mine.view_model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.SaveUserInfoRequest;
import com.calmevik.galaxy.network.request.UpdateUserRequest;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.UploadMultiFileResult;
import com.calmevik.galaxy.util.Constant;
import com.calmevik.galaxy.util.DidoUserManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class SettingViewModel extends BaseDidoViewModel {
    /**
     * These are the codes passed as editType. AvatarSaveResultHandler passes the literal 1, so
     * AVATAR must keep this value.
     */
    private static final int NICK_NAME = 0;
    private static final int AVATAR = 1;

    //修改昵称结果返回
    public MutableLiveData<Boolean> editNickNameResult = new MutableLiveData<>();
    //修改头像结果返回
    public MutableLiveData<Boolean> editAvatarResult = new MutableLiveData<>();

    /**
     * The caller must put the value that matches editType into request: the nickname for
     * NICK_NAME, or the avatar URL for AVATAR.
     */
    public void editUserInfo(SaveUserInfoRequest request ,@EditType int editType){
        RetrofitRequest.editUserInfo(request, BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(BaseDataStringResult resultBean) {
                if(resultBean.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // An editType other than 0 or 1 matches no case, so a successful call then
                    // updates nothing and posts nothing.
                    switch (editType){
                        case NICK_NAME:
                            DidoUserManager.getInstance().setNickName(request.getNickname());
                            // postValue can be called from any thread and delivers the value to
                            // observers on the main thread.
                            editNickNameResult.postValue(true);
                            break;
                        case AVATAR:
                            DidoUserManager.getInstance().setAvatarUrl(request.getAvatarUrl());
                            editAvatarResult.postValue(true);
                            break;

                    }
                } else {
                    ToastUtils.show(resultBean.getData());
                }
            }

            // Transport failures post nothing to either LiveData, so observers hear only of
            // successes.
            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });

    }

    public void updateUser(UpdateUserRequest request, @EditType int editType){
        RetrofitRequest.updateUser(request, BaseDataStringResult.class,new RetrofitRequest.ResultHandler<BaseDataStringResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(BaseDataStringResult result) {
                if(result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    switch (editType){
                        case NICK_NAME:
                            DidoUserManager.getInstance().setNickName(request.getNickName());
                            editNickNameResult.postValue(true);
                            break;
                        case AVATAR:
                            DidoUserManager.getInstance().setAvatarUrl(request.getAvatarUrl());
                            editAvatarResult.postValue(true);
                            break;

                    }
                } else {
                    ToastUtils.show(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });

    }

    public void editNickName(String nickName) {
        // A nickname must be 1 to 30 characters long. A 31-character name, like an empty or null
        // one, gets the required-nickname toast and no request is sent.
        if (TextUtils.isEmpty(nickName) || nickName.length() > 30) {
            ToastUtils.show(MyApplication.getInstance().getString(R.string.galaxy_nickname_required));
            return;
        }
        showLoadingUi();

        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
        updateUserRequest.setNickName(nickName);
        updateUser(updateUserRequest,NICK_NAME);
    }

    /**
     * Checks the local path before any network call. A null or empty path, or one that points to
     * no existing file, shows the file-not-found toast and stops.
     */
    public void uploadAvatar(String path) {
        //检查图片
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(MyApplication.getInstance().getString(R.string.chat_file_not_found));
            return;
        }

        File source = new File(path);
        if (!source.exists()) {
            ToastUtils.show(MyApplication.getInstance().getString(R.string.chat_file_not_found));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("catalogue", "avatarUrl/");
        uploadFile(params,source);
    }


    /**
     * First step of the avatar change. On a success code, the uploaded file's URL becomes the
     * avatarUrl of an UpdateUserRequest sent with AVATAR, so editAvatarResult fires only after
     * both requests succeed. An upload error code toasts the server message and stops.
     */
    public void uploadFile(Map<String, String> params, File source) {
        RetrofitRequest.uploadFile(params,source, UploadMultiFileResult.class, new RetrofitRequest.ResultHandler<UploadMultiFileResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(UploadMultiFileResult fileUploadResult) {
                if(fileUploadResult.getCode().equals(Constant.NETWORK_RESULT_OK)){
                    UpdateUserRequest request = new UpdateUserRequest();
                    request.setAvatarUrl(fileUploadResult.getData().getFileUrl());
                    updateUser(request,AVATAR);
                }else{
                    ToastUtils.show(fileUploadResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     *定义注解，限制使用内部编辑名称和头像
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface EditType {

    }

}
