/*
 * Shows a paged list of points purchase records. PointsDetailsViewModel loads pages and publishes
 * each one through mRecordListLiveData, PointsDetailsAdapter renders the rows, and tapping a row
 * opens PointsSuccessActivity with that record's id. The binding is built in onCreate before the
 * first load, and the empty view is rebuilt on every resume, then shown or hidden by the records
 * observer. An EventBus message with code 400 shows a toast and closes the screen.
 */
package com.fenmelor.calmevik.newui.points;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityPointsDetailsBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointsDetailsActivity extends BaseActivity {
	private final String TAG = PointsDetailsActivity.class.getSimpleName();


	private ActivityPointsDetailsBinding binding;

	private PointsDetailsViewModel viewModel;

	private ImageView view;
	private String title;
	private boolean isSeek = false;

	private CommonViewModel commonViewModel;
	private BluetoothDeviceViewModel bluetoothDeviceViewModel;
	private String showDeviceName;

	private View mEmptyView;
	private TextView mEmptyTextView;
	PointsDetailsAdapter mAdapter;


	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessage(MessageWrap message) {
		super.onGetMessage(message);
		int eventCode = message.getEventCode();
		// Other codes get only the base handling done by super.onGetMessage above.
		if (eventCode == 400) {
			ToastUtils.show(getString(R.string.cd_main_1));
			PointsDetailsActivity.this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initBinding must run before setContentView and initData, because both use the binding,
		// viewModel and mAdapter it creates.
		initBinding();
		setContentView(binding.getRoot());

		// Both ViewModels are scoped to the application, so they are shared with every screen that
		// requests them the same way. PointsDetailsViewModel, by contrast, is scoped to this
		// activity.
		bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
		commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);

		getIntent().getExtras();


		initView();

		initData();
		initEvent();
	}


	private void initBinding() {
		binding = ActivityPointsDetailsBinding.inflate(getLayoutInflater());

		viewModel = new ViewModelProvider(this).get(PointsDetailsViewModel.class);

		binding.setLifecycleOwner(this);
		binding.setVm(viewModel);
		// Turns on pull-to-refresh. The ViewModel itself is registered as the refresh and
		// load-more listener, so those gestures call back into it for pages.
		viewModel.enableRefresh.set(true);
		binding.setOnClick(onClickEvent);
		binding.setOnRefreshLoadMoreListener(viewModel);


		mAdapter = new PointsDetailsAdapter();
		binding.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

		binding.setAdapter(mAdapter);

		mBinding = binding;
	}

	private void initData() {
		// The first load starts before the observer below is attached. Because LiveData delivers
		// its latest value to a newly active observer, a page that arrives early is not missed.
		viewModel.loadData(false);

		mAdapter.setMyCustomListener(new PointsDetailsAdapter.MyCustomListener() {
			@Override
			public void onItemClick(int id) {
				Intent intent = new Intent(PointsDetailsActivity.this, PointsSuccessActivity.class);

				intent.putExtra("Points_OrderId", id);
				startActivity(intent);
			}
		});

		viewModel.mRecordListLiveData.observe(this, new Observer<List<PointsListBean.DataBean.RecordsBean>>() {
			@Override
			public void onChanged(List<PointsListBean.DataBean.RecordsBean> recordsBeans) {
				// Only visibility is toggled here. mEmptyView stays null until onResume inflates
				// it, hence the null checks.
				if (!recordsBeans.isEmpty()) {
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

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The empty view is inflated again on every resume and its visibility follows the current
		// records list. It takes rvPoints as parent only for layout params and is not attached to it.
		mEmptyView = LayoutInflater.from(this)
				.inflate(R.layout.layout_empty_view_points_record, binding.rvPoints, false);
		mEmptyTextView = mEmptyView.findViewById(R.id.txt_empty);

		List<PointsListBean.DataBean.RecordsBean> records = viewModel.mRecordListLiveData.getValue();
		// A null value means no page has arrived yet, so the empty view stays hidden rather than
		// flashing the empty state before the first load.
		mEmptyView.setVisibility(records != null && records.isEmpty() ? View.VISIBLE : View.GONE);
		mAdapter.setEmptyView(mEmptyView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initEvent() {

	}

	private void initView() {

	}

	private final OnClickEvent onClickEvent = new OnClickEvent() {

		@Override
		public void singleClick(View v) {

			// Only the back button is handled.
			if (v.getId() == R.id.iv_back) {
				finish();
			}
		}

	};

}
