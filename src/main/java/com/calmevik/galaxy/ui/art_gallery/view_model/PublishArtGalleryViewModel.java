/*
 * Publishes an artwork in two steps. uploadFile sends a local image file to the artGallery/
 * catalogue and posts the returned file URL to imgUrl. insertArtGallery then submits a URL and a
 * prompt, and posts true to insertArtGallery when the server accepts them. isPublish blocks a
 * second submit while one is pending, and showContentUi runs once the submit finishes either way.
 */
package com.calmevik.galaxy.ui.art_gallery.view_model;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.InsertArtGalleryRequest;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.network.result.UploadMultiFileResult;
import com.calmevik.galaxy.util.Constant;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PublishArtGalleryViewModel extends BaseDidoViewModel {

    public MutableLiveData<String> imgUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> insertArtGallery = new MutableLiveData<>();

    public void uploadFile(String filePath) {
        // A null or empty path and a path with no file behind it both give the same file-not-found
        // toast, and nothing is uploaded.
        if (!TextUtils.isEmpty(filePath)) {
            File uploadFile = new File(filePath);
            if (uploadFile.exists()) {
                Map<String, String> params = new HashMap<>();
                // Tells the upload endpoint which catalogue to store the file under.
                params.put("catalogue", "artGallery/");
                RetrofitRequest.uploadFile(params, uploadFile, UploadMultiFileResult.class, new RetrofitRequest.ResultHandler<UploadMultiFileResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(UploadMultiFileResult json) {
                        if (json.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            // imgUrl receives a value only on success; an error code only shows a
                            // toast, and a failed request gives no feedback from this class.
                            imgUrl.setValue(json.getData().getFileUrl());
                        } else {
                            ToastUtils.show(json.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }

                    @Override
                    public void onBeforeResult() {
                    }
                });
            } else {
                ToastUtils.show(MyApplication.getInstance().getString(R.string.chat_file_not_found));
            }
        } else {
            ToastUtils.show(MyApplication.getInstance().getString(R.string.chat_file_not_found));
        }
    }

    public ObservableField<Boolean> isPublish = new ObservableField<>();

    /**
     * The request is built with the prompt first and the image URL second, the reverse of this
     * method's parameter order.
     */
    public void insertArtGallery(String mImgUrl, String prompt) {
        if (Boolean.TRUE.equals(isPublish.get())) {
            return;
        }
        // Set before sending so repeated taps return at the guard until a callback clears it.
        isPublish.set(true);
        RetrofitRequest.insertArtGallery(BaseDataMsgResult.class, new InsertArtGalleryRequest(prompt, mImgUrl), new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataMsgResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    insertArtGallery.setValue(true);
                    // On success the toast shows the result's data field, not its msg.
                    ToastUtils.show(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
                // Called on success, on an error code and on failure, so the screen leaves its
                // pending state whichever way the submit ends.
                showContentUi();
                isPublish.set(false);
            }

            @Override
            public void onAfterFailure() {
                showContentUi();
                isPublish.set(false);
            }

            @Override
            public void onBeforeResult() {
            }
        });
    }
}
