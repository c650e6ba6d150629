/*
 * Shows a connected headset's smart-voice and voice-interruption switches and keeps them in step
 * with the device over BLE. onCreate inflates the layout and takes the application-scoped view
 * models, then calls initView, initData, initEvent and initSpan in that order. initView sends the
 * state queries, and observeLiveData routes each notify packet to updateUIOnNotify, which sets the
 * switches. A switch click only sends a command chosen from the switch's current selected state.
 * The switch itself changes only when the device's notify arrives. Losing the connection, or
 * receiving event code 400, shows a toast and closes the screen.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityIntelligentVoiceBinding;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.span.MyClickableSpan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能语音界面
 * 包含语音打断相关设置
 */
public class IntelligentVoiceActivity extends BaseActivity implements MyClickableSpan.OnClick {

    private final String TAG = IntelligentVoiceActivity.class.getSimpleName();
    private ActivityIntelligentVoiceBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    // 是否支持语音打断
    private boolean isSupportVoiceInterruption = false;

    /**
     * Runs on the main thread; only event code 400 is handled here, by toasting and finishing, the
     * same way onResume reacts to a lost connection.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        if (messageWrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntelligentVoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        initView();
        initData();
        initEvent();
        initSpan();
    }

    /**
     * 设置支持语音命令的富文本样式
     */
    private void initSpan() {
        // Builds "prefix + space + highlight" and styles only the highlight range; e.g. a
        // 4-character prefix plus space (length 5) and an 8-character highlight give spans over
        // [5, 13).
        String prefix = getString(R.string.voice_mode_23) + " ";
        // 需要高亮的文字
        String highlightText = getString(R.string.voice_mode_24);
        String text = prefix + highlightText;
        text = text.trim();
        SpannableString spannableString = new SpannableString(text);

        // 设置颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2079FF")), prefix.length(), prefix.length() + highlightText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置点击事件
        MyClickableSpan clickableSpan = new MyClickableSpan("voice_command", this);
        // The tag "voice_command" is what onClick receives when the highlighted text is tapped.
        spannableString.setSpan(clickableSpan, prefix.length(), prefix.length() + highlightText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置下划线
        spannableString.setSpan(new UnderlineSpan(), prefix.length(), prefix.length() + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置粗体
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), prefix.length(), prefix.length() + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight colour hides the selection background that a tapped link would
        // otherwise show.
        binding.tv6.setHighlightColor(binding.tv6.getContext().getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the clickable span never receives taps.
        binding.tv6.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tv6.setText(spannableString);
    }

    private void initView() {
        // The flag stays false when the device is not connected or has no product entry, so the
        // interruption rows remain hidden.
        if (BluetoothDeviceViewModel.isConnected()) {
            CalmevikProductBean.ChildrenBean childrenBean = commonViewModel.getDeviceMessageByProductListName(DeviceBaseViewModel.connectingDevice.getName());
            if (childrenBean != null) {
                isSupportVoiceInterruption = childrenBean.getSupportVoiceInterruption() == 1;
            }
            //查询语音开关
            bluetoothDeviceViewModel.sendDataSafety("aab001ff", true);
            // The interruption state is queried only for products whose config value is 1,
            // matching the visibility set below.
            if (isSupportVoiceInterruption) {
                //查询语音打断开关
                bluetoothDeviceViewModel.sendDataSafety("aab301ff", true);
            }
        }
        binding.voiceInterruptLayout.setVisibility(isSupportVoiceInterruption ? View.VISIBLE : View.GONE);
        binding.voiceInterruptText.setVisibility(isSupportVoiceInterruption ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        observeLiveData();
    }


    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        // The command is picked by the switch's current selected state. The switch is not toggled
        // here; updateUIOnNotify flips it when the device replies.
        binding.voiceSwitch.setOnClickListener(v -> {
            if (binding.voiceSwitch.isSelected()) {
                bluetoothDeviceViewModel.sendDataSafety("aab00100", true);
            } else {
                bluetoothDeviceViewModel.sendDataSafety("aab00101", true);
            }
        });

        // Same pattern as the voice switch: the command depends on the current selection, and the
        // visual state waits for the notify.
        binding.voiceInterruptSwitch.setOnClickListener(v -> {
            if (binding.voiceInterruptSwitch.isSelected()) {
                bluetoothDeviceViewModel.sendDataSafety("aab30100", true);
            } else {
                bluetoothDeviceViewModel.sendDataSafety("aab30101", true);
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
        // Clears the shared static foreground flag that onResume sets, so it is true only while
        // this screen is resumed.
        MainActivity.isMainActivityForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity.isMainActivityForeground = true;
        //判断是否需要跳转到AI聊天页面
        checkToGoAIChat();
        // Each resume re-checks the link, because the device may have disconnected while the
        // screen was in the background.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    /**
     * 判断是否需要跳转到AI聊天页面
     */
    private void checkToGoAIChat() {
        if (MainActivity.isS7SToShowAIChat) {
            // The static flag is cleared before posting, so the AI chat opens only once per
            // request, even across later resumes.
            MainActivity.isS7SToShowAIChat = false;
            //跳转到AI聊天页面
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 800 ms delay means the activity may already be closing, so the launch is
                    // skipped in that case.
                    if (!isDestroyed() && !isFinishing()) {
                        Intent intent = createCalmevikAiCallingIntent(1, true, false);
                        startActivity(intent);
                    }
                }
            }, 800);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void observeLiveData() {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop after destroy.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] notifyData) {
                updateUIOnNotify(notifyData);
            }
        });
    }

    private void updateUIOnNotify(byte[] notifyData) {
        // Byte 1 selects the setting and byte 3 carries its value, so packets must be at least 4
        // bytes long. Any value other than 0x00 counts as on, and other setting bytes are ignored.
        switch (notifyData[1]) {
            case (byte) 0xB0: {
                //智能语音
                byte value = notifyData[3];
                binding.voiceSwitch.setSelected(value != 0x00);
                // The smart-voice state is also stored in the user manager so other code can read
                // it outside this screen.
                DidoUserManager.getInstance().setIsToggleVoiceType(value != 0x00);
                break;
            }

            case (byte) 0xB3: {
                //语音打断
                byte value = notifyData[3];
                binding.voiceInterruptSwitch.setSelected(value != 0x00);
                break;
            }
        }
    }

    /**
     * 支持语音命令 html页面点击后的回调
     */
    @Override
    public void onClick(String link) {
        // Only the "voice_command" tag is handled. It opens the web view with the Chinese or the
        // English commands page, chosen by LanguageUtil.isZh, and passes the "URL" and "title"
        // extras.
        switch (link) {
            case "voice_command":
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                if (LanguageUtil.isZh(this)) {
                    //中文
                    bundle.putString("URL", "https://app.vendor.example/headset_voice_commands/index.html");
                } else {
                    bundle.putString("URL", "https://app.vendor.example/headset_voice_commands/index_en.html");
                }
                bundle.putString("title", getString(R.string.voice_mode_25));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
