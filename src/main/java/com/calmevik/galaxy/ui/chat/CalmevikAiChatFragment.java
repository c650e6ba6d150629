/*
 * Shows AI chat instruction categories as tabs over a ViewPager2, with a search box that loads
 * matching results into a two-column list for the current category. getData requests the category
 * list. When viewModel.tabs delivers it, initTabs stores it in mData, takes classifyId from the
 * first entry and builds the tabs. classifyId is shared by the page callback, which updates it and
 * posts it over the event bus, and by every search, which sends it with the entered text to the
 * view model. Tapping a result or a recent-use item opens an intro dialog, and confirming it
 * starts AiChatGptXinActivity with that item.
 */
package com.calmevik.galaxy.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnCommentListener;
import com.calmevik.common.base.OnDataListListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AiChatTabRecentUserAdapter;
import com.calmevik.galaxy.adapter.CalmevikAiChatTabAdapter;
import com.calmevik.galaxy.adapter.viewpager_adapter.AiChatPagerAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiChatBinding;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.network.result.GetChatGptClassifyListResult;
import com.calmevik.galaxy.ui.chat.dialog.DialogAiIntroduce;
import com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel;

import java.util.List;

/**
 * 类描述 AI聊天
 */
public class CalmevikAiChatFragment extends BaseFragment implements OnCommentListener, TextWatcher, OnDataListListener {
    private MyOnClickEvent myOnClickEvent;
    private FragmentCalmevikAiChatBinding binding;
    private CalmevikAiChatTabAdapter mAdapter;
    private InputMethodManager imm;
    private String comment;
    /**
     * Category id sent with each search. It stays 0 until the tabs load, then follows the selected
     * page.
     */
    private int classifyId;
    private AiChatViewModel viewModel;
    TabLayoutMediator mediator;
    DialogAiIntroduce dialogAiIntroduce;
    /**
     * Read by position in both the tab builder and the page callback, so tab, page and category
     * positions must match.
     */
    List<GetChatGptClassifyListResult.DataDTO> mData;
    private AiChatPagerAdapter aiChatPagerAdapter;
    private MyOnPageChangeCallback myOnPageChangeCallback;
    private float height;
    private AiChatTabRecentUserAdapter recentUserAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_chat;
    }

    @Override
    protected void initView(View view) {
        // getActivity() is only non-null while attached, and initView runs in that window.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initBinding(view);
        setOnEditor();
        myOnPageChangeCallback = new MyOnPageChangeCallback();
        // Registered here and unregistered in onDestroyView, so each view has exactly one
        // callback.
        binding.viewPager.registerOnPageChangeCallback(myOnPageChangeCallback);
        // ViewPager2 holds its pages in an internal RecyclerView at child index 0.
        View inner = binding.viewPager.getChildAt(0);
        if (inner instanceof RecyclerView) {
            //去除ViewPager2的滑动阴影效果，实际上该效果为RecyclerView的效果
            inner.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        height = AppUtil.dp2px(getActivity(), 10);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setOnEditor() {
        // Only the keyboard's search action is handled. Returning true consumes it, and any other
        // action falls through to default handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                send();
                return true;
            }
            return false;
        });
        // The fragment is its own TextWatcher, so every edit reaches onTextChanged and can start a
        // search.
        binding.etSearch.addTextChangedListener(this);
    }

    private void send() {
        String trim = binding.etSearch.getText().toString().trim();
        // Text that is blank after trimming only shows a toast and leaves the current results as
        // they are.
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.show(getContext().getString(R.string.please_enter_a_search_command));
            return;
        }
        hideSoft();
        search(trim, classifyId);
    }

    private void initBinding(View view) {
        binding = FragmentCalmevikAiChatBinding.bind(view);
        binding.setLifecycleOwner(this);
        mBinding = binding;
        myOnClickEvent = new MyOnClickEvent();
        binding.setVariable(BR.onClick, myOnClickEvent);
        // Two columns for the search result grid.
        binding.setVariable(BR.layoutManager, new GridLayoutManager(getContext(), 2));
        mAdapter = new CalmevikAiChatTabAdapter();
        binding.setVariable(BR.adapter, mAdapter);
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(AiChatViewModel.class);
        binding.setVariable(BR.vm, viewModel);
        recentUserAdapter = new AiChatTabRecentUserAdapter(getContext());
        binding.setVariable(BR.recent_user_adapter, recentUserAdapter);
        binding.setVariable(BR.recent_user_layoutManager, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The delete icon, the recent-use row and the result list all start hidden until a search
        // runs.
        viewModel.ivDeleteVisibility.set(View.GONE);
        viewModel.recentUseVisibility.set(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        setAdapterListener();
    }

    @Override
    protected void initData(Context context) {
        getData();
        observe();
    }

    public void setAdapterListener() {
        // Both lists open the same dialog, passing their own data list and the tapped position.
        recentUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            showDialogAiIntroduce(recentUserAdapter.getData(), position, recentUserAdapter.getData().get(position).getDescription());
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            showDialogAiIntroduce(mAdapter.getData(), position, mAdapter.getData().get(position).getDescription());

        });
    }

    /**
     * The list is raw. Its elements must be GetChatGptClassifyIdListResult.DataDTO, or the cast in
     * the confirm listener throws.
     */
    private void showDialogAiIntroduce(List data, int position, String description) {
        // The dialog is created once and reused. The confirm listener is replaced on every show,
        // so it always uses the latest list and position.
        if (dialogAiIntroduce == null)
            dialogAiIntroduce = new DialogAiIntroduce(getActivity());
        dialogAiIntroduce.setOnConfirmListener(() -> {
            GetChatGptClassifyIdListResult.DataDTO dataDTO = (GetChatGptClassifyIdListResult.DataDTO) data.get(position);
            Intent intent2 = new Intent(getContext(), AiChatGptXinActivity.class);
            intent2.putExtra("data", dataDTO);
            startActivity(intent2);
        });
        dialogAiIntroduce.showDialog();
        dialogAiIntroduce.setDescription(description);
    }

    private void getData() {
        // The pager adapter is attached empty and gets its pages later in initTabs.
        aiChatPagerAdapter = new AiChatPagerAdapter(this);
        binding.viewPager.setAdapter(aiChatPagerAdapter);
        viewModel.getChatgptInstructionClassifyList();
    }


    private void observe() {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        viewModel.tabs.observe(this, list -> {
            initTabs(list);
        });

    }

    @Override
    public void OnDataList(List list) {

    }

    @Override
    public void onComment(String comment, int classifyId) {
        search(comment, classifyId);
        // setText fires onTextChanged, which runs search again with the trimmed text and the
        // classifyId just stored.
        binding.etSearch.setText(comment);
    }

    private void search(String comment, int classifyId) {
        // Both values are kept for showFragment and for later text edits.
        this.comment = comment;
        this.classifyId = classifyId;
        viewModel.ivDeleteVisibility.set(View.VISIBLE);
        showFragment();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String trim = s.toString().trim();
        // Each non-blank edit sends a new request. Clearing the field hides the keyboard and the
        // result list.
        if (!TextUtils.isEmpty(trim)) {
            search(trim, classifyId);
        } else {
            hideSoft();
            hideFragment();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Toggles only the delete icon. Non-blank text has already made it visible in
        // onTextChanged through search.
        String trim = s.toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            viewModel.ivDeleteVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivDeleteVisibility.set(View.GONE);
        }
    }


    private void initTabs(List list) {
        mData = list;
        // With an empty list classifyId keeps its old value, and no tabs are created.
        if (list.size() > 0) {
            classifyId = mData.get(0).getClassifyId();
        }
        aiChatPagerAdapter.setData(mData);
        // Called once per position to build a custom tab view from that position's category.
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_black_ai_chat_tab_layout, null);
            TextView txt_title = inflate.findViewById(R.id.txt_title);
            LinearLayoutCompat ll_tab = inflate.findViewById(R.id.ll_tab);
            AppCompatImageView iv_pic = inflate.findViewById(R.id.iv_pic);
            GetChatGptClassifyListResult.DataDTO dataDTO = mData.get(position);
            // The first tab starts selected and never shows an image. Other tabs show one only
            // when the image URL is non-empty.
            if (position == 0) {
                ll_tab.setSelected(true);
                iv_pic.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(dataDTO.getClassifyImg())) {
                    iv_pic.setVisibility(View.GONE);
                } else {
                    iv_pic.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(iv_pic, dataDTO.getClassifyImg(), iv_pic);
                }
            }
            // The position is stored as a String tag and parsed back to an int in MyOnClickEvent.
            ll_tab.setTag(String.valueOf(position));
            ll_tab.setOnClickListener(myOnClickEvent);
            txt_title.setText(dataDTO.getClassifyName());
            tab.setText(dataDTO.getClassifyName());
            tab.setCustomView(inflate);
        });
        // attach creates the tabs from the adapter's item count, so it must follow setData.
        mediator.attach();
        if (list.size() > 0) {
            // Keeps every page alive. The guard is needed because setOffscreenPageLimit rejects 0,
            // which an empty list would pass.
            binding.viewPager.setOffscreenPageLimit(mData.size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.etSearch.removeTextChangedListener(this);
        binding.viewPager.unregisterOnPageChangeCallback(myOnPageChangeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void showFragment() {
        if (binding.recyclerView.getVisibility() != View.VISIBLE) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Sends the stored category id and text. Results are expected to reach the grid through
        // the bound view model.
        viewModel.getChatgptInstructionClassifyList(classifyId, comment);
    }

    private void hideFragment() {
        // Hides the empty-state view as well, so it does not stay over the cleared list.
        viewModel.isEmptyData.set(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

    }


    public void hideSoft() {
        // Each step checks its own reference before use.
        if (binding != null) {
            binding.etSearch.clearFocus();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_delete) {
                viewModel.ivDeleteVisibility.set(View.GONE);
                // Clearing the text also triggers the empty branch of onTextChanged, which hides
                // the keyboard and list a second time.
                binding.etSearch.setText("");
                hideSoft();
                hideFragment();
            } else if (id == R.id.ll_tab) {
                // Reverses the tag set in initTabs. For example, tag "2" selects page 2 with a
                // smooth scroll.
                Integer parseInt = Integer.parseInt((String) v.getTag());
                binding.viewPager.setCurrentItem(parseInt, true);
            }
        }
    }

    public class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The next search uses the new page's category, and the id is posted as MessageWrap
            // code 2.
            classifyId = mData.get(position).getClassifyId();
            EventBusUtil.postMessage(new MessageWrap(2, classifyId));
            // Hides the keyboard whenever a page is selected, by swipe or by tab tap.
            hideSoft();
        }
    }

}
