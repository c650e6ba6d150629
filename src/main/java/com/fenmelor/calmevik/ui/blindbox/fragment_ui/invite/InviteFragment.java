/*
 * Builds the invite screen, which turns the invite-content view into a bitmap and then sends it to
 * WeChat moments or a chat, saves it to the media store, or copies a download link. A WeChat share
 * click sets isClick, and the next onResume (normally when the user comes back from WeChat) asks
 * the view model for a share coupon once, then clears the flag. initData observes the view model's
 * result: code 200 opens a coupon dialog whose open-box button starts OpenBoxActivity, and code
 * 500 shows the server message. The WeChat API is registered in onCreateView and registered again
 * by a broadcast receiver, which onDestroyView unregisters.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.invite;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentInviteBinding;
import com.fenmelor.calmevik.network.result.ShareReceiveCouponResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.OpenBoxActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class InviteFragment extends Fragment {
    private FragmentInviteBinding binding;
    private InviteViewModel viewModel;
    //邀请好友截图部分View
    private View inviteContext;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created only in regToWx, so share clicks rely on onCreateView having called regToWx first.
     */
    private IWXAPI api;

    /**
     * Kept so onDestroyView can unregister it; setting it to null afterwards keeps a second
     * onDestroyView from unregistering it twice.
     */
    private BroadcastReceiver wxRefreshReceiver;

    /**
     * 是否是点击状态：是否是点击分享后调起请求接口的状态
     */
    private boolean isClick = false;

    //-----------------微信好友分享------------------------------------------------
    private void regToWx() {
        // The third argument asks the SDK to check the app signature when it talks to WeChat.
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID, true);
        api.registerApp(APP_ID);
        wxRefreshReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers the app id again each time the refresh broadcast arrives, so sendReq
                // still has a registered app after WeChat refreshes.
                api.registerApp(APP_ID);
            }
        };
        // Exported because the refresh action is broadcast by another app, which could not reach a
        // non-exported receiver.
        getActivity().registerReceiver(wxRefreshReceiver, new IntentFilter(
                "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the fragment rather than to its view, so the same view model and its pending
        // result outlive a recreated view.
        viewModel =
                new ViewModelProvider(this).get(InviteViewModel.class);

        binding = FragmentInviteBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        //邀请好友的返回界面的父组件元素
        inviteContext = binding.llInviteContext;
        initData();
        initView();
        // Runs after initView, but before any click can reach api.sendReq, because clicks only
        // arrive once the view is shown.
        regToWx();
        return root;
    }


    private void initData() {
        viewModel.getShareReceiveCouponResultData().observe(getViewLifecycleOwner(), new Observer<ShareReceiveCouponResult>() {
            @Override
            public void onChanged(ShareReceiveCouponResult shareReceiveCouponResult) {
                if (shareReceiveCouponResult != null) {
                    // A null result is ignored, and codes other than 200 and 500 show nothing;
                    // 4011 never gets here because the view model consumes it.
                    switch (shareReceiveCouponResult.getCode()) {
                        case 200:
                            showShareCouponDialog(shareReceiveCouponResult.getData());
                            break;
                        case 500:

                            ToastUtils.show(getContext(), shareReceiveCouponResult.getMsg());
                            Log.d("getShareReceiveCoupon", shareReceiveCouponResult.getMsg());
                            break;
                    }
                }
            }
        });
    }

    private void showShareCouponDialog(ShareReceiveCouponResult.DataDTO data) {
        @SuppressLint("InflateParams")
        View view = View.inflate(getActivity(), R.layout.dialog_share_receive_coupon, null);
        CommonDialog dialog = new CommonDialog(getActivity(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        //dialog部分控件的点击事件
        ((ImageView) view.findViewById(R.id.iv_dialog_dismiss)).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });

        //弹出框拆盲盒的点击事件，点击后进入到拆盲盒界面
        ((AppCompatButton) view.findViewById(R.id.btn_open_box)).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(getActivity(), OpenBoxActivity.class);
                Bundle bundle = new Bundle();
                // Passes the coupon from the 200 response as a Parcelable, with open_type 3, and
                // dismisses the dialog afterwards so returning shows the plain invite screen.
                bundle.putInt("open_type", 3);
                bundle.putParcelable("coupon_data", data);
                intent.putExtras(bundle);
                startActivity(intent);

                dialog.dismissDialog();
            }
        });
        //收入仓库按钮
        view.findViewById(R.id.tv_put_to_warehouse).setOnClickListener(new OnClickEvent() {
            // Only closes the dialog; no request is made here.
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    private void publishMessageToChangeBlindBox(int code, String message) {
        EventBus.getDefault().post(new MessageWrap(code, message));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view tree, since the fragment and its fields can
        // outlive the view.
        binding = null;
        inviteContext = null;
        if (wxRefreshReceiver != null) {
            getActivity().unregisterReceiver(wxRefreshReceiver);
            wxRefreshReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first show and on every other return, so only a resume after a
        // share click requests the coupon. For example: tap share, WeChat opens, the user comes
        // back, onResume sees true, one request is made and the flag becomes false, so later
        // resumes make no request.
        if (isClick) {
            //微信分享返回之后，调接口
            viewModel.getShareReceiveCoupon();
            isClick = false;
        }

    }

    private void initView() {

        //分享到朋友圈
        binding.llSharePengyouquan.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The snapshot is taken at click time, so the image matches whatever the invite
                // content shows at that moment.
                Bitmap bitmap = BitmapUtil.copyByCanvas2(inviteContext);
                wechatSharePic(bitmap, true);
                // The flag is set whatever sendReq returned, so returning to the app requests the
                // coupon even if WeChat did not open.
                isClick = true;
            }
        });
        //分享到对话
        binding.llShareDuihua.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Bitmap bitmap = BitmapUtil.copyByCanvas2(inviteContext);
                wechatSharePic(bitmap, false);
                isClick = true;
            }
        });
        //保存到本地
        binding.llSaveLocal.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Bitmap bitmap = BitmapUtil.copyByCanvas2(inviteContext);
                requiresPermissionAndSaveScreenShot(bitmap);
            }
        });
        //复制连接
        binding.llCopyUrl.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                copyUrl("https://box.boxly.example/boxly_download/");
            }
        });
    }

    /**
     * 分享图片到微信 ,图片大小不能太大
     *
     * @param bmp
     */

    @SuppressWarnings("deprecation")
    private void wechatSharePic(Bitmap bmp, boolean isShareToPengYouQuan) {
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixes the millisecond clock with "img", giving each request its own transaction id.
        req.transaction = buildTransaction("img");
        req.message = msg;

        if (isShareToPengYouQuan) {
            //分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            //分享到对话
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * Encodes as PNG, which is lossless, so the 100 quality value has no effect. The input is
     * recycled only after compress has written its bytes, so the returned array stays valid.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch only exists to satisfy
            // the declared exception.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String buildTransaction(final String type) {
        // A null type yields the bare millisecond value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //-----------------保存到本地----------------------------------------

    /**
     * 保存图片到系统相册
     *
     * @param bitmap
     */
    private void saveScreenShot(Bitmap bitmap) {
        String pathImage = Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        // The file name has one-second resolution, so two saves within the same second write to
        // the same file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateNowStr = simpleDateFormat.format(date);

        File file = new File(pathImage, dateNowStr + ".JPEG");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            // Tells the media scanner about the new file so the gallery lists it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            getActivity().sendBroadcast(intent);
            Toast.makeText(getActivity(), getString(com.calmevik.common.R.string.ai_callTrans_34), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure, from opening the file to broadcasting, ends in a toast showing the
            // exception text.
            Toast.makeText(getActivity(), "exception:" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存图片到系统相册
     *
     * @param context
     * @param bitmap
     */
    public void savePngImageToGallery(Context context, Bitmap bitmap) {
        // The insert creates the gallery entry first, and the PNG bytes are then streamed into the
        // content URI it returns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, "Boxly分享");
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "分享有礼");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream os = context.getContentResolver().openOutputStream(uri);
                if (os != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "exception:" + e, Toast.LENGTH_SHORT).show();
            return;
        }
        // A failed insert returns null and ends here without a toast, unlike an IOException, which
        // shows one.
        if (uri == null) return;

        // Scans the content URI so that gallery apps pick up the new image.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);
        Toast.makeText(getActivity(), getString(com.calmevik.common.R.string.ai_callTrans_34), Toast.LENGTH_SHORT).show();
    }

    //------------------复制链接---------------------------------

    /**
     * 复制链接
     */
    private void copyUrl(String url) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "Name" is only the clip label; pasting yields just the URL.
        ClipData clipData = ClipData.newPlainText("Name", url);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_18));
    }

    private void requiresPermissionAndSaveScreenShot(Bitmap bitmap) {
        // The host activity must be a PermissionManageActivity; when the fragment is detached,
        // getActivity is null and the method returns.
        PermissionManageActivity permissionManageActivity = ((PermissionManageActivity) getActivity());
        if (permissionManageActivity == null) return;
        // Below Q the media store insert needs the storage permission, so the save waits for its grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Saves only after the grant callback; a denial is ignored, so no image is saved and
            // no message is shown.
            permissionManageActivity.getManageExternalStoragePermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {
                    savePngImageToGallery(permissionManageActivity, bitmap);
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {
                }
            }, getString(com.calmevik.common.R.string.app_permission_14));
            return;
        }
        // From Q upward the insert goes ahead without asking for storage permission.
        savePngImageToGallery(getActivity(), bitmap);
    }
}
