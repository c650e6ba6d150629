/*
 * Lets the user start an image-generation request, either from a text prompt with a chosen drawing
 * style or from a picked photo, together with a canvas ratio. It then opens the result screen with
 * those choices as Intent extras. Style and ratio lists are requested from the view model and
 * arrive through LiveData observers, which fill two horizontal adapters and preselect the first
 * entry. The mode flag isText2Img starts from the launching Intent and is then overwritten by the
 * view model's mode LiveData, which also swaps the visible panels. Picking a photo runs through
 * the permission dispatcher, the gallery picker and compression before the path is stored in
 * pathUrl.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.calmevik.common.base.OnClickCustomEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.GlideEngine;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.CanvasScaleAdapter;
import com.calmevik.galaxy.adapter.DrawStyleAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.bean.DrawRobotBean;
import com.calmevik.galaxy.bean.ImageRatioBean;
import com.calmevik.galaxy.databinding.ActivityCreativeDrawingBinding;
import com.calmevik.galaxy.ui.vincent_diagram.vm.GalaxyCreativeDrawViewModel;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;

import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * @Description :创意绘画（文生图，图生图）
 */
public class GalaxyCreativeDrawingActivity extends BaseActivity {

    private ActivityCreativeDrawingBinding binding;
    private GalaxyCreativeDrawViewModel viewModel;
    private DrawStyleAdapter mAdapter;
    /**
     * Style chosen in text mode: preset to the first loaded style and replaced on each tap. While
     * it is null, the start button stops in text mode.
     */
    private DrawRobotBean selectDrawRobot;
    private TabLayout.Tab tabTxt2Img, tabImg2Img;
    /**
     * Current mode, where true means text prompt. It is read when styles arrive and when the start
     * button is checked, so its value at those moments decides the flow.
     */
    private boolean isText2Img = true;
    private PictureSelectorStyle selectorStyle;
    /**
     * Path of the picked image, compressed when compression succeeds. A null or empty value blocks
     * starting in image mode.
     */
    private String pathUrl;
    /**
     * Draw ids of every style, filled only when the style list arrives in image mode. It is
     * forwarded as type_id_arr and may still be null.
     */
    private int[] typeArr;
    private CanvasScaleAdapter canvasScaleAdapter;
    private ImageRatioBean selectRatio;
    /**
     * Created on first need and shared by both permission dialogs, which replace its listener each
     * time they are shown.
     */
    DidoCommonDialog didoCommonDialog;


    /**
     * Callers pick the starting mode. initData reads the same extra key back and defaults to text
     * mode when it is absent.
     */
    public static void intentToCreativeDrawing(Context context, boolean isText2Img){
        Intent intent = new Intent(context, GalaxyCreativeDrawingActivity.class);
        intent.putExtra("is_txt2img", isText2Img);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView uses its root and before initView and
        // initObserver touch its adapters and views.
        initBinding();

        setContentView(binding.getRoot());
        initImmersionBar(Color.TRANSPARENT, Color.BLACK, false);

        // Reading the Intent first means isText2Img is already set before any style list can reach
        // its observer.
        initData();
        initView();
        initObserver();

        // The style is only needed when the gallery opens after a click, so building it last is
        // enough.
        selectorStyle = PictureSelectorUtil.getUIStyle(this);
    }

