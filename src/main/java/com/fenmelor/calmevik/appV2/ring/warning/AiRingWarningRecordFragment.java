/*
 * Shows one kind of ring health warning as a paged list, chosen by the type passed to newInstance.
 * On setup, initView reads that type and resolves a threshold from the sync manager or a per-type
 * default. It hands both to the view model before binding the list, so every page request carries
 * them. A long press deletes one record and the clear button deletes all records of this type,
 * each after a confirmation dialog. A successful delete reloads the list through the observed
 * LiveData.
 */
package com.fenmelor.calmevik.appV2.ring.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingHealthHistorySyncManager;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentAiRingWarningRecordBinding;
import com.calmevik.common.widget.CommonDialog;

import java.util.Collections;

public class AiRingWarningRecordFragment extends BaseFragment {

    /**
     * Warning type codes shared with the adapter and the view model. TYPE_HEART (0) is also the
     * value used when no type is given.
     */
    public static final int TYPE_HEART_HIGH = 1;
    public static final int TYPE_SPO2_LOW = 3;
    public static final int TYPE_TEMP_HIGH = 4;
    public static final int TYPE_HEART_LOW = 2;
    public static final int TYPE_HEART = 0;

    private static final String ARG_RECORD_TYPE = "arg_record_type";
    /**
     * Delete modes sent in DeleteWarningRecordRequest: 1 removes the listed ids, 2 removes every
     * record of the warning type.
     */
    private static final int DELETE_TYPE_IDS = 1;
    private static final int DELETE_TYPE_ALL = 2;

    /**
     * Set from the arguments in initView. It picks the title, the threshold, the delete scope and
     * the adapter's fallback type.
     */
    private int recordType = TYPE_HEART;
    private FragmentAiRingWarningRecordBinding binding;
    private AiRingWarningRecordViewModel viewModel;
    private AiRingWarningRecordAdapter adapter;

    /**
     * Passes the type through arguments rather than a constructor parameter, so the same type is
     * read back in initView.
     */
    public static AiRingWarningRecordFragment newInstance(int recordType) {
        AiRingWarningRecordFragment fragment = new AiRingWarningRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RECORD_TYPE, recordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_warning_record;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View parent) {
        binding = FragmentAiRingWarningRecordBinding.bind(parent);

        // Without arguments, recordType keeps TYPE_HEART, which gives the heart-high title and a
        // threshold of 100.
        if (getArguments() != null) {
            recordType = getArguments().getInt(ARG_RECORD_TYPE, TYPE_HEART);
        }
        viewModel = new ViewModelProvider(this).get(AiRingWarningRecordViewModel.class);
        // Must run before initData, because loading pages reads the type and threshold stored
        // here.
        viewModel.setWarningParams(recordType, getThresholdValue());

        binding.ivBack.setOnClickListener(v -> navigateBack());
        binding.tvClear.setOnClickListener(v -> showClearAllDialog());
        binding.tvTitle.setText(getTitle());
        adapter = new AiRingWarningRecordAdapter();
        // Records with type 0 are then labelled with this screen's type.
        adapter.setDefaultWarningType(recordType);
        // Returning true consumes the long press, so it does not also act as a click.
        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            showDeleteOneDialog(adapter.getItem(position));
            return true;
        });

        // The binding needs the view lifecycle owner so LiveData bound in the layout stops
        // updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVm(viewModel);
        binding.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.setAdapter(adapter);
        binding.setOnRefreshLoadMoreListener(viewModel);
        observeViewModel();
    }

    @Override
    protected void initData(Context context) {
        viewModel.loadData(false);
    }

    private void observeViewModel() {
        // The clear button is visible only while the current list has at least one record. A null
        // list hides it.
        viewModel.commonList.observe(getViewLifecycleOwner(), list -> binding.tvClear.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE));
        // Reloads only on success. A failed delete, posted as false, leaves the list unchanged.
        viewModel.deleteWarningRecordLiveData.observe(getViewLifecycleOwner(), delete -> {
            if (Boolean.TRUE.equals(delete)) {
                viewModel.loadData(false);
            }
        });
    }

    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Clear-all sends null ids, because mode 2 scopes the delete by warning type alone.
     */
    private void showClearAllDialog() {
        showDeleteConfirmDialog(getString(R.string.ai_ring_warning_record_clear_confirm),
                getString(R.string.ai_ring_warning_record_clear),
                () -> viewModel.deleteWarningRecords(new DeleteWarningRecordRequest(DELETE_TYPE_ALL, recordType, null)));
    }

    private void showDeleteOneDialog(WarningRecordResult.WarningRecordBean item) {
        // Records with an id of 0 or less are ignored, so no request is sent for them.
        if (item == null || item.getId() <= 0) {
            return;
        }
        showDeleteConfirmDialog(getString(R.string.ai_ring_warning_record_delete_confirm),
                getString(R.string.ai_ring_warning_record_delete),
                () -> viewModel.deleteWarningRecords(new DeleteWarningRecordRequest(
                        DELETE_TYPE_IDS,
                        recordType,
                        Collections.singletonList(item.getId()))));
    }

    private void showDeleteConfirmDialog(String title, String confirmText, Runnable confirmAction) {
        FragmentActivity activity = getActivity();
        // Skips the dialog when the host activity is gone or closing, because a dialog cannot be
        // shown on it.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_delete_sports_device, null);
        CommonDialog dialog = new CommonDialog(activity, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        tvTitle.setText(title);
        tvMessage.setVisibility(View.GONE);
        btnCancel.setText(R.string.common_cancel);
        btnConfirm.setText(confirmText);
        btnConfirm.setTextColor(requireContext().getColor(R.color.ai_ring_sync));
        btnCancel.setOnClickListener(v -> dialog.dismissDialog());
        // The dialog closes before the action runs. The action only starts the request, and the
        // list refreshes later through the observer.
        btnConfirm.setOnClickListener(v -> {
            dialog.dismissDialog();
            if (confirmAction != null) {
                confirmAction.run();
            }
        });
    }

    private String getTitle() {
        if (recordType == TYPE_SPO2_LOW) {
            return getString(R.string.ai_ring_warning_record_title_spo2_low);
        }
        if (recordType == TYPE_TEMP_HIGH) {
            return getString(R.string.ai_ring_warning_record_title_temp_high);
        }
        if (recordType == TYPE_HEART_LOW) {
            return getString(R.string.ai_ring_warning_record_title_heart_low);
        }
        return getString(R.string.ai_ring_warning_record_title_heart_high);
    }

    /**
     * A value configured in the sync manager wins. Otherwise the per-type default applies, for
     * example 90 for SpO2.
     */
    private float getThresholdValue() {
        Float configValue = RingHealthHistorySyncManager.getInstance().getWarningThresholdValue(recordType);
        if (configValue != null) {
            return configValue;
        }
        return getDefaultThresholdValue();
    }

    /**
     * Heart high and any unknown type fall through to 100.
     */
    private float getDefaultThresholdValue() {
        if (recordType == TYPE_HEART_LOW) {
            return 40f;
        }
        if (recordType == TYPE_SPO2_LOW) {
            return 90f;
        }
        if (recordType == TYPE_TEMP_HIGH) {
            return 37f;
        }
        return 100f;
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null;
        super.onDestroyView();
    }
}
