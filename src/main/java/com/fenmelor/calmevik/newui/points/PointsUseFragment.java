/*
 * Shows a paged, refreshable list of points consumption records. onViewCreated creates the view
 * models, the adapter and the data binding, and sets the view model as the refresh and load-more
 * listener. onResume then attaches an empty view to the adapter and starts a load through the view
 * model. No click on this screen has an action.
 */
package com.fenmelor.calmevik.newui.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.FragmentUseBinding;
import com.calmevik.common.base.OnClickEvent;

public class PointsUseFragment extends Fragment {
    private FragmentUseBinding binding;
    private PointsUseViewModel viewModel;
    public CommonViewModel commonViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    PointsUseAdapter mAdapter; // 列表适配器
    private View mEmptyView;
    private TextView mEmptyTextView;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty view is inflated against rvUse only for its layout params and is not attached.
        // A new one is made and set on the adapter on every resume.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view_points_record, binding.rvUse, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
        mAdapter.setEmptyView(mEmptyView);
        // Relies on viewModel and mAdapter from initBinding, which onViewCreated runs before
        // onResume.
        viewModel.loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUseBinding.inflate(inflater, container, false);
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

    private void initData() {
    }


    private void initBinding() {
        // The two shared view models come from the application-scoped provider. PointsUseViewModel
        // is scoped to this fragment, so it survives configuration changes but not the fragment
        // itself.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        viewModel = new ViewModelProvider(this).get(PointsUseViewModel.class);

        binding.setLifecycleOwner(this);
        // The view model is created above before it is bound here and passed as the refresh
        // listener below.
        binding.setVm(viewModel);
        viewModel.enableRefresh.set(true);
        binding.setOnClick(onClickEvent);
        // 刷新事件
        binding.setOnRefreshLoadMoreListener(viewModel);
        mAdapter = new PointsUseAdapter();
        binding.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.setAdapter(mAdapter);
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View widget) {
        }
    };


    private class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View widget) {
        }
    }
}
