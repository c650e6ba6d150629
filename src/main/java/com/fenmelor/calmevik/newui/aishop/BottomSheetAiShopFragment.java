/*
 * Shows a bottom sheet of AI apps: a featured app card, a horizontal hot-tools list, a draw
 * shortcut, and a category tab strip tied to a view pager. initView binds the layout, creates the
 * view model and adapter, and wires the click handlers. initData then asks the view model for the
 * curated list and the category list and observes both LiveData fields. The curated observer
 * stores its first entry as the featured app, which the card's click handler reads. The category
 * observer builds the tabs before the pager, because the pager step links to the tab layout field
 * that is set while the tabs are built.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentBottomSheetAiShopBinding;
import com.fenmelor.calmevik.network.result.GptAppCategoryListResult;
import com.fenmelor.calmevik.network.result.GptAppListResult;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideEngine;
import com.calmevik.common.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetAiShopFragment extends BaseFragment {
    private FragmentBottomSheetAiShopBinding binding;
    private AiShopViewModel viewModel;
    private HotToolsAdapter mAdapter;

    private TabLayout tabLayout;
    /**
     * Featured app shown in the card. It stays null until the curated list delivers a non-empty
     * result, and until then the card click does nothing.
     */
    private GptAppListResult.DataDTO bestGptApp = null;

    /**
     * 初始化视图
     *
     * @param view 视图
     */
    @Override
    protected void initView(View view) {
        initBinding(view);
        // Opens the chat screen for the tapped hot tool with its id, background image and welcome
        // message.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            GptAppListResult.DataDTO dataDTO = mAdapter.getData().get(position);
            AiShopChatActivity.goAiChatActivity(getActivity(), dataDTO.getId(), dataDTO.getBackgroundUrl(), dataDTO.getWelcomeMessage());
        });
        binding.frameLayout.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Taps that arrive before the curated list has loaded are ignored.
                if (bestGptApp == null) {
                    return;
                }
                AiShopChatActivity.goAiChatActivity(getActivity(), bestGptApp.getId(), bestGptApp.getBackgroundUrl(), bestGptApp.getWelcomeMessage());
            }
        });
        binding.ivAiDraw.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 3);
                startActivity(intent);
            }
        });

    }


    /**
     * Caches the app for the card click and fills the card: the avatar with rounded corners of 20,
     * the horizontal image as the background, and the name and description.
     */
    private void updateBestGPTUI(GptAppListResult.DataDTO dataDTO) {
        bestGptApp = dataDTO;
        GlideUtil.loadRoundedImg(BottomSheetAiShopFragment.this, dataDTO.getAvatarUrl(), binding.ivAvatar, 20);
        GlideUtil.loadImg(context, dataDTO.getHorizontalAvatarUrl(), binding.ivBg);
        binding.tvAppName.setText(dataDTO.getAppName());
        binding.tvAppDescription.setText(dataDTO.getAppDescription());
    }

    /**
     * Builds pager pages from the category ids in list order, so page i matches tab i made in
     * setCustomIcon. If no category list is held yet, the pager keeps an adapter with no data and
     * no link to the tabs.
     */
    private void initViewPager() {
        AiToolsPagerAdapter adapter = new AiToolsPagerAdapter(getChildFragmentManager());
        binding.aiShopViewPager.setAdapter(adapter);
        final List<Integer> list = new ArrayList<>();
        List<GptAppCategoryListResult.DataDTO> value = viewModel.mGptAppCategoryListResultLiveData.getValue();
        if (value == null) {
            return;
        }
        for (GptAppCategoryListResult.DataDTO data : value) {
            list.add(data.getId());
        }
        adapter.setData(list);
        // Links the two both ways: swiping the pager moves the tab indicator, and tapping a tab
        // moves the pager. This relies on tabLayout having been set by setCustomIcon.
        binding.aiShopViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.aiShopViewPager));
    }

    /**
     * 初始化数据
     *
     * @param mContext 上下文对象
     */
    @Override
    protected void initData(Context mContext) {
        // Both requests go out before the observers are attached; LiveData still hands an already
        // posted value to an observer once it becomes active.
        viewModel.getCuratedGptAppList();
        viewModel.getGptAppCategoryList();
        initObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化观察者
     */
    private void initObserver() {
        // Tabs must be built before the pager, because initViewPager uses the tabLayout field that
        // setCustomIcon assigns.
        viewModel.mGptAppCategoryListResultLiveData.observe(this, gptAppCategoryListResult -> {
            setCustomIcon(gptAppCategoryListResult);
            initViewPager();
        });
        viewModel.mCuratedGptAppListResultLiveData.observe(this, dataDTOS -> {
            // An empty or missing curated list leaves the card as it was.
            if (dataDTOS == null || dataDTOS.isEmpty()) {
                return;
            }
            // index 0 记为 Best GPT
            final GptAppListResult.DataDTO dataDTO = dataDTOS.get(0);
            updateBestGPTUI(dataDTO);
        });
    }

    /**
     * 初始化绑定
     *
     * @param view 视图
     */
    private void initBinding(View view) {
        binding = FragmentBottomSheetAiShopBinding.bind(view);
        // The view model is scoped to this fragment, so another owner asking for AiShopViewModel
        // gets a separate instance.
        viewModel = new ViewModelProvider(this).get(AiShopViewModel.class);
        mAdapter = new HotToolsAdapter();
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.setLifecycleOwner(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.setLayoutManager(layoutManager);
        // Hands the layout manager, view model and adapter to the layout as binding variables by
        // their numeric variable ids.
        binding.setVariable(28, layoutManager);
        binding.setVariable(63, viewModel);
        binding.setVariable(1, mAdapter);
        // Also exposes the binding to the base class through its mBinding field.
        mBinding = binding;
    }

    private void setCustomIcon(List<GptAppCategoryListResult.DataDTO> list) {
        tabLayout = binding.tabLayout;
        // Swaps tab backgrounds on selection. The listener is added before any tab exists, so the
        // automatic selection of the first added tab fires while that tab has no custom view yet,
        // which the null checks cover.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundResource(R.drawable.tablayout_tab_item_bg_shape1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundResource(R.drawable.tablayout_tab_item_bg_shape2);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // Custom views are set in a second pass once all tabs exist; index i reads category i from
        // the view model's current list.
        for (int i = 0; i < list.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(makeTabView(i));
        }
        // Repaints the tab that was selected while it had no custom view, so it shows the selected
        // background from the start.
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        if (selectedTabPosition >= 0) {
            tabLayout.getTabAt(selectedTabPosition).getCustomView().setBackgroundResource(R.drawable.tablayout_tab_item_bg_shape1);
        }
    }

    private View makeTabView(int i) {
        // Inflated with no parent; TabLayout attaches it when it becomes the tab's custom view.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_tab_view, null);
        TextView textView = v.findViewById(R.id.tv_text);
        ImageView pic = v.findViewById(R.id.iv_pic);
        // Reads the category list again from the LiveData, which holds the same value the caller
        // iterated over, so index i stays within range.
        List<GptAppCategoryListResult.DataDTO> value = viewModel.mGptAppCategoryListResultLiveData.getValue();
        GptAppCategoryListResult.DataDTO dataDTO = value.get(i);
        textView.setText(dataDTO.getCategoryName());
        GlideEngine.createGlideEngine().loadImage(v.getContext(), dataDTO.getIconUrl(), pic);
        return v;
    }

    /**
     * @return 布局id
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_bottom_sheet_ai_shop;
    }
}