    private void initView() {
        // Results come back through LiveData observed in initObserver. LiveData hands its latest
        // value to an observer added later, so requesting first loses nothing.
        viewModel.getDrawStyleList();
        viewModel.getImgResolutionList();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectDrawRobot = mAdapter.getItem(position);
            // Storing the position and then refreshing the whole adapter lets it redraw which item
            // is highlighted; the ratio list below works the same way.
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
        });

        canvasScaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectRatio = canvasScaleAdapter.getItem(position);
            canvasScaleAdapter.setSelectPosition(position);
            canvasScaleAdapter.notifyDataSetChanged();
        });

        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter pairs the current length with 500; for example, 12 typed characters
                // show as 12/500.
                String numStr = s.length() + "/500";
                binding.tvCount.setText(numStr);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void initData() {
        // Text mode is the default when the extra is missing.
        isText2Img = getIntent().getBooleanExtra("is_txt2img", true);

    }

    private void initObserver() {
        // Each emission switches the panels and the header background and overwrites isText2Img,
        // so later checks follow the view model rather than the launching Intent.
        viewModel.getIsTxt2ImgLD().observe(this, aBoolean -> {
            binding.clTextToPic.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            binding.clPicToPic.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            binding.groupStyle.setVisibility(aBoolean ? View.VISIBLE : View.GONE);

            isText2Img = aBoolean;
            binding.clTop.setBackgroundResource(aBoolean ? R.drawable.shape_18_1c1c1c : R.drawable.bg_shape_drawing);
        });

        viewModel.getImgStyleList().observe(this, styles -> {
            mAdapter.setNewInstance(styles);
            // An empty list leaves any earlier selection or type array as it was.
            if (styles.size() > 0){
                // In text mode the first style is preselected. In image mode the style row is
                // hidden, so every style's draw id is collected instead.
                if (isText2Img){
                    selectDrawRobot = styles.get(0);
                } else {
                    typeArr = new int[styles.size()];
                    for (int i = 0; i < styles.size(); i++) {
                        typeArr[i] = styles.get(i).getDrawId();
                    }
                }
            }
        });

        viewModel.getImgRatioListLD().observe(this, ratios -> {
            canvasScaleAdapter.setNewInstance(ratios);
            // Preselecting the first ratio keeps selectRatio set unless the list comes back empty.
            if (ratios.size() > 0){
                selectRatio = ratios.get(0);
            }
        });
    }

    private void initBinding() {
        binding = ActivityCreativeDrawingBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(GalaxyCreativeDrawViewModel.class);


        binding.setOnClick(new MyOnClickEevent());
        mAdapter = new DrawStyleAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.setLifecycleOwner(this);

        canvasScaleAdapter = new CanvasScaleAdapter();
        binding.setCanvasAdapter(canvasScaleAdapter);
        binding.setCanvasLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Also hands the binding to the inherited mBinding field.
        mBinding = binding;
    }


    /**
     * Routes taps from the data-bound layout by view id.
     */
    public class MyOnClickEevent extends OnClickCustomEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();

            } else if (v.getId() == R.id.btn_start_writing){
                // The prompt is trimmed, so one made only of spaces counts as empty.
                String keyword = binding.etKeyword.getText().toString().trim();

                // Text mode needs a style and a non-empty prompt. Image mode needs only a picked
                // image, and its prompt is forwarded even when empty.
                if (isText2Img){
                    if (selectDrawRobot == null){
                        ToastUtils.show(getString(R.string.please_input_style));
                        return;
                    }
                    if (TextUtils.isEmpty(keyword)){
                        ToastUtils.show(getString(R.string.please_input_keyword));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(pathUrl)){
                        ToastUtils.show(getString(R.string.please_input_file));
                        return;
                    }
                }

                goImgResult(keyword);
            } else if (v.getId() == R.id.iv_clear){
                // Clearing also fires the text watcher, which resets the counter to 0/500.
                binding.etKeyword.setText("");

            } else if (v.getId() == R.id.ll_randow){


            } else if (v.getId() == R.id.cl_pic_to_pic){
                // The gallery opens only through the permission check; selectPic runs once access
                // is held or granted.
                requestPermission();


            }
        }
    }

    private void goImgResult(String keyword) {
        // robot_id and ratio_id are written only when a choice exists, so the result screen may
        // receive neither. type_id_arr and path may be null, depending on the mode.
        Intent intent = new Intent(this, GalaxyCreativeDrawingResultActivity.class);
        intent.putExtra("prompt", keyword);
        if (selectDrawRobot != null)
            intent.putExtra("robot_id", selectDrawRobot.getDrawId());
        if (selectRatio != null)
            intent.putExtra("ratio_id", selectRatio.getId());
        intent.putExtra("type_id_arr", typeArr);
        intent.putExtra("path", pathUrl);
        intent.putExtra("is_txt2img", isText2Img);
        startActivity(intent);
    }

    private void selectPic() {
        // Opens the gallery for a single image in portrait, using the style built in onCreate.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        KLog.d("" + result.size());
                        // Only the first result is used, and an empty result does nothing.
                        if (result.size() > 0) {
                            String path = result.get(0).getRealPath();
                            // ignoreBy(500) sets Luban's size threshold below which the file is
                            // left uncompressed. The outcome comes back through the listener.
                            Luban.with(GalaxyCreativeDrawingActivity.this).load(path).ignoreBy(500).setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    String absolutePath = compressFile.getAbsolutePath();
                                    KLog.d("absolutePath:" + absolutePath);
                                    setPath(absolutePath);
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    // When compression fails, the original source path is used, so
                                    // the user can still continue with the uncompressed image.
                                    KLog.d("sourcePath:" + source);
                                    setPath(source);
                                    e.printStackTrace();
                                }
                            }).launch();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void setPath(String path) {
        GlideUtil.loadImg(binding.ivShow, path, binding.ivShow);
        // INVISIBLE hides the hint while keeping its layout space.
        binding.groupHint.setVisibility(View.INVISIBLE);
        // Storing the path is what lets the start button pass its image-mode check.
        pathUrl = path;
    }


    private void requestPermission() {
        // From API 33 (TIRAMISU) the READ_MEDIA_IMAGES set is requested, and older releases use
        // the external storage set. Both sets also include CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            GalaxyCreativeDrawingActivityPermissionsDispatcher.checkReadImagesWithPermissionCheck(this);
        } else {
            GalaxyCreativeDrawingActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results is required: the dispatcher matches the request code and calls
        // the grant, denied or ask-again method below.
        GalaxyCreativeDrawingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher when the API 33+ set is already held or has just been granted.
     */
    public void checkReadImages() {
        //具有权限
        selectPic();
    }

    /**
     * Reached when the system says a rationale is due. The request object either re-asks the
     * system or reports denial.
     */
    public void checkReadImagesWhy(final PermissionRequest request) {
        //在用户拒绝后再次请求权限前，给出合适的解释，请求对应的权限
        //告知接下来的操作需要申请权限，确定后继续申请权限
        showWhyDialog(request);
    }

    /**
     * Reached after a refusal while the system would still show a rationale.
     */
    public void onCheckReadImagesDenied() {
        //拒绝了该权限
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    /**
     * Reached after a refusal when no rationale would be shown, which leads to the settings
     * dialog.
     */
    public void onCheckReadImagesAskAgain() {
        //选择了不再询问，需要手动引导去设置权限
        showMissingPermissionDialog();
    }

    /**
     * Same role as checkReadImages, but for the storage set used below API 33; the three methods
     * after it mirror their images counterparts.
     */
    public void checkReadWriteExternalStorage() {
        //具有权限
        selectPic();
    }

    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        //在用户拒绝后再次请求权限前，给出合适的解释，请求对应的权限
        //告知接下来的操作需要申请权限，确定后继续申请权限
        showWhyDialog(request);
    }

    public void onCheckReadWriteExternalStorageDenied() {
        //拒绝了该权限
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    public void onCheckReadWriteExternalStorageAskAgain() {
        //选择了不再询问，需要手动引导去设置权限
        showMissingPermissionDialog();
    }

    /**
     * Reuses one dialog, so setting the listener here replaces whatever the previous dialog use
     * had set.
     */
    private void showWhyDialog(PermissionRequest request) {
        if (didoCommonDialog == null){
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // proceed asks the system for the same permissions again through the dispatcher.
                request.proceed();
            }

            @Override
            public void onCancel() {
                // Cancelling only shows the failure toast.
                ToastUtils.show(getString(R.string.translate_get_permission_fail));
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.galaxy_permission_required), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_ensure));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    /**
     * Shown when the system will no longer prompt. Confirming sends the user to this app's
     * settings page to grant access by hand.
     */
    private void showMissingPermissionDialog() {
        if (didoCommonDialog == null){
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                startAppSettings();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.translate_get_permission_fail));
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(R.string.galaxy_alert));
        didoCommonDialog.setMessage(getString(R.string.notifyMsg), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_settings));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme plus this app's package name targets its own details page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

}
