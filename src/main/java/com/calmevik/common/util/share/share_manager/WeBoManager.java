/*
 * Shares images and links to Weibo through the Weibo SDK and reports outcomes to an optional
 * ShareListener. Construction registers the app with the SDK, and every method that sends a
 * message first checks that the Weibo app is installed, otherwise showing a toast. A URL share
 * loads the image with Glide into MyCustomTarget, which may watermark it and then either sends the
 * bitmap directly or has savePicture write a JPEG under DCIM on an IO thread and share that file
 * from the main thread. The activity must forward result intents to onActivityResult and call
 * onDestroy to delete saved files and cancel pending saves.
 */
package com.calmevik.common.util.share.share_manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calmevik.common.BaseApp;
import com.calmevik.common.R;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.PlatformType;
import com.calmevik.common.util.share.ShareListener;
import com.calmevik.common.util.share.ShareUiError;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WeBoManager implements WbShareCallback {

    /**
     * Activity used for Glide loads, toast strings, SDK registration and each shareMessage call.
     */
    private Activity context;
    /**
     * Null when built with the one-argument constructor; every SDK callback checks it and then
     * does nothing.
     */
    private ShareListener shareListener;
    private IWBAPI mWBAPI;
    /**
     * Every file that savePicture wrote successfully, kept so onDestroy can delete them after
     * sharing.
     */
    private List<File> files;
    // 用于管理Disposable，防止内存泄露
    // 任何时候在activity销毁时候调用dispose()，防止内存泄露
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public WeBoManager(Activity context) {
        this.context = context;
        files = new ArrayList<>();
        initWeboSdk();
    }

    public WeBoManager(Activity context, ShareListener shareListener) {
        this.context = context;
        this.shareListener = shareListener;
        files = new ArrayList<>();
        initWeboSdk();
    }

    // 初始化webo_sdk
    private void initWeboSdk() {
        // 创建authinfo 对象
        AuthInfo authInfo = new AuthInfo(context,
                "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write");
        mWBAPI = WBAPIFactory.createWBAPI(BaseApp.app);
        // The registration result is only logged on failure; the share methods neither wait for it
        // nor check it.
        mWBAPI.registerApp(context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailure(Exception e) {
                LogUtils.d("message = " + e.getMessage());
            }
        });
    }

    /**
     * The SDK then calls this object's onComplete, onError or onCancel, which forward to
     * shareListener when one is set.
     */
    public void onActivityResult(Intent data) {
        // 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
        // 来接收微博客户端返回的数据；结果通过 WbShareCallback 回调
        mWBAPI.doResultIntent(data, this);
    }


    /**
     * Defaults to sharing the decoded bitmap directly, with a bottom watermark added.
     */
    public void shareImage(String imgUrl) {
        shareImage(imgUrl, true, true);
    }

    /**
     * Writes the bitmap into the Calmevik folder under DCIM, then shares the saved file as a
     * multi-image message.
     */
    public void shareImage(Bitmap bitmap){
        savePicture(bitmap,"Calmevik/");
    }

    /**
     * 分享图片
     *
     * @param imgUrl             图片URL
     * @param isShareBitmap      是否分享图片的Bitmap形式,如果为false,则分享文件形式的图片
     * @param addBottomWatermark 是否添加底部水印
     */
    public void shareImage(String imgUrl, boolean isShareBitmap, boolean addBottomWatermark) {
        if (mWBAPI.isWBAppInstalled()) {
            Glide.with(context).asBitmap().load(imgUrl).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    //分享的图片获取失败
                    ToastUtils.show(context.getString(R.string.pic_share_failed));
                    // Returning false does not consume the event, so Glide still notifies the
                    // target as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false hands the bitmap on to MyCustomTarget.onResourceReady, where
                    // sharing actually starts.
                    return false;
                }
            }).into(new MyCustomTarget(isShareBitmap, addBottomWatermark));
        } else {
            // Shown on every path where the Weibo app is not installed.
            ToastUtils.show(context.getString(R.string.ai_chart_31));
        }

    }

    /**
     * 保存图片后分享
     *
     * @param bitmap  要保存的图片
     * @param dirPath DCIM下的保存目录
     */
    public void savePicture(Bitmap bitmap, String dirPath) {

        // Registered so that unSubscribe can cancel a save that is still writing or not yet
        // delivered.
        register(Observable.create((ObservableOnSubscribe<File>) emitter -> {

            // An empty or null dirPath falls back to the app's package name as the folder under
            // DCIM.
            String packageName = TextUtils.isEmpty(dirPath) ? Utils.getApp().getPackageName() : dirPath;
            // Names come from the current millisecond time plus a fixed suffix, for example
            // 1234_100.JPG at time 1234.
            String fileName = System.currentTimeMillis() + "_100.JPG";
            File downloadFolderPath = android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File resFile = new File(downloadFolderPath, packageName + "/" + fileName);
            // The first attempt writes a quality-100 JPEG straight to the public DCIM path, and
            // ImageUtils.save reports success as a boolean.
            boolean result = ImageUtils.save(bitmap, resFile, Bitmap.CompressFormat.JPEG, 100);

            if (!result) {
                // On failure, retry through the album helper with the raw dirPath, which returns
                // the written file or null.
                resFile = ImageUtils.save2Album(bitmap, dirPath, Bitmap.CompressFormat.JPEG, 100);
            }
            // Null here means both write attempts failed, so the error branch shows the
            // share-failed toast.
            if (resFile != null) {
                emitter.onNext(resFile);
                KLog.d("图片保存成功 = " + resFile.getAbsolutePath());
            } else {
                emitter.onError(new Throwable("文件写入失败"));
                KLog.d("图片保存失败");
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            //emitter onNext
            files.add(file);
            // The file is recorded before sharing, so onDestroy deletes it whatever the share
            // outcome; the path form sends it as a multi-image message.
            weboSharePic(file.getAbsolutePath());
        }, throwable -> {
            //emitter onError
            ToastUtils.show(context.getString(R.string.pic_share_failed));
        }));
    }

    /**
     * 分享单张图片
     *
     * @param bitmap 要分享的图片
     */
    public void weboSharePic(Bitmap bitmap) {
        // 1. 初始化微博的分享消息
        if (mWBAPI.isWBAppInstalled()) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    true
            );
            // The scaled copy goes through BitmapUtil.compressImage with a size argument of 1024 *
            // 1024 = 1048576 before it is attached.
            bitmap = BitmapUtil.compressImage(bitmap, 1024 * 1024);

            ImageObject imageObject = new ImageObject();
            // The single image is sent as raw bitmap data in imageObject, unlike the path
            // overload, which sends a file Uri.
            imageObject.setImageData(bitmap);
            weiboMessage.imageObject = imageObject;
            // 2. 初始化从第三方到微博的消息请求
            mWBAPI.shareMessage(context, weiboMessage, false);
        } else {
            ToastUtils.show(context.getString(R.string.ai_chart_31));
        }
    }

    /**
     * 以多图方式分享本地图片文件
     *
     * @param path 图片文件路径
     */
    public void weboSharePic(String path) {
        // 1. 初始化微博的分享消息
        if (mWBAPI.isWBAppInstalled()) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            MultiImageObject multiImageObject = new MultiImageObject();
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(new File(path)));
            multiImageObject.imageList = uris;
            weiboMessage.multiImageObject = multiImageObject;
            // 2. 初始化从第三方到微博的消息请求
            mWBAPI.shareMessage(context, weiboMessage, false);
        } else {
            ToastUtils.show(context.getString(R.string.ai_chart_31));
        }

    }

    /**
     * 分享链接
     *
     * @param url     要分享的URL
     * @param id      分享图片的ResID
     * @param title   分享的标题
     * @param content 分享的文案
     */
    public void weboShareUrl(String url, int id, String title, String content) {
        if (mWBAPI.isWBAppInstalled()) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            WebpageObject mediaObject = new WebpageObject();
            // A fresh random UUID identifies each webpage message.
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.title = title;//标题
            mediaObject.description = content;//描述

            // If id does not decode to a bitmap, bmp is null and compress throws; the catch logs
            // it and the message is sent without thumbData.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                // The thumbnail is encoded as a JPEG at quality 85 into memory.
                bmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                mediaObject.thumbData = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mediaObject.actionUrl = url;//地址
            mediaObject.defaultText = title;//文字
            weiboMessage.mediaObject = mediaObject;
            // 2. 初始化从第三方到微博的消息请求
            mWBAPI.shareMessage(context, weiboMessage, false);
        } else {
            ToastUtils.show(context.getString(R.string.ai_chart_31));
        }

    }

    @Override
    public void onComplete() {
        if (shareListener != null) {
            shareListener.onComplete(PlatformType.WeBo);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (shareListener != null) {
            // Copies the SDK error's code, message and detail into a ShareUiError before passing
            // it on.
            shareListener.onError(new ShareUiError(uiError.errorCode, uiError.errorMessage, uiError.errorDetail));
        }
    }

    @Override
    public void onCancel() {
        if (shareListener != null) {
            shareListener.onCancel(PlatformType.WeBo);
        }
    }

    /**
     * Deletes every saved share file that still exists, then disposes all saves; call it last,
     * because after disposal savePicture no longer runs.
     */
    public void onDestroy() {
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file.exists()) {
                file.delete();
            }
        }
        unSubscribe();
    }


    /**
     * 将订阅后的Disposable 加入到compositeDisposable管理
     * 即界面销毁，注销订阅
     *
     * @param d 订阅
     */
    public void register(Disposable d) {
        // If the composite has already been disposed, RxJava disposes d at once instead of keeping
        // it.
        mCompositeDisposable.add(d);
    }

    /**
     * 注销所有订阅，通常在onDestroy()方法中
     */
    public void unSubscribe() {
        mCompositeDisposable.dispose();
    }

    /**
     * An inner class, so it uses the outer activity and share methods; each instance carries the
     * two flags from one shareImage call.
     */
    public class MyCustomTarget extends CustomTarget<Bitmap> {

        private boolean isShareBitmap;
        private boolean addBottomWatermark;

        public MyCustomTarget(boolean isShareBitmap, boolean addBottomWatermark) {
            this.isShareBitmap = isShareBitmap;
            this.addBottomWatermark = addBottomWatermark;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Four cases: watermark or not, then share the bitmap or save and share a file; e.g. a
            // watermark with isShareBitmap false watermarks the image, then saves it to
            // DCIM/Calmevik and shares the file.
            if (addBottomWatermark) {
                Bitmap bitmap = GlideUtil.addBottomWatermarkToBitmap(resource, context);
                if (isShareBitmap) weboSharePic(bitmap);
                else savePicture(bitmap, "Calmevik/");
            } else {
                if (isShareBitmap) weboSharePic(resource);
                else savePicture(resource, "Calmevik/");
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }
}
