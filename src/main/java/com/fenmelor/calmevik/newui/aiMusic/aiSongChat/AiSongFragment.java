/*
 * Lets the user either write a song prompt (lyrics mode) or pick a picture (image mode) and then
 * start AI song creation. initView binds the layout, creates the view models and starts in lyrics
 * mode. initData wires the view model's LiveData to the input box and to navigation, and a single
 * click handler routes every button. Each onResume reloads the points data so that the create
 * button can compare the balance with the cost of right id 1. It then shows either a buy-points
 * dialog or a confirm dialog, and the confirm dialog calls creationSong. Image mode opens a bottom
 * sheet that leads to the camera or the system picker, checks the file extension and hands the
 * path to PicCropActivity.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentAiSongBinding;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.PointsHomeResult;
import com.calmevik.galaxy.ui.vincent_diagram.CoinPayDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AiSongFragment extends BaseFragment {
    private FragmentAiSongBinding binding;
    private AiSongViewModel viewModel;
    /**
     * True while the image (right) tab is shown; only setSongUI writes it, and the create button
     * reads it to choose between the picture sheet and the points flow.
     */
    private boolean isSongRightSelect = false;
    /**
     * ARGB white tints: alpha 0xB3 (179/255, about 70%) marks the selected tab icon and 0x4D
     * (77/255, about 30%) the unselected one.
     */
    private static final int COLOR_SELECTED = 0xB3FFFFFF;
    private static final int COLOR_UNSELECTED = 0x4DFFFFFF;
    public CommonViewModel commonViewModel;
    /**
     * Holds the most recently shown picture sheet so the camera and picker callbacks can dismiss
     * it; it is null until showGetPicDialog first runs, hence the null checks.
     */
    BottomSheetDialog getPicDialog;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the points data on every resume, so the balance check on the create button sees
        // a fresh value, for example after returning from the buy-points page.
        viewModel.getPoint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView(View view) {
        // The binding must exist before initView and initSpan touch any view; initView also
        // creates viewModel, which initData and onResume dereference.
        binding = FragmentAiSongBinding.bind(view);
        initView();
        initSpan();
    }

    @Override
    protected void initData(Context context) {
        initData();
        initEvent();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_song;
    }

    private void initView() {
        initBinding();
        // Lyrics mode is the starting state, so isSongRightSelect begins false.
        setSongUI(false);
        // 创建垂直渐变（上到下：透明到半透明黑色）
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x00000000, Color.parseColor("#66000000")}
        );

        // 应用到目标视图
        binding.viewMaskGray.setBackground(gradient);
    }

    /**
     * Joins five string resources into one hint and colours the second and fourth pieces yellow;
     * span offsets are computed from the piece lengths.
     */
    private void initSpan() {
        // 文本片段
        String part0 = "⭐️" + getString(R.string.aiMusic_home_33);
        String part1 = getString(R.string.aiMusic_home_34);
        String part2 = "," + getString(R.string.aiMusic_home_35);
        String part3 = getString(R.string.aiMusic_home_36);
        String part4 = getString(R.string.aiMusic_home_37);

        // 拼接后的完整文本
        String fullText = part0 + part1 + part2 + part3 + part4;
        // 去除文本中多余的空格
        fullText = fullText.trim();
        // 使用SpannableString添加样式

        SpannableString spannableString = new SpannableString(fullText);

        // 设置颜色样式
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FFD600")); // 黄色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFD600")); // 黄色


        // 设置着色范围
        spannableString.setSpan(colorSpan1, part0.length(), part0.length() + part1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second span skips part2 (which starts with a comma) and covers exactly part3.
        spannableString.setSpan(colorSpan2, part0.length() + part1.length() + part2.length(),
                part0.length() + part1.length() + part2.length() + part3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 赋值给TextView
        binding.aiTv.setText(spannableString);
    }


    private void initData() {
        // A prompt from getSongPrompt stops the wave animation started by the random button,
        // replaces the input and puts the cursor at the end.
        viewModel.mPromptLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.aiWaveView.cancelAnimation();
                binding.etKeyword.setText(s);
                binding.etKeyword.setSelection(binding.etKeyword.getText().length());
            }
        });
        // On failure only the animation stops; the input keeps its text.
        viewModel.mPromptFailureLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.aiWaveView.cancelAnimation();
            }
        });
        // True opens the user's works screen and posts message code 197; false does nothing.
        viewModel.mCreationLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    Intent intent = new Intent(getActivity(), AiMusicMyActivity.class);
                    startActivity(intent);
                    EventBusUtil.postMessage(new CommonMessageWrap(197, ""));
                }
            }
        });

        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 显示当前输入长度
                String content = s.length() +  "/450";

                binding.tvCount.setText(content);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three states: empty shows the inspiration hints and disables create; whitespace
                // only hides the hints but keeps create disabled; any visible text enables it.
                if(!TextUtils.isEmpty(s.toString())){
                    boolean hasValidContent = !TextUtils.isEmpty(s.toString().trim());
                    binding.inspirationTv1.setVisibility(View.GONE);
                    binding.inspirationTv2.setVisibility(View.GONE);
                    if (hasValidContent){
                        binding.aiMusic.setSelected(true);
                        binding.aiMusic.setEnabled(true);
                    }else {
                        binding.aiMusic.setSelected(false);
                        binding.aiMusic.setEnabled(false);
                    }
                }else {
                    binding.inspirationTv1.setVisibility(View.VISIBLE);
                    binding.inspirationTv2.setVisibility(View.VISIBLE);
                    binding.aiMusic.setSelected(false);
                    binding.aiMusic.setEnabled(false);
                }
            }
        });
    }
    /**
     * Weighted length: each char in U+4E00 to U+9FA5 counts 2 and every other char counts 1, so
     * "ab中" gives 4; null or empty gives 0.
     */
    private int calculateCharacterCount(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        int count = 0;
        for (char c : s.toCharArray()) {
            // 如果是中文字符，按照2个字符计算
            if (String.valueOf(c).matches("[\\u4e00-\\u9fa5]")) { // 检测是否为中文字符
                count += 2;
            } else {
                count += 1; // 英文等其他字符按1个字符计算
            }
        }
        return count;
    }
    // 截取到最大字符数以内的文本
    private String truncateToMaxCount(String s, int maxCount) {
        if (TextUtils.isEmpty(s)) return s;

        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for (char c : s.toCharArray()) {
            if (String.valueOf(c).matches("[\\u4e00-\\u9fa5]")) { // 如果是中文字符
                count += 2;
            } else {
                count += 1;
            }

            if (count > maxCount) {
                break;
            }

            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }
    private void initBinding() {
        // commonViewModel is scoped to the application instance, so it is shared beyond this
        // screen; viewModel is scoped to this fragment and survives configuration changes.
        commonViewModel =  new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        viewModel = new ViewModelProvider(this).get(AiSongViewModel.class);
    }

    private void initEvent() {
        binding.llSongLeft.setOnClickListener(onClickEvent);
        binding.llSongRight.setOnClickListener(onClickEvent);
        binding.llRandom.setOnClickListener(onClickEvent);
        binding.ivSongDelete.setOnClickListener(onClickEvent);
        binding.aiSong.setOnClickListener(onClickEvent);
        binding.aiMusic.setOnClickListener(onClickEvent);
        binding.aiSongMusicLl.setOnClickListener(onClickEvent);
    }

    /**
     * Each of the seven views registered in initEvent is dispatched here by its id.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.ll_song_left:
                    setSongUI(false);
                    break;
                case R.id.ll_song_right:
                    setSongUI(true);
                    break;
                case R.id.ll_random:
                    // The animation keeps running until one of the two prompt observers cancels
                    // it.
                    binding.aiWaveView.playAnimation();
                    viewModel.getSongPrompt();
                    break;
                case R.id.iv_song_delete:
                    binding.etKeyword.setText("");
                    break;
                case R.id.ai_song://AI 写歌词
                    // Passes the trimmed input, which may be empty, as "aiContent".
                    Intent intent = new Intent(getActivity(), AiMusicChatActivity.class);
                    intent.putExtra("aiContent", binding.etKeyword.getText().toString().trim());
                    startActivity(intent);
                    break;
                case R.id.ai_song_music_ll://图片
                    showGetPicDialog();
                    break;
                case R.id.ai_music://创建
                    // In image mode, create opens the picture sheet instead of the points flow.
                    if (isSongRightSelect) {
                        showGetPicDialog();
                    } else {
                        // Whitespace-only input does nothing, and nothing happens either while the
                        // points data is still null (not loaded yet).
                        if (!TextUtils.isEmpty(binding.etKeyword.getText().toString().trim())){
                            PointsHomeResult.DataBean data = viewModel.mCreationPointsData.getValue();
                            if (data!=null) {
                                // 获取当前积分
                                int mCurrentPoints = data.getCoinsBalance().getBalance();
                                // 吃积分的权益对应的权益ID
                                int aiCreationSO = 1;
                                // The cost is kept in the field; -1 means no right with id 1 is in
                                // the list.
                                mRightsAmount = getRightsAmountById(aiCreationSO, data);
                                if (mRightsAmount != -1) { // 只有找到对应权益才处理积分不足逻辑
                                    // Example: a balance of 30 with a cost of 50 opens the buy
                                    // dialog, and the break leaves the switch before the confirm
                                    // dialog.
                                    if (mCurrentPoints < mRightsAmount) { // 积分不足
                                        showCoinBuyDialog(); // 直接显示购买积分弹窗，不显示原确认弹窗
                                        break; // 跳出当前 case，避免继续执行后续逻辑
                                    }
                                }

                                // 积分充足（或权益不存在）时，才显示原确认弹窗
                                showDialog(String.valueOf(mRightsAmount));

                            }

                        }
                    }
                    break;
            }
        }
    };
    /**
     * Cost of the last looked-up right, or -1; it is written only by the create click.
     */
    private int mRightsAmount = -1;
    /**
     * 辅助方法：根据权益ID获取对应的积分扣减数值
     * @param rightsId 权益ID
     * @param data 积分数据对象
     * @return 权益对应的积分数值，没找到则返回-1
     */
    private int getRightsAmountById(int rightsId, PointsHomeResult.DataBean data) {
        List<PointsHomeResult.DataBean.CoinsRightsBean> coinsRights = data.getCoinsRights();
        if (coinsRights == null || coinsRights.isEmpty()) {
            return -1;
        }
        // The first match wins if ids repeat; rights are compared by id only.
        for (PointsHomeResult.DataBean.CoinsRightsBean right : coinsRights) {
            if (right.getId() == rightsId) {
                return right.getRightsAmount(); // 返回该权益的扣减积分数值
            }
        }
        return -1; // 没找到对应权益
    }
    /**
     * false shows the lyrics panel and left tab; true shows the image panel and right tab.
     * Visibility, selection and tint are switched together so both tabs always mirror each other.
     */
    private void setSongUI(boolean rightSelect) {
        isSongRightSelect = rightSelect;
        binding.aiSongLl.setVisibility(rightSelect ? View.GONE : View.VISIBLE);
        binding.aiSongMusicLl.setVisibility(rightSelect ? View.VISIBLE : View.GONE);
        binding.llSongLeft.setSelected(!rightSelect);
        binding.llSongRight.setSelected(rightSelect);
        binding.songLeft.setVisibility(rightSelect ? View.GONE : View.VISIBLE);
        binding.songRight.setVisibility(rightSelect ? View.VISIBLE : View.GONE);
        binding.ivSongLeft.setImageTintList(ColorStateList.valueOf(rightSelect ? COLOR_UNSELECTED : COLOR_SELECTED));
        binding.ivSongRight.setImageTintList(ColorStateList.valueOf(rightSelect ? COLOR_SELECTED : COLOR_UNSELECTED));
    }
    /**
     * 显示积分不足提示弹窗
     */
    private void showCoinBuyDialog() {
        // The dialog texts come from string resources; its purchase button posts message code 194
        // and does not close this screen.
        CoinPayDialog mCoinPayDialog = new CoinPayDialog(getActivity());
        mCoinPayDialog.setTextData(getString(R.string.aiMusic_home_29),getString(R.string.insufficient_balance),getString(R.string.wdsf_get_points));

        mCoinPayDialog.setOnCoinBuyListener(new CoinPayDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                EventBusUtil.postMessage(new CommonMessageWrap(194, ""));//跳转到购买积分的页面
            }
        });
        mCoinPayDialog.showDialog();
    }
    private void showDialog(String points) {
        UsePointsDialog usePointsDialog = new UsePointsDialog(getActivity());
        usePointsDialog.setTextData(getString(R.string.aiMusic_home_29),getString(R.string.aiMusic_home_41),points );
        usePointsDialog.setOnCoinBuyListener(new UsePointsDialog.OnCoinBuyListener() {
            @Override
            public void onBuyClick() {
                // The untrimmed input is sent, so leading and trailing spaces reach the request.
                viewModel.creationSong(new CreationSongRequest(binding.etKeyword.getText().toString(), 0));//0-歌词的创建，不是通过图片图生音乐
            }
        });

        usePointsDialog.showDialog();
    }
    private void showGetPicDialog(){
        // Each call builds a new sheet and stores it in getPicDialog, so the result callbacks
        // dismiss this one.
        getPicDialog = new BottomSheetDialog(getContext(), R.style.TrasnsparentBottomSheetDialog);
        getPicDialog.setContentView(R.layout.dialog_song_pic);
        // Cancel only dismisses; the camera path asks for permission first, while the gallery path
        // goes straight to the picker.
        getPicDialog.findViewById(R.id.tv_cancel).setOnClickListener(v-> getPicDialog.dismiss());
        getPicDialog.findViewById(R.id.tv_take_photos).setOnClickListener(v-> {
            requestPermissionToOpenCamera();
        });
        getPicDialog.findViewById(R.id.tv_get_pic).setOnClickListener(v-> {
            requestPermissionToGetPic();
        });
        getPicDialog. show();
    }

    private void requestPermissionToOpenCamera() {
        ((BaseActivity) getActivity()).getCameraPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                openCamera();
            }
            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.init_error));
            }
        }, getString(com.calmevik.common.R.string.app_permission_17));
    }

    /**
     * No permission request is made before opening the system picker.
     */
    private void requestPermissionToGetPic() {
        getPic();
    }

    public void openCamera() {
        // Opens the camera in portrait; Luban compresses the shot, leaving files under 100 KB as
        // they are, and reports the compressed path, or null on error, back to the selector.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context)
                        .load(source)
                        .ignoreBy(100)
                        .setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch())

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first item is used; an empty result just dismisses the sheet.
                        if (!result.isEmpty()){
                            String picDate = result.get(0).getAvailablePath();
                            // 格式不支持时直接返回
                            if (!isSupportedImageFormat(picDate)) {
                                ToastUtils.show(getString(R.string.aiMusic_home_117)); // 提示信息
                                if (getPicDialog != null) getPicDialog.dismiss();
                                return;
                            }
                            Intent intent = new Intent(getActivity(), PicCropActivity.class);
                            intent.putExtra("picData", picDate);
                            startActivity(intent);
                            // Debug log of the captured path.
                            Log.e("bbbb", "拍照===" + picDate);
                        }
                        if(getPicDialog!=null)
                            getPicDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        if(getPicDialog!=null)
                            getPicDialog.dismiss();
                    }
                });
    }

    public void getPic() {
        // Single-image request through the system picker; the result is handled the same way as
        // the camera result.
        SystemPhotoPickerUtil.PhotoPickerRequest request = SystemPhotoPickerUtil.PhotoPickerRequest.singleImage();
        SystemPhotoPickerUtil.pick(this, request, new SystemPhotoPickerUtil.OnPhotoPickerResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (!result.isEmpty()) {
                    String picPath = result.get(0).getAvailablePath();
                    if (!isSupportedImageFormat(picPath)) {
                        ToastUtils.show(getString(R.string.aiMusic_home_117));
                        if (getPicDialog != null) {
                            getPicDialog.dismiss();
                        }
                        return;
                    }
                    Log.e("bbbb", "图片===" + picPath);
                    Intent intent = new Intent(getActivity(), PicCropActivity.class);
                    intent.putExtra("picData", picPath);
                    startActivity(intent);
                }
                if (getPicDialog != null) {
                    getPicDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (getPicDialog != null) {
                    getPicDialog.dismiss();
                }
            }
        });
    }
    /**
     * Case-insensitive suffix test: "IMG_1.JPG" passes, while ".webp", ".heic" or a path without
     * an extension fails; null gives false.
     */
    private boolean isSupportedImageFormat(String filePath) {
        if (filePath == null) return false;
            String lowerPath = filePath.toLowerCase();
        return lowerPath.endsWith(".jpg")
                || lowerPath.endsWith(".png")
                || lowerPath.endsWith(".jpeg");

    }

    /**
     * A file: URI yields its path; any other scheme returns the whole URI string, and null returns
     * null.
     */
    private String getFilePathFromUri(Uri uri) {
        if (uri == null) return null;
        // 处理过程不涉及 File 类，仅解析 URI 路径
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return uri.toString();
    }

}
