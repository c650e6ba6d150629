/*
 * Declares an activity that only keeps a generated view-binding field and adds no behaviour of its
 * own.
 */
package com.fenmelor.calmevik.ui.webview;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityTencentWebViewBinding;

public class TencentWebViewActivity extends BaseActivity {
    private ActivityTencentWebViewBinding binding;

}
