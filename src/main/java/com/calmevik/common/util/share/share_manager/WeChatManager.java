/*
 * Wraps the WeChat open SDK to share images, links, text and files, start login and open a mini
 * program. The constructor creates the api handle and registers a refresh receiver. Each share
 * method checks that the app is installed, builds a message whose scene comes from a boolean (true
 * for timeline, false for chat), and sends it through the shared api. Images from a URL are loaded
 * with Glide into MyCustomTarget and may be watermarked. They are then sent as a bitmap, or saved
 * to DCIM on an io thread and sent by path; paths over 1 MB go as files through a FileProvider
 * URI. Saved files and Rx subscriptions are kept so onDestroy can delete and dispose them, so
 * onDestroy must be the last call.
 */
package com.calmevik.common.util.share.share_manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calmevik.common.R;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WeChatManager {
    /**
     * 微信开放平台应用 id
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created in regToWx; every send and install check goes through it, so no method works until
     * the constructor has finished.
     */
    private IWXAPI api;
    /**
     * Used for toasts, resources, Glide, receiver registration and FileProvider; the receiver
     * registered on it is unregistered in onDestroy.
     */
    private Context context;
    /**
     * Collects the subscriptions from savePicture. After unSubscribe disposes it, any disposable
     * added later is disposed at once, so a save started after onDestroy never runs.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * 存储保存到本地的图片，方便退出的时候删除
     */
    private List<File> files;
    /**
     * Holds the receiver from the latest regToWx call, which is the one onDestroy unregisters.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    public WeChatManager(Context context) {
        this.context = context;
        files = new ArrayList<>();
        // Must run here so that api and the receiver are set before any public method is called.
        regToWx();//注册微信
    }

    /**
     * 微信注册
     */
    public void regToWx() {
        // 初始化微信 api 实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // 向微信注册应用
        api.registerApp(APP_ID);
        // 监听微信刷新广播
        myBroadcastReceiver = new MyBroadcastReceiver();
        // 动态注册broadcastReceiver，关联action
        context.registerReceiver(myBroadcastReceiver,new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
    }

    /**
     * Deletes every image savePicture wrote, disposes pending saves, then unregisters the
     * receiver; Android throws if the same receiver is unregistered twice, so call this once.
     */
    public void onDestroy() {
        // 微信分享图片的时候，需要先把图片保存到本地才能转发给微信，为了方便清除本地保存的图片文件
        // 所以需要一个集合来存文件，退出的时候，删除文件
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file.exists()) {
                // The delete result is ignored, so a file that cannot be deleted stays on disk.
                file.delete();
            }
        }
        unSubscribe();
        context.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * 分享图片共有接口
     * 内部判断是要分享bitmap，还是把bitmap保存至本地
     * 内部加入微信未安装的状态判断，判断是否弹出吐司提示
     *
     * @param imgUrl         网络路径
     * @param isWechatFriend 是否分享至朋友圈
     */
    public void shareImage(String imgUrl, boolean isWechatFriend) {
        // Defaults to adding the bottom watermark and sending the loaded bitmap directly instead
        // of saving it first.
        shareImage(imgUrl, isWechatFriend, true, true);
    }

    /**
     * 分享图片共有接口
     * 把bitmap保存至本地后分享
     *
     * @param bitmap         图片
     * @param isWechatFriend 是否分享至朋友圈
     */
    public void shareImage(Bitmap bitmap, boolean isWechatFriend) {
        // Saves under DCIM/Calmevik/ first; the install check only happens later in
        // wechatSharePic(String, boolean), after the file has been written.
        savePicture(bitmap, "Calmevik/", isWechatFriend);
    }

    /**
     * 通过网络路径分享图片
     * isFriendsGroup 是否分享至朋友圈
     * isForShare 是否直接分享bitmap，否则先保存至本地
     * needWatermark 是否添加底部水印
     */
    public void shareImage(String imgUrl, boolean isFriendsGroup, boolean isForShare, boolean needWatermark) {
        // Checked before loading, so no download starts when the app is missing.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.ai_chart_30));
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtils.show(context.getString(R.string.pic_share_failed));
                        isFirstResource = false;
                        // Returning false lets Glide go on to the target's own failure callback,
                        // which MyCustomTarget does not override, so this toast is the only
                        // feedback.
                        return isFirstResource;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        isFirstResource = false;
                        // Returning false lets Glide hand the bitmap to
                        // MyCustomTarget.onResourceReady; returning true would stop it here and
                        // nothing would be shared.
                        return isFirstResource;
                    }
                })
                .into(new MyCustomTarget(isFriendsGroup, isForShare, needWatermark));
    }

    /**
     * Carries the three flags from shareImage into Glide's callback, which delivers the bitmap on
     * the main thread.
     */
    public class MyCustomTarget extends CustomTarget<Bitmap> {

        private boolean isFriendsGroup;
        private boolean isForShare;
        private boolean needWatermark;

        public MyCustomTarget(boolean isFriendsGroup, boolean isForShare, boolean needWatermark) {
            this.isFriendsGroup = isFriendsGroup;
            this.isForShare = isForShare;
            this.needWatermark = needWatermark;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            // The watermark branch only replaces the bitmap, and the share-or-save choice after it
            // is the same in both branches. For example, needWatermark true with isForShare false
            // watermarks the image, saves it, then shares it by path.
            if (needWatermark) {
                bitmap = GlideUtil.addBottomWatermarkToBitmap(bitmap, context);
                if (isForShare) {
                    wechatSharePic(bitmap, isFriendsGroup);
                } else {
                    savePicture(bitmap, "Calmevik/", isFriendsGroup);
                }
            } else {
                if (isForShare) {
                    wechatSharePic(bitmap, isFriendsGroup);
                } else {
                    savePicture(bitmap, "Calmevik/", isFriendsGroup);
                }
            }
        }

        /**
         * The target keeps no reference to the bitmap, so there is nothing to release here.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }

    /**
     * 保存图片到指定文件夹
     * bitmap 图片
     * dir 需要保存的文件夹路径
     * isFriendsGroup 是否分享至朋友圈
     */
    public void savePicture(final Bitmap bitmap, final String dir, final boolean isFriendsGroup) {
        // Runs on an io thread once subscribed and emits either one File or an error; it never
        // calls onComplete, which the subscriber does not need.
        Observable<File> compressImageObservable = Observable.create(emitter -> {
            // A null or empty dir falls back to the package name as the folder under DCIM.
            String parentDirPath = TextUtils.isEmpty(dir) ? Utils.getApp().getPackageName() : dir;
            // The name is the current millis plus _100.JPG, for example 1234_100.JPG, so two saves
            // in the same millisecond get the same name.
            String fileName = System.currentTimeMillis() + "_100" + ".JPG";
            File result = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), parentDirPath + "/" + fileName);
            // Writes a quality-100 JPEG. If writing to the DCIM path fails, ImageUtils.save2Album
            // is tried with the raw dir, and a null result from it leads to the error branch.
            if (!ImageUtils.save(bitmap, result, Bitmap.CompressFormat.JPEG, 100)) {
                result = ImageUtils.save2Album(bitmap, dir, Bitmap.CompressFormat.JPEG, 100);
            }

            if (result != null) {
                emitter.onNext(result);
                KLog.d("图片保存成功 = " + result.getAbsolutePath());
            } else {
                emitter.onError(new Throwable("文件写入失败"));
                KLog.d("图片保存失败");
            }
        });
        // Saving runs on io and the result is handled on the main thread. The disposable is
        // registered so onDestroy can cancel a save that is still pending.
        register(compressImageObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
                            // The file is recorded before sharing, so onDestroy deletes it even if
                            // the share is refused or the app is missing.
                            files.add(file);
                            wechatSharePic(file.getAbsolutePath(), isFriendsGroup);
                        },
                        throwable -> {
                            ToastUtils.show(context.getString(R.string.pic_share_failed));
                        }));
    }

    /**
     * 发送图片给微信
     *
     * @param bmp            图片
     * @param isWechatFriend 是否分享至朋友圈 false:会话  true:朋友圈
     */
    public void wechatSharePic(Bitmap bmp, boolean isWechatFriend) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.ai_chart_30));
            return;
        }
        // 初始化一个WXImageObject对象，填写图片
        WXImageObject imgObj = new WXImageObject(bmp);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置消息中使用的略缩图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // The thumbnail is scaled to 150x150 whatever the source aspect ratio, then passed to
        // BitmapUtil.compressImage with a 1024*1024 limit before being turned into bytes.
        Bitmap bm = BitmapUtil.compressImage(thumbBmp, 1024 * 1024);
        msg.thumbData = BitmapUtil.bmpToByteArray(bm, false);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtil.buildTransaction("img");
        req.message = msg;
        // true selects the timeline scene and false the chat session; each share method here uses
        // this same mapping.
        if (isWechatFriend) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 发送图片给微信
     * path 图片路径
     * isWechatFriend 是否分享至朋友圈 false:会话  true:朋友圈
     */
    public void wechatSharePic(String path, boolean isWechatFriend) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.ai_chart_30));
            return;
        }
        Bitmap bmp = null;
        // 1024*1024 is 1,048,576 bytes. A 2,000,000-byte file takes the file route, while a
        // 500,000-byte file is decoded and sent as an image.
        long byteSize = 1024 * 1024;//1M
        // File.length() returns 0 for a path that does not exist, so such a path takes the image
        // branch.
        long bmpSize = new File(path).length();
        if (bmpSize > byteSize) {
            //超过1M以文件方式分享
            wechatShareFile(path, isWechatFriend, R.drawable.ic_calmevik_galaxy_home_logo, "Calmevik", "Calmevik");
            return;
        } else {
            bmp = BitmapFactory.decodeFile(path);
            // 初始化一个WXImageObject对象，填写图片
            WXImageObject imgObj = new WXImageObject(bmp);

            // 用WXImageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // 设置消息中使用的略缩图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            // The full bitmap is recycled only after the 150x150 thumbnail has been made from it.
            bmp.recycle();
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = BitmapUtil.buildTransaction("img");
            req.message = msg;
            if (isWechatFriend) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            // 调用api接口，发送数据到微信
            api.sendReq(req);
        }
    }

    /**
     * 微信分享链接
     */
    public void wechatShareUrl(String url, boolean isWechatFriend, int imgId, String title, String content) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.ai_chart_30));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;

        msg.description = content;
        // The thumbnail is decoded from the given drawable resource id at its own size, without
        // the 150x150 scaling used for images.
        Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), imgId);
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtil.buildTransaction("webpage");
        req.message = msg;
        if (isWechatFriend) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * 发送文字给微信
     *
     * @param isWechatFriend 是否分享至朋友圈
     * @param text           分享的文字
     */
    public void wechatShareText(boolean isWechatFriend, String text) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.ai_chart_30));
            return;
        }
        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the private buildTransaction here, while the other send methods use
        // BitmapUtil.buildTransaction.
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        if (isWechatFriend) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 构造一个用于请求的唯一标识
     *
     * @param type 分享链接(webpage)，分享图片(img)，文字(text)
     * @return 唯一标识
     */
    private String buildTransaction(final String type) {
        // Appends the current millis to the type, so "text" becomes text followed by the millis; a
        // null type yields the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 发送文件共享给微信
     *
     * @param pathOrUrl      文件路径，微信版本支持时转换为content uri并授权
     * @param isWechatFriend 是否分享至朋友圈
     */
    public void wechatShareFile(String pathOrUrl, boolean isWechatFriend, int imgId, String title, String content) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.ai_chart_30));
            return;
        }
        // checkAndroidNotBelowN always returns true, so only the installed app's supported API
        // level decides whether a content URI replaces the raw path.
        if (checkVersionValid(context) && checkAndroidNotBelowN()) {
            File file = new File(pathOrUrl);
            // getFileUri returns null when the file does not exist, and that null then becomes
            // filePath.
            pathOrUrl = getFileUri(context, file);
        }
        WXFileObject textObj = new WXFileObject();
        textObj.filePath = pathOrUrl;

        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.title = title;
        msg.description = content;
        Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), imgId);
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtil.buildTransaction("webpage");
        req.message = msg;
        if (isWechatFriend) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * 收到微信刷新广播时重新注册应用
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registers again with the same APP_ID each time the refresh broadcast arrives.
            api.registerApp(APP_ID);
        }
    }

    /**
     * 添加订阅，退出时统一取消
     */
    public void register(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消所有订阅事件
     */
    public void unSubscribe() {
        // dispose rather than clear, so the composite cannot hold new subscriptions afterwards.
        mCompositeDisposable.dispose();
    }

    /**
     * 检查安装的微信版本是否支持文件uri分享
     */
    public boolean checkVersionValid(Context context) {
        // Compares the supported API level against a fixed threshold; wechatShareFile only
        // converts the path to a content URI when this is met.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * 跨进程文件共享，用uri
     */
    public String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        // Must match the authority of a FileProvider declared in the manifest, or getUriForFile
        // throws.
        String authority = "com.fenmelor.calmevik.provider";
        Uri uriForFile = FileProvider.getUriForFile(context, authority, file);
        //授权jump微信
        context.grantUriPermission("com.tencent.mm", uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uriForFile.toString();
    }

    public boolean checkAndroidNotBelowN() {
        // Always true, so the condition in wechatShareFile depends only on checkVersionValid.
        return true;
    }

    /**
     * 验证微信
     */
    public boolean checkInstalled() {
        // Same check as checkInstalledNoMsg, but it also shows the not-installed toast.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.ai_chart_30));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证微信，不弹出提示
     */
    public boolean checkInstalledNoMsg() {
        if (!api.isWXAppInstalled()) {
            return false;
        } else {
            return true;
        }
    }

    public void wechatLogin() {
        // No install check is made first. scope snsapi_userinfo asks for user info, and state is a
        // fixed string carried with the request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_dido";
        api.sendReq(req);
    }


    /**
     * @param originalId 从微信后台申请到的小程序原始id
     * @param path       页面路径
     *                   type 0: 正式版  1：开发版 2：体验版
     */
    public void enterWxPageByPath(String originalId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        // When path is null or empty the field is left unset.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        // Always the release type; the development and trial types listed above cannot be chosen
        // through this method.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

}
