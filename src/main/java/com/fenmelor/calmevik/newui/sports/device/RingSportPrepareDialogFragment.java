/*
 * Decides how a ring workout may start. It asks the ring SDK for the current sport status, and if
 * nothing is being recorded it reports ready at once with sport id 0. If the ring has a running or
 * paused sport with a positive id, the same layout switches to a stop-or-continue prompt. Stopping
 * ends the ring sport, uploads its record through the activity-scoped SportRunViewModel and then
 * reports ready or just closes. Continuing either hands back the ring's own type and id or resumes
 * a paused sport first. SDK replies are posted to the UI thread and dropped once the fragment is
 * detached.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.AiRingSportsActivity;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.newui.sports.run.SportRunViewModel;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.SportRecord;
import com.obdevex.ringsdk.bean.SportStatus;
import com.obdevex.ringsdk.callback.SportStatusCallback;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

/**
 * 运动准备弹窗：查询戒指运动状态，未在记录时直接回调就绪；
 * 正在记录或已暂停时，提示继续或结束当前运动。
 */
public class RingSportPrepareDialogFragment extends DialogFragment {

    /**
     * Receives the dialog's outcome. The ringSportId in onReady is 0 when a new sport should start
     * and the ring's own id when an existing sport continues.
     */
    public interface Callback {
        void onReady(int ringSportType, long ringSportId);

        /**
         * Reported when the ring is not connected, when the user backs out of a cancelable dialog,
         * or after a failed resume leads to a fetched and saved record.
         */
        void onCancel();
    }

    private static final String TAG = "RingSportPrepareDialog";
    /**
     * Result codes delivered to the SDK command callbacks. RESULT_DEVICE_STOPPED is checked only
     * after a resume attempt.
     */
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_DEVICE_STOPPED = 3;
    /**
     * Values of getSportStatus that count as an ongoing ring sport.
     */
    private static final int STATUS_RUNNING = 1;
    private static final int STATUS_PAUSED = 2;

    private int requestRingSportType;
    private Callback callback;
    private TextView tvTitle;
    private TextView tvMessage;
    private View viewReady;
    private View viewFailed;
    private TextView btnStop;
    private TextView btnContinue;
    private SportRunViewModel sportRunViewModel;
    /**
     * Set by newRecoveryInstance. When present in recovery mode, the prompt is shown at once and
     * the ring is not queried.
     */
    private SportStatus recoverySportStatus;
    /**
     * Recovery mode makes the dialog non-cancelable and disables the ready-state cancel button. It
     * also makes a successful stop close without reporting ready.
     */
    private boolean recoveryMode;
    /**
     * Set while a stop, resume or record fetch is outstanding, so repeated taps send no second
     * command.
     */
    private boolean commandPending;
    /**
     * Guards saveStoppedSportRecord so that one dialog uploads at most one stopped record.
     */
    private boolean hasUploadedStoppedSportRecord;

    public static RingSportPrepareDialogFragment newInstance(int ringSportType) {
        RingSportPrepareDialogFragment fragment = new RingSportPrepareDialogFragment();
        fragment.requestRingSportType = ringSportType;
        return fragment;
    }

    /**
     * A null status still yields recovery mode, but onViewCreated then falls back to querying the
     * ring, with a requested type of 0.
     */
    public static RingSportPrepareDialogFragment newRecoveryInstance(SportStatus sportStatus) {
        LogUtil.d(">>>test 恢复运动：" + sportStatus);
        RingSportPrepareDialogFragment fragment = new RingSportPrepareDialogFragment();
        fragment.recoverySportStatus = sportStatus;
        fragment.recoveryMode = true;
        if (sportStatus != null) {
            fragment.requestRingSportType = sportStatus.getSportType();
        }
        return fragment;
    }

