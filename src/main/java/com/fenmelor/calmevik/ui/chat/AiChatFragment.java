/*
 * Hosts a category browser with inline search for chat instructions. Categories come from
 * AiChatViewModel's tabs LiveData and fill a ViewPager2 that is linked to a TabLayout with custom
 * title views. A horizontal list shows recently used items and reloads when the app-wide
 * ShareViewModel posts ACTION_REFRESH_AI_CHAT_REFRESH_USER. Typing, the IME search key or
 * onComment store the query and classifyId and reveal a results RecyclerView filled by the view
 * model. Tapping an item in either list opens AiChatGptActivity with that item.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ShareViewModel;
import com.fenmelor.calmevik.adapter.AiChatTabAdapter;
import com.fenmelor.calmevik.adapter.AiChatTabRecentUserAdapter;
import com.fenmelor.calmevik.adapter.viewpager_adapter.AiChatPagerAdapter;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.ShareMessage;
import com.fenmelor.calmevik.databinding.FragmentAiChatBinding;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnCommentListener;
import com.calmevik.common.base.OnDataListListener;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class AiChatFragment extends BaseFragment implements OnCommentListener, TextWatcher, OnDataListListener {
    private FragmentAiChatBinding binding;
    private MyOnClickEvent myOnClickEvent;
    private AiChatViewModel viewModel;
    private AiChatTabAdapter mAdapter;
    private AiChatTabRecentUserAdapter recentUserAdapter;
    private ShareViewModel shareViewModel;
    private AiChatPagerAdapter aiChatPagerAdapter;
    TabLayoutMediator mediator;
    private MyOnPageChangeCallback myOnPageChangeCallback;
    private InputMethodManager imm;
    /**
     * Starts at 0 and changes only through search, so typing and the IME action reuse whatever
     * classifyId onComment last stored.
     */
    private int classifyId;
    /**
     * The last query text, which showFragment sends to the view model together with classifyId.
     */
    private String comment;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_chat;
    }

    @Override
    protected void initView(View view) {
        // getActivity() is dereferenced here, so initView requires the fragment to be attached.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initBinding(view);
        setOnEditor();
        myOnPageChangeCallback = new MyOnPageChangeCallback();
        binding.viewPager.registerOnPageChangeCallback(myOnPageChangeCallback);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow when swiping past the first or last tab.
        View child = binding.viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private void setOnEditor() {
        // Only IME_ACTION_SEARCH is consumed; returning false for other actions lets the editor's
        // default handling run.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    send();
                    return true;
                default:
                    return false;
            }
        });
        binding.etSearch.addTextChangedListener(this);
    }

    private void send() {
        String search = binding.etSearch.getText().toString().trim();
        // Input made only of whitespace counts as empty and produces a toast instead of a search.
        if (TextUtils.isEmpty(search)) {
            ToastUtils.show(getContext().getString(R.string.please_enter_a_search_command));
            return;
        }
        hideSoft();
        search(search, classifyId);
    }

    private void initBinding(View view) {
        binding = FragmentAiChatBinding.bind(view);
        binding.setLifecycleOwner(this);
        mBinding = binding;

        myOnClickEvent = new MyOnClickEvent();
        // Scoped to the application instance, so screens that use this same owner share one
        // ShareViewModel and its message LiveData.
        shareViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ShareViewModel.class);
        binding.setVariable(38, myOnClickEvent);
        binding.setVariable(28, new GridLayoutManager(getContext(), 2));
        mAdapter = new AiChatTabAdapter();
        binding.setVariable(1, mAdapter);
        viewModel = new ViewModelProvider(this).get(AiChatViewModel.class);
        binding.setVariable(63, viewModel);

        recentUserAdapter = new AiChatTabRecentUserAdapter(getContext());
        binding.setVariable(42, recentUserAdapter);
        binding.setVariable(43, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The delete icon, the recent-use row and the results list all start hidden until a search
        // or the view model changes them.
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
        recentUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Both listeners pass the tapped DataDTO under the same "data" key, so either list
            // opens AiChatGptActivity in the same way.
            GetChatGptClassifyIdListResult.DataDTO itemData = recentUserAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), AiChatGptActivity.class);
            intent.putExtra("data", itemData);
            startActivity(intent);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetChatGptClassifyIdListResult.DataDTO itemData = mAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), AiChatGptActivity.class);
            intent.putExtra("data", itemData);
            startActivity(intent);
        });
    }

    private void getData() {
        // The pager adapter is created before the category request and before observe, so initTabs
        // finds aiChatPagerAdapter set whenever tabs emits.
        aiChatPagerAdapter = new AiChatPagerAdapter(this);
        binding.viewPager.setAdapter(aiChatPagerAdapter);
        viewModel.getChatgptInstructionClassifyList();
        viewModel.getRecentlyUsedChatgptInstructionList();
    }

    private void observe() {
        shareViewModel.getShareMessage().observe(this, shareMessage -> {
            // Only this action reloads the recently used list; other shared messages are ignored
            // here.
            if (shareMessage.getAction() == ShareMessage.ACTION_REFRESH_AI_CHAT_REFRESH_USER) {
                viewModel.getRecentlyUsedChatgptInstructionList();
            }
        });

        viewModel.tabs.observe(this, this::initTabs);
    }

    @Override
    public void OnDataList(List dataList) {

    }

    @Override
    public void onComment(String comment, int classifyId) {
        search(comment, classifyId);
        // setText triggers onTextChanged, which repeats search with this text and the classifyId
        // just stored.
        binding.etSearch.setText(comment);
    }

    private void search(String comment, int classifyId) {
        // Stores the query for showFragment and shows the delete icon before results are
        // requested.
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
        // Each non-blank edit sends a query at once, so typing "ab" searches "a" and then "ab". A
        // blank field hides the keyboard and the results list instead.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            search(s.toString().trim(), classifyId);
        } else {
            hideSoft();
            hideFragment();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete icon follows the trimmed text, so a field holding only "  " hides it.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            viewModel.ivDeleteVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivDeleteVisibility.set(View.GONE);
        }
    }

    private void initTabs(List<GetChatGptClassifyListResult.DataDTO> tabs) {
        aiChatPagerAdapter.setData(tabs);
        // Each tab gets a custom view whose TextView carries its position as a String tag, which
        // MyOnClickEvent parses to switch pages; only position 0 starts selected.
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ai_chat_tab_layout, null);
            TextView textView = view.findViewById(R.id.txt_title);
            if (position == 0) {
                textView.setSelected(true);
            }
            textView.setTag(String.valueOf(position));
            textView.setOnClickListener(myOnClickEvent);
            textView.setText(tabs.get(position).getClassifyName());
            tab.setText(tabs.get(position).getClassifyName());
            tab.setCustomView(view);
        });
        mediator.attach();
        // Keeps every page alive offscreen, so 5 categories give a limit of 5; the size check
        // matters because ViewPager2 rejects a limit of 0.
        if (tabs.size() > 0) {
            binding.viewPager.setOffscreenPageLimit(tabs.size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both listeners are removed with the view so they stop calling into a destroyed binding.
        binding.etSearch.removeTextChangedListener(this);
        binding.viewPager.unregisterOnPageChangeCallback(myOnPageChangeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showFragment() {
        // Even when the list is already visible, each call requests results again for the current
        // classifyId and comment.
        if (binding.recyclerView.getVisibility() != View.VISIBLE) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        viewModel.getChatgptInstructionClassifyList(classifyId, comment);
    }

    private void hideFragment() {
        // Also hides the view model's empty-state indicator so it does not stay on screen after
        // the results are hidden.
        viewModel.isEmptyData.set(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    public void hideSoft() {
        if (binding != null) {
            binding.etSearch.clearFocus();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.txt_title) {
                // The tag was set with String.valueOf(position) in initTabs, so parsing it gives
                // back the tab index, and the page changes with a smooth scroll.
                int i = Integer.parseInt((String) view.getTag());
                binding.viewPager.setCurrentItem(i, true);
            } else if (id == R.id.iv_delete) {
                // Clearing the text also runs the watcher's blank branch; the explicit hide calls
                // keep the same state when the field was already empty.
                viewModel.ivDeleteVisibility.set(View.GONE);
                binding.etSearch.setText("");
                hideSoft();
                hideFragment();
            }
        }
    }

    public class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Switching category pages dismisses the keyboard.
            hideSoft();
        }
    }
}
