/*
 * Shows a paged, refreshable list of points purchase records in a RecyclerView. onViewCreated
 * builds the view models, the adapter and the data binding, and subscribes to the view model's
 * record LiveData. onResume then attaches a fresh empty view and asks the view model to load. The
 * view model acts as the refresh and load-more listener, and each list it publishes shows or hides
 * the empty view. Tapping iv_back opens PointsSuccessActivity.
 */
package com.fenmelor.calmevik.newui.points;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.FragmentObtainBinding;
import com.calmevik.common.base.OnClickEvent;

import java.util.List;

public class PointsObtainFragment extends Fragment {
    private FragmentObtainBinding binding;
    private PointsObtainViewModel viewModel;
    public CommonViewModel commonViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    PointsObtainAdapter mAdapter; // 列表适配器
    private View mEmptyView;
    private TextView mEmptyTextView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty view is inflated against rvObtain only for its layout params and is not
        // attached. This runs on every resume, so a new empty view replaces the previous one on
        // the adapter each time.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view_points_record, binding.rvObtain, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
        // The empty view starts hidden so the empty state does not flash before the first list
        // arrives.
        mEmptyView.setVisibility(View.GONE);
        mAdapter.setEmptyView(mEmptyView);
        // mAdapter and viewModel are set in initBinding from onViewCreated, which the fragment
        // lifecycle runs before onResume.
        viewModel.loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentObtainBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        initBinding();
    }

    /**
     * Observing with the view lifecycle owner stops updates once the view is destroyed, even while
     * the fragment itself lives on.
     */
    private void initData() {
        // 列表数据
        viewModel.mRecordListLiveData.observe(this.getViewLifecycleOwner(), new Observer<List<PointsListBean.DataBean.RecordsBean>>() {
            @Override
            public void onChanged(List<PointsListBean.DataBean.RecordsBean> recordsBeans) {
                // A null or empty list shows the empty view, and any record hides it. The
                // mEmptyView null checks cover a value that arrives before onResume has created
                // the view.
                if (recordsBeans != null && !recordsBeans.isEmpty()) {
                    if (mEmptyView != null) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                } else {
                    if (mEmptyView != null) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    private void initBinding() {
        // CommonViewModel and BluetoothDeviceViewModel come from the application-scoped provider
        // and are shared across screens, while PointsObtainViewModel is scoped to this fragment.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        viewModel = new ViewModelProvider(this).get(PointsObtainViewModel.class);
        binding.setLifecycleOwner(this);
        // The view model must be created above before it is bound here and registered as the
        // refresh listener below.
        binding.setVm(viewModel);
        viewModel.enableRefresh.set(true);
        binding.setOnClick(onClickEvent);
        binding.setOnRefreshLoadMoreListener(viewModel);//刷新事件
        mAdapter = new PointsObtainAdapter();
        binding.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.setAdapter(mAdapter);

    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View widget) {
            int i = widget.getId();
            if (i == R.id.iv_back) {
                startActivity(new Intent(getActivity(), PointsSuccessActivity.class));

            }
        }
    };


    private class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View widget) {
        }
    }
}
