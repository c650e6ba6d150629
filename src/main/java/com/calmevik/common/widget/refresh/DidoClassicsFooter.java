/*
 * Supplies a refresh-layout footer whose status texts come from the app's string resources instead
 * of the parent's defaults, so they follow the device language.
 */
package com.calmevik.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.calmevik.common.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 封装成了多语言。
 */
public class DidoClassicsFooter extends ClassicsFooter {
    public DidoClassicsFooter(Context context) {
        super(context);
        initRefreshText(context);
    }

    public DidoClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRefreshText(context);
    }

    /**
     * Each constructor calls this after super, so the resource strings overwrite the values the
     * parent stored in these fields; it covers the seven footer states, from pulling through
     * nothing-more-to-load.
     */
    private void initRefreshText(Context context) {
        mTextPulling = context.getString(R.string.app_dr_1);
        mTextRelease = context.getString(R.string.app_dr_2);
        mTextLoading = context.getString(R.string.app_dr_3);
        mTextRefreshing = context.getString(R.string.app_dr_4);
        mTextFinish = context.getString(R.string.app_dr_5);
        mTextFailed = context.getString(R.string.app_dr_6);
        mTextNothing = context.getString(R.string.app_dr_7);
    }

}
