/*
 * Lets the user choose between two types stored under the "nav_fourth_tab_type" preference, switch
 * between dark and light theme, and open the language and health-data screens. initView finds the
 * views and wires the click listeners. initData loads the stored type and paints the checkmarks,
 * language label and theme buttons, and onResume repaints the label and buttons. Choosing a type
 * saves it, redraws the checkmarks and posts an event-bus message. The static helpers read the
 * same preference, so other code can query the choice without this fragment.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.util.HideUtil;
import com.fenmelor.calmevik.util.ThemeManager;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.util.Locale;

public class FunctionSettingFragment extends BaseFragment {

    private RelativeLayout rlShop;
    private RelativeLayout rlHealth;
    private ImageView ivShopCheck;
    private ImageView ivHealthCheck;
    private TextView tvLanguage;
    private TextView tvThemeDark;
    private TextView tvThemeLight;
    /**
     * Holds 0 or 1 as set by the two rows. It stays 0 until initData loads the saved value, and
     * updateUI treats any non-zero value like 1.
     */
    private int currentType = 0;


    @Override
    protected int layoutId() {
        return R.layout.fragment_function_setting;
    }

    @Override
    protected void initView(View view) {

        rlShop = view.findViewById(R.id.rl_shop);
        rlHealth = view.findViewById(R.id.rl_health);
        ivShopCheck = view.findViewById(R.id.iv_shop_check);
        ivHealthCheck = view.findViewById(R.id.iv_health_check);
        tvLanguage = view.findViewById(R.id.tv_language);
        tvThemeDark = view.findViewById(R.id.tv_theme_dark);
        tvThemeLight = view.findViewById(R.id.tv_theme_light);

        view.findViewById(R.id.iv_back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        rlShop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectType(0);
            }
        });

        rlHealth.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectType(1);
            }
        });

        view.findViewById(R.id.tv_theme_dark).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes 2 here and 1 for the light button. The repaint that follows reads
                // AppCompatDelegate's default night mode, not the number passed, so the buttons
                // show whatever mode is in effect after the switch.
                ThemeManager.switchTheme(getActivity(), 2);
                refreshThemeModeUI();
            }
        });

        view.findViewById(R.id.tv_theme_light).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ThemeManager.switchTheme(getActivity(), 1);
                refreshThemeModeUI();
            }
        });

        view.findViewById(R.id.ll_language).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // FragmentContentActivity picks the screen it hosts from the "fragment_tag" extra:
                // 20 here, and 26 for the health-data entry below.
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 20);
                startActivity(intent);
            }
        });
        //设置健康数据
        view.findViewById(R.id.ll_set_health_data).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 26);
                startActivity(intent);
            }
        });

        // The config object is dereferenced without a null check, so it must be loaded before this
        // view is built.
        SystemConfigResult.DataDTO dataDTO = DidoUserManager.getInstance().getSystemConfig();
        boolean isZh = LanguageUtil.isSimpleZh();

        // All four conditions must hold for the function section to appear: a sport-health flag of
        // 1, simplified Chinese, an env code other than 4, and HideUtil not asking to hide. If any
        // one fails, both views keep the visibility set in the layout. For example, a flag of 1
        // under English leaves them as laid out.
        if (dataDTO.getSportHealthEnabled() == 1 && isZh && dataDTO.getEnvCode() != 4 && !HideUtil.isNeedHide()) {
            view.findViewById(R.id.ll_func).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_func).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exactly one button is highlighted. It gets the selected background and bold text, the other
     * gets a transparent background and normal text, and the two color resources swap between
     * them.
     */
    private void refreshThemeModeUI() {
        boolean dark = isDarkModeNow();
        // 深色按钮高亮
        tvThemeDark.setBackgroundResource(dark ? R.drawable.bg_secure_theme_selected : android.R.color.transparent);
        tvThemeLight.setBackgroundResource(dark ? android.R.color.transparent : R.drawable.bg_secure_theme_selected);
        tvThemeDark.setTextColor(getResources().getColor(dark ? 2131100945 : 2131100944));
        tvThemeLight.setTextColor(getResources().getColor(dark ? 2131100944 : 2131100945));
        tvThemeDark.setTypeface(null, dark ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        tvThemeLight.setTypeface(null, dark ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
    }

    /**
     * An explicit app-wide YES or NO decides at once. Any other default, such as following the
     * system, falls back to the night bits of the current configuration. For example,
     * MODE_NIGHT_FOLLOW_SYSTEM on a device in dark mode masks uiMode to UI_MODE_NIGHT_YES and
     * returns true.
     */
    private boolean isDarkModeNow() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        }
        if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        int night = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void initData(Context context) {
        // The cast needs the stored value to be an Integer. With nothing saved, the default 0
        // selects the first row.
        currentType = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "nav_fourth_tab_type", 0);
        refreshCurrentLanguage();
        refreshThemeModeUI();
        updateUI();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up a language saved on the language screen once the user comes
        // back to this one.
        refreshCurrentLanguage();
        refreshThemeModeUI();
    }

    private void selectType(int type) {
        // Tapping the row that is already selected does nothing: no preference write and no
        // duplicate event.
        if (currentType == type) return;
        currentType = type;
        // Saving before the event is posted means a receiver that calls getSelectedType already
        // reads the new value. The message carries code 225, and its flag is true only for type 1.
        SharePreferenceUtils.put(MyApplication.getInstance(), "nav_fourth_tab_type", currentType);
        updateUI();

        // 通知第四个标签的类型已切换
        EventBusUtil.postMessage(new CommonMessageWrap(225, currentType == 1));
    }

    private void updateUI() {
        if (currentType == 0) {
            ivShopCheck.setVisibility(View.VISIBLE);
            ivHealthCheck.setVisibility(View.INVISIBLE);
        } else {
            ivShopCheck.setVisibility(View.INVISIBLE);
            ivHealthCheck.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCurrentLanguage() {
        if (tvLanguage == null) return;
        // The stored code falls back to the system language. LanguageFragment writes the same key,
        // so a new choice shows here on the next refresh.
        String life = (String) SharePreferenceUtils.get(MyApplication.getInstance(),
                "sava_language", LanguageUtil.getSysLanguage());
        tvLanguage.setText(getLanguageDisplayName(life));
    }

    /**
     * Order matters. The traditional-Chinese codes ("zh_" exactly, or zh_hk, zh_mo or zh_tw
     * prefixes in any letter case, as getSysLanguage gives "zh_HK") must be tested before the plain "zh" prefix, otherwise "zh_hk" would show as
     * simplified. Null and unknown codes fall back to the simplified-Chinese name.
     */
    private String getLanguageDisplayName(String language) {
        if (language == null) return getString(R.string.P_v1_24_0center_25);
        String lower = language.toLowerCase(Locale.ROOT);
        if ("zh_".equals(language) || lower.startsWith("zh_hk") || lower.startsWith("zh_mo") || lower.startsWith("zh_tw")) {
            return getString(R.string.P_v1_24_0center_26);
        }
        // The checks from here on compare the original string, so these prefixes are
        // case-sensitive: "en_US" matches below, while "EN" falls through to the default.
        if (language.startsWith("zh")) {
            return getString(R.string.P_v1_24_0center_25);
        }
        if (language.startsWith("en")) {
            return getString(R.string.P_v1_24_0center_27);
        }
        if (language.startsWith("ru")) {
            return getString(R.string.P_v1_24_0center_28);
        }
        if (language.startsWith("ko")) {
            return getString(R.string.P_v1_24_0center_29);
        }
        if (language.startsWith("pt")) {
            return getString(R.string.P_v1_24_0center_30);
        }
        if (language.startsWith("ar")) {
            return getString(R.string.P_v1_24_0center_31);
        }
        if (language.startsWith("in")) {
            return getString(R.string.P_v1_24_0center_32);
        }
        if (language.startsWith("ja")) {
            return getString(R.string.P_v1_24_0center_33);
        }
        if (language.startsWith("fr")) {
            return getString(R.string.P_v1_24_0center_34);
        }
        if (language.startsWith("es")) {
            return getString(R.string.P_v1_24_0center_35);
        }
        if (language.startsWith("tr")) {
            return getString(R.string.P_v1_24_0center_36);
        }
        if (language.startsWith("de")) {
            return getString(R.string.P_v1_24_0center_37);
        }
        if (language.startsWith("it")) {
            return getString(R.string.P_v1_24_0center_41);
        }
        return getString(R.string.P_v1_24_0center_25);
    }

    // 静态方法，供其他页面调用
    public static int getSelectedType(Context context) {
        // Reads the same preference as the fragment, giving 0 when nothing is saved, so callers
        // need only a Context and no fragment instance.
        return (int) SharePreferenceUtils.get(context, "nav_fourth_tab_type", 0);
    }

    public static boolean isShopType(Context context) {
        return getSelectedType(context) == 0;
    }

    public static boolean isHealthType(Context context) {
        // A stored value other than 0 or 1 makes both helpers false, while updateUI would show it
        // as the second row.
        return getSelectedType(context) == 1;
    }
}
