/*
 * Bottom popup with three share targets; a tap on the first, second or third target view reports
 * type 0, 1 or 2 to the listener passed to the constructor.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.calmevik.common.base.OnClickEvent;

/**
 * 分享弹窗
 */
public class BottomShareDialog extends BottomPopupView {
    /**
     * Called on every tap without a null check, so callers must pass a listener.
     */
    private ClickListener callback;

    public BottomShareDialog(@NonNull Context context, ClickListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cl_share_local).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                callback.onShareType(0);
            }
        });
        findViewById(R.id.cl_share_wechat).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                callback.onShareType(1);
            }
        });
        findViewById(R.id.cl_share_friend).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                callback.onShareType(2);
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sleep_music_share;
    }

    public interface ClickListener {
        /**
         * Receives 0, 1 or 2 in the order the three target views are wired in onCreate.
         */
        void onShareType(int type);
    }
}
