/*
 * After a successful ring bind, shows a tips dialog once per MAC address, using
 * RingGuideTipsPreferenceManager to remember which addresses have already seen it. The dialog's
 * button opens RingGuideDialog at page 0 unless a fragment with the "RingGuideDialog" tag is
 * already attached.
 */
package com.fenmelor.calmevik.appV2.ring.guide;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingGuideTipsPreferenceManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.CommonDialog;

public final class RingGuideTipsDialogHelper {

    public void showIfNeed(FragmentActivity activity, String mac, boolean isBindSuccess) {
        // Checks run in order: bind result, then activity and MAC validity, then the shown flag.
        if (!isBindSuccess) {
            return;
        }
        if (activity == null || TextUtils.isEmpty(mac) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (RingGuideTipsPreferenceManager.isGuideTipsShown(mac)) {
            return;
        }
        // The flag is set before the dialog appears, so any later call for the same MAC returns
        // early at isGuideTipsShown.
        RingGuideTipsPreferenceManager.markGuideTipsShown(mac);
        show(activity);
    }

    private void show(FragmentActivity activity) {
        View view = View.inflate(activity, R.layout.dialog_ring_control_tips, null);
        CommonDialog commonDialog = new CommonDialog(activity, view);
        commonDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.showDialog();

        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(activity.getString(R.string.h_main_8));
        tvCancel.setText(activity.getString(R.string.ai_ring_health_start_use));
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The activity can finish while the tips dialog is open, and then no guide is
                // started.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                // Looks up the tag that RingGuideDialog.show uses, so a second guide is never
                // stacked on the first.
                Fragment existDialog = activity.getSupportFragmentManager()
                        .findFragmentByTag("RingGuideDialog");
                if (existDialog != null) {
                    return;
                }

                // Starts at page 0, the body data page.
                RingGuideDialog.show(
                        activity.getSupportFragmentManager(),
                        0
                );
                commonDialog.dismissDialog();
            }
        });
    }
}
