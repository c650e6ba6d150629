/*
 * Collects a feedback type, text, an optional phone number and up to three picked images, then
 * submits them through MeViewModel. On submit the fields are validated. If images were chosen they
 * are uploaded first, and the upload LiveData observer then calls saveFeedBack with the returned
 * file URL; with no images, saveFeedBack is called directly with an empty string. chooseImage
 * holds the picked media, and selectImage mirrors it plus a trailing placeholder tile that opens
 * the picker, so the two lists must stay index-aligned for removal and preview. A layout listener
 * also shifts the scroll area's bottom margin while the soft keyboard is visible.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.HelpAdapter;
import com.fenmelor.calmevik.databinding.ActivityFeedbackBinding;
import com.fenmelor.calmevik.network.request.InsertFeedbackRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.ui.qrScan.QRScanActivity;
import com.fenmelor.calmevik.widget.SlideDialog;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements OnItemChildClickListener, OnItemClickListener {

    private ActivityFeedbackBinding binding;
    private HelpAdapter mAdapter;
    private MeViewModel viewModel;
    private PictureSelectorStyle selectorStyle;
    /**
     * Cap on chosen images; it also decides when the placeholder tile is dropped from selectImage.
     */
    private int maxSelectNum = 3;
    /**
     * Placeholder tile shown after the chosen images. onItemClick recognises it by the marker
     * string set in initData.
     */
    private LocalMedia addDefImage = new LocalMedia();
    /**
     * Images actually chosen, in the order they are uploaded and previewed.
     */
    private ArrayList<LocalMedia> chooseImage = new ArrayList<>();
    /**
     * Grid contents: chooseImage, with addDefImage at the end while fewer than maxSelectNum images
     * are chosen.
     */
    private ArrayList<LocalMedia> selectImage = new ArrayList<>();
    private int startType;

    private String feedbackType = "";
    private String content = "";
    private String detailImg = "";
    private String contactInformation = "";

    private List<String> lists = new ArrayList<>();
    /**
     * Rebuilt on every upload so earlier files are not sent again; fileList and keyList always
     * have the same length.
     */
    ArrayList<File> fileList = new ArrayList<>();
    ArrayList<String> keyList = new ArrayList<>();

    /**
     * Starts the screen with startType, which preselects that index of the feedback type list.
     */
    public static void startFeedbackActivity(Context context, int startType) {
        Intent it = new Intent(context, FeedbackActivity.class);
        it.putExtra("startType", startType);
        context.startActivity(it);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mBinding = binding;
        binding.setLifecycleOwner(this);
        mAdapter = new HelpAdapter();
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Binds the adapter, a three-column grid layout manager and the view model into the
        // layout's variables.
        binding.setVariable(1, mAdapter);
        binding.setVariable(28, new GridLayoutManager(this, 3));
        binding.setVariable(63, viewModel);

        lists.clear();
        lists.add(getString(R.string.m_main_26));
        lists.add(getString(R.string.m_main_27));
        lists.add(getString(R.string.m_main_28));
        lists.add(getString(R.string.m_main_29));
        lists.add(getString(R.string.m_main_30));
        lists.add(getString(R.string.m_main_41));
        lists.add(getString(com.calmevik.common.R.string.app_permission_19));

        startType = getIntent().getIntExtra("startType", 0);
        // startType indexes the seven-entry list above, so it must be 0 to 6; any other value,
        // e.g. 7, makes lists.get throw IndexOutOfBoundsException.
        feedbackType = lists.get(startType);
        binding.tvFeedbackType.setText(feedbackType);

        // initData adds the placeholder tile and registers the result observers before initView
        // wires the submit button that relies on them.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());

        selectorStyle = PictureSelectorUtil.getUIStyle(this);

        initImmersionBar(getColor(2131100637), getColor(2131100637), !isNightMode());
        // The keyboard listener is attached after the content view is set, so it sees every later
        // layout pass of this hierarchy.
        setupKeyboardListener(binding.getRoot());
    }

    private void initView() {
        ImageView imagePrice = binding.getRoot().findViewById(R.id.iv_back);
        imagePrice.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        TextView okView = (TextView) findViewById(R.id.tv_title);
        okView.setText(getString(R.string.m_main_21));

        binding.btnSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Fields are read from the views at submit time, so a type picked in the dialog is
                // used even though onAgree only updates the text view.
                feedbackType = (binding.tvFeedbackType.getText().toString().trim());
                content = (binding.etContext.getText().toString().trim());
                contactInformation = binding.etPhone.getText().toString().trim();
                if (feedbackType.isEmpty() || content.isEmpty()) { // 反馈类型||反馈内容
                    ToastUtils.show(getString(R.string.m_fb_7));
                } else if (!contactInformation.isEmpty() && !AppUtil.isValidPhoneInChina(contactInformation)) {
                    ToastUtils.show(getString(R.string.m_fb_8));
                } else {
                    // Loading shows before either path. With images, the save waits for the upload
                    // result observed in initData.
                    viewModel.showLoadingUi();
                    if (chooseImage != null && !chooseImage.isEmpty()) {
                        uploadMultiFile();
                    } else {
                        saveFeedBack("");
                    }
                }
            }
        });

        binding.llFeedbackType.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The dialog always opens on the startType entry, not on the type chosen most
                // recently, because setSelectPos receives startType.
                SlideDialog dialog = new SlideDialog(FeedbackActivity.this, lists, false, false);
                dialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onAgree(String item) {
                        binding.tvFeedbackType.setText(item);
                    }
                });
                dialog.setSelectPos(startType);
                dialog.show();
            }
        });

        binding.etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = s.length();
                // Shows the current length against 300; e.g. 45 characters display as 45/300.
                binding.tvEditCount.setText(count + "/300");
            }
        });
    }

    /**
     * detailImg is either the uploaded file URL or an empty string; content, type and contact come
     * from the most recent submit click.
     */
    private void saveFeedBack(String detailImg) {
        InsertFeedbackRequest request = new InsertFeedbackRequest();
        request.setContent(content);
        request.setFeedbackType(feedbackType);
        request.setContactInformation(contactInformation);
        request.setDetailImg(detailImg);
        viewModel.insertFeedback(request);
    }

    private void uploadMultiFile() {
        fileList.clear();
        keyList.clear();
        Map<String, String> params = new HashMap<>();
        // Uploads go to the help/ catalogue, and every file is sent under the same form key
        // "file".
        params.put("catalogue", "help/");
        for (int i = 0; i < chooseImage.size(); i++) {
            keyList.add("file");
            // Uses the compressed copy when its path is non-empty, otherwise the original path.
            if (chooseImage.get(i).getCompressPath() != null && !chooseImage.get(i).getCompressPath().isEmpty()) {
                fileList.add(new File(chooseImage.get(i).getCompressPath()));
            } else {
                fileList.add(new File(chooseImage.get(i).getRealPath()));
            }
        }
        viewModel.uploadMultiFile(params, keyList, fileList);
    }

    public void getPic() {
        SystemPhotoPickerUtil.PhotoPickerRequest selectorRequest =
                SystemPhotoPickerUtil.PhotoPickerRequest.singleImage()
                        .setMaxSelectNum(maxSelectNum);
        SystemPhotoPickerUtil.pick(FeedbackActivity.this, selectorRequest, new SystemPhotoPickerUtil.OnPhotoPickerResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Each pick replaces the previous selection rather than adding to it.
                chooseImage = result;
                selectImage.clear();
                selectImage.addAll(chooseImage);
                // Appends the placeholder, then drops it if the grid would exceed the cap. Picking
                // 3 images gives 4 entries, so it is removed; picking 2 keeps it as the third
                // tile.
                selectImage.add(addDefImage);
                if (selectImage.size() > maxSelectNum) {
                    selectImage.remove(addDefImage);
                }
                // Republishes selectImage through commonList so anything observing it refreshes
                // the tiles.
                viewModel.commonList.setValue(selectImage);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void initData() {
        // The marker string is how onItemClick tells the placeholder apart, so both places must
        // use the same value.
        addDefImage.setCustomData("android.resource://com.fenmelor.calmevik/raw/");
        selectImage.add(addDefImage);
        viewModel.commonList.setValue(selectImage);
        viewModel.getInsertFeedbackData().observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult o) {
                if (o != null) {
                    ToastUtils.show(o.getData());
                    // The server message is toasted whenever a result arrives; the screen closes
                    // only on code 200.
                    if (o.getCode() == 200) finish();
                }
            }
        });

        // Fires after uploadMultiFile finishes; its file URL becomes detailImg in the feedback
        // request.
        viewModel.getUploadFileLiveData().observe(this, result -> {
            saveFeedBack(result.getData().getFileUrl());
        });

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            // The placeholder sits last, so a real image has the same index in selectImage and
            // chooseImage, and one index removes it from both.
            if (selectImage.size() > position) {
                selectImage.remove(position);
                chooseImage.remove(position);
            }
            // After a removal from a full grid of 3 images, the placeholder returns, giving 2
            // images plus the placeholder.
            if (selectImage.size() < maxSelectNum && !selectImage.contains(addDefImage)) {
                selectImage.add(addDefImage);
            }
            viewModel.commonList.setValue(selectImage);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LocalMedia media = mAdapter.getItem(position);
        // Media with no custom data is a real image and is previewed.
        if (media == null || media.getCustomData() == null) {
            openPreview(position);
        } else if (media.getCustomData().contains("android.resource://com.fenmelor.calmevik/raw/")) {
            // Only the placeholder tile, identified by the marker string, opens the picker.
            getPic();
        } else {
            openPreview(position);
        }
    }

    private void openPreview(int position) {
        // Returns early for empty selections and for the placeholder's position, which equals
        // chooseImage.size().
        if (chooseImage == null || chooseImage.isEmpty() || position > chooseImage.size() - 1) {
            return;
        }
        // Passes a new ArrayList built from chooseImage, so later changes to the selection do not
        // alter what was sent.
        startActivity(new Intent(this, PictureDetailActivity.class)
                .putExtra("position", position)
                .putExtra("data", new ArrayList<>(chooseImage)));
    }

    private static final int REQUEST_CODE_SCAN = 0;

    /**
     * Opens QRScanActivity expecting a result under REQUEST_CODE_SCAN, the code that
     * onActivityResult checks.
     */
    public void onButtonClick(View view) {
        Intent intent = new Intent(this, QRScanActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows only a successful result for this request code, read from the SCAN_RESULT extra.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            ToastUtils.show("识别结果：" + data.getStringExtra("SCAN_RESULT"));
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener; // 键盘状态监听器
    private boolean isKeyboardShowing = false; // 键盘是否显示

    /**
     * 设置键盘监听器
     */
    private void setupKeyboardListener(final View rootView) {
        if (rootView == null) return;
        // After each layout pass, compares the visible window frame with the full root view
        // height.
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                // Example: a root 2000 px high with a visible bottom of 1200 px gives keypadHeight
                // 800, which is above the 300 px threshold, so the keyboard counts as shown.
                int keypadHeight = screenHeight - rect.bottom;

                // 判定键盘是否显示（阈值为屏幕高度的15%）
                boolean isShowNow = keypadHeight > screenHeight * 0.15;

                // 状态变化时触发回调
                if (isShowNow && !isKeyboardShowing) {
                    // isKeyboardShowing makes the callbacks fire only when the state changes, not
                    // on every layout pass.
                    isKeyboardShowing = true;
                    onKeyboardShow(keypadHeight);
                } else if (!isShowNow && isKeyboardShowing) {
                    isKeyboardShowing = false;
                    onKeyboardHide();
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    // 键盘显示时调整布局
    private void onKeyboardShow(int keyboardHeight) {
        // Raises the scroll area by giving it the keyboard height as its bottom margin, keeping
        // the other margins; this requires its layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.scrollLayout.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, keyboardHeight);
        binding.scrollLayout.setLayoutParams(params);
    }

    // 键盘隐藏时恢复布局
    private void onKeyboardHide() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.scrollLayout.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
        binding.scrollLayout.setLayoutParams(params);
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. A null content means the scan was cancelled.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(
            new ScanContract(),
            result -> {
                if (result.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                }
            });

}
