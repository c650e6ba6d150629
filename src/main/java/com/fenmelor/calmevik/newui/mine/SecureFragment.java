/*
 * Builds the account-security screen: a header, a back button that finishes the host activity, and
 * rows for logging out, deleting the account and opening SystemPermissionActivity. Logging out and
 * deleting both go through showConfirmDialog, where the boolean chooses the tip visibility and the
 * confirm action. Confirming logout clears all shared preferences and posts event 4011 on
 * EventBus. Confirming deletion launches MyWebViewActivity with a page chosen by language.
 * Separately, initObserver watches the view model's logout LiveData; on code 200 it drops the
 * token, opens the login screen, finishes the host and removes the JPush alias.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentSecureBinding;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.ui.login.LoginXinActivity;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户安全页面
 */
public class SecureFragment extends BaseFragment {
    private FragmentSecureBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this) in initBinding, and null until that
     * runs.
     */
    private SettingViewModel viewModel;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_secure;
    }

    @Override
    protected void initView(View view) {
        // Must come first, because the binding and the view model created here are used by every
        // listener below and by initObserver.
        initBinding(view);

        binding.tvTitle.setText(getString(R.string.setting_26));

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });

        binding.llLogOut.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showConfirmDialog(true, getString(R.string.m_account_7));
            }
        });

        binding.llDestroyAccount.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showConfirmDialog(false, getString(R.string.m_account_5));
            }
        });

        binding.llSystem.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), SystemPermissionActivity.class)));

    }

    /**
     * 判断当前是否为暗黑模式
     */
    private boolean isDarkModeNow() {
        // 获取 Configuration 对象
        Configuration configuration = getResources().getConfiguration();
        // 获取 UI 模式
        int uiMode = configuration.uiMode;
        // 判断是否为暗黑模式
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Inflates dialog_account_secure, shows it centred at full width, then fills in its views.
     * Both button handlers capture the same dialog reference, so either click can dismiss it.
     */
    private void showConfirmDialog(final boolean isLogout, String tips) {
        View view = View.inflate(getActivity(), R.layout.dialog_account_secure, null);
        CommonDialog dialog = new CommonDialog(getActivity(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.showDialog();
        TextView btn_confirm = view.findViewById(R.id.btn_confirm);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(tips);
        if (isLogout) {
            // INVISIBLE rather than GONE keeps the space the tip occupies in the layout while
            // hiding its text.
            view.findViewById(R.id.tv_show_tip).setVisibility(View.INVISIBLE);

        } else {
            view.findViewById(R.id.tv_show_tip).setVisibility(View.VISIBLE);
        }
        btn_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (isLogout) {
                    // Every preference is cleared before the event is posted, not just the token
                    // as in the observer below; event 4011 carries the m_account_2 message to its
                    // subscribers.
                    SharePreferenceUtils.clear(MyApplication.getInstance());
                    publishMessageToMainActivity(4011, getString(R.string.m_account_2));
                } else {
                    // Nothing is sent from here; deletion only opens MyWebViewActivity, whose
                    // Continue button leads on to DeleteAccountActivity.
                    Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // 中文使用中文注销说明页，其他语言使用英文页
                    if (LanguageUtil.isZh(getContext())) {
                        bundle.putString("URL", "https://app.calmevik-uk.com/logout.html");
                    } else {
                        bundle.putString("URL", "https://app.calmevik-uk.com/logout_en.html");
                    }
                    // Only URL and title are put in the bundle, so isShowWebTitle falls back to
                    // false in MyWebViewActivity and this title stays in its header.
                    bundle.putString("title", getString(R.string.m_account_1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Reached after either branch, so the dialog closes whether logout or deletion was
                // confirmed.
                dialog.dismissDialog();
            }
        });
        btn_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        // Both bars take the setting background colour. Dark status-bar text is used only when the
        // uiMode night bits are not UI_MODE_NIGHT_YES, which covers night mode off and undefined.
        ImmersionBar.with(this)
                .statusBarColorInt(ContextCompat.getColor(requireContext(), com.calmevik.common.R.color.mine_setting_bg))
                .navigationBarColorInt(ContextCompat.getColor(requireContext(), com.calmevik.common.R.color.mine_setting_bg))
                .statusBarDarkFont(!isDarkModeNow()) // 根据是否暗黑模式设置状态栏文字颜色
                .init();

    }

    @Override
    protected void initData(Context context) {
        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initObserver() {
        // Bound to getViewLifecycleOwner(), so updates stop when the fragment's view is destroyed;
        // calling it before the view exists throws, so initData must run after view creation.
        viewModel.getUserLogoutData().observe(getViewLifecycleOwner(), new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                // A null result, or any code other than 200, is ignored without feedback.
                if (result != null && result.getCode() == 200) {
                    ToastUtils.show(getString(R.string.m_account_8));
                    // Only the token key is removed here, unlike the confirm-logout path, which
                    // clears every preference.
                    SharePreferenceUtils.remove(MyApplication.getInstance(), "token");

                    //登出后跳转登录页
                    Intent intent = new Intent(getActivity(), LoginXinActivity.class);
                    startActivity(intent);
                    // Finishing the host activity after starting the login screen keeps Back from
                    // returning to this screen.
                    getActivity().finish();

                    //极光登出 解绑定Jpush
                    JPushInterface.deleteAlias(MyApplication.getInstance(), 0);
                }
            }
        });

    }

    private void initBinding(View view) {
        binding = FragmentSecureBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
    }

    private void publishMessageToChangeBlindBox(int eventCode) {
        EventBus.getDefault().post(new MessageWrap(eventCode, -1));
    }

    private static void publishMessageToMainActivity(int eventCode, String message) {
        EventBus.getDefault().post(new MessageWrap(eventCode, message));
    }


    /**
     * Returns true only when the default locale's language is zh and its country is CN, TW, HK or
     * MO. For example, zh-SG, en-CN and zh with no country all return false.
     */
    public static boolean getChineseVariant() {
        Locale locale = Locale.getDefault();
        if (!locale.getLanguage().equals("zh"))
            return false;
        switch (locale.getCountry()) {
            case "CN": // 中国大陆
            case "TW": // 中国台湾
            case "HK": // 中国香港
            case "MO": // 中国澳门
                return true;
            default:
                return false;
        }
    }
}
