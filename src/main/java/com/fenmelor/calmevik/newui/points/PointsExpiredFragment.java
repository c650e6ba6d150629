/*
 * Hosts the expired points list. onCreateView inflates the binding, onViewCreated wires the
 * ViewModel, refresh listener and adapter, and every onResume rebuilds the empty view and reloads.
 * No LiveData observer is registered here, and the adapter and ViewModel are handed to the binding
 * instead.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.FragmentExpiredBinding;
import com.calmevik.common.base.OnClickEvent;

public class PointsExpiredFragment extends Fragment {

    private FragmentExpiredBinding binding;

    private View mEmptyView;
    private TextView mEmptyTextView;
    PointsExpiredAdapter mAdapter;
    private PointsExpiredViewModel viewModel;
    public CommonViewModel commonViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the fragment replaces the empty view and starts
        // a fresh load. It relies on onViewCreated having already created mAdapter and viewModel,
        // which the fragment lifecycle guarantees before onResume.
        mEmptyView = LayoutInflater.from(PointsExpiredFragment.this.getActivity())
                .inflate(R.layout.layout_empty_view_points_record, binding.rvExpired, false);
        mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);
        mAdapter.setEmptyView(mEmptyView);
        viewModel.loadData(false);


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentExpiredBinding.inflate(inflater, container, false);

        return binding.getRoot();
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

    private final OnClickEvent onClickEvent = new MyOnClickEvent();

    private class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {


        }


    }


    private void initBinding() {
        // These two come from the application-scoped store and are shared with other screens. The
        // list ViewModel below belongs to this fragment alone.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);

        // Scoped to this fragment, so its paging state survives configuration changes but not
        // removal of the fragment.
        viewModel = new ViewModelProvider(this).get(PointsExpiredViewModel.class);

        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        viewModel.enableRefresh.set(true);
        binding.setOnClick(onClickEvent);
        // The ViewModel handles the refresh and load-more gestures itself.
        binding.setOnRefreshLoadMoreListener(viewModel);

        mAdapter = new PointsExpiredAdapter();
        // getActivity() supplies the context and is non-null here, since this runs from
        // onViewCreated while the fragment is attached.
        binding.setLayoutManager(new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false));

        binding.setAdapter(mAdapter);

    }

    private void initData() {

    }


}
