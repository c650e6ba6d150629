/*
 * Saves images to the device album in two ways: fileDownload streams a remote image and saves the
 * decoded bitmap, while savePicture adds a watermark to an in-memory bitmap and saves that. Both
 * write JPEG at quality 100 through ImageUtils.save2Album on the RxJava io scheduler and switch to
 * the main thread before reporting. The outcome reaches the UI as a string resource id in
 * msgResLiveData: ai_chart_28 on success and ai_chart_29 on a failed save. Each subscription's
 * Disposable is passed to register from the base class.
 */
package com.calmevik.galaxy.ui.chat.view_model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calmevik.common.R;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class AiChatPictureDetailViewModel extends BaseDidoViewModel {
    /**
     * It starts at -1, which is not a valid resource id, so observers can skip the initial value
     * before any save finishes.
     */
    public MutableLiveData<Integer> msgResLiveData = new MutableLiveData<>(-1);

    public void fileDownload(String url, String dirPath) {
        RetrofitRequest.fileDownload(url, new RetrofitRequest.DownloadHandler() {
            @Override
            public void onBody(ResponseBody body) {
                // Decoding and saving are placed inside Observable.create so they run on the io
                // scheduler chosen below, not on the thread that delivered the body.
                Disposable disposable = Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Throwable {
                        File file;
                        try {
                            file = ImageUtils.save2Album(BitmapFactory.decodeStream(body.byteStream()), dirPath, Bitmap.CompressFormat.JPEG, 100);
                        } finally {
                            body.close();
                        }
                        if (file != null) {
                            emitter.onNext(file);
                            LogUtils.d("图片保存成功 = " + file.getAbsolutePath());
                        } else {
                            // This error makes the consumer below set ai_chart_29 on the main
                            // thread.
                            emitter.onError(new Throwable(MyApplication.getInstance().getApplicationContext().getString(R.string.ai_chart_44)));
                            LogUtils.d("图片保存失败");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                msgResLiveData.setValue(R.string.ai_chart_28);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                msgResLiveData.setValue(R.string.ai_chart_29);
                            }
                        });
                register(disposable);
            }

            @Override
            public void onError() {
                // A failed download reports the same ai_chart_29 id as a failed save, so observers
                // cannot tell the two apart.
                msgResLiveData.setValue(R.string.ai_chart_29);
            }
        });
    }

    public void savePicture(Context context,Bitmap bitmap, String dirPath) {
        // The watermark is drawn synchronously on the caller's thread before the Observable is
        // built. Only the album write moves to the io scheduler.
        Bitmap bitmapTemp = GlideUtil.addWatermarkToBitmapToPicture(context, bitmap, com.calmevik.galaxy.R.drawable.ic_watermark);
        Disposable disposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    File file = ImageUtils.save2Album(bitmapTemp, dirPath, Bitmap.CompressFormat.JPEG, 100);
                    if (file != null) {
                        emitter.onNext(file);
                        LogUtils.d("图片保存成功 = " + file.getAbsolutePath());
                    } else {
                        // As in fileDownload, ai_chart_29 is the only failure message observers
                        // see.
                        emitter.onError(new Throwable(MyApplication.getInstance().getString(com.calmevik.galaxy.R.string.chat_file_write_failed)));
                        LogUtils.d("图片保存失败");
                    }
                })
                .subscribeOn(Schedulers.io())//处理生产事件的线程
                .observeOn(AndroidSchedulers.mainThread())//回调方法执行的线程
                .subscribe(file -> msgResLiveData.setValue(R.string.ai_chart_28), e -> msgResLiveData.setValue(R.string.ai_chart_29));
        register(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
