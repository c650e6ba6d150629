/*
 * Downloads an image with Glide as a Bitmap and saves it as a JPEG under the given name in the
 * public Pictures directory. savePicture starts the load. A load failure shows a toast from the
 * request listener, and a loaded bitmap reaches MyCustomTarget. The target runs the album save on
 * an io thread and shows a success or failure toast on the main thread.
 */
package com.calmevik.galaxy.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

public class BaseSaveActivity extends BaseActivity{
    protected void savePicture(String imagUrl, String name) {
        Glide.with(this)
                .asBitmap() // 确保让Glide加载为Bitmap
                .load(imagUrl)
                .listener(new RequestListener<Bitmap>() {
                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                  ToastUtils.show(getString(R.string.image_saving_failure));
                                  // Returning false lets Glide go on with its normal failure
                                  // handling for the target.
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                  // Returning false lets Glide deliver the bitmap to
                                  // MyCustomTarget.onResourceReady.
                                  return false;
                              }
                          }
                )
                .into(new MyCustomTarget(new WeakReference<>(this), name));
    }

    /**
     * Static, so it holds no implicit outer instance. The activity is read from the weak reference
     * once, in the constructor, and then kept in a plain field.
     */
    public static class MyCustomTarget extends CustomTarget<Bitmap> {
        BaseSaveActivity activity;
        String path;

        public MyCustomTarget(WeakReference<BaseSaveActivity> baseSaveActivityWeakReference, String name) {
            activity = baseSaveActivityWeakReference.get();
            path = name;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // 资源加载完成后保存到相册
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // fromCallable runs save2Album at JPEG quality 100 on an io thread, and the result is
            // observed on the main thread. The success toast text is fixed, while the failure text
            // is read from resources through the stored activity.
            Observable.fromCallable(() ->
                            ImageUtils.save2Album(resource, new File(directory, path).getAbsolutePath(),
                                    Bitmap.CompressFormat.JPEG, 100))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> ToastUtils.show("保存图片成功"),
                            throwable -> ToastUtils.show(activity.getString(R.string.image_saving_failure)));
        }
    }
}
