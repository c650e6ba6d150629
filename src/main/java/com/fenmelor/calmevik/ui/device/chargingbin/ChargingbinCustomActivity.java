/*
 * Lets the user pick a picture, previews it in a square or rectangular frame sized from the
 * connected product's custom theme dimensions, and pushes it to the charging bin over Bluetooth.
 * onCreate runs initData, which resolves the dimensions and subscribes to push status, progress
 * and disconnect LiveData, and then initView, which wires the clicks and restores the last pushed
 * picture. A push goes from a confirm dialog to a progress dialog, then to one of three encodings
 * chosen by product code. The ViewModel's status and progress updates drive the progress dialog's
 * views, which are fields shared with the observers. Both ViewModels come from the
 * application-scoped provider, so their state outlives this screen.
 */
package com.fenmelor.calmevik.ui.device.chargingbin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityChargingbinCustomBinding;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.BitmapUtil;
import com.calmevik.common.util.ChargingbinThemePictureSelector;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.PermissionPageManagement;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Objects;

public class ChargingbinCustomActivity extends BaseActivity {

    private ActivityChargingbinCustomBinding binding;
    private ChargingbinViewModel chargingbinViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * Push type passed to showConfirmDialog; only this value leads to encoding and sending the
     * preview.
     */
    private final int PUSH_CUSTOM = 1;
    /**
     * Progress dialog created by showThemeDialog; it is null until the first push and is reset to
     * null in onDestroy. The status observer calls setCancelable on it in the result states, so
     * those states assume a push dialog exists. showConfirmDialog and showCameraPermissionDialog
     * use their own local dialogs of the same name.
     */
    CommonDialog myDialog;
    /**
     * Views of the progress dialog, bound in showThemeDialog; the observers skip updates while
     * ll_updating is still null.
     */
    private LinearLayout ll_updating;
    private LinearLayout ll_result;
    private TextView tv_pushing_text;
    private TextView tv_pushing_progress;
    private ProgressBar progress_bar;
    private TextView tv_result_text;
    /**
     * Target theme size in pixels; it stays 360 × 360 unless the matched product reports both a
     * nonzero width and height. Equal values select the square preview.
     */
    private int customThemeImageWidth = 360;
    private int customThemeImageHeight = 360;

