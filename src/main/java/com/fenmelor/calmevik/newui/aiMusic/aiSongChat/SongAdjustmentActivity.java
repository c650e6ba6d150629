/*
 * Lets the user edit lyrics text passed in under SONGEDIT and returns the trimmed result to the
 * caller with RESULT_OK under the "newEdit" extra. The back arrow, the system back gesture and the
 * exit dialog follow one rule: text unchanged after trimming closes the screen directly, while
 * changed text asks first. A global layout listener on the decor view tracks keyboard visibility.
 * It switches the edit container between a fixed 400dp height and MATCH_PARENT.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivitySongAdjustmentBinding;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.ToastUtils;

public class SongAdjustmentActivity extends BaseActivity {


    private ActivitySongAdjustmentBinding binding;
    /**
     * Intent extra key for the starting lyrics; the same value is the baseline for detecting
     * unsaved changes.
     */
    public static final String SONGEDIT = "songEdit";
    /**
     * Null when the extra is absent; the change checks then compare against an empty string.
     */
    private String lyricsData;
    private FmExitDialog FmExitDialog;
    private final String TAG = "SongAdjustmentActivity";
    private AiSongViewModel viewModel;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private View rootView;
    /**
     * Last keyboard state acted on, so onGlobalLayout reacts only to a switch between shown and
     * hidden, not to every layout pass.
     */
    private boolean isKeyboardShowing = false;
    private int keyboardHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySongAdjustmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read after inflation and before initData, which copies it into the editor.
        lyricsData = getIntent().getStringExtra(SONGEDIT);
        initView();
        initData();
        initEvent();

        setupKeyboardListener();
    }

    private void initView() {
        // The provider uses the application instance as its store owner, so this CommonViewModel
        // is shared beyond this activity, while AiSongViewModel is scoped to this activity.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        viewModel = new ViewModelProvider(this).get(AiSongViewModel.class);
    }

    private void initData() {
        // An empty or missing extra leaves the editor with whatever text the layout gives it.
        if (!TextUtils.isEmpty(lyricsData)) {
            binding.songEditTv.setText(lyricsData);
        }
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The trimmed current text is compared with the trimmed extra. Any difference
                // opens the exit dialog instead of closing.
                if(!TextUtils.equals(binding.songEditTv.getText().toString().trim(), lyricsData == null ? "" : lyricsData.trim())){
                    showExitDialog();
                }else{
                    finish();
                }

            }
        });

        binding.songComplete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Whitespace-only text counts as empty: the toast is shown and the screen stays
                // open with no result set.
                if (TextUtils.isEmpty(binding.songEditTv.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.aiMusic_home_109));
                } else {
                    Intent intent = new Intent();
                    // The caller reads the edit from "newEdit"; the value is trimmed, so "  la la
                    // \n" comes back as "la la".
                    intent.putExtra("newEdit",binding.songEditTv.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Same change check as the back arrow, so the gesture and the arrow behave alike;
                // an extra of "abc " and a typed "abc" count as unchanged and finish directly.
                if(!TextUtils.equals(binding.songEditTv.getText().toString().trim(), lyricsData == null ? "" : lyricsData.trim())){
                    showExitDialog();
                }else{
                    finish();
                }
            }
        });
    }

    private void showExitDialog() {
        // Created once and reused; the listener is replaced on every call and only reads current
        // state when invoked.
        if (FmExitDialog == null) {
            FmExitDialog = new FmExitDialog(this);
        }

        FmExitDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            // Cancel discards the edit: setResult is not called on this path, so the caller gets
            // the default RESULT_CANCELED.
            @Override
            public void onCancel() {
                FmExitDialog.dismissDialog();
                finish();
            }

            @Override
            public void onConfirm() {
                // Confirm saves with the same empty check as the done button; on empty text
                // dismissDialog is not called and nothing is returned.
                if (TextUtils.isEmpty(binding.songEditTv.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.aiMusic_home_109));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("newEdit",binding.songEditTv.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    FmExitDialog.dismissDialog();
                    finish();
                }
            }
        });
        FmExitDialog.showDialog();
        FmExitDialog.setTitle(getString(com.calmevik.common.R.string.ai_ftf_16));
        FmExitDialog.setMessage(getString(R.string.aiMusic_home_108), true);
        FmExitDialog.setConfirmTxt(getString(R.string.more_settings_22));
        FmExitDialog.setCancelTxt(getString(R.string.more_settings_21));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void setupKeyboardListener() {
        rootView = getWindow().getDecorView();
        // Runs on every global layout of the window, including passes unrelated to the keyboard.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);

                int screenHeight = rootView.getRootView().getHeight();
                // The visible frame's bottom rises when the keyboard opens, so the gap below it
                // approximates the keyboard height; with a 2400 px root, a 900 px gap exceeds the
                // 360 px threshold and counts as shown, while 120 px does not.
                int keypadHeight = screenHeight - rect.bottom;

                // 判断键盘是否显示（键盘高度大于屏幕高度的15%）
                boolean keyboardShown = keypadHeight > screenHeight * 0.15;

                if (keyboardShown && !isKeyboardShowing) {
                    isKeyboardShowing = true;
                    keyboardHeight = keypadHeight;
                    onKeyboardShow(keyboardHeight);
                } else if (!keyboardShown && isKeyboardShowing) {
                    isKeyboardShowing = false;
                    keyboardHeight = 0;
                    onKeyboardHide();
                }
            }
        });
    }

    /**
     * The layout params cast requires songEditLl to sit inside a LinearLayout; any other parent
     * type makes it throw ClassCastException.
     */
    private void onKeyboardShow(int keyboardHeight) {
        // 键盘弹出 - 设置为400dp
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.songEditLl.getLayoutParams();
        int heightInPx = dpToPx(400);
        layoutParams.height = heightInPx;

        binding.songEditLl.setLayoutParams(layoutParams);
    }

    private void onKeyboardHide() {
        // 键盘收起 - 恢复为MATCH_PARENT
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.songEditLl.getLayoutParams();
        // MATCH_PARENT hands the container back the full height its parent allows once the
        // keyboard is gone.
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;

        binding.songEditLl.setLayoutParams(layoutParams);
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel: 400dp at density 2.75 gives 1100 px, at 1.5 gives 600 px.
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }
}
