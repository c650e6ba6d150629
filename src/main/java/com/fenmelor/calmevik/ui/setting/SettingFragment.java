/*
 * Builds the settings screen: it inflates the layout binding, wires each row to an activity, web
 * page, dialog or stored preference, and reacts to the account result published by
 * SettingViewModel. onCreateView creates the view model first, then initData registers the
 * logout-result observer and initView wires the rows, so both run while the binding is set. The
 * binding is valid only between onCreateView and onDestroyView. Sign-out and account removal go
 * through showConfirmDialog, which either clears preferences and posts an EventBus message or asks
 * the view model to call the server. A language choice flows from showLanguageSelectDialog into
 * showSaveLanguage, which stores the code and hands it to LanguageUtil.changeAppLanguage, while
 * setLanguageText maps the stored code to its display name.
 */
package com.fenmelor.calmevik.ui.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentNotificationsBinding;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.ui.chat.AiMasterActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinThemeActivity;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.fenmelor.calmevik.ui.login.LoginXinActivity;
import com.fenmelor.calmevik.ui.skill.SkillTipsActivity;
import com.fenmelor.calmevik.ui.translate.AudioTranslatingActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends Fragment {
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and keeps its
     * LiveData across configuration changes.
     */
    private SettingViewModel viewModel;
    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment does not hold on to a
     * destroyed view hierarchy.
     */
    private FragmentNotificationsBinding binding;
    /**
     * Kept as a field, unlike the confirm dialog, so onDestroyView can dismiss it if it is still
     * showing.
     */
    private CommonDialog languageSelectDialog;


    /**
     * Language code read once in initView from the "sava_language" preference, falling back to the
     * system language; showSaveLanguage compares each pick against it.
     */
    private String language;
    private int tag = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);

        // Must run after viewModel is assigned, because it observes the view model's logout
        // result.
        initData();
        LinearLayout root = binding.getRoot();
        initView();

        final TextView textView = binding.textNotifications;
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    private void initData() {
        // Receives the reply to USER_LOGOUT, which the confirm dialog starts with tag 2. Only code
        // 200 acts: toast, remove the stored "token", open the login screen and finish the host
        // activity. Any other code, or a null result, is ignored without feedback.
        viewModel.getUserLogoutData().observe(getViewLifecycleOwner(), commonResult -> {
            if (commonResult != null && commonResult.getCode() == 200) {
                ToastUtils.show(getString(R.string.setting_logout_successful));
                SharePreferenceUtils.remove(MyApplication.getInstance(), "token");//清除掉本地缓存的token
                Intent intent = new Intent(getActivity(), LoginXinActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    private void initView() {
        // The row is hidden here, so its listener only matters if the row is made visible again.
        binding.ivSiri.setVisibility(View.GONE);
        binding.ivSiri.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getActivity(), ChargingbinThemeActivity.class));
            }
        });

        //广告
        boolean switchAd = (boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "switchAd", true);
        // The switch shows the "switchAd" preference, which is on when never set; each toggle
        // writes the new state straight back.
        binding.switchAd.setChecked(switchAd);
        binding.switchAd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreferenceUtils.put(MyApplication.getInstance(), "switchAd", isChecked);
            }
        });

        // 设置 设备连接方法说明
        binding.llHelpConnect.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                // Japanese is checked before Chinese, so a Japanese locale gets the Japanese page;
                // any locale that is neither falls through to the English page.
                boolean isZh = LanguageUtil.isZh(requireContext());
                boolean isJapan = LanguageUtil.isJan(requireContext());
                if (isJapan) {
                    bundle.putString("URL", "http://203.0.113.10/connectProduct_japanese.html");
                } else if (isZh) {
                    bundle.putString("URL", "http://203.0.113.10/connectProduct.html");
                } else {
                    bundle.putString("URL", "http://203.0.113.10/connectProduct_english.html");
                }
                bundle.putString("title", getString(R.string.setting_user_guide));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 翻译
        binding.llTranslate.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Translation needs the network; when disconnected the user gets a toast and no
                // activity starts.
                if (AppUtil.isNetDisconnected()) {
                    ToastUtils.show(getString(R.string.setting_net_not_available));
                    return;
                }
                startActivity(new Intent(getActivity(), AudioTranslatingActivity.class));
            }
        });

        //关于我们
        binding.llGotoAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
            }
        });

        //隐私声明
        binding.llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The page name embeds the string resource language_code, so the resource set
                // chosen for the current locale decides which localized page loads.
                bundle.putString("URL", "https://app.company.example/privacy_" + getString(R.string.language_code) + ".html");
                bundle.putString("title", getString(R.string.web_privacy_policy));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //用户协议
        binding.llUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                // Same locale-driven page naming as the privacy row.
                bundle.putString("URL", "https://app.company.example/userAgreement_" + getString(R.string.language_code) + ".html");
                bundle.putString("title", getString(R.string.web_user_agreement));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //退出登录
        binding.tvLogout.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Tag 1 selects the local sign-out path in showConfirmDialog.
                showConfirmDialog(1, getString(R.string.setting_logout_sure));
            }
        });

        //注销账号
        binding.llCloseAccount.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Tag 2 selects the server call in showConfirmDialog.
                showConfirmDialog(2, getString(R.string.setting_sure_quit_for_ever));
            }
        });

        //技能教学
        binding.viewSkill.setVisibility(View.GONE);
        // The skill row and its divider start hidden, so this listener only fires if they are
        // shown again.
        binding.llSkill.setVisibility(View.GONE);
        binding.llSkill.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getActivity(), SkillTipsActivity.class));
            }
        });

        //切换语言
        binding.llLanguage.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showLanguageSelectDialog();
            }
        });

        //我的工作
        binding.llMyEarnings.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The role id comes from preferences with default 1. Only the value 4 opens
                // AiMasterActivity; every other value, including the default, shows the talent tip
                // toast.
                int roleId = (int) SharePreferenceUtils.get(getActivity(), "roleId", 1);
                if (roleId == 4) {
                    Intent intent = new Intent(getActivity(), AiMasterActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getString(R.string.talent_tips));
                }
            }
        });

        // A stored choice wins over the system language. The key "sava_language" must match the
        // one written in showSaveLanguage.
        language = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", LanguageUtil.getSysLanguage());
        setLanguageText(language);

        // The advertising row and its divider appear only for a Chinese locale.
        if (LanguageUtil.isZh(getActivity())) {
            binding.viewAd.setVisibility(View.VISIBLE);
            binding.llAdvertising.setVisibility(View.VISIBLE);
        } else {
            binding.viewAd.setVisibility(View.GONE);
            binding.llAdvertising.setVisibility(View.GONE);
        }


        //魔法语音
        binding.llMagicVoice.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getContext(), MagicVoiceHomeActivity.class));
            }
        });

        //版本号
        binding.tvVersionName.setText(AppUtil.getVerName(getActivity()));
        // String.valueOf turns any stored type into text. With neither value stored both are
        // empty, so the field shows the empty email.
        String phoneNumber = String.valueOf(SharePreferenceUtils.get(MyApplication.getInstance(), "phone_number", ""));
        String email = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "email","");


        if (TextUtils.isEmpty(phoneNumber)) { //如果手机号没有，显示邮箱
            binding.tvPhoneNumber.setText(email);
        } else {
            binding.tvPhoneNumber.setText(phoneNumber);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding first releases the view; the language dialog, if still open, is
        // then dismissed so it does not outlive the view.
        binding = null;
        if (languageSelectDialog != null && languageSelectDialog.isShowing()) {
            languageSelectDialog.dismissDialog();
        }
    }


    /**
     * Shows a centered confirm dialog with the given message, and tag decides what confirm does.
     * Tag 1 clears every stored preference and posts code 4011 with the sign-out text through
     * publishMessageToMainActivity. Tag 2 starts the server call whose reply initData handles. Any
     * other value only closes the dialog, and cancel always just closes it.
     */
    private void showConfirmDialog(int tag, String text) {
        View view = View.inflate(getActivity(), R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(getActivity(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        TextView message = view.findViewById(R.id.tv_message);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView cancer = view.findViewById(R.id.tv_cancer);
        message.setText(text);
        confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (tag == 1) {// 退出登录
                    SharePreferenceUtils.clear(MyApplication.getInstance());
                    publishMessageToMainActivity(4011, getString(R.string.setting_logout));
                } else if (tag == 2) {// 注销
                    viewModel.USER_LOGOUT();
                }
                // The dialog closes right after the action starts; for tag 2 the server reply
                // arrives later through getUserLogoutData.
                dialog.dismissDialog();
            }
        });
        cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Each call inflates a new dialog and stores it in the field, replacing the previous
     * reference. Each option passes a fixed code to showSaveLanguage; traditional Chinese uses
     * "zh_", which setLanguageText maps to the traditional name.
     */
    private void showLanguageSelectDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_language_select, null);

        languageSelectDialog = new CommonDialog(getActivity(), view);
        languageSelectDialog.setGravity(Gravity.CENTER);
        languageSelectDialog.showDialog();

        TextView zh = view.findViewById(R.id.tv_zh);
        TextView zhFan = view.findViewById(R.id.tv_zh_fan);
        TextView en = view.findViewById(R.id.tv_en);
        TextView ko = view.findViewById(R.id.tv_ko);
        TextView ru = view.findViewById(R.id.tv_ru);
        TextView pt = view.findViewById(R.id.tv_pt);
        TextView ja = view.findViewById(R.id.tv_ja);

        zh.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("zh");
            }
        });
        zhFan.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("zh_");
            }
        });
        en.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("en");
            }
        });
        ko.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("ko");
            }
        });
        ru.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("ru");
            }
        });
        pt.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("pt");
            }
        });
        ja.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("ja");
            }
        });
    }

    /**
     * Maps a language code to the string resource shown in tvLanguageName. Simplified Chinese
     * matches three exact, case-sensitive codes; traditional Chinese matches four codes ignoring
     * case; the rest match by prefix. For example "zh_TW" gives the traditional name, "en_US"
     * gives English, and an unlisted code such as "fr" also falls back to English.
     */
    private void setLanguageText(String language) {
        int langIdRes;
        if (language.equals("zh_CN") || language.equals("zh") || language.equals("zh_Hans_CN")) {
            langIdRes = R.string.xml_setting_zh;
        } else if (language.equalsIgnoreCase("zh_hk") || language.equalsIgnoreCase("zh_mo")
                || language.equalsIgnoreCase("zh_tw") || language.equalsIgnoreCase("zh_")) {
            langIdRes = R.string.xml_setting_zh_fan;
        } else if (language.startsWith("en_GB") || language.startsWith("en")) {
            langIdRes = R.string.xml_setting_en;
        } else if (language.startsWith("ko")) {
            langIdRes = R.string.xml_setting_ko;
        } else if (language.startsWith("ru")) {
            langIdRes = R.string.xml_setting_ru;
        } else if (language.startsWith("pt")) {
            langIdRes = R.string.xml_setting_pt;
        } else if (language.startsWith("ja")) {
            langIdRes = R.string.xml_setting_ja;
        } else {
            langIdRes = R.string.xml_setting_en;
        }
        binding.tvLanguageName.setText(langIdRes);
    }

    private void showSaveLanguage(String s) {
        // Picking the language already in use only logs; the comparison is against the value read
        // in initView.
        if (language.equals(s)) {
            Log.i("test", "当前语言正是所选语言");
        } else {
            //切换语言，统一暂停播放音频
            AiMusicPlayerService.getInstance().pause();
            Log.i("test", "保存的语言是：" + s);
            SharePreferenceUtils.put(MyApplication.getInstance(), "sava_language", s);
            // Above API level Q the change targets MainActivity; on Q and below it targets
            // GuideActivity.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                LanguageUtil.changeAppLanguage(getActivity(), s, MainActivity.class);
            } else {
                LanguageUtil.changeAppLanguage(getActivity(), s, GuideActivity.class);
            }
        }
    }


    /**
     * Wraps the code and text in a MessageWrap and posts it on the default EventBus; it is static,
     * so it uses no fragment state.
     */
    private static void publishMessageToMainActivity(int eventCode, String eventMessage) {
        EventBus.getDefault().post(new MessageWrap(eventCode, eventMessage));
    }
}
