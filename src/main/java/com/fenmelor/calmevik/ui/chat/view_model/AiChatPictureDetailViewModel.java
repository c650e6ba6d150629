/*
 * Saves images to shared storage and deletes generated images on the server. fileDownload streams
 * a remote image, decodes it and writes it to the album. savePicture writes an in-memory bitmap to
 * the album, or, when sharing, to a DCIM subfolder and then hands the file to OnShareFile. Both do
 * the disk work on an io thread, show their toast or callback on the main thread, and pass each
 * subscription to register.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.DeleteChatgptUserImageBody;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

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

    public void fileDownload(String url,String dirPath) {
        // Only a delivered body starts the save; onError answers a failed download with the same
        // failure toast as a failed write.
        RetrofitRequest.fileDownload(url,new RetrofitRequest.DownloadHandler() {
            @Override
            public void onBody(ResponseBody responseBody) {
                // Decoding and writing run on Schedulers.io; only the toast comes back to the main
                // thread.
                Disposable disposable = Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Throwable {
                        Bitmap bitmap;
                        // The body is closed in finally, so the stream is released even when
                        // decoding throws.
                        try {
                            bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                        } finally {
                            responseBody.close();
                        }
                        File file = ImageUtils.save2Album(bitmap,dirPath,
                                Bitmap.CompressFormat.JPEG, 100);
                        // A null file from the album save becomes an error, which the second
                        // consumer turns into the failure toast.
                        if (file != null) {
                            emitter.onNext(file);
                            KLog.d("图片保存成功 = " + file.getAbsolutePath());
                        } else {
                            emitter.onError(new Throwable("文件写入失败"));
                            KLog.d("图片保存失败");
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept( File file) throws Exception {
                                ToastUtils.show(R.string.picture_save_success);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.show(R.string.picture_save_failure);
                            }
                        });
                register(disposable);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.picture_save_failure);
            }
        });
    }

    /**
     * isShare picks the target. True writes a JPEG under DCIM and passes it with apkClassName to
     * onShareFile. False saves to the album and shows a toast.
     */
    public void savePicture(Bitmap bitmap,String dirPath,boolean isShare, String apkClassName) {
        register(Observable.create((ObservableOnSubscribe<File>) emitter -> {
                File file = null;
                //分享不保存图片不可见 创建文件夹根据包名或传值
                if(isShare){
                    // An empty or null dirPath falls back to the app's package name as the DCIM
                    // subfolder.
                    String pictureDirPath = TextUtils.isEmpty(dirPath)?Utils.getApp().getPackageName():dirPath;
                    long time = System.currentTimeMillis();
                    // The literal 100 in the name matches the quality passed below, so a clock
                    // reading of 12345 gives 12345_100.JPG.
                    String fileName = time + "_" + 100 + ".JPG";
                    File externalPublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File imageFile = new File(externalPublicDirectory, pictureDirPath + "/" + fileName);
                    // If the direct DCIM write fails, the share path falls back to the album save
                    // with the raw dirPath, which can be empty here.
                    if (ImageUtils.save(bitmap, imageFile,
                            Bitmap.CompressFormat.JPEG, 100)) {
                        file = imageFile;
                    }else{
                        file = ImageUtils.save2Album(bitmap,dirPath,
                                Bitmap.CompressFormat.JPEG, 100);
                    }
                }else {
                    file = ImageUtils.save2Album(bitmap,dirPath,
                            Bitmap.CompressFormat.JPEG, 100);
                }
                // Either branch can leave file null, and that becomes onError instead of an
                // emitted file.
                if (file != null) {
                    emitter.onNext(file);
                    KLog.d("图片保存成功 = " + file.getAbsolutePath());
                } else {
                    emitter.onError(new Throwable("文件写入失败"));
                    KLog.d("图片保存失败");
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                            // A successful share goes to the callback with no toast; if no
                            // callback is set, nothing is shown.
                            if (isShare) {
                                if(null != onShareFile) {
                                    onShareFile.shareFile(file, apkClassName);
                                }
                            }else {
                                ToastUtils.show(R.string.picture_save_success);
                            }
                        }, e -> {
                    // A failed share and a failed save show different messages.
                    if (isShare) {
                        ToastUtils.show("图片分享失败");
                    }else {
                        ToastUtils.show(R.string.picture_save_failure);
                    }
                }));
    }

     OnShareFile onShareFile;

    public void setOnShareFile(OnShareFile onShareFile) {
        this.onShareFile = onShareFile;
    }

    public interface OnShareFile{
        void  shareFile(File file, String apkClassName);
    }

    DeleteListener deleteListener;

    public void deleteChatgptUserImage(int id,int position) {
        RetrofitRequest.deleteChatgptUserImage(new DeleteChatgptUserImageBody(id),BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                // Only an OK code toasts and notifies. Other codes, and transport failures whose
                // handler is empty, change nothing and show no message.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    ToastUtils.show(R.string.delete_success);
                    if (null != deleteListener) {
                        deleteListener.onDelete(position);
                    }
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
            }

        });
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected void onCleared() {
        setDeleteListener(null);
        // Both callbacks are cleared, so late save or delete replies find null and skip the
        // screen.
        setOnShareFile(null);
        super.onCleared();
    }
}
