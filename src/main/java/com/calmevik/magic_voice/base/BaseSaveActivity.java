/*
 * Adds saving a remote image into the public Pictures folder to BaseActivity. saveImg returns at
 * once if the activity is destroyed; otherwise Glide decodes the URL into a Bitmap. A failed load
 * shows a failure toast, while a successful load reaches MyCustomTarget, which writes a JPEG at
 * quality 100 on the io scheduler and shows the success or failure toast on the main thread.
 * attachBaseContext applies the saved language the same way BaseActivity does.
 */
package com.calmevik.magic_voice.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calmevik.common.BaseApp;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

public class BaseSaveActivity extends BaseActivity {


    public void saveImg(String url, String fileName) {
        requiresStoragePermission(url, fileName);
    }


    /**
     * 页面未销毁时保存图片
     *
     * @param url      图片地址
     * @param fileName 文件名
     */
    private void requiresStoragePermission(String url, String fileName) {
        // Glide refuses to start a load for a destroyed activity, so the call stops here.
        if (isDestroyed()) {
            return;
        }

        savePicture(url, fileName);

    }

    private void savePicture(String url, String fileName) {
        Glide.with(this).asBitmap().load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtils.show(getString(R.string.image_saving_failure));
                        // Returning false lets Glide continue its normal failure path into the
                        // target; this toast is the only feedback the user gets on a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new MyCustomTarget(new WeakReference<BaseSaveActivity>(this), fileName));
    }


    public static class MyCustomTarget extends CustomTarget<Bitmap> {
        BaseSaveActivity activity;
        String path;

        public MyCustomTarget(WeakReference<BaseSaveActivity> weakA, String fileName) {
            // The activity is read from the weak reference once, at construction, and kept in a
            // plain field that the toasts below use.
            this.activity = weakA.get();
            this.path = fileName;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            //保存图片
            File file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);


            // fileName is placed under the Pictures directory, so "a.jpg" becomes Pictures/a.jpg.
            // The save runs off the main thread, and any exception it throws goes to the failure
            // toast.
            Observable.fromCallable(() -> ImageUtils.save2Album(resource, new File(file1, path).getAbsolutePath(), Bitmap.CompressFormat.JPEG, 100))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        ToastUtils.show(activity.getString(R.string.voice_save_image_success));
                    }, throwable -> ToastUtils.show(activity.getString(R.string.image_saving_failure)));
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String country = (String) SharePreferenceUtils.get(BaseApp.app, "sava_language", LanguageUtil.getSysLanguage());
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, country));
    }

}
