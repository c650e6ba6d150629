/*
 * Lets the user pick a theme for a charging-bin device, either from server-provided categories or
 * from a recently used list, then downloads the theme's bin file and pushes it to the device while
 * a progress dialog tracks each stage. Both view models come from an application-wide provider, so
 * their LiveData state is not tied to this screen. A pick goes through showConfirmDialog; then
 * showThemeDialog builds the progress views and stores themeId before downloadFile starts, and the
 * switchingStatus and dialSwitchingPushProgress observers drive those views. After a successful
 * push the theme is reported with updateUserDevice, and an OK result on updateThemeResult reloads
 * the recent list. A disconnect reported by either view model stops any push and closes the
 * screen.
 */
package com.fenmelor.calmevik.ui.device.chargingbin;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.ChargingbinHistoryThemeAdapter;
import com.fenmelor.calmevik.adapter.ChargingbinThemeCategoryAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityChargingbinThemeBinding;
import com.fenmelor.calmevik.network.request.ChargingbinUpdateRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.DeviceThemeCategoryListResult;
import com.fenmelor.calmevik.network.result.DeviceThemeListResult;
import com.fenmelor.calmevik.network.result.RecentlyUsedDeviceThemeListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电仓表盘主题页
 */
public class ChargingbinThemeActivity extends BaseActivity {

  private ActivityChargingbinThemeBinding binding;
  private ChargingbinViewModel chargingbinViewModel;
  private BluetoothDeviceViewModel bluetoothDeviceViewModel;
  ChargingbinHistoryThemeAdapter historyThemeAdapter;
  ChargingbinThemeCategoryAdapter adapter;
  CommonDialog myDialog;
  /**
   * Views of the push dialog. They stay null until showThemeDialog runs, and the observers check
   * for that before touching them. Afterwards they keep pointing at the last dialog's views.
   */
  private LinearLayout ll_updating, ll_result;
  /**
   * Source tags passed to showConfirmDialog: 0 for a pick from the category list, 1 for a pick
   * from the recent list.
   */
  private final int PUSH_PREFABRICATE = 0;
  private final int PUSH_PREFABRICATE_HISTORY = 1;
  private TextView tv_pushing_text, tv_pushing_progress;
  private ProgressBar progress_bar;
  private ImageView iv_result_pic;
  private TextView tv_result_text;
  /**
   * Copy of the last non-empty category list handed to the category adapter.
   */
  List<DeviceThemeListResult.DataDTO> chargingbinThemeBeans = new ArrayList<>();
  List<DeviceThemeCategoryListResult.DataDTO> chargingbinThemeCategoryBeans = new ArrayList<>();

  /**
   * Id of the theme being pushed. It stays -1 until showThemeDialog stores one, and it is sent to
   * the server once the push succeeds.
   */
  private int themeId = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityChargingbinThemeBinding.inflate(getLayoutInflater());

