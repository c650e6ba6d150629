/*
 * Lets the user choose a music style for an image and spend points to generate a song from it,
 * with an optional square crop of the image first. Intent extras supply the image path, the mode
 * and any preselected style. Mode 2 hides the crop row and shows the passed style title. The view
 * model loads the style list and points data. Tapping generate checks the chosen style and the
 * balance, then either offers to spend points or shows the coin purchase dialog. On confirm, mode
 * 2 sends the image path straight to song creation. Other modes upload the image first, and the
 * upload observer starts creation with the returned URL. A successful creation opens
 * AiMusicMyActivity and closes this screen.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityPicCropBinding;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.calmevik.common.appV2.AppAiMusicV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.PointsHomeResult;
import com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicCropActivity extends BaseActivity {
    /**
     * Intent extra key for the local image path; the picData field it fills is later replaced by
     * the cropped file path after a successful crop.
     */
    public static final String PICDATA = "picData";
    /**
     * Read with a default of 1; only the value 2 changes behaviour: it hides the crop row, shows
     * the passed style title and skips the upload step when generating.
     */
    public static final String ISSHOWCORP = "isShowCorp";//1显示裁剪,隐藏title:功能风格
    public static final String MUSIC_STYLE = "music_style";
    public static final String MUSIC_STYLE_TITLE = "music_style_title";

    private final String TAG = PicCropActivity.class.getSimpleName();
    private String picCropPath;
    // UI界面
    private ActivityPicCropBinding binding;
    private String picData;
    private AiSongViewModel viewModel;
    private List<MusicalStyleDataBean.DataBean> mList = new ArrayList<>();
    private AiMusicStyleDialog dialog;
    /**
     * Index of the selected style in the style list, or -1 when none is known; passed to the style
     * dialog so it can mark the current choice.
     */
    private int currentPosition = -1;
    /**
     * -1 means no style chosen; the generate button refuses to proceed until the MUSIC_STYLE extra
     * or a pick in the style dialog sets it.
     */
    private int styleCategoryId = -1;
    private int isShowCorp;
    private CommonViewModel commonViewModel;
    /**
     * Cost taken from the coins-rights entry with id 1, or -1 when no such entry exists, in which
     * case the spend dialog is shown without a balance check.
     */
    private int mRightsAmount = -1;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private String music_style_title;
    private FmExitDialog FmExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPicCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        picData = getIntent().getStringExtra(PICDATA);
        // A missing extra gives 1, which keeps the crop row visible.
        isShowCorp = getIntent().getIntExtra(ISSHOWCORP, 1);
        styleCategoryId = getIntent().getIntExtra(MUSIC_STYLE, -1);
        music_style_title = getIntent().getStringExtra(MUSIC_STYLE_TITLE);
        if (isShowCorp == 2) {
            binding.picCropLl.setVisibility(View.GONE);
            binding.styleTv.setText(music_style_title);
            binding.tvTitle.setText(getText(R.string.aiMusic_home_94));
        } else {
            binding.picCropLl.setVisibility(View.VISIBLE);
        }
        // initView must run first because it creates the view model that initData observes and
        // initEvent reads.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches points data on every resume, so the balance check on the generate button uses
        // data fetched at least as late as the last return to this screen.
        viewModel.getPoint();
    }


    private void initView() {
        // CommonViewModel is scoped to the application instance, so it is shared beyond this
        // activity rather than cleared with it.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        viewModel = new ViewModelProvider(this).get(AiSongViewModel.class);
        Map<String, String> map = new HashMap<>();
        // Requests only the style category list; the result lands in mMusicalStyleLiveData, which
        // the style row reads when tapped.
        map.put("categoryTypeCode", "style");
        viewModel.getMusicalStyle(map);
    }

    private void initData() {
        if (!TextUtils.isEmpty(picData)) {
            binding.picIv.setBorderRadius(50);
            GlideUtil.loadImg(binding.picIv, picData, binding.picIv);
        }
        //上传图片返回值
        viewModel.mSongUrlData.observe(this, pathUrl -> {
            if (!TextUtils.isEmpty(pathUrl)) {
                picCropPath = pathUrl;
                viewModel.PicCreationSong(new PicCreationSongRequest(2, pathUrl, styleCategoryId));
            }
        });
        //生成成功后
        viewModel.mPicCreationLiveData.observe(this, aBoolean -> {
            // Only a true result navigates away; false leaves the user on this screen.
            if (aBoolean) {
                Intent intent = new Intent(PicCropActivity.this, AiMusicMyActivity.class);
                startActivity(intent);
                // Posts event code 197 on the event bus before this activity finishes.
                EventBusUtil.postMessage(new CommonMessageWrap(197, ""));
                finish();
            }
        });
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 添加退出确认弹框
                showExitDialog(getString(R.string.cd_sleep_78), getString(R.string.aiMusic_home_99));
            }
        });

        // 添加手势返回监听
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog(getString(R.string.cd_sleep_78), getString(R.string.aiMusic_home_99));
            }
        });
        binding.picCropLl.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // With no image path there is nothing to crop, so the tap is ignored.
                if (!TextUtils.isEmpty(picData)) {
                    // 原始图片URI
                    Uri sourceUri = Uri.fromFile(new File(picData));

                    // 创建目标文件
                    String fileName = System.currentTimeMillis() + "_cropped.jpg";
                    File destinationFile = new File(getCacheDir(),"Crop");
                    // mkdirs creates the Crop folder under the cache directory on first use; UCrop
                    // needs the parent folder to exist to write the output.
                    if (!destinationFile.exists()){
                        destinationFile.mkdirs();
                    }
                    Uri destinationUri = Uri.fromFile(new File(destinationFile, fileName));
                    UCrop.Options options = PictureSelectorUtil.buildOptions(PictureSelectorUtil.getUIStyle(PicCropActivity.this),PicCropActivity.this);

                    // 启动UCrop Activity
                    UCrop.of(sourceUri, destinationUri)
                            .withOptions(options)
                            .withAspectRatio(1, 1)
                            .start(PicCropActivity.this, 69);
                }
            }
        });

        binding.pivSongType.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Uses whatever the style request has delivered so far; until it arrives, or if it
                // is empty, the tap does nothing.
                List<MusicalStyleDataBean.DataBean> musicStyleList = viewModel.mMusicalStyleLiveData.getValue();
                if (musicStyleList != null && !musicStyleList.isEmpty()) {
                    if (isShowCorp == 2) {
                        // In mode 2 the preselected style id is mapped to its list index so the
                        // dialog opens with it marked; the index is -1 if the id is not in the
                        // list.
                        int musicStyleIndex = getMusicStyle(musicStyleList);
                        currentPosition = musicStyleIndex;
                    }
                    showMoreDialog(musicStyleList);
                }
            }
        });

        binding.picAiMusic.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (styleCategoryId == -1) {
                    ToastUtils.show("请选择歌曲风格");
                } else {
                    // If the points data has not arrived yet, the tap does nothing.
                    PointsHomeResult.DataBean dataBean = viewModel.mCreationPointsData.getValue();
                    if (dataBean != null) {
                        int balance = dataBean.getCoinsBalance().getBalance();
                        mRightsAmount = getRightsAmountById(1, dataBean);
                        // For example, balance 30 with cost 20 shows the spend dialog, while
                        // balance 10 opens the coin purchase dialog; when no cost is found the
                        // spend dialog is shown with "-1".
                        if (mRightsAmount == -1 || balance >= mRightsAmount) {
                            showDialog(String.valueOf(mRightsAmount));
                        } else {
                            showCoinBuyDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * Linear search returning the index of the first style whose id equals styleCategoryId, or -1;
     * for example, ids [5, 8, 12] with styleCategoryId 8 give 1.
     */
    private int getMusicStyle(List<MusicalStyleDataBean.DataBean> musicStyleList) {
        int position = -1;
        for (int i = 0; i < musicStyleList.size(); i++) {
            if (musicStyleList.get(i).getId() == styleCategoryId) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 显示退出确认弹框
     *
     * @param title   弹框标题
     * @param message 弹框内容
     */
    private void showExitDialog(String title, String message) {
        // 使用AppAiMusicV2ActionDialog显示退出确认弹框
        new com.calmevik.common.appV2.AppAiMusicV2ActionDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.cd_main_53))
                .setOnNegativeClick(() -> {
                    // 取消按钮点击，关闭弹框
                })
                .setOnPositiveClick(() -> {
                    // 确定按钮点击，退出Activity
                    finish();
                })
                .build()
                .show();
    }

    /**
     * Returns the rights amount of the first coins-rights entry with the given id, or -1 when the
     * list is null, empty or has no match.
     */
    private int getRightsAmountById(int id, PointsHomeResult.DataBean mCreationPointsData) {
        List<PointsHomeResult.DataBean.CoinsRightsBean> list = mCreationPointsData.getCoinsRights();
        if (list != null && !list.isEmpty()) {
            for (PointsHomeResult.DataBean.CoinsRightsBean coinsRightsBean : list) {
                if (coinsRightsBean.getId() == id) {
                    return coinsRightsBean.getRightsAmount();
                }
            }
        }
        return -1;
    }

    private void showCoinBuyDialog() {
        // 显示积分不足提示框
        com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog alarmHeartDialog = new com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog(PicCropActivity.this);
        alarmHeartDialog.setTextData(getString(R.string.aiMusic_home_30), getString(R.string.gallary_mine_72), getString(R.string.gallary_mine_73));
        alarmHeartDialog.setOnCoinBuyListener(new com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                // Posts event code 194 on the event bus; nothing else in this class reacts to the
                // tap.
                EventBusUtil.postMessage(new CommonMessageWrap(194, ""));
            }
        });
        alarmHeartDialog.showDialog();
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel; at density 2.75, 16 dp gives 44
     * px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    private void showMoreDialog(List<MusicalStyleDataBean.DataBean> musicStyleList) {
        // A new dialog is built on each tap, with the current index and the list passed through
        // its arguments.
        dialog = new AiMusicStyleDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("currentPosition", currentPosition);
        bundle.putSerializable("musicStyleList", (Serializable) musicStyleList);
        dialog.setArguments(bundle);
        dialog.setOnActionClickListener(new AiMusicStyleDialog.OnActionClickListener() {
            @Override
            public void onItemClickNotify(MusicalStyleDataBean.DataBean bean, int position) {

            }
        });
        dialog.show(getSupportFragmentManager(), "AiMusicStyleDialog");
        // This listener replaces the empty one set above; it stores the picked index and id, which
        // the generate button checks, and shows the style name.
        dialog.setOnActionClickListener(new AiMusicStyleDialog.OnActionClickListener() {
            @Override
            public void onItemClickNotify(MusicalStyleDataBean.DataBean bean, int position) {
                currentPosition = position;
                styleCategoryId = bean.getId();
                binding.styleTv.setText(bean.getName());
            }
        });
    }

    private void showDialog(String mRightsAmount2) {
        // 显示使用积分确认框
        com.fenmelor.calmevik.newui.aiMusic.aiSongChat.UsePointsDialog alarmHeartDialog = new com.fenmelor.calmevik.newui.aiMusic.aiSongChat.UsePointsDialog(PicCropActivity.this);
        alarmHeartDialog.setTextData(getString(R.string.aiMusic_home_30), getString(R.string.aiMusic_home_41), mRightsAmount2);
        alarmHeartDialog.setOnCoinBuyListener(new com.fenmelor.calmevik.newui.aiMusic.aiSongChat.UsePointsDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                // Mode 2 passes the image path to creation directly; other modes upload the local
                // file first and rely on the mSongUrlData observer to start creation.
                if (isShowCorp == 2) {
                    if (!TextUtils.isEmpty(picData)) {
                        viewModel.PicCreationSong(new PicCreationSongRequest(2, picData, styleCategoryId));
                    }
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("uploadSource", "2");
                    viewModel.getSongUrl(map, picData);
                }
            }
        });
        alarmHeartDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理UCrop结果
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // 剪切成功，获取裁剪后的图片路径
                    File croppedFile = new File(resultUri.getPath());
                    // Replacing picData makes a later upload or creation use the cropped file
                    // instead of the original.
                    picData = croppedFile.getAbsolutePath();
                    GlideUtil.loadRoundedImg(binding.picIv, picData, binding.picIv, 70);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    // 剪切失败，显示错误信息
                    ToastUtils.show("裁剪失败: " + cropError.getMessage());
                }
            }
        }
    }

}
