/*
 * Shows six fixed EQ mode rows with hard-coded icons and texts, sends the matching Bluetooth
 * command when one is tapped, and highlights the active row. A tap both sends the command and
 * moves the highlight at once. A later device notification whose second byte is 0x39 or 0x76
 * overrides that highlight with byte 3 of the notification. The default row is highlighted before
 * the device has answered, and a status query is sent after the observers are registered. A
 * disconnect notification closes the hosting activity.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentEqSetV2Binding;
import com.calmevik.common.base.OnClickEvent;

public class EQSettingV2Fragment extends BaseFragment {
    /**
     * Mode values used as the argument to sendEQSetting and changeUI and as the expected value of
     * byte 3 in device notifications.
     */
    public static final int EQ_DEF = 0;       //默认
    public static final int EQ_POP = 1;       //流行
    public static final int EQ_ROCK = 2;      //摇滚
    public static final int EQ_CLASSICAL = 3; //古典
    public static final int EQ_LYRIC = 4;     //抒情
    public static final int EQ_SOFT = 5;       //柔和
    private FragmentEqSetV2Binding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    @Override
    protected void initView(View view) {
        binding = FragmentEqSetV2Binding.bind(view);
        initEQUI();

        // Highlights the default row so one row is selected before the device answers the status
        // query.
        changeUI(0);
        // Taken from the application-level store, so the same instance is shared with other
        // screens asking that owner.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        view.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });

        // Rows are not in mode order: rows 1 to 6 map to default, pop, lyric, rock, classical and
        // soft, and changeUI uses the same mapping.
        binding.itemEqLayout1.itemView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Sending and highlighting happen together, so the row shows as selected even
                // before the device replies.
                sendEQSetting(EQ_DEF);
                changeUI(EQ_DEF);
            }
        });

        binding.itemEqLayout2.itemView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendEQSetting(EQ_POP);
                changeUI(EQ_POP);
            }
        });

        binding.itemEqLayout3.itemView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendEQSetting(EQ_LYRIC);
                changeUI(EQ_LYRIC);
            }
        });

        binding.itemEqLayout4.itemView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendEQSetting(EQ_ROCK);
                changeUI(EQ_ROCK);
            }
        });

        binding.itemEqLayout5.itemView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendEQSetting(EQ_CLASSICAL);
                changeUI(EQ_CLASSICAL);
            }
        });

        binding.itemEqLayout6.itemView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendEQSetting(EQ_SOFT);
                changeUI(EQ_SOFT);
            }
        });
    }

    @Override
    protected void initData(Context context) {
        observeLiveData();
        // Called after observeLiveData so the query's reply reaches updateUIOnNotify.
        sendGetDeviceStatueCMD();
    }

    protected void sendGetDeviceStatueCMD() {
        //发送查询指令
        bluetoothDeviceViewModel.sendDataSafety("aa760100", true);
    }

    //0默认 1流行 2摇滚 3古典 4抒情 5柔和
    private void sendEQSetting(int type) {
        // Any type outside 0 to 5 matches no case and nothing is sent.
        switch (type) {
            case EQ_DEF:
                bluetoothDeviceViewModel.sendDataSafety("aa390100", true);
                break;
            case EQ_POP:
                bluetoothDeviceViewModel.sendDataSafety("aa390101", true);
                break;
            case EQ_ROCK:
                bluetoothDeviceViewModel.sendDataSafety("aa390102", true);
                break;
            case EQ_CLASSICAL:
                bluetoothDeviceViewModel.sendDataSafety("aa390103", true);
                break;
            case EQ_LYRIC:
                bluetoothDeviceViewModel.sendDataSafety("aa390104", true);
                break;
            case EQ_SOFT:
                bluetoothDeviceViewModel.sendDataSafety("aa390105", true);
                break;
        }
    }

    private void observeLiveData() {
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
        // Only notifications whose second byte is 0x39 or 0x76 change the highlight; the rest are
        // ignored.
        if (result[1] == (byte) 0x39 || result[1] == (byte) 0x76) {
            updateEqUIByData(result);
        }
    }


    /* 根据设备返回的数据，更新EQ模式选项 */
    private void updateEqUIByData(byte[] data) {
        if (data == null) {
            return;
        }
        // The byte is kept signed. Values 0 to 5 select a row, while any other value, including
        // bytes above 0x7F that become negative, only clears every row in changeUI.
        int eqType = data[3];
        changeUI(eqType);
    }

    private void initEQUI() {
        // Row order here must match the click handlers and changeUI, e.g. row 3 is the lyric row
        // (EQ_LYRIC = 4) and row 4 the rock row (EQ_ROCK = 2).
        binding.itemEqLayout1.ivPic.setImageResource(R.drawable.ic_calmevik_eq1);
        binding.itemEqLayout1.tvTitle.setText("SSQVP");
        binding.itemEqLayout1.tvDesc.setText(getString(R.string.ota_device_30));

        binding.itemEqLayout2.ivPic.setImageResource(R.drawable.ic_calmevik_eq2);
        binding.itemEqLayout2.tvTitle.setText(getString(R.string.cd_main_47));
        binding.itemEqLayout2.tvDesc.setText(getString(R.string.ota_device_31));

        binding.itemEqLayout3.ivPic.setImageResource(R.drawable.ic_calmevik_eq3);
        binding.itemEqLayout3.tvTitle.setText(getString(R.string.cd_main_50));
        binding.itemEqLayout3.tvDesc.setText(getString(R.string.ota_device_32));

        binding.itemEqLayout4.ivPic.setImageResource(R.drawable.ic_calmevik_eq4);
        binding.itemEqLayout4.tvTitle.setText(getString(R.string.cd_main_48));
        binding.itemEqLayout4.tvDesc.setText(getString(R.string.ota_device_33));

        binding.itemEqLayout5.ivPic.setImageResource(R.drawable.ic_calmevik_eq5);
        binding.itemEqLayout5.tvTitle.setText(getString(R.string.cd_main_49));
        binding.itemEqLayout5.tvDesc.setText(getString(R.string.ota_device_34));

        binding.itemEqLayout6.ivPic.setImageResource(R.drawable.ic_calmevik_eq6);
        binding.itemEqLayout6.tvTitle.setText(getString(R.string.cd_main_51));
        binding.itemEqLayout6.tvDesc.setText(getString(R.string.ota_device_35));
    }

    private void changeUI(int currentMode) {
        // Every row is cleared first, so exactly one row is left selected, or none when
        // currentMode is not 0 to 5.
        binding.itemEqLayout1.itemView.setSelected(false);
        binding.itemEqLayout1.ivSelect.setVisibility(View.GONE);
        binding.itemEqLayout2.itemView.setSelected(false);
        binding.itemEqLayout2.ivSelect.setVisibility(View.GONE);
        binding.itemEqLayout3.itemView.setSelected(false);
        binding.itemEqLayout3.ivSelect.setVisibility(View.GONE);
        binding.itemEqLayout4.itemView.setSelected(false);
        binding.itemEqLayout4.ivSelect.setVisibility(View.GONE);
        binding.itemEqLayout5.itemView.setSelected(false);
        binding.itemEqLayout5.ivSelect.setVisibility(View.GONE);
        binding.itemEqLayout6.itemView.setSelected(false);
        binding.itemEqLayout6.ivSelect.setVisibility(View.GONE);
        // E.g. a notification with byte 3 equal to 2 selects itemEqLayout4, the rock row.
        switch (currentMode) {
            case EQ_DEF:
                binding.itemEqLayout1.itemView.setSelected(true);
                binding.itemEqLayout1.ivSelect.setVisibility(View.GONE);
                break;
            case EQ_POP:
                binding.itemEqLayout2.itemView.setSelected(true);
                binding.itemEqLayout2.ivSelect.setVisibility(View.GONE);
                break;
            case EQ_ROCK:
                binding.itemEqLayout4.itemView.setSelected(true);
                binding.itemEqLayout4.ivSelect.setVisibility(View.GONE);
                break;
            case EQ_CLASSICAL:
                binding.itemEqLayout5.itemView.setSelected(true);
                binding.itemEqLayout5.ivSelect.setVisibility(View.GONE);
                break;
            case EQ_LYRIC:
                binding.itemEqLayout3.itemView.setSelected(true);
                binding.itemEqLayout3.ivSelect.setVisibility(View.GONE);
                break;
            case EQ_SOFT:
                binding.itemEqLayout6.itemView.setSelected(true);
                binding.itemEqLayout6.ivSelect.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_eq_set_v2;
    }
}
