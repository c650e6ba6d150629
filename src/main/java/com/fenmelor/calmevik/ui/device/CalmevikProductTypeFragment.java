/*
 * Shows product types in a two-column grid fed by CommonViewModel.deviceListResultData, and opens
 * list and search screens from it. Tapping an item opens ProductListShowActivity with the tapped
 * position and that item's product name, and the search bar opens SearchDeviceInProducesActivity.
 * Both view models are obtained with the application instance as owner, so their data is shared
 * beyond this fragment. A successful connection reported through
 * BluetoothDeviceViewModel.onConnectSuccess finishes the host activity. initView must run before
 * initData, because the observers use the adapter and view models set up there.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentCalmevikProductTypeBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikProductTypeFragment extends BaseFragment {
    private MyHandler myHandler;
    private FragmentCalmevikProductTypeBinding binding;
    public CommonViewModel commonViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * Message codes for MyHandler; only TIMEOUT_TAG is acted on there.
     */
    private final int TIMEOUT_TAG = 1;
    private final int SCANNING_UI_SHOW_TIME = 2;

    private boolean isCanShowResult = false;

    private ProductTypeAdapter mAdapter;

    @Override
    protected void initView(View view) {
        initBinding(view);
        mAdapter = new ProductTypeAdapter();
        binding.recyTypeDevice.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyTypeDevice.setAdapter(mAdapter);

        // Passes the tapped position along with the product name of the same item from the
        // adapter's current data.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), ProductListShowActivity.class);
            intent.putExtra("deviceTypePosition", position);
            intent.putExtra("title", mAdapter.getData().get(position).getProductName());
            startActivity(intent);
        });

        binding.llSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(getActivity(), SearchDeviceInProducesActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroyView, so the subscriber follows the
        // view's lifetime; registering again without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initBinding(View v) {
        binding = FragmentCalmevikProductTypeBinding.bind(v);
        // Both view models come from a provider owned by the application instance, so other
        // screens using that owner get the same instances, and the instances outlive this
        // fragment.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_product_type;
    }

    @Override
    protected void initData(Context context) {
        initObserver();
    }

    private void initObserver() {

        // Bound to the view lifecycle owner, so updates stop when the view is destroyed; a null
        // list leaves the grid unchanged.
        commonViewModel.deviceListResultData.observe(this.getViewLifecycleOwner(),
                new Observer<List<CalmevikProductBean>>() {
            @Override
            public void onChanged(List<CalmevikProductBean> list) {
                if (list != null) {
                    mAdapter.setList(list);
                }
            }
        });

        //先置空，避免开始观察时收到上一次的连接结果
        bluetoothDeviceViewModel.onConnectSuccess.setValue(null);
        // Observed with the fragment itself as owner, unlike the list above. Any non-null device
        // finishes the host activity, while null values, such as the reset just above, are
        // ignored.
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice == null){
                    return;
                }
                //连接成功后关闭页面
                getActivity().finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap){
        if (messageWrap.getEventCode() == 200){
            messageWrap.getMessage();
        }
    }

    private class MyHandler extends Handler {
        CalmevikProductTypeFragment scanningFragment;

        public MyHandler(WeakReference<CalmevikProductTypeFragment> weakReference) {
            scanningFragment = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only TIMEOUT_TAG shows a toast; every other code is ignored.
            if (msg.what == TIMEOUT_TAG){
                ToastUtils.show(R.string.ad_main_11);
            }
        }
    }

    private class MyOnClickEvent extends OnClickEvent{
        @Override
        public void singleClick(View v) {

        }
    }
}
