/*
 * Full-height chat sheet tied to the AppCompatActivity that creates it: once the sheet is
 * dismissed by any route, its dismiss listener finishes that activity. showDialog and
 * dismissDialog wrap show and dismiss with isShowing checks, so repeated calls do nothing.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.BottomSheetDialogCalmevikGptChatBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/* GPT 聊天底部弹窗 */
public class BottomSheetDialogCalmevikGPTChat extends BottomSheetDialog {

    /**
     * Full-height sheet shown by BottomSheetActivity. Tapping the top strip closes it, and closing
     * it finishes the host activity, which has no content of its own.
     */
    private BottomSheetDialogCalmevikGptChatBinding binding;
    private final AppCompatActivity activity;

    public BottomSheetDialogCalmevikGPTChat(AppCompatActivity context) {
        super(context, R.style.BottomSheetDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomSheetDialogCalmevikGptChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // design_bottom_sheet is the Material sheet container; stretching it to MATCH_PARENT makes
        // the sheet fill the screen, and the transparent background lets the layout's own
        // background show. If the id is not found, the sheet keeps its default size.
        View root = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (root != null) {
            root.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            root.setBackgroundColor(Color.TRANSPARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.vTop.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dismissDialog();
            }
        });
        setOnDismissListener(dialog -> {
            // The isFinishing check avoids a second finish when the activity is already closing.
            if (!activity.isFinishing()) activity.finish();
        });
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }
}