    // Scoped to the application rather than to this activity, so these view models and their
    // LiveData outlive the screen.
    chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
    bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    setContentView(binding.getRoot());
    // initView runs before initData so the adapters the observers fill already exist.
    initView();
    initData();
    chargingbinViewModel.setMtu();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (myDialog != null) {
      myDialog.dismissDialog();
      myDialog = null;
    }
    // The view model is application-scoped and is not cleared with this activity, so any running
    // push is stopped explicitly here.
    chargingbinViewModel.stopPushFile();
  }


  private void initView() {
    // A one-span GridLayoutManager set to horizontal lays the recent themes out in a single
    // scrolling row.
    LinearLayoutManager historyManager = new GridLayoutManager(this, 1);
    historyManager.setOrientation(GridLayoutManager.HORIZONTAL);
    binding.recyThemeHistory.setLayoutManager(historyManager);
    binding.recyThemeHistory.setAdapter(historyThemeAdapter = new ChargingbinHistoryThemeAdapter());

    historyThemeAdapter.addChildClickViewIds(R.id.tv_change_chargingbin);
    historyThemeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the change button on a recent item starts a push; the item's id and bin file URL go
        // to the confirmation dialog.
        if (view.getId() == R.id.tv_change_chargingbin) {
          RecentlyUsedDeviceThemeListResult.DataDTO dto = historyThemeAdapter.getData().get(position);
          showConfirmDialog(dto.getId(), dto.getBinFileUrl(), PUSH_PREFABRICATE_HISTORY);
        }
      }
    });

    binding.recyTheme.setLayoutManager(new LinearLayoutManager(this));
    binding.recyTheme.setAdapter(adapter = new ChargingbinThemeCategoryAdapter());
    // A pick inside any category takes the same confirmation path, tagged as a category pick.
    adapter.setChargingbinThemeChangeListener(dto -> showConfirmDialog(dto.getId(), dto.getBinFileUrl(), PUSH_PREFABRICATE));
    binding.ivBack.setOnClickListener(new OnClickEvent() {
      @Override
      public void singleClick(View v) {
        finish();
      }
    });
    binding.ivCustom.setOnClickListener(new OnClickEvent() {
      @Override
      public void singleClick(View v) {
        startActivity(new Intent(ChargingbinThemeActivity.this, ChargingbinCustomActivity.class));
      }
    });
  }

  private void initData() {
    // The request is sent before the observer is attached; its result arrives through
    // deviceThemeCategoryList.
    chargingbinViewModel.getDeviceThemeCategoryList(Constant.CONNECTING_DEVICE_NAME, ChargingbinViewModel.themeType);
    chargingbinViewModel.deviceThemeCategoryList.observe(this, new Observer<List<DeviceThemeCategoryListResult.DataDTO>>() {
      @Override
      public void onChanged(List<DeviceThemeCategoryListResult.DataDTO> dataDTOS) {
        // An empty list leaves the categories already shown untouched instead of clearing them.
        if (dataDTOS.size() > 0) {
          chargingbinThemeCategoryBeans.clear();
          for (int i = 0; i < dataDTOS.size(); i++) {
            DeviceThemeCategoryListResult.DataDTO dataDTO = dataDTOS.get(i);
            chargingbinThemeCategoryBeans.add(dataDTO);
          }
          adapter.setList(chargingbinThemeCategoryBeans);
        }
      }
    });


    // 获取历史 主题
    if (BluetoothDeviceViewModel.connectingDevice != null) {
      // Recent themes are keyed by the connected device's name and MAC. With no connected device,
      // only an error is logged and the list is not requested here.
      String deviceName = BluetoothDeviceViewModel.connectingDevice.getName();
      String deviceMac = BluetoothDeviceViewModel.connectingDevice.getMac();
      chargingbinViewModel.getRecentlyUsedDeviceThemeList(deviceName, deviceMac);
    } else {
      LogUtil.e(TAG + " getRecentlyUsedDeviceThemeList===> connectingDevice is null");
    }
    chargingbinViewModel.historyThemeList.observe(this, new Observer<List<RecentlyUsedDeviceThemeListResult.DataDTO>>() {
      @Override
      public void onChanged(List<RecentlyUsedDeviceThemeListResult.DataDTO> dataDTOS) {
        // The recent section is hidden when the list is null or empty, so a device with no recent
        // themes shows only the categories.
        if (dataDTOS != null && dataDTOS.size() != 0) {
          binding.llHistory.setVisibility(View.VISIBLE);
          historyThemeAdapter.setList(dataDTOS);
        } else {
          binding.llHistory.setVisibility(View.GONE);
        }
      }
    });


    chargingbinViewModel.updateThemeResult.observe(this, new Observer<CommonResult>() {
      @Override
      public void onChanged(CommonResult result) {
        // A successful theme update reloads the recent list so the theme just pushed appears in
        // it; other result codes change nothing.
        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
          if (BluetoothDeviceViewModel.connectingDevice != null) {
            String deviceName = BluetoothDeviceViewModel.connectingDevice.getName();
            String deviceMac = BluetoothDeviceViewModel.connectingDevice.getMac();
            chargingbinViewModel.getRecentlyUsedDeviceThemeList(deviceName, deviceMac);
          }
        }
      }
    });


    // A disconnect with a non-null device stops the push and closes the screen; a null value is
    // ignored. The same handling is repeated for the Bluetooth view model below.
    chargingbinViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
      @Override
      public void onChanged(BleDevice bleDevice) {
        if (bleDevice != null) {
          chargingbinViewModel.stopPushFile();
          finish();
        }
      }
    });
    bluetoothDeviceViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
      @Override
      public void onChanged(BleDevice bleDevice) {
        if (bleDevice != null) {
          chargingbinViewModel.stopPushFile();
          finish();
        }
      }
    });


    chargingbinViewModel.switchingStatus.observe(this, switchingStatus -> {

      // The status can change before any push dialog exists, and until showThemeDialog assigns the
      // views there is nothing to update.
      if (ll_updating == null) {
        return;
      }

      switch (switchingStatus) {
        case defaultStatus:
          // defaultStatus, which the dismiss listener also sets, puts the dialog back to its
          // in-progress pane.
          ll_updating.setVisibility(View.VISIBLE);
          ll_result.setVisibility(View.GONE);
          tv_pushing_text.setText(getString(R.string.cgb_main_15));
          break;
        case fileDownStart:
          tv_pushing_text.setText(getString(R.string.cgb_main_16));
          break;
        // Failure states switch to the result pane and make the dialog cancelable again, since it
        // is created non-cancelable for the whole transfer.
        case fileDownFail:
          ll_updating.setVisibility(View.GONE);
          ll_result.setVisibility(View.VISIBLE);
          tv_result_text.setText(getString(R.string.cgb_main_18));
          myDialog.setCancelable(true);
          break;
        case fileDownSucceed:
          tv_pushing_text.setText(R.string.cgb_main_31);
          break;
        case filePush:
          tv_pushing_text.setText(R.string.cgb_main_19);
          break;
        case filePushFail:
          ll_updating.setVisibility(View.GONE);
          ll_result.setVisibility(View.VISIBLE);
          tv_result_text.setText(getString(R.string.cgb_main_20));
          myDialog.setCancelable(true);
          break;
        case filePushSucceed:
          ll_updating.setVisibility(View.GONE);
          ll_result.setVisibility(View.VISIBLE);
          myDialog.setCancelable(true);

          // Device name and MAC are read from Constant first. If that throws, for example a
          // NullPointerException when Constant.CONNECTING_DEVICE is null, the view model's
          // connected device is used instead.
          String deviceName = null;
          String deviceMac = null;
          try {
            deviceName = Constant.CONNECTING_DEVICE_NAME;
            deviceMac = Constant.CONNECTING_DEVICE.getMac();
          } catch (Exception e) {
            if (BluetoothDeviceViewModel.connectingDevice != null) {
              deviceName = BluetoothDeviceViewModel.connectingDevice.getName();
              deviceMac = BluetoothDeviceViewModel.connectingDevice.getMac();
            }
          }
          if (deviceName != null && deviceMac != null) {
            // The server is told which theme the device now uses. Its answer comes back through
            // updateThemeResult, which then refreshes the recent list.
            chargingbinViewModel.updateUserDevice(new ChargingbinUpdateRequest(deviceName, deviceMac, themeId));
          } else {
            LogUtil.e(TAG + " updateUserDevice===> deviceName or deviceMac is null");
          }
          break;
      }
    });

    /**
     * 当前主题推送进度值实时更新
     */
    chargingbinViewModel.dialSwitchingPushProgress.observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        // Progress arrives as a whole number: 42 shows as "42%" and sets the bar to 42. Updates
        // that arrive before the first dialog exists are dropped.
        if (tv_pushing_progress != null) {
          tv_pushing_progress.setText(integer + "%");
          progress_bar.setProgress(integer);
        }
      }
    });
  }

  private void showThemeDialog(int id) {
    // The id is stored here so the filePushSucceed branch can report it after the asynchronous
    // download and push.
    themeId = id;
    // The screen is kept on for the whole transfer and released by the dismiss listener.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    View view = View.inflate(this, R.layout.dialog_theme_push, null);
    myDialog = new CommonDialog(this, view);
    // Dismissing resets the shared status to defaultStatus and the progress to 0, so the next push
    // does not start from the previous push's outcome.
    myDialog.setOnDismissListener(di -> {
      chargingbinViewModel.switchingStatus.setValue(PushStatus.defaultStatus);
      chargingbinViewModel.dialSwitchingPushProgress.setValue(0);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    });
    myDialog.setGravity(Gravity.CENTER);
    myDialog.setCanceledOnTouchOutside(false);
    // Neither back nor an outside touch closes the dialog; the status observer re-enables cancel
    // only when a failure or success state is reached.
    myDialog.setCancelable(false);
    myDialog.showDialog();
    // Views are looked up on the inflated layout and stored in fields, which lets the status and
    // progress observers update this dialog.
    ll_updating = (LinearLayout) view.findViewById(R.id.ll_updating);
    ll_result = (LinearLayout) view.findViewById(R.id.ll_result);

    tv_pushing_text = (TextView) view.findViewById(R.id.tv_pushing_text);
    tv_pushing_progress = (TextView) view.findViewById(R.id.tv_pushing_progress);
    progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
    progress_bar.setProgress(0);
    tv_pushing_progress.setText("0%");
    iv_result_pic = (ImageView) view.findViewById(R.id.iv_result_pic);
    tv_result_text = (TextView) view.findViewById(R.id.tv_result_text);

    TextView tv_result_know = (TextView) view.findViewById(R.id.tv_result_know);
    tv_result_know.setOnClickListener(new OnClickEvent() {
      @Override
      public void singleClick(View v) {
        myDialog.dismissDialog();
      }
    });
  }

  private void showConfirmDialog(int id, String fileUrl, int sourceType) {
    // When checkQuantityUnUsable reports true, only a toast is shown and no dialog or download
    // starts.
    if (chargingbinViewModel.checkQuantityUnUsable()) {
      ToastUtils.show(getString(R.string.cgb_main_23));
      return;
    }
    String message = getString(R.string.cgb_main_30);
    View view = View.inflate(this, R.layout.dialog_confirm, null);
    CommonDialog dialog = new CommonDialog(this, view);
    dialog.setGravity(Gravity.CENTER);
    dialog.showDialog();
    TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
    tv_message.setText(message);
    TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
    TextView tv_cancer = (TextView) view.findViewById(R.id.tv_cancer);
    tv_confirm.setOnClickListener(new OnClickEvent() {
      @Override
      public void singleClick(View v) {

        // showThemeDialog runs before downloadFile so that themeId and the dialog views are set
        // before status updates from the download arrive.
        showThemeDialog(id);
        chargingbinViewModel.downloadFile(fileUrl, 1);
        dialog.dismissDialog();
      }
    });
    tv_cancer.setOnClickListener(new OnClickEvent() {
      @Override
      public void singleClick(View v) {
        dialog.dismissDialog();
      }
    });
  }
}
