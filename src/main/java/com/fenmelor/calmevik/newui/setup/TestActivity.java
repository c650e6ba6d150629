/*
 * Test screen that drives a connected Bluetooth device and a location client from buttons. On
 * creation it prepares three files under the first app-specific external "test" directory, opens
 * the .pcm one for writing, observes device notifications and wires the buttons. tv3, tv4 and tv5
 * send fixed hex commands through the BluetoothDeviceViewModel, and tv1 starts location updates.
 * Notifications whose second byte is 0x40 relabel tv3. onResume sends a command when the device is
 * connected, and onDestroy sends another, stops location and closes the stream.
 */
package com.fenmelor.calmevik.newui.setup;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityTestsBinding;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestActivity extends BaseActivity {
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ActivityTestsBinding binding;
    /**
     * Opened on the .pcm file in initView and closed in onDestroy; written only through setData.
     */
    private FileOutputStream fileOutputStream;
    private File pcmPath;
    private File wavPath;
    private File wavTxt;
    private final String TAG = TestActivity.class.getSimpleName();
    /**
     * Created lazily on the first tv1 click, left null if creation fails, and stopped in onDestroy
     * when not null.
     */
    public LocationClient mLocationClient = null;
    /**
     * Cache for getDefaultLocationClientOption, built on the first call and reused afterwards.
     */
    private LocationClientOption mOption = null;
    private double Latitude = 0;
    private double Longitude = 0;

    private boolean isCircular = false;

    /**
     * EventBus delivers this on the main thread; event code 400 shows the same toast that onResume
     * shows when the device is not connected.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        if (messageWrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both view models come from a provider keyed on the application instance, so they are not
        // cleared when this activity is destroyed.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // initView must run first because it opens fileOutputStream; initEvent then wires tv3 to
        // tv5 and sets empty handlers on tv1 and tv2.
        initView();
        initData();
        initEvent();
        BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_sleep_01);

        // Runs after initEvent, so its tv1 and tv2 listeners replace the empty ones set there;
        // with the order swapped, both buttons would do nothing.
        setupListeners();
    }

    /**
     * Builds the options only once and returns the same instance on later calls: GPS on, address,
     * location description and POI list requested, scan span 5000, high-accuracy mode.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setOpenGps(true);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(5000);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(true);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setIsNeedAltitude(false);
            mOption.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
        }
        return mOption;
    }

    private void setupListeners() {
        binding.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The client is created on the first click only; later clicks reuse it and just
               // call start again.
               if (mLocationClient == null) {
                   try {
                       mLocationClient = new LocationClient(getApplicationContext());
                       mLocationClient.setLocOption(getDefaultLocationClientOption());
                   } catch (Exception e) {
                       Log.e(TAG, "LocationClient init failed", e);
                       // Resetting to null and returning means the next click tries to create the
                       // client again instead of calling start on a half-built one.
                       mLocationClient = null;
                       return;
                   }
               }
               mLocationClient.start();
            }
        });


        binding.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCircular = !isCircular;
            }
        });
    }

    private void initView() {
        // Each helper returns null when no external files directory is available or the directory
        // cannot be created.
        pcmPath = dirTest(this);
        wavPath = dirWav(this);
        wavTxt = dirTxt(this);
        try {
            // Opening without append truncates the .pcm file, so any earlier content is dropped
            // each time the activity is created. A FileNotFoundException is rethrown unchecked,
            // which makes onCreate fail.
            fileOutputStream = new FileOutputStream(pcmPath);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void initData() {
        observeLiveData();
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(view -> {
        });
        binding.tv1.setOnClickListener(view -> {
        });
        binding.tv2.setOnClickListener(view -> {
        });
        binding.tv3.setOnClickListener(view -> {
            // tv3 and tv5 send commands that differ only in their last byte; notifications with
            // second byte 0x40, the same as in these commands, are handled in updateUIOnNotify.
            bluetoothDeviceViewModel.sendDataSafety("aa400100", true);
        });
        binding.tv5.setOnClickListener(view -> {
            bluetoothDeviceViewModel.sendDataSafety("aa400101", true);
        });
        binding.tv4.setOnClickListener(view -> {

            bluetoothDeviceViewModel.sendDataSafety("aa42020007", true);


        });

    }

    /**
     * Returns a File named 1.pcm in the first directory from getExternalFilesDirs for "test",
     * creating that directory if needed. It returns null when the array is null or empty or when
     * mkdirs fails. createNewFile leaves an existing file untouched and its IOException is
     * ignored, so the returned path may not exist on disk.
     */
    public static File dirTest(Context context) {
        File[] res = ContextCompat.getExternalFilesDirs(context, "test");
        File audioRecordPath = null;
        if (null != res && res.length != 0) {
            // Index 0 is the primary external storage volume; further entries belong to other
            // volumes.
            File rootDir = res[0];
            boolean dirExists = true;
            if (!rootDir.exists()) {
                dirExists = rootDir.mkdirs();
            }
            if (dirExists) {
                audioRecordPath = new File(rootDir, "1" + ".pcm");
                try {
                    audioRecordPath.createNewFile();
                } catch (IOException ignore) {
                }
            }
        }
        return audioRecordPath;
    }


    /**
     * Same steps and null cases as dirTest, but for the file 2.wav.
     */
    public static File dirWav(Context context) {
        File[] res = ContextCompat.getExternalFilesDirs(context, "test");
        File audioRecordPath = null;
        if (null != res && res.length != 0) {
            File rootDir = res[0];
            boolean dirExists = true;
            if (!rootDir.exists()) {
                dirExists = rootDir.mkdirs();
            }
            if (dirExists) {
                audioRecordPath = new File(rootDir, "2" + ".wav");
                try {
                    audioRecordPath.createNewFile();
                } catch (IOException ignore) {
                }
            }
        }
        return audioRecordPath;
    }

    /**
     * Same steps and null cases as dirTest, but for the file 3.txt.
     */
    public static File dirTxt(Context context) {
        File[] res = ContextCompat.getExternalFilesDirs(context, "test");
        File audioRecordPath = null;
        if (null != res && res.length != 0) {
            File rootDir = res[0];
            boolean dirExists = true;
            if (!rootDir.exists()) {
                dirExists = rootDir.mkdirs();
            }
            if (dirExists) {
                audioRecordPath = new File(rootDir, "3" + ".txt");
                try {
                    audioRecordPath.createNewFile();
                } catch (IOException ignore) {
                }
            }
        }
        return audioRecordPath;
    }





    /*
     * pcm格式传入
     * */
    private void setData(byte[] array) {
        // Flushing after every write pushes each chunk to the file at once rather than waiting for
        // onDestroy to close the stream; an IOException becomes a RuntimeException.
        try {
            fileOutputStream.write(array);
            fileOutputStream.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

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
        // Runs on every resume, including a return from another screen; connectingDevice is a
        // static field of BluetoothDeviceViewModel, and when it is not connected only the toast
        // appears and no command is sent.
        if (BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            bluetoothDeviceViewModel.sendDataSafety("aa4001ff", true);
        } else {
            ToastUtils.show(getString(R.string.cd_main_1));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy through the application-scoped view model, which still exists
        // once this activity is gone.
        bluetoothDeviceViewModel.sendDataSafety("aa870101", true);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Observing with this activity as the lifecycle owner means notifications arrive only while it
     * is at least started, and the observer is removed on destroy.
     */
    private void observeLiveData() {
        // 观察 LiveData 蓝牙上报数据
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }

    /**
     * Logs every notification as hex, then reads bytes 1 and 3, so a packet shorter than four
     * bytes throws ArrayIndexOutOfBoundsException. When byte 1 is 0x40, a byte 3 of 0 sets one
     * label on tv3 and any other value sets the second label.
     */
    private void updateUIOnNotify(byte[] bytes) {
        Log.d("test", "\u84dd\u7259\u63a5\u6536\u6570\u636e\uff1a" + HexUtil.encodeHexStr(bytes));
        if (bytes[1] == (byte) 0x40) {
            if (bytes[3] == (byte) 0) {
                binding.tv3.setText("\u5f00\u5173\u5df2\u7ecf\u5f00\u542f");
            } else {
                binding.tv3.setText("\u5f00\u5173\u5df2\u7ecf\u5173\u95ed\u4e86");
            }
        }
    }




    /**
     * Expands each byte into eight bytes holding 0 or 1, most significant bit first, so the result
     * is eight times as long. Masking with 0xFF stops negative bytes from sign-extending. Example:
     * 0xA5 becomes 1,0,1,0,0,1,0,1.
     */
    public static byte[] toBinaryBytes(byte[] bytes) {
        byte[] result = new byte[bytes.length * Byte.SIZE];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xFF;
            for (int j = Byte.SIZE - 1; j >= 0; j--) {
                // Bit j lands at offset 7 - j within the byte's group of eight, so bit 7 comes
                // first.
                result[i * Byte.SIZE + (Byte.SIZE - 1 - j)] = (byte) ((value >> j) & 1);
            }
        }
        return result;
    }

    /**
     * Cuts data into consecutive chunks of chunkSize bytes, of which only the last can be shorter.
     * Null data or a size of zero or less throws IllegalArgumentException, and empty data gives an
     * empty array.
     */
    public byte[][] splitBytes(byte[] data, int chunkSize) {
        if (data == null || chunkSize <= 0) {
            throw new IllegalArgumentException("Invalid input parameters");
        }

        // Ceiling division: 10 bytes with chunkSize 4 gives (10 + 3) / 4 = 3 chunks, of 4, 4 and 2
        // bytes.
        int arrayLength = (data.length + chunkSize - 1) / chunkSize; // Calculate the number of byte arrays
        byte[][] result = new byte[arrayLength][];

        for (int i = 0; i < arrayLength; i++) {
            int start = i * chunkSize;
            int end = Math.min(start + chunkSize, data.length);
            result[i] = Arrays.copyOfRange(data, start, end);
        }

        return result;
    }


    public static void convertOpusToPcm(String wavFilePath, String pcmFilePath) {
    }


}
