/*
 * Builds a bottom sheet with a scrolling picker of three language labels and cancel and confirm
 * buttons. Both buttons only dismiss the sheet. A Handler runnable reposts itself every second
 * once it has been posted, and the dismiss listener removes it so the loop ends together with the
 * sheet.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.EasyPickerView;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog {
    private Context mContext;
    private BottomSheetDialog dialog;
    /**
     * Handler() binds to the looper of the thread that builds the dialog.
     */
    private Handler handler = new Handler();
    /**
     * Does nothing but schedule itself again 1000 ms later, so once posted it keeps running until
     * removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 1000);
        }
    };

    public LanguageDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void initDialog() {
        View mView = View.inflate(mContext, R.layout.dialog_translate_language_selection, null);
        dialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        dialog.setContentView(mView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
            }
        });
        List<String> list = new ArrayList<>();
        list.add("English");
        list.add("中文");
        list.add("français");
        EasyPickerView pickerView = mView.findViewById(R.id.pickerView);
        pickerView.setDataList(list);
        ((TextView) mView.findViewById(R.id.tv_cancel)).setOnClickListener(onClickEvent);
        ((TextView) mView.findViewById(R.id.tv_confirm)).setOnClickListener(onClickEvent);
    }

    /**
     * Shared by both buttons; both ids fall through to the same dismiss call.
     */
    private OnClickEvent onClickEvent=new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()){
                case R.id.tv_cancel:
                case R.id.tv_confirm:
                    dialog.dismiss();
                    break;
            }
        }
    };

}
