/*
 * Shows the apps whose notifications the ring may react to, with a switch for each app, a
 * select-all toggle, a save button and a night do-not-disturb switch. Each time the page is
 * created or resumed, it checks notification listener access. Without access, the list is emptied
 * and a dialog points to system settings. With access, the listener service is nudged to run and
 * the app list is reloaded from RingMessageNotifyHelper. Per-app switches only change the
 * adapter's items until Save writes the differences, while the night switch is stored the moment
 * it flips.
 */
package com.fenmelor.calmevik.appV2.ring.notify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;

/**
 * AiRing消息通知页.
 */
public class AiRingMessageNoticeFragment extends BaseFragment {

    private RecyclerView recyclerNotice;
    private TextView tvSelectAll;
    private TextView tvSave;
    private TextView tvNoticeTip;
    private NoSwipeSwitch switchNightDisturb;
    private NoticeAdapter adapter;
    /**
     * Kept so that a repeated refresh does not stack a second dialog, and so that onDestroyView
     * can dismiss it.
     */
    private CommonDialog permissionDialog;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_message_notice;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> navigateBack());
        recyclerNotice = view.findViewById(R.id.recycler_notice);
        tvSelectAll = view.findViewById(R.id.tv_select_all);
        tvSave = view.findViewById(R.id.tv_save);
        tvNoticeTip = view.findViewById(R.id.tv_notice_tip);
        switchNightDisturb = view.findViewById(R.id.switch_night_disturb);

        // The adapter holds the application context, which it uses only to persist selections, so
        // it keeps no reference to the activity.
        adapter = new NoticeAdapter(requireContext().getApplicationContext());
        // Each flip of a row switch calls back here so the select-all label can switch between
        // select and deselect.
        adapter.setOnSelectionChangedListener(this::updateActionViews);
        recyclerNotice.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerNotice.setAdapter(adapter);
        setupNoticeTip();

        // Unlike the app switches, this one writes to preferences at once, with no Save step.
        switchNightDisturb.setChecked(RingMessageNotifyHelper.isNightDisturbEnabled(requireContext()));
        switchNightDisturb.setOnCheckedChangeListener((buttonView, isChecked) ->
                RingMessageNotifyHelper.setNightDisturbEnabled(requireContext(), isChecked));

        // toggleSelectAll does not fire the selection listener, so the label is refreshed here by
        // hand.
        tvSelectAll.setOnClickListener(v -> {
            if (adapter != null) {
                adapter.toggleSelectAll();
                updateActionViews();
            }
        });

        // Only rows whose state differs from the last loaded or saved snapshot are written. The
        // toast shows even when nothing changed.
        tvSave.setOnClickListener(v -> {
            if (adapter != null) {
                adapter.saveSelection();
                updateActionViews();
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_callTrans_34));
            }
        });
    }

    /**
     * Turns the keep-alive title inside the tip text into a link. If the translated tip does not
     * contain the title verbatim, indexOf returns -1 and plain text is shown.
     */
    private void setupNoticeTip() {
        String tipText = getString(R.string.ai_ring_notice_tip);
        String keepAliveText = getString(R.string.ai_ring_keep_alive_setting_title);
        int startIndex = tipText.indexOf(keepAliveText);
        if (startIndex < 0) {
            tvNoticeTip.setText(tipText);
            return;
        }

        SpannableString spannableString = new SpannableString(tipText);
        // The span covers exactly the title's characters. For example, a title of 6 chars found at
        // index 10 spans 10 to 16, exclusive at both ends.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openKeepAliveSettingPage();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.theme));
                ds.setUnderlineText(false);
            }
        }, startIndex, startIndex + keepAliveText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvNoticeTip.setText(spannableString);
        // LinkMovementMethod routes touches to the ClickableSpan, and without it the link does not
        // respond. The transparent highlight hides the pressed background.
        tvNoticeTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoticeTip.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void initData(Context context) {
        // Also called from onResume, so the list and permission state are checked again after the
        // user returns from system settings.
        refreshNoticeApps();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshNoticeApps();
    }

    private void refreshNoticeApps() {
        // Guards against calls after the fragment is detached, or before initView built the
        // adapter.
        if (!isAdded() || adapter == null) {
            return;
        }

        // Without access, the list is cleared so no stale rows remain, which also hides the
        // select-all button.
        if (!RingMessageNotifyHelper.hasNotificationListenerPermission(requireContext())) {
            adapter.setData(new ArrayList<>());
            updateActionViews();
            showPermissionDialog();
            return;
        }

        // The service is nudged before loading. loadInstalledApps reads the saved selections, so
        // each row starts in its stored state.
        RingMessageNotifyHelper.ensureNotificationServiceRunning(requireContext());
        adapter.setData(RingMessageNotifyHelper.loadInstalledApps(requireContext()));
        updateActionViews();
    }

    private void updateActionViews() {
        // Can be reached before initView has assigned the views, so missing views are skipped.
        if (tvSelectAll == null || adapter == null) {
            return;
        }

        boolean hasApps = adapter.getItemCount() > 0;
        tvSelectAll.setVisibility(hasApps ? View.VISIBLE : View.GONE);
        if (hasApps) {
            // Select-all stays hidden for an empty list. Otherwise it reads deselect-all only when
            // every item is selected.
            tvSelectAll.setText(adapter.isAllSelected() ? R.string.ai_ring_deselect_all : R.string.ai_ring_select_all);
        }
    }

    private void showPermissionDialog() {
        FragmentActivity activity = getActivity();
        // Skips when the activity is finishing or destroyed, since a dialog cannot be attached to
        // it.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // onResume may run this repeatedly while access is missing, so an open dialog is not
        // replaced.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }

        // Reuses a two-button dialog layout and overwrites its title, message and button texts.
        View contentView = View.inflate(activity, R.layout.dialog_delete_sports_device, null);
        CommonDialog dialog = new CommonDialog(activity, contentView);
        permissionDialog = dialog;
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        TextView tvCancel = contentView.findViewById(R.id.btn_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.btn_confirm);

        tvTitle.setText(R.string.ai_ring_permission_title);
        tvMessage.setText(getString(R.string.ai_ring_permission_message)
                + "\n\n"
                + getString(R.string.ai_ring_permission_sub_message));
        tvCancel.setText(R.string.ai_watch_cancel);
        tvConfirm.setText(R.string.ai_ring_go_setting);
        tvConfirm.setTextColor(requireContext().getColor(R.color.theme));

        tvCancel.setOnClickListener(v -> dialog.dismissDialog());
        tvConfirm.setOnClickListener(v -> {
            dialog.dismissDialog();
            openNotificationListenerSettings();
        });
    }

    /**
     * startActivity throws if nothing handles the settings action, so the failure becomes a long
     * toast instead of a crash.
     */
    private void openNotificationListenerSettings() {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLong(getString(R.string.ai_ring_open_setting_failed));
        }
    }

    /**
     * Opens the keep-alive page through the ring content activity, which selects the page by a
     * fixed code.
     */
    private void openKeepAliveSettingPage() {
        RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(
                requireActivity(),
                12
        );
    }

    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Dismisses an open dialog before the view goes away so its window is not left attached.
     * Clearing the field lets the next refresh build a fresh one.
     */
    @Override
    public void onDestroyView() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismissDialog();
        }
        permissionDialog = null;
        super.onDestroyView();
    }
}
