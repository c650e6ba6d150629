/*
 * Shows the ongoing-sport prompt as a plain CommonDialog built from the same layout as the prepare
 * fragment, using only an activity. A static weak reference tracks the dialog currently showing,
 * so repeated calls hand back the open one instead of stacking another. Continue passes the
 * status's type and id to the Callback and closes without any ring command. Stop sends the SDK
 * stop-and-get-record command, saves the record once through the activity's SportRunViewModel and
 * then closes. Per-dialog flags live in one-element arrays captured by the button lambdas.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.AiRingSportsActivity;
import com.fenmelor.calmevik.newui.sports.run.SportRunViewModel;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.SportRecord;
import com.obdevex.ringsdk.bean.SportStatus;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.lang.ref.WeakReference;

public final class RingSportRecoveryDialogHelper {

    private static final int RESULT_SUCCESS = 1;

    /**
     * Cleared by the dismiss listener only while it still points at that dialog. Being weak, it
     * does not by itself keep a closed dialog in memory.
     */
    private static WeakReference<CommonDialog> showingDialogRef;

    public interface Callback {
        void onContinue(int ringSportType, long ringSportId);
    }

    private RingSportRecoveryDialogHelper() {
    }

    public static boolean isRecoveryDialogShowing() {
        CommonDialog dialog = showingDialogRef == null ? null : showingDialogRef.get();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Returns the dialog the caller should keep. That is retainedDialog unchanged when the
     * activity is finishing or destroyed or the status is null, or the retained or globally
     * tracked dialog when either is already showing. Otherwise it is a newly shown dialog.
     */
    public static CommonDialog showRecoveryDialog(@Nullable FragmentActivity activity, @Nullable CommonDialog retainedDialog,
                                                  @Nullable SportStatus sportStatus, @Nullable Callback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || sportStatus == null) {
            return retainedDialog;
        }
        if (retainedDialog != null && retainedDialog.isShowing()) {
            return retainedDialog;
        }
        if (isRecoveryDialogShowing()) {
            return showingDialogRef.get();
        }

        View contentView = View.inflate(activity, R.layout.dialog_sport_prepare, null);
        View viewReady = contentView.findViewById(R.id.layout_prepare_ready);
        View viewFailed = contentView.findViewById(R.id.layout_prepare_failed);
        TextView tvTitle = contentView.findViewById(R.id.tv_status_title);
        TextView btnStop = contentView.findViewById(R.id.btn_cancel_failed);
        TextView btnContinue = contentView.findViewById(R.id.btn_retry);
        // Single-element arrays let the lambdas below share and change these flags for this one
        // dialog.
        boolean[] commandPending = {false};
        boolean[] hasUploadedStoppedSportRecord = {false};

        TextView tvMessage = null;
        if (viewFailed instanceof ViewGroup && ((ViewGroup) viewFailed).getChildCount() > 0) {
            View firstChild = ((ViewGroup) viewFailed).getChildAt(0);
            if (firstChild instanceof TextView) {
                tvMessage = (TextView) firstChild;
            }
        }

        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
        if (viewReady != null) {
            viewReady.setVisibility(View.GONE);
        }
        if (viewFailed != null) {
            viewFailed.setVisibility(View.VISIBLE);
        }
        if (tvMessage != null) {
            tvMessage.setText("戒指正在记录运动中\n是否继续？");
            tvMessage.setTextSize(18);
        }

        CommonDialog dialog = new CommonDialog(activity, contentView);
        showingDialogRef = new WeakReference<>(dialog);
        // A newer dialog may already own showingDialogRef, so the reference is cleared only when
        // it still points at this dialog.
        dialog.getDialog().setOnDismissListener(di -> {
            CommonDialog current = showingDialogRef == null ? null : showingDialogRef.get();
            if (current == dialog) {
                showingDialogRef = null;
            }
        });
        // Back press and outside taps cannot close the prompt; only its two buttons can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        if (btnStop != null) {
            btnStop.setText(R.string.sport_mode_39);
            btnStop.setOnClickListener(v -> stopCurrentSport(activity, dialog, sportStatus, commandPending, hasUploadedStoppedSportRecord));
        }
        if (btnContinue != null) {
            btnContinue.setText(R.string.sport_mode_40);
            btnContinue.setOnClickListener(v -> {
                // Continue is ignored while a stop is pending, so a sport being stopped is never
                // also reported as continuing.
                if (commandPending[0]) {
                    return;
                }
                if (callback != null) {
                    callback.onContinue(sportStatus.getSportType(), sportStatus.getSportId());
                }
                dialog.dismissDialog();
            });
        }
        dialog.showDialog();
        return dialog;
    }

    /**
     * Matches the fragment's stop flow. A failed result code clears the pending flag and shows a
     * toast, while on success the flag stays set until the record callback saves the record and
     * closes the dialog.
     */
    private static void stopCurrentSport(FragmentActivity activity, CommonDialog dialog,
                                         SportStatus bean, boolean[] commandPending,
                                         boolean[] hasUploadedStoppedSportRecord) {
        if (commandPending[0]) {
            return;
        }
        commandPending[0] = true;
        // The SDK callbacks hold the activity and dialog only through weak references. They drop
        // the reply when either is gone or the activity is finishing.
        WeakReference<FragmentActivity> activityRef = new WeakReference<>(activity);
        WeakReference<CommonDialog> dialogRef = new WeakReference<>(dialog);
        ServiceSdkCommandV2.INSTANCE.sportStopAndGetRecord(bean.getSportId(), bean.getSportType(), resultCode -> {
            FragmentActivity currentActivity = activityRef.get();
            if (!isActivityAvailable(currentActivity)) {
                return;
            }
            currentActivity.runOnUiThread(() -> {
                if (resultCode != RESULT_SUCCESS) {
                    commandPending[0] = false;
                    ToastUtils.showLong(currentActivity.getString(R.string.ai_ring_touch_set_failed));
                }
            });
        }, record -> {
            FragmentActivity currentActivity = activityRef.get();
            CommonDialog currentDialog = dialogRef.get();
            if (!isActivityAvailable(currentActivity) || currentDialog == null) {
                return;
            }
            currentActivity.runOnUiThread(() -> {
                commandPending[0] = false;
                saveStoppedSportRecord(currentActivity, record, bean.getSportId(), hasUploadedStoppedSportRecord);
                currentDialog.dismissDialog();
            });
        });
    }

    /**
     * The view model is looked up from the activity on each save. A null record leaves the flag
     * unset, so a later record can still be saved.
     */
    private static void saveStoppedSportRecord(FragmentActivity activity, @Nullable SportRecord record,
                                               long fallbackSportId, boolean[] hasUploadedStoppedSportRecord) {
        if (hasUploadedStoppedSportRecord[0] || record == null || !isActivityAvailable(activity)) {
            return;
        }
        hasUploadedStoppedSportRecord[0] = true;
        SportRunViewModel sportRunViewModel = new ViewModelProvider(activity).get(SportRunViewModel.class);
        sportRunViewModel.saveSportRecord(AiRingSportsActivity.buildRingSportRecordRequest(record, fallbackSportId, 0L));
    }

    /**
     * Treats a null, finishing or destroyed activity as unavailable.
     */
    private static boolean isActivityAvailable(FragmentActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
