/*
 * Shows a full-height dark bottom sheet for browsing and searching instruction categories: a tab
 * row over a pager shows one page per category, and typing into the search box swaps the pager for
 * a two-column result grid. onCreate builds everything in a fixed order: binding and view model
 * first, then the window size, the views, and the observers. Categories arrive through the view
 * model's tabs LiveData, and initTabs then rebuilds the pager and tabs. classifyId and comment
 * hold the current category and query that every search sends. showDialog attaches the sheet, text
 * and page callbacks, and dismiss detaches them and resets the search state.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.CalmevikAiChatTabAdapter;
import com.calmevik.galaxy.adapter.viewpager_adapter.AiChatPagerAdapter;
import com.calmevik.galaxy.databinding.BottomSheetDialogCalmevikAiChatSearchBinding;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.network.result.GetChatGptClassifyListResult;
import com.calmevik.galaxy.ui.chat.view_model.AiChatViewModel;

import java.util.List;

public class BottomSheetDialogCalmevikAiChatSearch extends BottomSheetDialog implements TextWatcher {
    /**
     * Holds the same object as binding, typed as the generic base.
     */
    protected ViewDataBinding mBinding;
    private BottomSheetDialogCalmevikAiChatSearchBinding binding;
    private AppCompatActivity activity;
    private AiChatViewModel viewModel;
    private int width;

    private InputMethodManager imm;
    private BottomSheetDialogCalmevikAiChatSearch.MyOnClickEvent myOnClickEvent;
    private BottomSheetDialogCalmevikAiChatSearch.MyBottomSheetBehavior myBottomSheetCallback;
    private BottomSheetDialogCalmevikAiChatSearch.MyOnPageChangeCallback myOnPageChangeCallback;
    private CalmevikAiChatTabAdapter mAdapter;
    List<GetChatGptClassifyListResult.DataDTO> mData;
    private AiChatPagerAdapter aiChatPagerAdapter;
    private TabLayoutMediator mediator;
    /**
     * Category id sent with every search; set to the first tab on load and changed by page
     * selection.
     */
    private int classifyId;
    /**
     * Last query passed to search, read by showFragment.
     */
    private String comment;
    private BottomSheetDialogCalmevikAiChatSearch.OnStartAiChatListener onStartAiChatListener;

    public BottomSheetDialogCalmevikAiChatSearch(AppCompatActivity context) {
        super(context, R.style.BottomSheetDialog_Black);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once, on the first show, so any view or listener used by init must be ready before
        // showDialog is first called.
        init();
    }

    private void init() {
        // The binding must exist before initBinding and setContentView, since every later step
        // reads its views.
        binding = BottomSheetDialogCalmevikAiChatSearchBinding.inflate(getLayoutInflater());
        initBinding();
        setContentView(binding.getRoot());
        setClickListener();
        setAttributes();
        initView();
        observe();
    }

    private void observe() {
        // Subtracts 34dp from the screen width, for example 1080px at density 3 gives 1080 - 102 =
        // 978.
        width = AppUtil.getScreenWidth(activity) - AppUtil.dp2px(activity, 34.f);
        // Search results come back through this callback rather than LiveData; the sheet's parent
        // is invalidated so the sheet redraws after the grid content changes.
        viewModel.setShowSearchListener(list -> {
            mAdapter.setList(list);
            ((View) binding.getRoot().getParent()).invalidate();
        });
        // Each new category list rebuilds the pager and tabs from scratch.
        viewModel.tabs.observe(this, new Observer<List<GetChatGptClassifyListResult.DataDTO>>() {
            @Override
            public void onChanged(List<GetChatGptClassifyListResult.DataDTO> list) {
                initTabs(list);
            }
        });
    }

    private void initView() {
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        setOnEditor();

        initData();

        // The loop finds the RecyclerView that ViewPager2 holds as its child and enables nested
        // scrolling on it, so its scrolls are reported to the bottom sheet.
        for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
            View view = binding.viewPager.getChildAt(i);
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).setNestedScrollingEnabled(true);
            }
        }
    }

    private void initBinding() {
        // Uses the dialog as lifecycle owner, so bound observable fields update only while the
        // dialog is alive.
        binding.setLifecycleOwner(this);
        mBinding = binding;
        myOnClickEvent = new BottomSheetDialogCalmevikAiChatSearch.MyOnClickEvent();
        binding.setVariable(BR.onClick, myOnClickEvent);

        // Scoped to the activity, so this dialog shares the view model instance with the
        // activity's other screens.
        viewModel = new ViewModelProvider(activity).get(AiChatViewModel.class);
        binding.setVariable(BR.layoutManager, new GridLayoutManager(getContext(), 2));
        mAdapter = new CalmevikAiChatTabAdapter();
        binding.setVariable(BR.adapter, mAdapter);

        binding.setVariable(BR.vm, viewModel);
        // Starts in browse mode: delete icon and recent section hidden, result grid hidden, pager
        // shown.
        viewModel.ivDeleteVisibility.set(View.GONE);
        viewModel.recentUseVisibility.set(View.GONE);
        binding.searchRecyclerView.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    protected void initData() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击第几个
            GetChatGptClassifyIdListResult.DataDTO data = mAdapter.getData().get(position);
            if (onStartAiChatListener != null) {
                onStartAiChatListener.onStart(data);
            }
        });

        // Child 0 of ViewPager2 is its internal RecyclerView; disabling overscroll removes the
        // glow at the page edges.
        View view = binding.viewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }

        getData();
    }

    /**
     * 获取初始数据
     */
    private void getData() {
        // Passes onStartAiChatListener as it is at this moment, so setOnStartAiChatListener must
        // be called before the dialog is first shown for pager pages to receive it.
        aiChatPagerAdapter = new AiChatPagerAdapter(activity, true, onStartAiChatListener);
        binding.viewPager.setAdapter(aiChatPagerAdapter);
        // Requests the category list; the answer arrives later through viewModel.tabs and
        // initTabs.
        viewModel.getChatgptInstructionClassifyList();
    }

    private void setOnEditor() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search; other actions return false
                // so the default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    private void send() {
        String query = binding.etSearch.getText().toString().trim();
        // The query is trimmed first, so input made only of spaces also shows the prompt toast and
        // sends nothing.
        if (TextUtils.isEmpty(query)) {
            ToastUtils.show(getContext().getString(R.string.please_enter_a_search_command));
            return;
        }

        hideSoft();
        search(query, classifyId);
    }

    private void setAttributes() {
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // Makes the sheet container fill the height, and the transparent background lets the
        // layout's own background show.
        layoutParams.height = MATCH_PARENT;
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);

        View view = binding.getRoot();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = MATCH_PARENT;
        params.height = MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // Posted so it runs after layout, when the root has a measured height; read earlier, the
        // height would still be 0. A peek height equal to the content height opens the sheet
        // fully.
        view.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior behavior = getBottomSheetBehavior();
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });

        setDismiss();
    }

    private void setDismiss() {
        setCancelable(true);//返回键是否可取消
        setCanceledOnTouchOutside(true);//点击外部是否消失
    }

    private void setClickListener() {
    }

    /**
     * Records the query and category for showFragment, shows the delete icon, and switches to the
     * result grid.
     */
    private void search(String query, int classifyId) {
        this.comment = query;
        this.classifyId = classifyId;
        viewModel.ivDeleteVisibility.set(View.VISIBLE);
        showFragment();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String s = charSequence.toString();
        if (!TextUtils.isEmpty(s)) {
            search(charSequence.toString().trim(), classifyId);
        } else {
            hideSoft();
            hideFragment();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The delete icon follows the trimmed text: visible only when something other than spaces
        // remains.
        String s = editable.toString().trim();
        if (!TextUtils.isEmpty(s)) {
            viewModel.ivDeleteVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivDeleteVisibility.set(View.GONE);
        }
    }

    /**
     * Sets classifyId to the first category's id so that a search made before any page change is
     * scoped to the visible tab.
     */
    private void initTabs(List<GetChatGptClassifyListResult.DataDTO> list) {
        mData = list;
        if (list.size() > 0) {
            classifyId = mData.get(0).getClassifyId();
        }
        aiChatPagerAdapter.setData(mData);
        // The previous mediator is detached before a new one is attached, so a reloaded list
        // replaces the tabs rather than adding a second set.
        if (mediator != null) {
            mediator.detach();
        }
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> {
                    // Each tab gets a custom view. Tab 0 starts selected and never shows an icon;
                    // other tabs show the category image only when its URL is non-empty.
                    View v = LayoutInflater.from(activity).inflate(R.layout.item_black_ai_chat_tab_layout, null);
                    TextView tvTabTitle = v.findViewById(R.id.txt_title);
                    LinearLayoutCompat llTab = v.findViewById(R.id.ll_tab);
                    AppCompatImageView ivPic = v.findViewById(R.id.iv_pic);
                    GetChatGptClassifyListResult.DataDTO data = mData.get(position);

                    if (position == 0) {
                        llTab.setSelected(true);
                        ivPic.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(data.getClassifyImg())) {
                            ivPic.setVisibility(View.GONE);
                        } else {
                            ivPic.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(ivPic, data.getClassifyImg(), ivPic);
                        }
                    }
                    // The position is stored as a string tag, which MyOnClickEvent parses back;
                    // tab 2 stores "2" and a tap then selects page 2.
                    llTab.setTag(String.valueOf(position));
                    llTab.setOnClickListener(myOnClickEvent);
                    tvTabTitle.setText(data.getClassifyName());
                    tab.setText(data.getClassifyName());
                    tab.setCustomView(v);
                });
        mediator.attach();
        // Keeps every category page alive, for example 6 pages for 6 categories. ViewPager2
        // rejects a limit below 1, so an empty list leaves the limit unchanged.
        if (list.size() > 0) {
            binding.viewPager.setOffscreenPageLimit(list.size());
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // Callbacks are added only when the dialog actually opens, matching the removals in
        // dismiss, so repeated calls while showing register nothing twice.
        if (!isShowing()) {
            show();
            BottomSheetBehavior behavior = getBottomSheetBehavior();
            myBottomSheetCallback = new BottomSheetDialogCalmevikAiChatSearch.MyBottomSheetBehavior();
            behavior.addBottomSheetCallback(myBottomSheetCallback);
            binding.etSearch.addTextChangedListener(this);
            myOnPageChangeCallback = new MyOnPageChangeCallback();
            binding.viewPager.registerOnPageChangeCallback(myOnPageChangeCallback);
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Clearing the text while the watcher is still attached fires onTextChanged with empty
        // text, which restores the pager. The watcher and callbacks are removed before
        // super.dismiss so the next showDialog can add them again.
        BottomSheetBehavior behavior = getBottomSheetBehavior();
        behavior.removeBottomSheetCallback(myBottomSheetCallback);
        hideSoft();
        binding.etSearch.setText("");
        binding.etSearch.removeTextChangedListener(this);
        binding.viewPager.unregisterOnPageChangeCallback(myOnPageChangeCallback);
        initDelete();
        super.dismiss();
    }

    /**
     * Find BottomSheetBehavior
     */
    private BottomSheetBehavior getBottomSheetBehavior() {
        // Inside a BottomSheetDialog the content's parent is the sheet container in a
        // CoordinatorLayout, and its layout params carry the BottomSheetBehavior; the result is
        // valid only after setContentView.
        View rootView = (View) binding.getRoot().getParent();
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        return (BottomSheetBehavior) behavior;
    }

    public class MyBottomSheetBehavior extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View view, int state) {
        }

        @Override
        public void onSlide(@NonNull View view, float v) {
            // Any drag of the sheet closes the keyboard.
            hideSoft();
        }
    }

    private void initDelete() {
        viewModel.ivDeleteVisibility.set(View.GONE);
        // The text watcher may already be removed here, as it is during dismiss, so the view model
        // state is reset directly as well.
        binding.etSearch.setText("");
        hideSoft();
        hideFragment();
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            // v_top closes the whole dialog; ll_tab views are the tab views inflated in initTabs.
            if (view.getId() == R.id.iv_delete) {
                initDelete();
            } else if (view.getId() == R.id.v_top) {
                dismiss();
            } else if (view.getId() == R.id.ll_tab) {
                String tag = (String) view.getTag();
                int index = Integer.parseInt(tag);
                binding.viewPager.setCurrentItem(index, true);
            }
        }
    }

    private void showFragment() {
        // Visibility is changed only when it differs. The request is sent on every call, using the
        // fields set by search.
        if (binding.searchRecyclerView.getVisibility() != View.VISIBLE) {
            binding.searchRecyclerView.setVisibility(View.VISIBLE);
        }
        if (binding.viewPager.getVisibility() != View.GONE) {
            binding.viewPager.setVisibility(View.GONE);
        }
        viewModel.getChatgptInstructionClassifyList(classifyId, comment);
    }

    private void hideFragment() {
        binding.viewPager.setVisibility(View.VISIBLE);
        // Also hides the empty-result indicator, so it does not stay over the pager.
        viewModel.isEmptyData.set(View.GONE);
        binding.searchRecyclerView.setVisibility(View.GONE);
        ((View) binding.getRoot().getParent()).invalidate();
    }

    public void hideSoft() {
        // Safe to call before initView: the null checks cover the time before the binding and the
        // input manager exist.
        if (binding != null) {
            binding.etSearch.clearFocus();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }

    public class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Changing page changes the category used by the next search; mData must already hold
            // at least position + 1 entries.
            classifyId = mData.get(position).getClassifyId();
            hideSoft();
        }
    }


    public void setOnStartAiChatListener(BottomSheetDialogCalmevikAiChatSearch.OnStartAiChatListener onStartAiChatListener) {
        this.onStartAiChatListener = onStartAiChatListener;
    }

    /**
     * Called with the search result item tapped in the grid; the same listener is also handed to
     * the pager adapter.
     */
    public interface OnStartAiChatListener {
        void onStart(GetChatGptClassifyIdListResult.DataDTO data);
    }

}
