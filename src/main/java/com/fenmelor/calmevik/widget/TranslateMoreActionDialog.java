/*
 * A bottom-sheet dialog fragment that offers copy, output and cancel actions for one translation
 * record, passed in as a parcelable argument. onViewCreated wires the click handler, sets up the
 * window, reads the record and then starts observing the view model. Copy puts the record's text
 * on the clipboard and closes the dialog. Output asks the view model to prepare resources, and the
 * observer either opens the import-file page or shows the error and closes.
 */
package com.fenmelor.calmevik.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogMoreActionBinding;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.fenmelor.calmevik.ui.translate.AiTranslateAudioViewModel;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceTranslateActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.importaudio.ImportFileActivity;

import java.util.List;

/**
 * 文本详情 更多操作弹窗
 */
public class TranslateMoreActionDialog extends DialogFragment {

    /**
     * Argument key under which the caller must put a parcelable TranslationContentResult.DataDao
     * before showing the dialog.
     */
    public static final String KEY_DATA = "data";

    private DialogMoreActionBinding binding;
    private TranslationContentResult.DataDao mData;
    private AiTranslateAudioViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // the host activity.
        mViewModel = new ViewModelProvider(this).get(AiTranslateAudioViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMoreActionBinding.inflate(inflater, container, false);
        // Binds data-binding updates to the view lifecycle, so they stop when the dialog's view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setClickListener();

        setDismiss();

        setAttributes();

        initData();

        initObserver();
    }

    private void setClickListener() {
        binding.tvCopy.setOnClickListener(onClickEvent);
        binding.tvOutput.setOnClickListener(onClickEvent);
        binding.tvCancel.setOnClickListener(onClickEvent);
    }

    private void setDismiss() {
        // Lets the back key close the dialog, while setAttributes turns off closing by a touch
        // outside it.
        setCancelable(true);
    }

    private void setAttributes() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height and bottom gravity together make the dialog sit as a sheet
        // along the screen's bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        //背景色要设置为null，否则dialog宽度不会撑满全屏
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private void initData() {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        mData = requireArguments().getParcelable(KEY_DATA);
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                dismissDialog();
            } else if (id == R.id.tv_copy) {
                List<TranslationContentResult.DataDao.TranslationContentDataListDao> list = mData.getTranslationContentDataList();
                StringBuilder content = new StringBuilder();
                // Each entry adds two lines, original then translated. Two entries give
                // "o1\nt1\no2\nt2\n". An empty list copies an empty string, but the success toast
                // still shows.
                list.stream().forEach(item -> {
                    content.append(item.getOriginalContent() + "\n");
                    content.append(item.getTranslatedContent() + "\n");
                });
                ClipboardUtils.copyText(content.toString());
                ToastUtils.show(getString(R.string.share_copy_success));
                dismissDialog();
            } else if (id == R.id.tv_output) {
                // The dialog stays open here; the outcome arrives later through outputResult,
                // which initObserver handles.
                mViewModel.loadPlayerRes(mData);
            }
        }
    };

    private void initObserver() {
        // The result is a pair. first marks success, and second holds the key for the import page
        // on success or the message to show on failure. The view lifecycle owner ends the
        // observation when the view is destroyed.
        mViewModel.outputResult.observe(getViewLifecycleOwner(), result -> {
            if (result.first) {
                enterImportFilePage(result.second);
            } else {
                ToastUtils.show(getContext(), result.second);
                dismissDialog();
            }
        });
    }

    public void showDialog(FragmentActivity activity) {
        // The isAdded check stops the same instance from being added to the fragment manager a
        // second time.
        if (!isAdded()) {
            show(activity.getSupportFragmentManager(), "TranslateMoreActionDialog");
        }
    }

    public void dismissDialog() {
        // dismissAllowingStateLoss still works after the activity has saved its state. The guard
        // skips the call when the fragment is not attached or not visible.
        if (isAdded() && isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 进入文件导入页
     */
    private void enterImportFilePage(String downLoadFileKV) {
        // Sets a static field shared with SocketFaceToFaceTranslateActivity to -1 before the
        // import page starts.
        SocketFaceToFaceTranslateActivity.IsAiTranslateActivityTag = -1;
        ImportFileActivity.startImportFileActivityFromTranslate(getContext(), mData.getAudioUrl(), downLoadFileKV);
        dismissDialog();
    }
}
