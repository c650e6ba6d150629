/*
 * Lists the health data categories whose source device can be ranked, and opens the ranking screen
 * for the category the user taps. The list is built locally from string resources with fixed
 * module ids. A tap packs the item's name, description and id into Intent extras for
 * FragmentContentActivity, where the detail fragment reads them back.
 */
package com.fenmelor.calmevik.appV2.ring;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentAiRingHealthDataPriorityBinding;

import java.util.ArrayList;
import java.util.List;

public class AiRingHealthDataPriorityFragment extends BaseFragment {

    private FragmentAiRingHealthDataPriorityBinding binding;
    private AiRingHealthDataPriorityAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_ring_health_data_priority;
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentAiRingHealthDataPriorityBinding.bind(view);
        adapter = new AiRingHealthDataPriorityAdapter();
        binding.ivBack.setOnClickListener(v -> navigateBack());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // The click lambda's adapter parameter shadows the field, so it is cast back to the item
        // type. The position comes from the tapped row and indexes that adapter's data.
        adapter.setOnItemClickListener((adapter, itemView, position) ->
                openPriorityDetail((AiRingHealthDataPriorityAdapter.HealthPriorityItem) adapter.getData().get(position)));
    }

    @Override
    protected void initData(Context context) {
        adapter.setList(mockPriorityList());
    }

    private void navigateBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void openPriorityDetail(AiRingHealthDataPriorityAdapter.HealthPriorityItem item) {
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        // The extra keys below are the same strings the detail fragment reads from its activity's
        // Intent. Renaming one side alone would make the detail screen fall back to empty text and
        // module 1.
        intent.putExtra("fragment_tag", 27);
        intent.putExtra("ring_health_source_name", item.getName());
        intent.putExtra("ring_health_source_desc", item.getDesc());
        intent.putExtra("ring_health_source_tag", item.getTag());
        startActivity(intent);
    }

    /**
     * Builds four categories with module ids 1, 2, 4 and 7. Each id becomes the
     * "ring_health_source_tag" extra and then the healthModuleId sent to the server.
     */
    private List<AiRingHealthDataPriorityAdapter.HealthPriorityItem> mockPriorityList() {
        List<AiRingHealthDataPriorityAdapter.HealthPriorityItem> list = new ArrayList<>();
        list.add(new AiRingHealthDataPriorityAdapter.HealthPriorityItem(
                getString(R.string.ai_ring_health_priority_heart),
                getString(R.string.ai_ring_health_priority_heart_desc),
                1));
        list.add(new AiRingHealthDataPriorityAdapter.HealthPriorityItem(
                getString(R.string.ai_ring_health_priority_spo2),
                getString(R.string.ai_ring_health_priority_spo2_desc),
                2));
        list.add(new AiRingHealthDataPriorityAdapter.HealthPriorityItem(
                getString(R.string.ai_ring_health_priority_sleep),
                getString(R.string.ai_ring_health_priority_sleep_desc),
                4));
        list.add(new AiRingHealthDataPriorityAdapter.HealthPriorityItem(
                getString(R.string.ai_ring_health_priority_activity),
                getString(R.string.ai_ring_health_priority_activity_desc),
                7));
        return list;
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared when the view is destroyed, while the adapter stays with the
        // fragment instance.
        binding = null;
        super.onDestroyView();
    }
}
