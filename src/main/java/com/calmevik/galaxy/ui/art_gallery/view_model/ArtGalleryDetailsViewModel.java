/*
 * Backs the detail screen for one artwork. It saves a watermarked copy of the image to the device
 * album, toggles the like on the server and mirrors it on the local bean, and deletes the artwork.
 * setData must be called before clickLike can change anything. setOnSelectListener must be called
 * before a successful like response will update the bean. isLove and isDelete are in-flight
 * guards, so repeated taps send one request at a time, and isDeleteSuccess tells observers that a
 * delete went through.
 */
package com.calmevik.galaxy.ui.art_gallery.view_model;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.base.OnSelectListener;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.DeleteArtGalleryRequest;
import com.calmevik.galaxy.network.request.ToggleArtGalleryThumbRequest;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.util.Constant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class ArtGalleryDetailsViewModel extends BaseViewModel {

    /**
     * Receives the position after the server accepts a like toggle; while null, a successful
     * response leaves the bean and its count unchanged.
     */
    private OnSelectListener onSelectListener;
    /**
     * The artwork on screen, set by setData; while it is null, clickLike does nothing and does not
     * call the listener.
     */
    ArtGalleryBean artGalleryBean;

    /**
     * True while a like request is pending; both the result and failure callbacks reset it to
     * false, so the next tap is accepted.
     */
    public ObservableField<Boolean> isLove = new ObservableField<>();

    public void savePicture(Context context, Bitmap bitmap, String bitmapName) {
        // The watermark is drawn on the calling thread; only the album write below moves to the io
        // scheduler.
        Bitmap bitmap2 = GlideUtil.addWatermarkToBitmapToPicture(context, bitmap, R.drawable.ic_watermark);
        register(Observable.create(emitter -> {
                    // Written as JPEG at quality 100; a null return means the write failed and is
                    // routed to onError.
                    File saveFile = ImageUtils.save2Album(bitmap2, bitmapName, Bitmap.CompressFormat.JPEG, 100);
                    if (saveFile != null) {
                        emitter.onNext(saveFile);
                        LogUtils.d("图片保存成功 = " + saveFile.getAbsolutePath());
                    } else {
                        // The subscriber's error handler ignores this message and shows its own
                        // fixed save-failed text.
                        emitter.onError(new Throwable(context.getString(R.string.chat_file_write_failed)));
                        LogUtils.d("图片保存失败");
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> ToastUtils.show(context.getString(R.string.chat_image_saved_successfully)),
                        throwable -> ToastUtils.show(context.getString(R.string.chat_image_save_failed))));
    }

    /**
     * thumbStatus goes to the server unchanged; the local flip in clickLike depends only on the
     * bean's current liked flag, not on this value.
     */
    public void toggleArtGalleryThumb(int artGalleryId, int thumbStatus, int position) {
        if (Boolean.TRUE.equals(isLove.get())) {
            return;
        }
        // Set before the request is sent, so a second call made while it is pending returns at the
        // guard above.
        isLove.set(true);
        RetrofitRequest.toggleArtGalleryThumb(BaseDataMsgResult.class, new ToggleArtGalleryThumbRequest(artGalleryId, thumbStatus), new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataMsgResult result) {
                // Only a code equal to NETWORK_RESULT_OK counts as success; any other code shows
                // the server message and changes nothing locally.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (onSelectListener != null) {
                        clickLike(position, onSelectListener);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
                isLove.set(false);
            }

            @Override
            public void onAfterFailure() {
                isLove.set(false);
            }

            @Override
            public void onBeforeResult() {
            }
        });
    }

    /**
     * Flips liked and moves the count by one. For example, liked with 5 becomes unliked with 4,
     * and unliked with 5 becomes liked with 6. It then passes the position to the given listener
     * so the caller can refresh.
     */
    public void clickLike(int position, OnSelectListener onSelectListener) {
        if (artGalleryBean != null) {
            if (artGalleryBean.isLiked()) {
                artGalleryBean.setLiked(false);
                artGalleryBean.setLikeCount(artGalleryBean.getLikeCount() - 1);
            } else {
                artGalleryBean.setLiked(true);
                artGalleryBean.setLikeCount(artGalleryBean.getLikeCount() + 1);
            }
            onSelectListener.onSelectClick(position);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(ArtGalleryBean artGalleryBean) {
        this.artGalleryBean = artGalleryBean;
    }

    public ObservableField<Boolean> isDelete = new ObservableField<>();
    public MutableLiveData<Boolean> isDeleteSuccess = new MutableLiveData<>();

    /**
     * Uses the same guard pattern as the like toggle: isDelete blocks overlapping delete requests
     * until a callback clears it.
     */
    public void deleteArtGallery(int id) {
        if (Boolean.TRUE.equals(isDelete.get())) {
            return;
        }
        isDelete.set(true);
        RetrofitRequest.deleteArtGallery(BaseDataMsgResult.class, new DeleteArtGalleryRequest(id), new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseDataMsgResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // Only true is ever posted here; a rejected delete shows a toast and leaves
                    // isDeleteSuccess untouched.
                    isDeleteSuccess.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
                isDelete.set(false);
            }

            @Override
            public void onAfterFailure() {
                isDelete.set(false);
            }

            @Override
            public void onBeforeResult() {
            }
        });
    }
}
