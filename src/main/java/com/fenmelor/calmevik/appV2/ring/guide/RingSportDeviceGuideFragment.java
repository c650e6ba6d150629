/*
 * Shows the activity-scoped view model's priority device list and lets the user reorder it by
 * dragging a handle. Each observed bean is mapped to an adapter item, and devices flagged
 * preferred get the preferred label. A drag swaps items in place in the adapter's backing list.
 * When a drag that moved something ends, the first row takes the preferred label and its user
 * device id goes to the view model. initView creates the adapter before observeData and
 * initDragSort, because both use it.
 */
package com.fenmelor.calmevik.appV2.ring.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.AiRingHealthDataPriorityDetailViewModel;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentRingSportDeviceGuideBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RingSportDeviceGuideFragment extends BaseFragment {
    private FragmentRingSportDeviceGuideBinding binding;
    private RingSportDeviceGuideAdapter adapter;
    private AiRingHealthDataPriorityDetailViewModel viewModel;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ring_sport_device_guide;
    }

    @Override
    protected void initView(View rootView) {
        binding = FragmentRingSportDeviceGuideBinding.bind(rootView);
        // Scoped to the activity, so this fragment gets the same view model instance as the rest
        // of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(AiRingHealthDataPriorityDetailViewModel.class);
        adapter = new RingSportDeviceGuideAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        observeData();
        initDragSort();
    }

    @Override
    protected void initData(Context context) {

    }

    private void initDragSort() {
        // Allows only up and down drags; swipe flags are 0, so no swipe is ever started.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            // Set in onMove and consumed in clearView, so a long press that never swaps rows
            // triggers no refresh or view model update.
            private boolean moved;

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                List<RingSportDeviceGuideAdapter.DeviceItem> data = adapter.getData();
                // Rejects positions outside the current list, for example when the data was
                // replaced during a drag.
                if (fromPosition < 0 || toPosition < 0 || fromPosition >= data.size() || toPosition >= data.size()) {
                    return false;
                }
                // When the drag passes one row at a time, moving A from row 0 below C gives
                // swap(0,1) and then swap(1,2), leaving B, C, A.
                Collections.swap(data, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Labels and the view model are refreshed once, when the drag ends.
                moved = true;
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // clearView runs when the dragged view is released, so the labels and the view
                // model are refreshed once per drag instead of once per swap.
                if (moved) {
                    moved = false;
                    refreshPriorityTags();
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            // Turned off so that a drag starts only from the handle through startDrag below.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        adapter.setOnDragHandleLongClickListener(holder -> {
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(holder);
            }
        });
    }

    private void observeData() {
        viewModel.priorityDeviceListLiveData.observe(getViewLifecycleOwner(), items -> {
            // Skips updates that arrive after the view binding has been cleared.
            if (binding == null) {
                return;
            }
            // A null list becomes an empty one, which clears the adapter.
            adapter.setList(items == null ? new ArrayList<>() : mapDeviceList(items));
        });
    }

    private void refreshPriorityTags() {
        List<RingSportDeviceGuideAdapter.DeviceItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // The label now follows order and not the bean's isPreferred flag: row 0 gets the
            // preferred string and every other row gets "", which hides its tag.
            data.get(i).setTag(i == 0 ? getString(R.string.ai_ring_health_priority_preferred) : "");
        }
        adapter.notifyDataSetChanged();
        // An empty list sends nothing; otherwise -1 is passed along with the first row's user
        // device id.
        if (!data.isEmpty()) {
            viewModel.updatePriorityDevice(-1, data.get(0).getUserDeviceId());
        }
    }

    private List<RingSportDeviceGuideAdapter.DeviceItem> mapDeviceList(List<AiRingHealthDataPriorityDetailViewModel.PriorityDeviceBean> deviceList) {
        List<RingSportDeviceGuideAdapter.DeviceItem> deviceItems = new ArrayList<>();
        for (AiRingHealthDataPriorityDetailViewModel.PriorityDeviceBean item : deviceList) {
            // Null beans are skipped, so adapter positions can differ from the indices in the
            // source list.
            if (item == null) {
                continue;
            }
            String tag = item.getIsPreferred() == 1 ? getString(R.string.ai_ring_health_priority_preferred) : "";
            // R.mipmap.ic_z9_l is shown only when the bean's icon is null or empty.
            deviceItems.add(new RingSportDeviceGuideAdapter.DeviceItem(safeText(item.getDeviceName()), getDeviceInfoText(item.getDeviceSn()), tag, R.mipmap.ic_z9_l,item.getIcon(),item.getUserDeviceId()));
        }
        return deviceItems;
    }

    private String getDeviceInfoText(String deviceSn) {
        String value = safeText(deviceSn);
        // A colon picks the Mac prefix: "AA:BB" gives "Mac : AA:BB", while null or "" gives "SN :
        // ".
        return value.contains(":") ? "Mac : " + value : "SN : " + value;
    }

    private String safeText(String value) {
        // Maps null to "" so the callers never receive null.
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
