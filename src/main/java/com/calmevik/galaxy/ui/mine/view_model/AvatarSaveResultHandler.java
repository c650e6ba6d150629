/*
 * Turns the server response of an avatar upload into a profile edit. On a success code it wraps
 * the returned URL in a SaveUserInfoRequest and hands it to SettingViewModel.editUserInfo;
 * otherwise it shows the server message as a toast. The failure and pre-result hooks do nothing.
 */
package com.calmevik.galaxy.ui.mine.view_model;

import android.content.Context;

import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.SaveUserInfoRequest;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.util.Constant;

/**
 * <p>description:上传头像</p>
 */
 class AvatarSaveResultHandler extends RetrofitRequest.ResultHandler<BaseDataStringResult> {
    final SettingViewModel settingViewModel;

    AvatarSaveResultHandler(final SettingViewModel settingViewModel, Context context) {
        super(context);
        this.settingViewModel = settingViewModel;
    }

    @Override public void onResult(BaseDataStringResult commonResult) {
        if (commonResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
            SaveUserInfoRequest request = new SaveUserInfoRequest();
            request.setAvatarUrl(commonResult.getData());
            // The 1 matches SettingViewModel's AVATAR code, so on success that call stores the
            // avatar URL and posts true to editAvatarResult.
            settingViewModel.editUserInfo(request,1);
        } else {
            ToastUtils.show(commonResult.getMessage());
        }
    }

    @Override public void onAfterFailure() {

    }

    @Override public void onBeforeResult() {

    }
}
