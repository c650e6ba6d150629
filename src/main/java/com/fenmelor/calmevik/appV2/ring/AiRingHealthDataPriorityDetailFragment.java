/*
 * Lets the user choose which device supplies one health data category by dragging rows into order.
 * The category's name, description and module id come from the host activity's Intent, and the
 * module id drives the view model's load. The device list the view model posts is mapped into
 * adapter items. Dragging starts only from a row's handle, and each swap rewrites the tags so that
 * only the first row is marked preferred. That first row's device is then sent back through the
 * view model.
 */
package com.fenmelor.calmevik.appV2.ring;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentAiRingHealthDataPriorityDetailBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AiRingHealthDataPriorityDetailFragment extends BaseFragment {

    private FragmentAiRingHealthDataPriorityDetailBinding binding;
    private AiRingHealthDataPriorityDetailAdapter adapter;
    private AiRingHealthDataPriorityDetailViewModel viewModel;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_health_data_priority_detail;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentAiRingHealthDataPriorityDetailBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(AiRingHealthDataPriorityDetailViewModel.class);
        adapter = new AiRingHealthDataPriorityDetailAdapter();
        binding.ivBack.setOnClickListener(v -> navigateBack());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // The title and description come straight from the Intent, while the device list arrives
        // later through the observer set up next.
        renderDetail();
        observeData();
        initDragSort();
    }

    @Override
    protected void initData(Context context) {
        // This runs after initView has created the view model, which the base class order must
        // keep, or the call would hit a null field.
        viewModel.loadPriorityDeviceList(getHealthModuleId());
    }

    private void renderDetail() {
        String name = requireActivity().getIntent().getStringExtra("ring_health_source_name");
        String desc = requireActivity().getIntent().getStringExtra("ring_health_source_desc");
        binding.tvTitle.setText(name == null ? "" : name);
        binding.tvSourceDesc.setText(desc == null ? "" : desc);
    }

    private void initDragSort() {
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0) {
            // Long-press dragging on the whole row is disabled, so a drag begins only through
            // startDrag from the handle listener below.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getBindingAdapterPosition();
                int toPos = target.getBindingAdapterPosition();
                // A holder that is being removed or rebound reports NO_POSITION. Refusing the move
                // here keeps the swap from indexing the list with -1.
                if (fromPos == RecyclerView.NO_POSITION || toPos == RecyclerView.NO_POSITION) {
                    return false;
                }
                List<AiRingHealthDataPriorityDetailAdapter.DevicePriorityItem> data = adapter.getData();
                if (fromPos < 0 || toPos < 0 || fromPos >= data.size() || toPos >= data.size()) {
                    return false;
                }
                // ItemTouchHelper calls onMove once per row crossed, so dragging row 0 down to row
                // 2 takes two swaps: (0,1) and then (1,2).
                Collections.swap(data, fromPos, toPos);
                adapter.notifyItemMoved(fromPos, toPos);
                // The tags are refreshed on every swap, so each intermediate order also sends its
                // first device to the view model, not only the final drop.
                refreshPriorityTags();
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // no-op
            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        adapter.setOnDragHandleLongClickListener(viewHolder -> {
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(viewHolder);
            }
        });
    }

    private void refreshPriorityTags() {
        List<AiRingHealthDataPriorityDetailAdapter.DevicePriorityItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setTag(i == 0
                    ? getString(R.string.ai_ring_health_priority_preferred)
                    : "");
        }
        // The "tag" payload routes to the adapter's payload convert, which rebinds in place so the
        // row being dragged keeps its view.
        adapter.notifyItemRangeChanged(0, data.size(), "tag");
        if (!data.isEmpty()) {
            // This sends the device in row 0 whether or not it changed. The view model ignores ids
            // of 0 or less.
            viewModel.updatePriorityDevice(getHealthModuleId(), data.get(0).getUserDeviceId());
        }
    }

    private void observeData() {
        viewModel.priorityDeviceListLiveData.observe(getViewLifecycleOwner(), bodyList -> {
            // The LiveData can deliver after onDestroyView has cleared the binding, and this guard
            // stops the list from being set then.
            if (binding == null) return;
            adapter.setList(bodyList == null ? new ArrayList<>() : mapDeviceList(bodyList));
        });
    }

    private int getHealthModuleId() {
        String value = requireActivity().getIntent().getStringExtra("ring_health_source_tag");
        if (TextUtils.isEmpty(value)) {
            // A missing extra or a non-numeric one such as "abc" falls back to module 1, which is
            // the first category in the list screen.
            return 1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private List<AiRingHealthDataPriorityDetailAdapter.DevicePriorityItem> mapDeviceList(List<AiRingHealthDataPriorityDetailViewModel.PriorityDeviceBean> source) {
        List<AiRingHealthDataPriorityDetailAdapter.DevicePriorityItem> list = new ArrayList<>();
        for (AiRingHealthDataPriorityDetailViewModel.PriorityDeviceBean bean : source) {
            if (bean == null) continue;
            // Only an isPreferred value of exactly 1 gets the preferred label. Any other value
            // leaves the tag empty.
            String tag = bean.getIsPreferred() == 1
                    ? getString(R.string.ai_ring_health_priority_preferred)
                    : "";
            list.add(new AiRingHealthDataPriorityDetailAdapter.DevicePriorityItem(
                    safeText(bean.getDeviceName()),
                    getDeviceInfoText(bean.getDeviceSn()),
                    tag,
                    R.mipmap.ic_test_pic_z9,
                    bean.getIcon(),
                    bean.getUserDeviceId()
            ));
        }
        return list;
    }

    private String safeText(String value) {
        return value == null ? "" : value;
    }

    /**
     * A value with a colon is labelled as a MAC address and any other value as a serial number.
     * For example, "AA:BB" gives "Mac : AA:BB", "12345" gives "SN : 12345", and null gives "SN :
     * ".
     */
    private String getDeviceInfoText(String deviceSn) {
        String text = safeText(deviceSn);
        String p = "SN : ";
        if(text.contains(":")){
            p = "Mac : ";
        }
        return p+ text;
    }

    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped before the view goes away, which the observer's null check relies
        // on.
        binding = null;
        super.onDestroyView();
    }
}
