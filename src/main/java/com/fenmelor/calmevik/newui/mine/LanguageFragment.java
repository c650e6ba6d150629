/*
 * Lists fourteen languages, highlights the one saved under "sava_language" (or the system language
 * when none is saved), and on tap saves the new code and restarts the app into it. initView builds
 * the adapter and list, and initData fills the list and sets the selected row. A tap goes through
 * showSaveLanguage, which drops Bluetooth connections before saving and calling
 * LanguageUtil.changeAppLanguage. The inner adapter keeps the selected row index and styles rows
 * from it, and each row's data is a LanguageSetBean.
 */
package com.fenmelor.calmevik.newui.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentLanguageSetBinding;
import com.fenmelor.calmevik.databinding.ItemLanguageSetBinding;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LanguageFragment extends BaseFragment {

    private FragmentLanguageSetBinding binding;

    /**
     * The code in effect when the screen loaded. initData must set it before any tap, since
     * showSaveLanguage calls equals on it.
     */
    private String language;
    private LanguageSetAdapter mAdapter;
    private List<LanguageSetBean> languageSetBeans = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.fragment_language_set;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });


        mAdapter = new LanguageSetAdapter();
        // A tap passes only the row's language code; the highlighted row is not moved here.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> showSaveLanguage(((LanguageSetBean) adapter.getItem(position)).getLanguage()));
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(context));
        binding.rvLanguage.setAdapter(mAdapter);

        setPaddingBottom2(requireActivity(), binding.getRoot());
    }


    @Override
    public void setPaddingBottom2(Activity context, View view) {
        // Posted to the decor view so its height is read after layout. If that height differs from
        // the display height plus the status bar, for example 2400 against 2200 + 80, the bottom
        // padding becomes the navigation bar height and the other three sides keep their padding.
        context.getWindow().getDecorView().post(() -> {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int height = context.getWindow().getDecorView().getHeight();
            DisplayMetrics dm = new DisplayMetrics();
            // Display 可以拿到 DisplayMetrics
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            int displayHeight = dm.heightPixels + AppUtil.getStatusBarHeight(context);
            if (height != displayHeight) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), AppUtil.getNavigationHeight(context));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData(Context context) {
        // Clearing first keeps repeated initData calls from adding the fourteen entries twice.
        languageSetBeans.clear();
        languageSetBeans.add(new LanguageSetBean("zh", "简体中文", getString(R.string.P_v1_24_0center_25)));
        // Traditional Chinese uses the code "zh_", matching the exact test in
        // FunctionSettingFragment. It must stay at index 1, because getLanguagePositionByLanguage
        // returns 1 for that code directly.
        languageSetBeans.add(new LanguageSetBean("zh_", "繁體中文", getString(R.string.P_v1_24_0center_26)));
        languageSetBeans.add(new LanguageSetBean("en", "English", getString(R.string.P_v1_24_0center_27)));
        languageSetBeans.add(new LanguageSetBean("ru", "Русский язык", getString(R.string.P_v1_24_0center_28)));
        languageSetBeans.add(new LanguageSetBean("ko", "한국어", getString(R.string.P_v1_24_0center_29)));
        languageSetBeans.add(new LanguageSetBean("pt", "Português", getString(R.string.P_v1_24_0center_30)));
        languageSetBeans.add(new LanguageSetBean("ar", "اللغة العربية", getString(R.string.P_v1_24_0center_31)));
        languageSetBeans.add(new LanguageSetBean("in", "Bahasa Indonesia", getString(R.string.P_v1_24_0center_32)));
        languageSetBeans.add(new LanguageSetBean("ja", "日本語", getString(R.string.P_v1_24_0center_33)));
        languageSetBeans.add(new LanguageSetBean("fr", "Français", getString(R.string.P_v1_24_0center_34)));
        languageSetBeans.add(new LanguageSetBean("es", "Español", getString(R.string.P_v1_24_0center_35)));
        languageSetBeans.add(new LanguageSetBean("tr", "Türkçe", getString(R.string.P_v1_24_0center_36)));
        languageSetBeans.add(new LanguageSetBean("de", "Deutsch", getString(R.string.P_v1_24_0center_37)));
        languageSetBeans.add(new LanguageSetBean("it", "Italiano", getString(R.string.P_v1_24_0center_41)));
        // The list is set before the selection, so the notifyDataSetChanged in setSelectedPosition
        // redraws rows that already exist.
        mAdapter.setList(languageSetBeans);

        language = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", LanguageUtil.getSysLanguage());
        mAdapter.setSelectedPosition(getLanguagePositionByLanguage(language));
    }

    /**
     * Returns 1 at once for "zh_". Otherwise it returns the first entry whose code equals lang or
     * is contained in it. Because "zh" comes first, "zh_TW" gives 0, "en_US" gives 2, and a code
     * matching nothing gives 0.
     */
    private int getLanguagePositionByLanguage(String lang) {
        for (int i = 0; i < languageSetBeans.size(); i++) {
            String language = languageSetBeans.get(i).getLanguage();
            if (lang.equals("zh_")) {
                return 1;
            }
            if (language.equals(lang) || lang.contains(language)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

    }

    private void initBinding(View view) {
        binding = FragmentLanguageSetBinding.bind(view);
    }


    private void showSaveLanguage(String language) {
        // Choosing the language already in effect only shows a toast; nothing is saved and no
        // restart happens.
        if (this.language.equals(language)) {
            ToastUtils.show(getString(R.string.m_main_9));
            Log.i("test", "当前语言正是所选语言");
            return;
        }
        //当语言切换的时候，需要断开所有的蓝牙连接。
        if (BluetoothDeviceViewModel.isConnected()) {
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();
        }

        Log.i("test", "保存的语言是：" + language);
        // The code is saved before changeAppLanguage so the restarted app reads the new value.
        SharePreferenceUtils.put(MyApplication.getInstance(), "sava_language", language);

        // Above Android 10 (API 29) the restart targets MainActivity; on API 29 and below it
        // targets GuideActivity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            LanguageUtil.changeAppLanguage(getActivity(), language, MainActivity.class);
        } else {
            LanguageUtil.changeAppLanguage(getActivity(), language, GuideActivity.class);
        }
    }


    /**
     * The selection lives only in selectedPosition, not in the beans. setSelectedPosition redraws
     * every row so the old and new rows both restyle.
     */
    class LanguageSetAdapter extends BaseDidoQuickAdapter<LanguageSetBean, BaseDidoDataBindingHolder<ItemLanguageSetBinding>> {
        public int selectedPosition = 0;

        public LanguageSetAdapter() {
            super(R.layout.item_language_set);
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseDidoDataBindingHolder<ItemLanguageSetBinding> baseDataBindingHolder, LanguageSetBean languageSetBean) {

            ItemLanguageSetBinding itemLanguageSetBinding = baseDataBindingHolder.getDataBinding();
            itemLanguageSetBinding.setVariable(18, languageSetBean);

            baseDataBindingHolder.setText(R.id.tv_lang1, languageSetBean.getShowLanguageName1());
            baseDataBindingHolder.setText(R.id.tv_lang2, languageSetBean.getShowLanguageName2());

            // executePendingBindings applies the bound bean at once instead of on the next frame,
            // so a recycled row does not briefly show the previous bean.
            itemLanguageSetBinding.executePendingBindings();
        }

        @Override
        public void onBindViewHolder(BaseDidoDataBindingHolder<ItemLanguageSetBinding> holder, int position) {
            // Styling runs after super binds the row, so the selection colors here override
            // whatever the row was drawn with. Selected rows get the check and a fixed blue, and
            // the others get the two color resources.
            super.onBindViewHolder(holder, position);

            if (selectedPosition == position) {
                holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_lang1)).setTextColor(Color.parseColor("#0088FF"));
                ((TextView) holder.getView(R.id.tv_lang2)).setTextColor(Color.parseColor("#0088FF"));
            } else {
                holder.getView(R.id.iv_select).setVisibility(View.INVISIBLE);
                ((TextView) holder.getView(R.id.tv_lang1)).setTextColor(LanguageFragment.this.getResources().getColor(2131100945));
                ((TextView) holder.getView(R.id.tv_lang2)).setTextColor(LanguageFragment.this.getResources().getColor(2131100947));
            }

            // Hides my_view only on the last row; every other row shows it.
            if (position == getData().size() - 1)
                holder.getView(R.id.my_view).setVisibility(View.INVISIBLE);
            else
                holder.getView(R.id.my_view).setVisibility(View.VISIBLE);

        }
    }

}