    public RingSportPrepareDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void clearCallback() {
        this.callback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogTheme);
        setCancelable(!recoveryMode);
        sportRunViewModel = new ViewModelProvider(requireActivity()).get(SportRunViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sport_prepare, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = view.findViewById(R.id.tv_status_title);
        viewReady = view.findViewById(R.id.layout_prepare_ready);
        viewFailed = view.findViewById(R.id.layout_prepare_failed);
        btnStop = view.findViewById(R.id.btn_cancel_failed);
        btnContinue = view.findViewById(R.id.btn_retry);
        ImageView runningView = view.findViewById(R.id.iv_running);
        // The prompt's text view is taken as the first child of the failed layout, but only if
        // that child is a TextView. Otherwise tvMessage stays null and no message is set.
        if (viewFailed instanceof ViewGroup && ((ViewGroup) viewFailed).getChildCount() > 0) {
            View firstChild = ((ViewGroup) viewFailed).getChildAt(0);
            if (firstChild instanceof TextView) {
                tvMessage = (TextView) firstChild;
            }
        }

        view.findViewById(R.id.btn_cancel_ready).setOnClickListener(v -> {
            if (!recoveryMode) {
                cancelAndDismiss();
            }
        });

        Glide.with(this).load(R.drawable.ic_running_man).into(runningView);
        // Recovery starts directly on the prompt. The normal path shows the checking state and
        // asks the ring.
        if (recoveryMode && recoverySportStatus != null) {
            showOngoingSportState(recoverySportStatus);
            return;
        }

        showCheckingState();
        checkRingSportStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window styling is applied here because the window exists only once the dialog is
        // created. The dialog wraps its content and sits centred over a 70% dim.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_17_white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.7f);
        }
    }

    private void showCheckingState() {
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.sport_mode_233));
        }
        if (viewReady != null) {
            viewReady.setVisibility(View.VISIBLE);
        }
        if (viewFailed != null) {
            viewFailed.setVisibility(View.GONE);
        }
    }

    private void checkRingSportStatus() {
        // With no ring connection, the dialog cancels immediately instead of issuing the status
        // query.
        if (!RingConnectionManager.isConnected()) {
            ToastUtils.showLong(getString(R.string.ai_ring_not_connected));
            cancelAndDismiss();
            return;
        }
        ServiceSdkCommandV2.INSTANCE.getSportStatus(new SportStatusCallback() {
            @Override
            public void status(SportStatus bean) {
                FragmentActivity activity = getActivity();
                // A reply that arrives after the fragment is detached is ignored, so no callback
                // fires and no view is touched.
                if (!isAdded() || activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> handleSportStatus(bean));
            }
        });
    }

    private void handleSportStatus(@Nullable SportStatus bean) {
        LogUtil.d(TAG + " status=" + bean);
        // An ongoing sport needs status RUNNING or PAUSED and a positive id. For example, a
        // running sport with id 57 brings up the prompt, while a running sport with id 0 or a null
        // bean reports ready with the requested type and id 0.
        if (bean != null && (bean.getSportStatus() == STATUS_RUNNING || bean.getSportStatus() == STATUS_PAUSED) && bean.getSportId() > 0) {
            showOngoingSportState(bean);
            return;
        }
        notifyReady(requestRingSportType, 0L);
    }

    private void showOngoingSportState(SportStatus bean) {
        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
        if (tvMessage != null) {
            tvMessage.setText("戒指正在记录运动中\n是否继续？");
            tvMessage.setTextSize(18);
        }
        if (viewReady != null) {
            viewReady.setVisibility(View.GONE);
        }
        if (viewFailed != null) {
            viewFailed.setVisibility(View.VISIBLE);
        }
        if (btnStop != null) {
            btnStop.setText(R.string.sport_mode_39);
            btnStop.setTextColor(getContext().getColor(R.color.text_red));
            // Both buttons capture this bean, so later commands use its id and type.
            btnStop.setOnClickListener(v -> stopCurrentSport(bean));
        }
        if (btnContinue != null) {
            btnContinue.setText(R.string.sport_mode_40);
            btnContinue.setOnClickListener(v -> continueCurrentSport(bean));
        }
    }

    /**
     * Stop is answered through two SDK callbacks. The result-code callback clears the pending flag
     * only on failure; on success the flag stays set until the record callback arrives.
     */
    private void stopCurrentSport(SportStatus bean) {
        if (commandPending) {
            return;
        }
        commandPending = true;
        ServiceSdkCommandV2.INSTANCE.sportStopAndGetRecord(bean.getSportId(), bean.getSportType(), resultCode -> {
            FragmentActivity activity = getActivity();
            if (!isAdded() || activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (resultCode != RESULT_SUCCESS) {
                    commandPending = false;
                    ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
                }
            });
        }, record -> {
            FragmentActivity activity = getActivity();
            if (!isAdded() || activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                commandPending = false;
                // The record is saved with the bean's id as the fallback id. A recovery dialog
                // then closes without any callback, while a normal dialog reports ready for a
                // fresh sport with id 0.
                saveStoppedSportRecord(record, bean.getSportId());
                if (recoveryMode) {
                    dismissAllowingStateLoss();
                } else {
                    notifyReady(requestRingSportType, 0L);
                }
            });
        });
    }

    /**
     * A running sport continues as it is, with the ring's type and id. A paused sport must be
     * resumed on the ring first.
     */
    private void continueCurrentSport(SportStatus bean) {
        if (bean.getSportStatus() == STATUS_RUNNING) {
            notifyReady(bean.getSportType(), bean.getSportId());
            return;
        }
        resumeCurrentSport(bean);
    }

    private void resumeCurrentSport(SportStatus bean) {
        if (commandPending) {
            return;
        }
        commandPending = true;
        ServiceSdkCommandV2.INSTANCE.sportResume(bean.getSportType(), bean.getSportId(), resultCode -> {
            FragmentActivity activity = getActivity();
            if (!isAdded() || activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                commandPending = false;
                if (resultCode == RESULT_SUCCESS) {
                    notifyReady(bean.getSportType(), bean.getSportId());
                } else if (resultCode == RESULT_DEVICE_STOPPED) {
                    fetchStoppedSportRecord();
                } else {
                    ToastUtils.showLong(getString(R.string.ai_ring_touch_set_failed));
                }
            });
        });
    }

    /**
     * Keeps commandPending set until the record arrives. The fallback sport id is 0 here because
     * no bean is available on this path.
     */
    private void fetchStoppedSportRecord() {
        commandPending = true;
        ServiceSdkCommandV2.INSTANCE.getSportRecord(record -> {
            FragmentActivity activity = getActivity();
            if (!isAdded() || activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                commandPending = false;
                saveStoppedSportRecord(record, 0L);
                cancelAndDismiss();
            });
        });
    }

    /**
     * A null record or a missing view model uploads nothing and leaves the flag unset, so a later
     * record can still be saved.
     */
    private void saveStoppedSportRecord(@Nullable SportRecord record, long fallbackSportId) {
        if (hasUploadedStoppedSportRecord || record == null || sportRunViewModel == null) {
            return;
        }
        hasUploadedStoppedSportRecord = true;
        sportRunViewModel.saveSportRecord(AiRingSportsActivity.buildRingSportRecordRequest(record, fallbackSportId, 0L));
    }

    /**
     * The callback is read and cleared before it runs and before dismissing, so onDismiss or a
     * later path cannot report a second outcome to it.
     */
    private void notifyReady(int ringSportType, long ringSportId) {
        Callback cb = callback;
        clearCallback();
        if (cb != null) {
            cb.onReady(ringSportType, ringSportId);
        }
        dismissAllowingStateLoss();
    }

    private void cancelAndDismiss() {
        Callback cb = callback;
        clearCallback();
        if (cb != null) {
            cb.onCancel();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Back press or an outside tap on a cancelable dialog reports onCancel using the same
     * take-and-clear step.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        Callback cb = callback;
        clearCallback();
        if (cb != null) {
            cb.onCancel();
        }
        super.onCancel(dialog);
    }

    /**
     * Dismissal from any path drops the callback, so replies that arrive later find it null.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        clearCallback();
        super.onDismiss(dialog);
    }

    /**
     * Skips show when the fragment is already added, so a second call does not add it twice.
     */
    public void showDialog(@NonNull FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    public void showDialog(@NonNull FragmentActivity activity) {
        showDialog(activity.getSupportFragmentManager());
    }
}
