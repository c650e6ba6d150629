/*
 * Asks the user for a file name in a non-cancelable dialog fragment whose title and starting
 * content come from its arguments. Button taps go to the listener as FileNameBean objects tagged
 * onClose, onCancel or onSave. Close and cancel also dismiss the dialog, while save leaves it open
 * so the caller decides when to close it. A FileNameTextWatcher is attached to the name field in
 * init and removed in onDestroyView.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseDialogFragment;
import com.calmevik.magic_voice.bean.FileNameBean;
import com.calmevik.magic_voice.databinding.DialogFileNameBinding;

public class DialogXinFileName extends BaseDialogFragment {
    private DialogFileNameBinding binding;

    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private MyOnClickEvent myOnClickEvent;
    private FileNameTextWatcher textWatcher;
    private String mTitle;


    /**
     * The system re-creates fragments through this public no-argument constructor, so state lives
     * in the arguments set by getInstance and not in constructor parameters.
     */
    public DialogXinFileName() {
    }


    /**
     * Title and content go into the arguments Bundle, which the framework keeps across
     * re-creation; initView reads them back.
     */
    public static DialogXinFileName getInstance(String title, String content){
        DialogXinFileName fileNameDialog = new DialogXinFileName();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CONTENT, content);
        fileNameDialog.setArguments(bundle);
        return fileNameDialog;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFileNameBinding.inflate(inflater, container, false);
        // Ties the binding to the view's lifecycle rather than the fragment's, since the fragment
        // can outlive its view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        initBlurView(binding.blurView);
        setClickListener();
        setDismiss();
        initView();
        textWatcher = new FileNameTextWatcher(binding.etName);
        binding.etName.addTextChangedListener(textWatcher);
    }

    private void initView() {
        Bundle bundle = getArguments();
        // getArguments returns null if the fragment was built without getInstance, and then this
        // line throws.
        mTitle = bundle.getString(KEY_TITLE);
        binding.setTitle(mTitle);
        String contentStr = bundle.getString(KEY_CONTENT);
        binding.setContent(contentStr);
    }

    private void setClickListener() {
        myOnClickEvent = new MyOnClickEvent();
        binding.ivClose.setOnClickListener(myOnClickEvent);
        binding.txtCancel.setOnClickListener(myOnClickEvent);
        binding.txtSave.setOnClickListener(myOnClickEvent);
    }


    private void setDismiss() {
        // Neither a back press nor an outside touch closes it; only the close and cancel buttons
        // do, or the caller after onSave.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                if(onConfirmStringListener != null){
                    FileNameBean fileNameBean = new FileNameBean("onClose","");
                    onConfirmStringListener.onConfirm(fileNameBean);
                }
                dismissAllowingStateLoss();
            } else if (id == R.id.txt_cancel) { //取消修改名称信息
                if(onConfirmStringListener != null){
                    FileNameBean fileNameBean = new FileNameBean("onCancel","");
                    onConfirmStringListener.onConfirm(fileNameBean);
                }
                dismissAllowingStateLoss();
            } else if (id == R.id.txt_save) { //保存当前的修改名称信息
                // Without a listener, save does nothing at all, not even the empty-name toast.
                if(onConfirmStringListener != null){
                    // The name is trimmed before the check, so "  notes " is sent as "notes" and a
                    // name made only of spaces counts as empty.
                    String fileName = binding.etName.getText().toString().trim();
                    if(TextUtils.isEmpty(fileName)){
                        // The hint is the prompt string, then a space, then the dialog title.
                        String hint = getContext().getString(R.string.ai_textTvoice_2) +" "+mTitle;
                        ToastUtils.show(getContext(),hint);
                    }else {
                        FileNameBean fileNameBean = new FileNameBean("onSave", fileName);
                        onConfirmStringListener.onConfirm(fileNameBean);
                    }
                }
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addTextChangedListener in init; the next view gets a fresh watcher when init
        // runs again.
        binding.etName.removeTextChangedListener(textWatcher);
    }


    public OnConfirmStringListener onConfirmStringListener;

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }
}
