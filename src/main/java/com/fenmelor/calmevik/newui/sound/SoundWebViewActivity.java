/*
 * Shows a web page for editing EQ data, fills it with the gains and qValues passed in the
 * launching intent, and relays the page's callbacks to the connected Bluetooth device and back to
 * the caller. initView copies the incoming values into a baseline pair and a working pair of
 * lists, loads the URL, and 500 ms after each page finish pushes the original values into the
 * page. The EQBridge methods act only while the current page's origin matches the origin of the
 * launching URL. onEQDataChange updates the working lists, sets isChange and sends both lists to
 * the device, while onEQSave returns the page's values as the result and closes. Back navigation
 * asks whether to keep changes when isChange is set.
 */
package com.fenmelor.calmevik.newui.sound;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivitySoundWebviewBinding;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.google.gson.Gson;
import com.calmevik.common.base.OnConfirmOrCancelListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundWebViewActivity extends BaseActivity {
    private final String TAG = "SoundWebViewActivity";
    private ActivitySoundWebviewBinding binding;

    /**
     * Shares its name with its type; created on the first showPayDialog call and reused after
     * that.
     */
    private FmExitDialog FmExitDialog;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * Baseline values copied once from the intent; onEQDataChange compares against them to decide
     * isChange.
     */
    private List<Float> oldNewSoundList = new ArrayList<>();
    private List<Float> oldNewsoundEqList = new ArrayList<>();

    /**
     * Working values, first a copy of the baseline, replaced by each accepted onEQDataChange and
     * returned when the exit dialog is confirmed.
     */
    private List<Float> soundNewList = new ArrayList<>();
    private List<Float> soundNewEqList = new ArrayList<>();

    /**
     * True while the latest page values differ from the baseline; decides whether back shows the
     * dialog or just finishes.
     */
    private boolean isChange = false;

    private String loadedOrigin;
    /**
     * Volatile because onPageStarted writes it on the UI thread while the bridge methods, which
     * WebView runs on its own background thread, read it.
     */
    private volatile String currentPageUrl;

    private static String originOf(String pageUrl) {
        if (pageUrl == null) {
            return null;
        }
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        return scheme.toLowerCase(Locale.ROOT) + "://" + uri.getAuthority();
    }

    /**
     * False when the current origin is null, so a launch URL without a scheme leaves every bridge
     * call ignored.
     */
    private boolean isFromLoadedPage() {
        String origin = originOf(currentPageUrl);
        return origin != null && origin.equals(loadedOrigin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        // Event code 400 closes this screen; other codes are left to the base class.
        if (messageWrap.getEventCode() == 400) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySoundWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to the application object rather than this activity, so the same view model and
        // its notify LiveData outlive this screen.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        // initView must run first because it reads the intent and loads the page; initData then
        // observes device notifications and initEvent installs the back handling.
        initView();
        initData();
        initEvent();
        setPaddingBottom2(this, binding.getRoot());
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, and "URL" is the page to load and the source of
        // loadedOrigin.
        String url = bundle.getString("URL");
        loadedOrigin = originOf(url);
        bundle.getString("title");
        // May be absent; then all four lists stay empty and Gson turns the null into the JSON text
        // "null", which the page later receives.
        AdvancedEQBean soundList = (AdvancedEQBean) bundle.getSerializable("soundList");
        if (soundList != null) {
            oldNewSoundList.clear();
            soundNewList.clear();

            oldNewsoundEqList.clear();
            soundNewEqList.clear();

            oldNewSoundList.addAll(soundList.getGains());
            soundNewList.addAll(soundList.getGains());

            soundNewEqList.addAll(soundList.getqValues());
            oldNewsoundEqList.addAll(soundList.getqValues());
        }
        Gson gson = new Gson();
        // Serialized once here; this JSON text is placed literally as the argument of the script
        // call in onPageFinished.
        String eqData = gson.toJson(soundList);
        Log.e("aaaa", "传递过来的eq==" + eqData);
        WebSettings settings = binding.soundWebview.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JavaScript
        settings.setDomStorageEnabled(true); // 启用DOM Storage API
        binding.soundWebview.setVerticalScrollBarEnabled(false);
        binding.soundWebview.setHorizontalScrollBarEnabled(false);

        // Serves cached pages when present and goes to the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存(优先使用缓存)
        settings.setDomStorageEnabled(true); // 开启DOM
        settings.setBlockNetworkImage(false); // 解决图片不显示
        settings.setLoadsImagesAutomatically(true); // 自动加载图片
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.soundWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        binding.soundWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 返回 false，让 WebView 自己处理滚动事件
                return false;
            }
        });

        // 加载进度信息
        binding.soundWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The spinner hides only at 100 percent, so it reappears whenever a new load
                // starts.
                if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                } else {
                    binding.progress.setVisibility(View.VISIBLE);
                }
            }
        });

        // Exposed as window.EQBridge to every page this WebView shows, which is why each bridge
        // method first checks isFromLoadedPage.
        binding.soundWebview.addJavascriptInterface(new WebViewJavaScriptInterface(), "EQBridge");

        binding.soundWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records each navigation's URL so the bridge can tell whether calls come from the
                // launching origin.
                currentPageUrl = url;
            }

            // Returning false lets the WebView follow every link itself, so currentPageUrl may
            // move to another origin, which turns the bridge off.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理所有的URL
                return false;
            }

            // Runs after every finished load, including reloads, and always sends the eqData
            // captured in initView rather than the current working lists.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完毕后延迟把EQ数据传给网页
                new Handler().postDelayed(() -> {
                    Log.e("aaaa", "传递过来的加载==" + eqData);
                    binding.soundWebview.evaluateJavascript("window.EQInterface.setEQData(" + eqData + ");", null);

                }, 500);
            }
        });
        // 加载url
        binding.soundWebview.loadUrl(url);
    }

    /**
     * Uses List.equals, so sizes and order must match and elements compare by Float.equals: [1.0,
     * 2.0] equals [1.0, 2.0], but 0.0 and -0.0 differ.
     */
    public static boolean compareLists(List<Float> list1, List<Float> list2) {
        if (list1 == null && list2 == null) {
            return true; // 两个都为空，认为它们相等
        } else if (list1 == null || list2 == null) {
            return false; // 一个为空，一个不为空，它们不相等
        } else {
            // 两个都不为空，比较列表的内容
            return list1.equals(list2);
        }
    }

    private void initData() {
        observeLiveData();
    }

    private void getSound() {
        bluetoothDeviceViewModel.sendDataSafety("aa760100", true);
    }

    private void initEvent() {
        // The toolbar back icon and the system back share one rule: unsaved changes show the
        // dialog, otherwise the screen closes.
        binding.ivBack.setOnClickListener(v -> {
            if (isChange) {
                showPayDialog();
            } else {
                finish();
            }

        });
        // Registered enabled, so it replaces the default back behaviour for as long as this
        // activity lives.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isChange) {
                    showPayDialog();
                } else {
                    finish();
                }
            }
        });
    }

    private void observeLiveData() {
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] notifyData) {
                updateUIOnNotify(notifyData);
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
        // Leaves the screen on resume when the remembered device is no longer connected.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateUIOnNotify(byte[] notifyData) {

        byte command = notifyData[1];
    }

    /**
     * The listener is set again on each call; cancel discards the changes, while confirm returns
     * the working lists under "listResult" as RESULT_OK.
     */
    private void showPayDialog() {
        if (FmExitDialog == null) {
            FmExitDialog = new FmExitDialog(this);
        }
        FmExitDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Wraps the working lists filled by the latest accepted onEQDataChange.
                bundle.putSerializable("listResult", new AdvancedEQBean(soundNewList, soundNewEqList));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        FmExitDialog.showDialog();
        FmExitDialog.setTitle("");
        FmExitDialog.setMessage(getString(R.string.more_settings_26), true);
        FmExitDialog.setMessageTypeface();
        FmExitDialog.setConfirmTxt(getString(R.string.more_settings_22));
        FmExitDialog.setCancelTxt(getString(R.string.more_settings_21));

    }

    /**
     * Inner class so the bridge methods can reach the activity's fields.
     */
    public class WebViewJavaScriptInterface {
        @JavascriptInterface
        public void onEQSave(String eqDataJson) {
            // 在这里处理从Web发送来的EQ数据
            // 数据格式为JSON字符串
            if (!isFromLoadedPage()) {
                return;
            }
            Log.e("aaaa", "onEQSave==" + eqDataJson);
            Gson gson = new Gson();
            // JSON text "null" yields a null bean and returns early; an empty gains or qValues
            // list also stops the call before any result is set.
            EqBean eq = gson.fromJson(eqDataJson, EqBean.class);
            if (eq == null) {
                return;
            }
            List<Double> gains = eq.getGains();
            List<Double> qValues = eq.getqValues();
            if (gains.isEmpty() || qValues.isEmpty()) {
                return;
            }
            List<Float> list = FmUtils.listTof(gains);
            List<Float> list2 = FmUtils.listTof(qValues);
            if (list.isEmpty() || list2.isEmpty()) {
                return;
            }
            // Uses the same "listResult" key as the dialog's confirm path, so the caller reads one
            // key for both.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listResult", new AdvancedEQBean(list, list2));
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        /**
         * Called by the page on each edit; after the same origin and emptiness checks, it replaces
         * the working lists, recomputes isChange and sends the new values to the device.
         */
        @JavascriptInterface
        public void onEQDataChange(String eqDataJson) {
            // 在这里处理从Web发送来的EQ数据
            // 数据格式为JSON字符串
            if (!isFromLoadedPage()) {
                return;
            }
            Log.e("aaaa", "onEQDataChange==" + eqDataJson);
            Gson gson = new Gson();
            EqBean eq = gson.fromJson(eqDataJson, EqBean.class);
            if (eq == null) {
                return;
            }
            List<Double> gains = eq.getGains();
            List<Double> qValues = eq.getqValues();
            if (gains.isEmpty() || qValues.isEmpty()) {
                return;
            }
            List<Float> list = FmUtils.listTof(gains);
            List<Float> list2 = FmUtils.listTof(qValues);
            if (list.isEmpty() || list2.isEmpty()) {
                return;
            }
            // Cleared and refilled in place so the exit dialog's confirm path sees the newest
            // values.
            soundNewList.clear();
            soundNewEqList.clear();

            soundNewList.addAll(list);
            soundNewEqList.addAll(list2);

            // Recomputed against the baseline each time, so moving every value back to the
            // original clears isChange again.
            if (compareLists(list, oldNewSoundList) && compareLists(list2, oldNewsoundEqList)) {
                isChange = false;
            } else {
                isChange = true;
            }

            String s = FmUtils.listToHexString(list);
            // Two device commands go out in order, first with the gain list as hex after prefix
            // "aa9a0a", then with the qValues list after "aa9b0a".
            bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + s, true);

            String s2 = FmUtils.listToHexStrings(list2);
            bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + s2, true);

        }
    }


}
