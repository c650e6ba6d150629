/*
 * Screen that turns the headset's zero-wake voice on or off and, on products that allow it, picks
 * its command language (index 0 or 1). Switch taps and language changes build hex commands from a
 * fixed prefix plus a two-digit language code and send them through the shared
 * BluetoothDeviceViewModel. Device notifications whose second byte is 0xD2 are parsed back into
 * isZeroWakeVoiceOpen and currentLanguage, which then redraw the switch and the segment control.
 * The support flag is read once in initView and gates every language-related step, so it must be
 * set before any UI update or command runs.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentZeroWakeVoiceBinding;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 零唤醒语音页面。
 */
public class ZeroWakeVoiceFragment extends BaseFragment {

    private static final String CMD_GET_ZERO_WAKE_VOICE = "aad201ff";
    private static final String CMD_CLOSE_ZERO_WAKE_VOICE_PREFIX = "aad20200";
    private static final String CMD_OPEN_ZERO_WAKE_VOICE_PREFIX = "aad20201";
    private static final String TEST_INSTRUCTION_H5_URL =
            "https://app-test.vendor.example/manual.html?id=1160";

    private static final int LANGUAGE_ZH = 0;
    private static final int LANGUAGE_EN = 1;

    private FragmentZeroWakeVoiceBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * Only ever LANGUAGE_ZH or LANGUAGE_EN: every writer maps other values to LANGUAGE_ZH.
     */
    private int currentLanguage = LANGUAGE_ZH;
    private boolean isZeroWakeVoiceOpen = false;
    /**
     * True only when the connected product reports 1 for its zero-wake command-language setting;
     * while false, commands always carry "00" and the language row stays hidden.
     */
    private boolean isSupportZeroWakeVoiceCommandLanguage = false;

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (id == R.id.switch_zero_wake_voice) {
                // The switch has already toggled when the click arrives, so isChecked gives the
                // state the user asked for, not the old one.
                boolean opened = binding.switchZeroWakeVoice.isChecked();
                if (opened) {
                    setZeroWakeVoiceOpen(currentLanguage);
                    // On products with the language option, a status request follows the open
                    // command so the device's reply confirms both the state and the language.
                    if (isSupportZeroWakeVoiceCommandLanguage) {
                        getZeroWakeVoiceStatus();
                    }
                } else {
                    setZeroWakeVoiceClose();
                }
                // The UI changes at once, before the device answers; a later 0xD2 notification
                // overwrites it with the device's real state.
                updateZeroWakeVoiceUI(opened);
            }
        }
    };

    @Override
    protected void initView(View view) {
        binding = FragmentZeroWakeVoiceBinding.bind(view);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance())
                .get(BluetoothDeviceViewModel.class);

        binding.ivBack.setOnClickListener(onClickEvent);
        binding.switchZeroWakeVoice.setOnClickListener(onClickEvent);

        // Must run before updateZeroWakeVoiceUI, because the language row's visibility depends on
        // the support flag.
        initSupportConfig();
        initLanguageSegmentSwitch();
        initInstructionTips();
        updateZeroWakeVoiceUI(false);
        updateLanguageUI();
    }

    @Override
    protected void initData(Context context) {
        // Observers are attached before the status request, so the device's reply is not missed.
        observe();
        getZeroWakeVoiceStatus();
    }

    private void openInstructionH5() {
        Context context = getContext();
        // Returns quietly when the fragment is no longer attached, since the Intent needs a
        // Context.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // Chooses the Chinese or English instruction page by the app's current language, not by
        // the selected command language.
        boolean zh = LanguageUtil.isZh(context);
        if (zh) {
            bundle.putString("URL", "https://app.vendor.example/headset_voice_commands/zero-wake/index.html");
        } else {
            bundle.putString("URL", "https://app.vendor.example/headset_voice_commands/zero-wake/index_en.html");
        }
        bundle.putString("title", getString(R.string.voice_mode_29));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initLanguageSegmentSwitch() {
        List<String> languageList = Arrays.asList(
                getString(R.string.P_v1_24_0center_25),
                getString(R.string.P_v1_24_0center_27)
        );
        binding.segmentSwitchLanguage.setItems(languageList);
        binding.segmentSwitchLanguage.setSelectedIndex(LANGUAGE_ZH);
        // Segment index 1 maps to LANGUAGE_EN; index 0 and any other index map to LANGUAGE_ZH.
        binding.segmentSwitchLanguage.setOnSegmentChangedListener((index, text) -> changeLanguage(index == LANGUAGE_EN ? LANGUAGE_EN : LANGUAGE_ZH));
    }

    private void initSupportConfig() {
        CalmevikDeviceMessageBean calmevikDeviceMessageBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
        // Either a missing device message or a missing product leaves the flag false.
        CalmevikProductBean.ChildrenBean product = calmevikDeviceMessageBean == null
                ? null
                : calmevikDeviceMessageBean.getCalmevikProduct();
        isSupportZeroWakeVoiceCommandLanguage = product != null
                && product.getSupportZeroWakeVoiceCommandLanguage() == 1;
    }

    private void initInstructionTips() {
        String linkText = getString(R.string.voice_mode_29);
        String fullText = getString(R.string.voice_mode_30) + linkText;
        SpannableString spannableString = new SpannableString(fullText);
        // indexOf finds the first match, so the clickable span would land inside the description
        // if that text also contained the link text; a negative index leaves the text plain.
        int startIndex = fullText.indexOf(linkText);
        if (startIndex >= 0) {
            int endIndex = startIndex + linkText.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openInstructionH5();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // requireContext throws if this runs while the fragment is detached.
                    ds.setColor(requireContext().getColor(R.color.appBlue));
                    ds.setUnderlineText(true);
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.tvInstructionDesc.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps; the transparent
        // highlight keeps the pressed link from being painted with a colored background.
        binding.tvInstructionDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvInstructionDesc.setHighlightColor(Color.TRANSPARENT);
    }

    private void observe() {
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), this::dealWithDeviceData);
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), this::finishWhenDisconnected);
    }

    private void finishWhenDisconnected(BleDevice bleDevice) {
        // A null value from onDisConnected is ignored; only an actual device ends the screen.
        if (bleDevice == null) {
            return;
        }
        ToastUtils.show(getString(R.string.h_main_11));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void getZeroWakeVoiceStatus() {
        bluetoothDeviceViewModel.sendDataSafety(CMD_GET_ZERO_WAKE_VOICE, true);
    }

    private void setZeroWakeVoiceClose() {
        // Example: language supported and currentLanguage is LANGUAGE_EN gives "aad20200" + "01";
        // without support it is always "aad20200" + "00".
        int languageForCommand = isSupportZeroWakeVoiceCommandLanguage
                ? currentLanguage
                : LANGUAGE_ZH;
        String cmd = CMD_CLOSE_ZERO_WAKE_VOICE_PREFIX + getLanguageHex(languageForCommand);
        bluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    private void setZeroWakeVoiceOpen(int language) {
        // Also stores the normalized language, so later close commands and notifications start
        // from this value.
        currentLanguage = language == LANGUAGE_EN ? LANGUAGE_EN : LANGUAGE_ZH;
        int languageForCommand = isSupportZeroWakeVoiceCommandLanguage
                ? currentLanguage
                : LANGUAGE_ZH;
        String cmd = CMD_OPEN_ZERO_WAKE_VOICE_PREFIX + getLanguageHex(languageForCommand);
        bluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    private void changeLanguage(int language) {
        // Segment taps do nothing on products without the language option.
        if (!isSupportZeroWakeVoiceCommandLanguage) {
            return;
        }
        currentLanguage = language == LANGUAGE_EN ? LANGUAGE_EN : LANGUAGE_ZH;
        updateLanguageUI();
        // While the feature is off, a new language is only stored and shown; it is sent with the
        // next open command.
        if (isZeroWakeVoiceOpen) {
            setZeroWakeVoiceOpen(currentLanguage);
        }
    }

    private void dealWithDeviceData(byte[] data) {
        // Accepts only frames of at least four bytes whose second byte is 0xD2; the fourth byte is
        // the on/off flag, where 0x01 means on and any other value means off.
        if (data == null || data.length < 4 || data[1] != (byte) 0xD2) {
            return;
        }

        boolean open = data[3] == 0x01;
        isZeroWakeVoiceOpen = open;

        if (isSupportZeroWakeVoiceCommandLanguage && data.length >= 5) {
            // The mask turns the signed byte into 0 to 255; any value other than 0 or 1 falls back
            // to LANGUAGE_ZH.
            int language = data[4] & 0xFF;
            if (language == LANGUAGE_ZH || language == LANGUAGE_EN) {
                currentLanguage = language;
            } else {
                currentLanguage = LANGUAGE_ZH;
            }
        }

        updateZeroWakeVoiceUI(open);
        if (isSupportZeroWakeVoiceCommandLanguage) {
            updateLanguageUI();
        }
    }

    private void updateZeroWakeVoiceUI(boolean open) {
        // Also writes the open flag, so changeLanguage follows what the switch shows even before
        // the device confirms it.
        isZeroWakeVoiceOpen = open;
        binding.switchZeroWakeVoice.setChecked(open);
        // The language row shows only when the feature is on and the product supports choosing a
        // language.
        binding.llLanguageContent.setVisibility(open && isSupportZeroWakeVoiceCommandLanguage ? View.VISIBLE : View.GONE);
    }

    private void updateLanguageUI() {
        binding.segmentSwitchLanguage.setSelectedIndex(currentLanguage == LANGUAGE_EN ? LANGUAGE_EN : LANGUAGE_ZH);
    }

    private String getLanguageHex(int language) {
        // Any value other than LANGUAGE_EN gives "00".
        return language == LANGUAGE_EN ? "01" : "00";
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_zero_wake_voice;
    }
}
