/*
 * Shows a static settings page from its layout with a transparent immersive bar and no data
 * loading. Its back icon finishes the hosting activity.
 */
package com.fenmelor.calmevik.appV2.ring.notify;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;

/**
 * 后台运行设置二级页.
 */
public class AiRingKeepAliveSettingFragment extends BaseFragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_keep_alive_setting;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> navigateBack());
    }

    @Override
    protected void initData(Context context) {
    }

    /**
     * Finishes the whole host activity. A null activity means the fragment is already detached, so
     * nothing happens.
     */
    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
