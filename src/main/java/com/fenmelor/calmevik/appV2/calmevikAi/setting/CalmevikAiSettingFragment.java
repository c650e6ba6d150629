/*
 * Shows a fixed four-row settings menu and opens each entry in CalmevikAiFragmentContentActivity,
 * choosing the page with a "fragment_tag" extra. On start it also asks SettingAiViewModel for the
 * user's server settings and, when they arrive, writes them into CalmevikAiSettingCache for other
 * pages to read. The menu is built only from string resources and does not wait for that request.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * CalmevikAi 设置页 Fragment。
 */
public class CalmevikAiSettingFragment extends BaseFragment {
    /**
     * 当前页面日志标识。
     */
    private static final String TAG = "CalmevikAiSettingFragment";

    /**
     * 设置列表适配器。
     */
    private CalmevikAiSettingAdapter adapter;

    /**
     * CalmevikAi 设置 ViewModel。
     */
    private SettingAiViewModel settingAiViewModel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_setting;
    }

    @Override
    protected void initView(View view) {
        ImageView backView = view.findViewById(R.id.iv_setting_back);
        TextView titleView = view.findViewById(R.id.tv_setting_title);
        TextView descView = view.findViewById(R.id.tv_setting_desc);
        RecyclerView listView = view.findViewById(R.id.rv_setting_list);

        titleView.setText(R.string.aiChat_model_249);
        descView.setText(R.string.aiChat_model_250);

        adapter = new CalmevikAiSettingAdapter();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);

        backView.setOnClickListener(view1 -> {
            LogUtil.d("CalmevikAiSettingFragmenttest==>CalmevikAi：点击返回设置页");
            requireActivity().finish();
        });
        // Re-reads the item from this.adapter because the lambda's own adapter parameter shadows
        // the field; the instanceof check drops anything that is not a settings row.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Object item = this.adapter.getData().get(position);
            if (!(item instanceof CalmevikAiSettingItem)) {
                return;
            }
            handleSettingItemClick((CalmevikAiSettingItem) item);
        });
    }

    @Override
    protected void initData(Context mContext) {
        // Scoped to this fragment, so it is a separate instance from the one the reply-style page
        // creates.
        settingAiViewModel = new ViewModelProvider(this).get(SettingAiViewModel.class);
        observeSettingData();
        // The menu is shown straight away, before the settings request below returns.
        adapter.setList(buildSettingList());
        // The fetched settings are not shown on this page. Other pages, such as reply style, read
        // them back from CalmevikAiSettingCache.
        settingAiViewModel.getSetting();
        LogUtil.d("CalmevikAiSettingFragmenttest==>CalmevikAi：设置页初始化完成");
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    /**
     * 监听设置数据回调并缓存默认配置。
     */
    private void observeSettingData() {
        // A null value is skipped so the cache is never cleared; saveSetting also ignores null on
        // its own.
        settingAiViewModel.settingLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            // Writes every field at once, replacing any style or voice cached earlier by other
            // pages with the server's values.
            CalmevikAiSettingCache.saveSetting(requireContext(), data);
            LogUtil.d("CalmevikAiSettingFragmenttest==>CalmevikAi：获取用户默认设置成功");
        });
        // Only null is skipped here, so an empty message is still logged, unlike the reply-style
        // page, which also skips empty ones.
        settingAiViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), errorMessage -> {
            if (errorMessage == null) {
                return;
            }
            LogUtil.d("CalmevikAiSettingFragmenttest==>CalmevikAi：设置页请求错误=" + errorMessage);
        });
    }

    /**
     * 处理设置项点击。
     *
     * @param item 点击项。
     */
    private void handleSettingItemClick(CalmevikAiSettingItem item) {
        LogUtil.d("CalmevikAiSettingFragmenttest==>CalmevikAi：点击设置项，title=" + item.getTitle());
        // One Intent serves every branch and only the extras differ; the default branch builds it
        // without starting anything.
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        switch (item.getActionType()) {
            case CalmevikAiSettingItem.ACTION_REPLY_STYLE:
                intent.putExtra("fragment_tag", 4);
                startActivity(intent);
                break;
            case CalmevikAiSettingItem.ACTION_REPLY_TONE:
                intent.putExtra("fragment_tag", 5);
                // Only the reply-tone entry adds this extra, and it is set to false when the page
                // is opened from here.
                intent.putExtra("extra_show_reply_tone_call", false);
                startActivity(intent);
                LogUtil.d("CalmevikAiSettingFragmenttest==>CalmevikAi：从设置页跳转到回复音色页，不展示通话入口");
                break;
            case CalmevikAiSettingItem.ACTION_TODO:
                intent.putExtra("fragment_tag", 8);
                startActivity(intent);
                break;
            case CalmevikAiSettingItem.ACTION_MEMORY:
                intent.putExtra("fragment_tag", 7);
                startActivity(intent);
                break;
            // Unknown action types fall through here, and the tap does nothing.
            default:
                break;
        }
    }

    /**
     * 构造设置列表数据。
     *
     * @return 设置项列表。
     */
    private List<CalmevikAiSettingItem> buildSettingList() {
        List<CalmevikAiSettingItem> items = new ArrayList<>();
        items.add(new CalmevikAiSettingItem(getString(R.string.aiChat_model_90), getString(R.string.aiChat_model_91),
                CalmevikAiSettingItem.ACTION_REPLY_STYLE));
        items.add(new CalmevikAiSettingItem(getString(R.string.aiChat_model_92), getString(R.string.aiChat_model_251),
                CalmevikAiSettingItem.ACTION_REPLY_TONE));
        items.add(new CalmevikAiSettingItem(getString(R.string.aiChat_model_61), getString(R.string.aiChat_model_252),
                CalmevikAiSettingItem.ACTION_TODO));
        items.add(new CalmevikAiSettingItem(getString(R.string.aiChat_model_96), getString(R.string.aiChat_model_97),
                CalmevikAiSettingItem.ACTION_MEMORY));
        return items;
    }
}