    /**
     * Path of the chosen picture; empty means nothing was picked, which blocks the affirm button.
     * initView overwrites it with the saved path, and the getPic callback overwrites it with the
     * selector result.
     */
    private String mPathUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargingbinCustomBinding.inflate(getLayoutInflater());
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        setContentView(binding.getRoot());
        // initData must run before initView because initView picks the square or rectangular
        // preview from the dimensions that initData sets.
        initData();
        initView();
        // Link setup for the transfer through the shared ViewModel: the MTU is requested first,
        // then notifications are enabled.
        chargingbinViewModel.setMtu();
        // 使能
        chargingbinViewModel.setNotify();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myDialog != null) {
            myDialog.dismissDialog();
            myDialog = null;
        }
        // Stops any transfer, because the application-scoped ViewModel outlives this activity.
        chargingbinViewModel.stopPushFile();
    }

    private void updatePreviewPhotoUI() {
        // 根据图片宽高显示不同的UI
        if (customThemeImageHeight == customThemeImageWidth) {
            // 正方形
            binding.framelayoutRound.setVisibility(View.VISIBLE);
            binding.framelayoutRectangle.setVisibility(View.GONE);
        } else {
            // 非正方形
            binding.framelayoutRound.setVisibility(View.GONE);
            binding.framelayoutRectangle.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // The product is looked up by device name only when connected; requireNonNull throws if
        // the product list LiveData has no value yet.
        if (bluetoothDeviceViewModel.isConnected()) {
            String name = bluetoothDeviceViewModel.connectingDevice.getName();
            CalmevikProductBean.ChildrenBean matchArStyleBean = commonViewModel.findProductByName(name, Objects.requireNonNull(commonViewModel.deviceListResultData.getValue()));
            if (matchArStyleBean != null) {
                int tempWidth = matchArStyleBean.getCustomThemeImageWidth();
                int tempHeight = matchArStyleBean.getCustomThemeImageHeight();
                // A zero in either dimension keeps both defaults, so a product reporting 0 × 480
                // still gets 360 × 360.
                if (tempWidth != 0 && tempHeight != 0) {
                    customThemeImageWidth = tempWidth;
                    customThemeImageHeight = tempHeight;
                }
            }
        }

        /*改变预览的view大小*/
        updatePreviewPhotoUI();

        // Disconnect events from either ViewModel stop the transfer and close the screen; null
        // values are ignored.
        chargingbinViewModel.onDisConnected.observe(this, bleDevice -> {
            if (bleDevice != null) {
                chargingbinViewModel.stopPushFile();
                finish();
            }
        });

        bluetoothDeviceViewModel.onDisConnected.observe(this, bleDevice -> {
            if (bleDevice != null) {
                chargingbinViewModel.stopPushFile();
                finish();
            }
        });

        chargingbinViewModel.switchingStatus.observe(this, pushStatus -> {
            // Status can arrive before any progress dialog exists because the ViewModel is shared;
            // without this guard the view fields would be null.
            if (ll_updating == null) {
                return;
            }
            // Intermediate states only change the label. The three terminal states swap to the
            // result panel and make the dialog cancelable so the user can leave it.
            switch (pushStatus) {
                case defaultStatus:
                    ll_updating.setVisibility(View.VISIBLE);
                    ll_result.setVisibility(View.GONE);
                    tv_pushing_text.setText(getString(R.string.cgb_main_24));
                    break;
                case fileDownStart:
                    tv_pushing_text.setText(getString(R.string.cgb_main_25));
                    break;
                case fileDownSucceed:
                    tv_pushing_text.setText(getString(R.string.cgb_main_26));
                    break;
                case fileDownFail:
                    ll_updating.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    tv_result_text.setText(getString(R.string.cgb_main_27));
                    myDialog.setCancelable(true);
                    break;
                case filePush:
                    tv_pushing_text.setText(getString(R.string.cgb_main_28));
                    break;
                case filePushSucceed:
                    ll_updating.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    myDialog.setCancelable(true);
                    // Saving the path here lets initView restore this picture as the preview the
                    // next time the screen opens.
                    DidoUserManager.getInstance().setPathUrl(mPathUrl);
                    break;
                case filePushFail:
                    ll_updating.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    tv_result_text.setText(getString(R.string.cgb_main_20));
                    myDialog.setCancelable(true);
                    break;
            }
        });
        chargingbinViewModel.dialSwitchingPushProgress.observe(this, progress -> {
            if (tv_pushing_progress != null) {
                // Progress is shown as a percentage: 42 displays "42%" and sets the bar to 42.
                tv_pushing_progress.setText(progress + "%");
                progress_bar.setProgress(progress);
            }
        });
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        // tvGetPic is given another listener further down, and setOnClickListener keeps only the
        // last one, so a tap on it opens the picture selector.
        binding.tvGetPic.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showConfirmDialog(-1, PUSH_CUSTOM);
            }
        });

        // Tapping either preview frame opens the picture selector.
        binding.ivPreviewPhoto.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                requiresCameraPermissionToGetPic();
            }
        });
        binding.ivPreviewPhotoRectangle.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                requiresCameraPermissionToGetPic();
            }
        });

        binding.tvGetPic.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                requiresCameraPermissionToGetPic();
            }
        });

        //确定推送自定义表盘
        binding.ivAffirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Without a picked or restored picture there is nothing to render, so the push is
                // refused with a toast.
                if (mPathUrl.isEmpty()) {
                    ToastUtils.show(getString(R.string.cgb_main_29));
                    return;
                }
                chargingbinViewModel.bleTestData();
                showConfirmDialog(-1, PUSH_CUSTOM);
            }
        });

        // Returning true consumes the long press, so it does not also fire the click listener.
        binding.ivAffirm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //返显处理
        mPathUrl = DidoUserManager.getInstance().getPathUrl();
        // A saved path is loaded into whichever preview frame matches the dimensions; the corner
        // value is 200 for the square frame and 30 for the rectangular one.
        if (!mPathUrl.isEmpty()) {
            if (customThemeImageWidth == customThemeImageHeight) {
                GlideUtil.loadRoundedImg(
                        binding.getRoot(),
                        mPathUrl,
                        binding.ivPreviewPhoto,
                        200);
            } else {
                GlideUtil.loadRoundedImg(
                        binding.getRoot(),
                        mPathUrl,
                        binding.ivPreviewPhotoRectangle,
                        30);
            }
        }
    }

    private void getPic() {
        try {
            // The selector receives the target dimensions before getPic starts selection. Its
            // callback stores the path, shows the affirm button and loads the picture into the
            // matching preview. Any exception here is only logged, and the previous picture stays
            // in place.
            ChargingbinThemePictureSelector selector = new ChargingbinThemePictureSelector(this);
            selector.setOnThemePicSelectorListener(filePath -> {
                mPathUrl = filePath;
                //相册选择回调
                binding.ivAffirm.setVisibility(View.VISIBLE);
                //尝试回显
                if (customThemeImageWidth == customThemeImageHeight) {
                    GlideUtil.loadRoundedImg(
                            binding.getRoot(),
                            filePath,
                            binding.ivPreviewPhoto,
                            200);
                } else {
                    GlideUtil.loadRoundedImg(
                            binding.getRoot(),
                            filePath,
                            binding.ivPreviewPhotoRectangle,
                            30);
                }
            });
            selector.setCustomThemeImageWidth(customThemeImageWidth);
            selector.setCustomThemeImageHeight(customThemeImageHeight);
            selector.getPic();
        } catch (Exception e) {
            LogUtil.e("test==>getPic: " + e.getMessage());
        }
    }

    private void showThemeDialog() {
        //一旦推送开始，锁定手机不可以进入休眠或者关闭屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View view = View.inflate(this, R.layout.dialog_theme_push, null);
        myDialog = new CommonDialog(this, view);
        // Dismissal resets the shared status and progress, so the next push starts from
        // defaultStatus and 0, and it releases the keep-screen-on flag.
        myDialog.setOnDismissListener(dialog -> {
            //中途退出 恢复初始
            chargingbinViewModel.switchingStatus.setValue(PushStatus.defaultStatus);
            chargingbinViewModel.dialSwitchingPushProgress.setValue(0);

            //一旦推送结果出现，锁定手机可以进入自动休眠
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        });
        myDialog.setGravity(Gravity.CENTER);
        myDialog.setCanceledOnTouchOutside(false);
        // The dialog stays non-cancelable until a result state arrives, so back press or an
        // outside touch cannot close it mid-transfer.
        myDialog.setCancelable(false);
        myDialog.showDialog();

        // These fields are assigned after showDialog. The observers read them, and they always
        // point at the newest progress dialog's views.
        ll_updating = view.findViewById(R.id.ll_updating);
        ll_result = view.findViewById(R.id.ll_result);
        tv_pushing_text = view.findViewById(R.id.tv_pushing_text);
        tv_pushing_progress = view.findViewById(R.id.tv_pushing_progress);
        progress_bar = view.findViewById(R.id.progress_bar);
        progress_bar.setProgress(0);
        tv_pushing_progress.setText("0%");
        ImageView iv_result_pic = view.findViewById(R.id.iv_result_pic);
        tv_result_text = view.findViewById(R.id.tv_result_text);
        TextView tv_result_know = view.findViewById(R.id.tv_result_know);

        tv_result_know.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                myDialog.dismissDialog();
            }
        });
    }

    /**
     * Refuses with a toast when checkQuantityUnUsable reports true; otherwise it shows a
     * confirmation whose confirm button starts the push.
     */
    private void showConfirmDialog(int index, int pushType) {
        if (chargingbinViewModel.checkQuantityUnUsable()) {
            ToastUtils.show(getString(R.string.cgb_main_23));
            return;
        }
        String content = getString(R.string.cgb_main_30);

        View view = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog myDialog = new CommonDialog(this, view);
        myDialog.setGravity(Gravity.CENTER);
        myDialog.showDialog();
        TextView mTitle = view.findViewById(R.id.tv_message);
        mTitle.setText(content);
        TextView mConfirm = view.findViewById(R.id.tv_confirm);
        TextView mCancel = view.findViewById(R.id.tv_cancer);
        mConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The progress dialog is opened first so the fields used by the observers are
                // bound before any status arrives.
                showThemeDialog();
                // 当弹出表盘升级界面时  开始检测掉线机制
                chargingbinViewModel.sendCheckPushHandlerMessage();
                if (pushType == PUSH_CUSTOM) {
                    String productName = Constant.CONNECTING_DEVICE_NAME;
                    // The code found for the connected product name selects the encoding: 5
                    // renders three bitmaps, 7 sends raw pixel bytes, and every other code,
                    // including 6 and 8, sends a JPEG file.
                    int code = commonViewModel.getCodeByProductListName(productName);
                    if (code == 5) {
                        // 多自定义表盘
                        Bitmap round1DialBitmap;
                        Bitmap round2DialBitmap;
                        Bitmap rect1DialBitmap;
                        // Names containing G6 get larger target sizes; for example, the main
                        // preview is scaled to 320 × 386 instead of 240 × 240.
                        if (BluetoothDeviceViewModel.connectingDevice.getName().contains("G6")) {
                            round1DialBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.ivPreviewPhoto), 320, 386);
                            round2DialBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.framelayoutTheme1), 190, 232);
                            rect1DialBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.framelayoutTheme2), 120, 147);
                        } else {
                            round1DialBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.ivPreviewPhoto), 240, 240);
                            round2DialBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.framelayoutTheme1), 161, 182);
                            rect1DialBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.framelayoutTheme2), 112, 112);
                        }
                        // The captures come from the views as they are currently drawn, so the
                        // pushed images match the on-screen previews.
                        chargingbinViewModel.pushCustomTheme(round1DialBitmap, round2DialBitmap, rect1DialBitmap);
                    } else if (code == 6||code == 8) {
                        dealWithCustomTheme();
                    } else if (code == 7) {
                        dealWithXinRuiCustomTheme();
                    } else {
                        dealWithCustomTheme();
                    }
                }
                // The confirmation closes after the push has been started, while the progress
                // dialog stays open.
                myDialog.dismissDialog();
            }
        });
        mCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                myDialog.dismissDialog();
            }
        });
    }

    /**
     * 按自定义表盘尺寸缩放预览图，保存为JPEG后推送
     */
    private void dealWithCustomTheme() {
        Bitmap scaleBitmap;
        // Captures whichever preview frame is visible for these dimensions and scales it to the
        // product size, for example 360 × 360 by default.
        if (customThemeImageWidth == customThemeImageHeight) {
            //正方形
            scaleBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.ivPreviewPhoto), customThemeImageWidth, customThemeImageHeight);
        } else {
            scaleBitmap = BitmapUtil.scaleBitmap(BitmapUtil.copyByCanvas2(binding.ivPreviewPhotoRectangle), customThemeImageWidth, customThemeImageHeight);
        }
        //把bitmap变成file文件
        String filepath = MyApplication.getInstance().getCacheDir().getPath();
        final String fileName = "CalmevikCustomFile.jpg";
        File file = new File(filepath, fileName);
        // The cache file has a fixed name, so each push replaces the previous image rather than
        // adding files.
        if (file.exists()) {
            file.delete();
        }
        // The ViewModel receives the saved JPEG file by path, not the bitmap.
        File resultFile = BitmapUtil.saveBitmapAsJPEG(scaleBitmap, file.getPath());
        Log.d(TAG, "杰理自定义表盘推送测试，文件大小：" + resultFile.length());
        chargingbinViewModel.pushJieliCustomThemeCheck(resultFile.getPath());
    }

    private void dealWithXinRuiCustomTheme() {
        Bitmap scaleBitmap;
        // This path always captures the square preview and scales it to a fixed 360 × 360,
        // independent of the product dimensions.
        scaleBitmap = BitmapUtil.scaleBitmapWithSize(BitmapUtil.copyByCanvas(binding.ivPreviewPhoto), 360, 360);
        //变换成byte文件
        byte[] bitmap2RGB160X160Array = bitmap2RGB(scaleBitmap);
        chargingbinViewModel.pushXinRuiCustomThemeCheckWithBytes(bitmap2RGB160X160Array);
    }

    /**
     * Re-encodes the bitmap's pixels as RGB_565, two bytes per pixel with alpha dropped, and
     * returns the raw pixel bytes with no header. A 360 × 360 input gives 360 * 360 * 2 = 259,200
     * bytes.
     */
    private byte[] bitmap2RGB(Bitmap bitmap) {
        // 将Bitmap的每个像素点转换为RGB565格式
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // 转换为RGB565格式的Bitmap
        Bitmap newBitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.RGB_565);

        // 将Bitmap的RGB数据写入byte数组
        ByteBuffer buffer = ByteBuffer.allocate(newBitmap.getByteCount());
        // The buffer is sized exactly to getByteCount, so array() returns every pixel byte and
        // nothing more.
        newBitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();

        // 返回byte数组
        return array;
    }


    /**
     * Compresses to JPEG starting at quality 90 and lowers the quality by 2 until the output is at
     * most 5 KB by integer division or the quality reaches 0, then decodes the result back into a
     * bitmap. Because 6143 / 1024 is 5, output of up to 6143 bytes already ends the loop; at most
     * 45 retries run, from 88 down to 0.
     */
    private Bitmap adjustCompression(Bitmap srcBmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        srcBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 循环判断如果压缩后图片是否大于5kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 5&&options>0) {
            baos.reset();// 重置baos即清空baos

            options = options - 2;
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            srcBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        byte[] data = baos.toByteArray();
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bm;
    }

    /**
     * Opens the picture selector directly; no permission check happens here.
     */
    private void requiresCameraPermissionToGetPic() {
        getPic();
    }

    /**
     * Explains the permission need. On confirm it opens the settings page through
     * PermissionPageManagement, and either button closes the dialog.
     */
    private void showCameraPermissionDialog() {
        String content = getString(R.string.cgb_main_32);
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog myDialog = new CommonDialog(this, view);
        myDialog.setGravity(Gravity.CENTER);
        myDialog.showDialog();
        TextView mTitle = view.findViewById(R.id.tv_message);
        mTitle.setText(content);
        TextView mConfirm = view.findViewById(R.id.tv_confirm);
        TextView mCancel = view.findViewById(R.id.tv_cancer);
        mConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                PermissionPageManagement.goToSetting(ChargingbinCustomActivity.this);
                myDialog.dismissDialog();
            }
        });
        mCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                myDialog.dismissDialog();
            }
        });
    }

}
