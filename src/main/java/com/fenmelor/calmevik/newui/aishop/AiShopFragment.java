/*
 * Screen for browsing AI apps. It shows a banner for one featured app, a horizontal list of hot
 * tools, an AI drawing button, and category tabs paired with a pager of per-category pages.
 * initView wires the views and clicks, and initData then requests the curated and category lists
 * from the view model and observes them. initData uses the view model that initView creates, so it
 * must run after initView. When categories arrive, tabs are built and the pager is filled with the
 * category ids. Tapping the banner or a list item opens a chat with that app's id, background and
 * welcome message.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentAiShopBinding;
import com.fenmelor.calmevik.network.result.GptAppCategoryListResult;
import com.fenmelor.calmevik.network.result.GptAppListResult;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideEngine;
import com.calmevik.common.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AI商店
 */

public class AiShopFragment extends BaseFragment {

    private FragmentAiShopBinding binding;
    private AiShopViewModel viewModel;
    private TabLayout tabLayout;
    private HotToolsAdapter mAdapter;
    /**
     * Featured app shown in the banner. It stays null until a curated list with at least one item
     * arrives, so banner taps before that do nothing.
     */
    private GptAppListResult.DataDTO bestGptApp = null;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_shop;
    }

    @Override
    protected void initView(View inflate) {
        initBinding(inflate);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The item is looked up by position in the adapter's current data, so it always
                // matches what the tapped row displays.
                GptAppListResult.DataDTO item = mAdapter.getData().get(position);
                AiShopChatActivity.goAiChatActivity(getActivity(), item.getId(), item.getBackgroundUrl(), item.getWelcomeMessage());
            }
        });

        binding.frameLayout.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (bestGptApp == null) {
                    return;
                }
                AiShopChatActivity.goAiChatActivity(getActivity(), bestGptApp.getId(), bestGptApp.getBackgroundUrl(), bestGptApp.getWelcomeMessage());
            }
        });

        //点击AI画图按钮
        binding.ivAiDraw.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Opens the shared container activity. FragmentContentActivity reads the value 3
                // under fragment_tag to choose its content.
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 3);
                startActivity(intent);
            }
        });
    }

    private void updateBestGPTUI(GptAppListResult.DataDTO dataDTO) {
        // Stores the app so later banner taps open the same app the banner shows. The value 20 is
        // passed to GlideUtil as the rounding for the avatar.
        bestGptApp = dataDTO;
        GlideUtil.loadRoundedImg(this, dataDTO.getAvatarUrl(), binding.ivAvatar, 20);
        GlideUtil.loadImg(context, dataDTO.getHorizontalAvatarUrl(), binding.ivBg);
        binding.tvAppName.setText(dataDTO.getAppName());
        binding.tvAppDescription.setText(dataDTO.getAppDescription());
    }

    private void initViewPager() {
        // The adapter is attached before the null check, so with no category list the pager keeps
        // an empty adapter.
        AiToolsPagerAdapter aiToolsPagerAdapter = new AiToolsPagerAdapter(getChildFragmentManager());
        binding.aiShopViewPager.setAdapter(aiToolsPagerAdapter);

        List<Integer> ids = new ArrayList<>();
        if (viewModel.mGptAppCategoryListResultLiveData.getValue() == null) {
            return;
        }
        // Only the category ids reach the pager; each page later uses its id as the categoryId
        // argument.
        for (GptAppCategoryListResult.DataDTO datum : viewModel.mGptAppCategoryListResultLiveData.getValue()) {
            ids.add(datum.getId());
        }
        aiToolsPagerAdapter.setData(ids);

        // Links the two in both directions: swiping to a page selects the matching tab, and
        // selecting a tab moves the pager.
        binding.aiShopViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.aiShopViewPager));
    }

    @Override
    protected void initData(final Context context) {
        // The requests start before the observers are added. LiveData keeps its latest value and
        // delivers it once an observer is active, so a fast response is not lost.
        viewModel.getCuratedGptAppList();
        viewModel.getGptAppCategoryList();
        initObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initObserver() {
        viewModel.mGptAppCategoryListResultLiveData.observe(this, dataDTOS -> {
            // Tabs are built first because setCustomIcon assigns the tabLayout field, which
            // initViewPager then uses to link tabs and pages.
            setCustomIcon(dataDTOS);
            initViewPager();
        });

        viewModel.mCuratedGptAppListResultLiveData.observe(this, new Observer<List<GptAppListResult.DataDTO>>() {
            @Override
            public void onChanged(List<GptAppListResult.DataDTO> dataDTOS) {
                // The first curated item fills the banner; an empty list leaves the banner as it is.
                if (dataDTOS.isEmpty()) {
                    return;
                }
                updateBestGPTUI(dataDTOS.get(0));
            }
        });
    }

    private void initBinding(View inflate) {
        binding = FragmentAiShopBinding.bind(inflate);
        // The view model is scoped to this fragment, so it survives the fragment's configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(AiShopViewModel.class);
        mAdapter = new HotToolsAdapter();
        binding.setLifecycleOwner(this);
        // A horizontal layout manager makes the hot tools list scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.setLayoutManager(linearLayoutManager);
        // data binding variable ids: layout manager, view model, adapter
        binding.setVariable(28, linearLayoutManager);
        binding.setVariable(63, viewModel);
        binding.setVariable(1, mAdapter);
        mBinding = binding;
    }

    /**
     * 动态添加tab，并设置自定义icon背景
     */
    private void setCustomIcon(List<GptAppCategoryListResult.DataDTO> dataDTOS) {

        // Assigns the tabLayout field shared with initViewPager, so this method has to run before
        // that one.
        tabLayout = binding.tabLayout;

        // The selected tab gets the shape1 background and unselected tabs get shape2. Both only
        // apply to tabs that already have a custom view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundResource(R.drawable.tablayout_tab_item_bg_shape1);
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundResource(R.drawable.tablayout_tab_item_bg_shape2);
                }
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });


        // All tabs are added in one pass and given custom views in a second pass, so every index
        // passed to getTabAt exists. For example, with 3 categories the indices are 0 to 2.
        for (int i = 0; i < dataDTOS.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        for (int i = 0; i < dataDTOS.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(makeTabView(i));
        }

        // The first tab is auto-selected when added, before it has a custom view, so the listener
        // skips it. Its background is set here instead. With no category the selected position is
        // -1 and there is nothing to set.
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        if (selectedTabPosition >= 0) {
            tabLayout.getTabAt(selectedTabPosition).getCustomView().setBackgroundResource(R.drawable.tablayout_tab_item_bg_shape1);
        }
    }

    private View makeTabView(int index) {

        // Inflated without a parent, because the tab attaches it as its custom view.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_tab_view, null);
        TextView tv_text = inflate.findViewById(R.id.tv_text);
        ImageView iv_pic = inflate.findViewById(R.id.iv_pic);
        // Reads from the LiveData's current value, which is the list the caller loops over, so
        // index stays below its size.
        GptAppCategoryListResult.DataDTO dataDTO = viewModel.mGptAppCategoryListResultLiveData.getValue().get(index);
        tv_text.setText(dataDTO.getCategoryName());
        GlideEngine.createGlideEngine().loadImage(inflate.getContext(), dataDTO.getIconUrl(), iv_pic);

        return inflate;
    }

}
