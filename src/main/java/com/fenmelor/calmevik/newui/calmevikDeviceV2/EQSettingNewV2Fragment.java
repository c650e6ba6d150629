/*
 * Shows the EQ modes configured for the connected device's product as a list and sends the chosen
 * mode's command over Bluetooth. On startup it looks up the product entry by the connected
 * device's name, fills the adapter with that entry's EQ list, registers observers and then sends a
 * status query. Tapping a row only sends a command. The highlighted row changes when a device
 * notification arrives and updateUIOnNotify passes byte 3 of it to the adapter as the selected
 * type. A disconnect notification closes the hosting activity.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentNewEqSetV2Binding;
import com.fenmelor.calmevik.databinding.ItemEqLayoutV2Binding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;

import java.util.Collections;
import java.util.List;

public class EQSettingNewV2Fragment extends BaseFragment {

    /**
     * Command strings sent for each EQ mode; getEqProtocolByCmd pairs each with the EQ_ type value
     * of the same name.
     */
    public static final String EQ_CMD_DEF = "aa390100";
    public static final String EQ_CMD_POP = "aa390101";
    public static final String EQ_CMD_ROCK = "aa390102";
    public static final String EQ_CMD_CLASSICAL = "aa390103";
    public static final String EQ_CMD_LYRIC = "aa390104";
    public static final String EQ_CMD_SOFT = "aa390105";
    public static final String EQ_CMD_VOICE = "aa390108";

    /**
     * Mode type values compared against EqListBean.getType() and against byte 3 of device
     * notifications; 6 and 7 have no entry here, so items of those types send nothing.
     */
    public static final int EQ_DEF = 0;       //默认
    public static final int EQ_POP = 1;       //流行
    public static final int EQ_ROCK = 2;      //摇滚
    public static final int EQ_CLASSICAL = 3; //古典
    public static final int EQ_LYRIC = 4;     //抒情
    public static final int EQ_SOFT = 5;       //柔和
    public static final int EQ_VOICE = 8;

    private FragmentNewEqSetV2Binding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private CalmevikProductBean.ChildrenBean childrenBean;
    private List<CalmevikProductBean.EqListBean> eqList;
    private EqListAdapter eqListAdapter;

    @Override
    protected void initView(View view) {
        binding = FragmentNewEqSetV2Binding.bind(view);
        // Both view models come from the application-level store, so they are shared with any
        // other screen that asks the same owner.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);

        // Must run before the product lookup below, because setEqList is called on the adapter
        // this creates.
        initRecyclerView();
        view.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });

        //获取当前连接机型的产品信息，并读取其EQ配置
        if (BluetoothDeviceViewModel.isConnected()) {
            childrenBean = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());

            // With no matching product entry the adapter keeps its empty list and no rows show.
            if (childrenBean!=null){
                //EQ模式功能配置
                eqList = childrenBean.getEqList();
                eqListAdapter.setEqList(eqList);
            }
        }
    }

    @Override
    protected void initData(Context context) {
        observeLiveData();
        // Observers are registered first so the reply to this status query is handled by
        // updateUIOnNotify.
        sendGetDeviceStatueCMD();
    }


    protected void sendGetDeviceStatueCMD() {
        //发送查询指令
        bluetoothDeviceViewModel.sendDataSafety("aa760100", true);
    }


    private void initRecyclerView() {
        eqListAdapter = new EqListAdapter();
        binding.rvEqSet.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvEqSet.setAdapter(eqListAdapter);
    }

    //0默认 1流行 2摇滚 3古典 4抒情 5柔和 8
    private void sendEQSettingByCmd(int type) {
        // Does nothing when the type has no command, e.g. type 6 yields null here and no data is
        // sent.
        String data = getEqProtocolByCmd(type);
        if (data != null) {
            bluetoothDeviceViewModel.sendDataSafety(data, true);
        }
    }

    /* 获取EQ控制的协议 */
    private String getEqProtocolByCmd(int index) {
        // Stays null for any index other than 0 to 5 and 8; e.g. 8 maps to EQ_CMD_VOICE.
        String result = null;
        switch (index) {
            case EQ_DEF:
                result = EQ_CMD_DEF;
                break;
            case EQ_POP:
                result = EQ_CMD_POP;
                break;
            case EQ_ROCK:
                result = EQ_CMD_ROCK;
                break;
            case EQ_CLASSICAL:
                result = EQ_CMD_CLASSICAL;
                break;
            case EQ_LYRIC:
                result = EQ_CMD_LYRIC;
                break;
            case EQ_SOFT:
                result = EQ_CMD_SOFT;
                break;
            case EQ_VOICE:
                result = EQ_CMD_VOICE;
                break;
        }
        return result;
    }

    private void observeLiveData() {
        // Bound to the view lifecycle, so both observers stop when the fragment's view is
        // destroyed.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), result -> {
            updateUIOnNotify(result);
        });
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), device -> {
            if (device != null) {
                getActivity().finish();
            }
        });
    }

    private void updateUIOnNotify(byte[] result) {
        // Only notifications whose second byte is 0x39 or 0x76 change the selection; all others
        // are ignored.
        if (result[1] == (byte) 0x39 || result[1] == (byte) 0x76) {
            updateEqUIByData(result);
        }
    }


    /* 根据设备返回的数据，更新EQ模式选项 */
    private void updateEqUIByData(byte[] data) {
        // Masking with 0xFF reads the byte as 0 to 255 instead of a signed value, so it compares
        // with the int item types; e.g. 0x08 gives 8 and selects the row whose type is 8.
        int eqType = data[3] & 0xFF;
        changeUI(eqType);
    }


    private void changeUI(int currentMode) {
        // The adapter is created in initView, so this only matters if a notification arrives
        // before that.
        if (eqListAdapter != null) {
            eqListAdapter.setSelectedCmd(currentMode);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_new_eq_set_v2;
    }

    private class EqListAdapter extends RecyclerView.Adapter<EqListAdapter.EqViewHolder> {

        private List<CalmevikProductBean.EqListBean> dataList = Collections.emptyList();
        /**
         * Starts at -1 so no row appears selected until the device reports a mode.
         */
        private int selectedCmd = -1;

        void setEqList(List<CalmevikProductBean.EqListBean> list) {
            // A null list becomes an empty one so getItemCount and onBindViewHolder never see
            // null.
            this.dataList = (list == null) ? Collections.emptyList() : list;
            notifyDataSetChanged();
        }

        void setSelectedCmd(int cmd) {
            this.selectedCmd = cmd;
            // Every row is rebound because both the previously and the newly selected row change.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public EqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemEqLayoutV2Binding binding = ItemEqLayoutV2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EqViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull EqViewHolder holder, int position) {
            CalmevikProductBean.EqListBean item = dataList.get(position);
            holder.binding.tvTitle.setText(item.getName());
            holder.binding.tvDesc.setText(item.getDesc());
            GlideUtil.loadImg(holder.binding.ivPic.getContext(), item.getIcon(), holder.binding.ivPic);
            // A row is selected when its type equals the last type the device reported, not the
            // last one tapped.
            holder.binding.eqChoice.setSelected(item.getType() == selectedCmd);
            holder.binding.getRoot().setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Sends only; the highlight follows once the device's notification comes back
                    // through updateUIOnNotify.
                    sendEQSettingByCmd(item.getType());
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class EqViewHolder extends RecyclerView.ViewHolder {
            private final ItemEqLayoutV2Binding binding;

            EqViewHolder(@NonNull ItemEqLayoutV2Binding viewBinding) {
                super(viewBinding.getRoot());
                this.binding = viewBinding;
            }
        }
    }
}
