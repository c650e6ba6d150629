/*
 * Lists device products and lets the user narrow them with a search box, then opens
 * AddDeviceActivity for the tapped product. Product groups from
 * commonViewModel.deviceListResultData are flattened into childrenDTOS. resetAdapterData rebuilds
 * the adapter list from childrenDTOS and the current query, and it runs both when new data arrives
 * and after each edit of the input. The screen closes on back, on event code 300 from the event
 * bus, or when the application-scoped onConnectSuccess emits a fresh non-null device. Tapping
 * outside the focused EditText hides the keyboard.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.adapter.DeviceSearchAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivitySearchDeviceInProducesBinding;
import com.calmevik.common.aiuikugou.utils.FileNameTextWatcher;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDeviceInProducesActivity extends BaseActivity {

    private DeviceSearchAdapter adapter;
    private ActivitySearchDeviceInProducesBinding binding;
    private FileNameTextWatcher textWatcher;
    /**
     * Full flattened product list and the only source that filtering reads from; the adapter gets
     * either this list or a new filtered list built from it.
     */
    private List<CalmevikProductBean.ChildrenBean> childrenDTOS = new ArrayList<>();
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
        // Only event code 300 is acted on; any other code leaves the screen open.
        if (msg.getEventCode() == 300) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchDeviceInProducesBinding.inflate(getLayoutInflater());
        // Scoped to the application, so onConnectSuccess is shared across screens. LiveData sends
        // its latest value to a new observer, so a non-null device left from an earlier connection
        // is skipped on that first delivery.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        setContentView(binding.getRoot());
        setPaddingBottom(this, binding.getRoot());
        // Observers registered in initData receive values only once the activity is at least
        // STARTED, which is after onCreate, so initView has already created the adapter that
        // resetAdapterData uses.
        initData();
        initView();
    }

    private void initData() {
        commonViewModel.deviceListResultData.observe(this, new Observer<List<CalmevikProductBean>>() {
            @Override
            public void onChanged(List<CalmevikProductBean> deviceViewModelDeviceListResult) {
                if (deviceViewModelDeviceListResult != null) {
                    // Clearing first makes each new emission replace the list instead of adding to
                    // it; a null emission is skipped, which keeps the previous products.
                    childrenDTOS.clear();
                    for (CalmevikProductBean deviceListResultObjectBean : deviceViewModelDeviceListResult) {
                        childrenDTOS.addAll(deviceListResultObjectBean.getChildren());
                    }
                    resetAdapterData();
                }
            }
        });

        // A one-element array is used because a lambda can only capture effectively final locals,
        // and the flag has to be changed from inside the observer.
        final boolean[] skipStale = {bluetoothDeviceViewModel.onConnectSuccess.getValue() != null};
        bluetoothDeviceViewModel.onConnectSuccess.observe(this,device->{
            if (skipStale[0]) {
                skipStale[0] = false;
                return;
            }
            // A null value is ignored, so only an actual connected device closes the screen.
            if (device !=null){
                finish();
            }
        });
    }

    private void initView() {
        RecyclerView recySearchDevice = binding.recySearchDevice;
        recySearchDevice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceSearchAdapter();
        recySearchDevice.setAdapter(adapter);

        // position indexes adapter.getData(), the filtered list currently shown, so it matches the
        // row the user tapped.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            toAddDeviceActivity(position);
        });

        binding.ivClean.setOnClickListener(new OnClickLongTimeEvent() {
            @Override
            public void singleClick(View v) {
                // Setting empty text notifies the TextWatcher added in initView, and the list is
                // rebuilt only through that watcher's afterTextChanged callback.
                binding.etInput.setText("");
            }
        });

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });

        textWatcher = new FileNameTextWatcher(binding.etInput);
        textWatcher.setOnTextChanged(new FileNameTextWatcher.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                resetAdapterData();
            }
        });
        binding.etInput.addTextChangedListener(textWatcher);
    }

    private void toAddDeviceActivity(int position) {
        Intent intent = new Intent(this, AddDeviceActivity.class);
        Bundle bundle = new Bundle();
        // The GIF extra prefers webp and falls back to gif when webp is empty, so webp "" and gif
        // "a.gif" give "a.gif"; the whole bean is also passed as a Serializable.
        bundle.putInt("pid", adapter.getData().get(position).getPid());
        bundle.putString("url_gif", TextUtils.isEmpty(adapter.getData().get(position).getWebp()) ?
                adapter.getData().get(position).getGif() : adapter.getData().get(position).getWebp());
        bundle.putString("device_name", adapter.getData().get(position).getProductName());
        bundle.putString("show_name",adapter.getData().get(position).getBtName());
        bundle.putSerializable("CalmevikProductBeanChildren", adapter.getData().get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Rebuilds the adapter list from the current query; an empty query restores the full list and
     * hides both the empty image and the clear icon.
     */
    private void resetAdapterData() {
        String content = binding.etInput.getText().toString();
        if (content.isEmpty()) {
            adapter.setList(childrenDTOS);
            binding.recySearchDevice.setVisibility(View.VISIBLE);
            binding.ivEmpty.setVisibility(View.GONE);
            binding.ivClean.setVisibility(View.GONE);
        } else {
            binding.ivClean.setVisibility(View.VISIBLE);
            List<CalmevikProductBean.ChildrenBean> data = new ArrayList<>();
            for (CalmevikProductBean.ChildrenBean datum : childrenDTOS) {
                // Both sides are lowercased, trimmed and stripped of spaces, so product "Sleep Pod
                // X" becomes "sleeppodx" and query " Pod x" becomes "podx", which matches. The
                // display name is checked only when the product name fails and it is non-null, and
                // else-if keeps an item from being added twice.
                if (datum.getProductName().toLowerCase().trim().replaceAll(" ", "").contains(content.toLowerCase().trim().replaceAll(" ", ""))) {
                    data.add(datum);
                } else if (datum.getDisplayName() != null && datum.getDisplayName().toLowerCase().trim().replaceAll(" ", "").contains(content.toLowerCase().trim().replaceAll(" ", ""))) {
                    data.add(datum);
                }
            }
            // When nothing matches, the empty image replaces the list, but the adapter still
            // receives the empty list.
            if (data.isEmpty()) {
                binding.recySearchDevice.setVisibility(View.GONE);
                binding.ivEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.recySearchDevice.setVisibility(View.VISIBLE);
                binding.ivEmpty.setVisibility(View.GONE);
            }
            adapter.setList(data);
        }
    }

    /**
     * Runs for every touch before normal dispatch and only acts on ACTION_DOWN; super is always
     * called, so the tap still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect p = new Rect();
                v.getGlobalVisibleRect(p);
                if (!p.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    AppUtil.hideKeyboard(v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
