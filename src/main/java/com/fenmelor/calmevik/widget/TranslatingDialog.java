/*
 * A wrapper around CommonDialog that shows the translating layout full screen, with bottom gravity
 * and a vertical list of three rows from TranslatingAdapter. A Handler runnable reposts itself
 * every second once it has been posted, and the dialog's dismiss listener removes any pending
 * post. showDialog and dismissDialog pass through to the CommonDialog built in the constructor.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.TranslatingAdapter;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * AI翻译 正在翻译的弹窗
 */
public class TranslatingDialog {

    private Context mContext;

    private CommonDialog dialog;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the runnable runs on
     * that thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting from inside run keeps a one-second loop going until removeCallbacks clears
            // it.
            handler.postDelayed(runnable, 1000);
        }
    };

    public TranslatingDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.showDialog();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    private void initDialog() {
        View inflate = View.inflate(mContext, R.layout.dialog_translating, null);
        dialog = new CommonDialog(mContext, inflate);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setSystemAlertType(false);
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Height MATCH_PARENT makes the dialog cover the whole screen even though its gravity is
        // bottom.
        dialog.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // The lambda parameter is the DialogInterface passed by the dismiss callback, not the
        // CommonDialog field of the same name.
        dialog.setOnDismissListener(dialog -> {
            handler.removeCallbacks(runnable);
        });

        // Three entries make the list show three rows, each inflated from item_translating.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");

        RecyclerView recyView = inflate.findViewById(R.id.recy_view);
        TranslatingAdapter adapter = new TranslatingAdapter(mContext, list, R.layout.item_translating);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyView.setLayoutManager(manager);
        recyView.setAdapter(adapter);
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            // Cancel and confirm both do the same thing: they only close the dialog.
            if (id == R.id.tv_cancel) {
                dialog.dismissDialog();
            } else if (id == R.id.tv_confirm) {
                dialog.dismissDialog();
            }
        }
    };

}
