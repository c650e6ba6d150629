/*
 * Bottom sheet for picking an AI chat instruction, either by browsing category tabs in a
 * ViewPager2 or by typing a search that replaces the pager with a result grid. It shares the
 * activity-scoped AiChatViewModel: category lists arrive through the tabs LiveData and rebuild the
 * tabs, and search results arrive through the show-search listener into the grid adapter.
 * showDialog registers the text watcher, the sheet callback and the page callback, and dismiss
 * removes them and resets the search state, so the two must stay paired. Tapping a grid item
 * forwards that item to OnStartAiChatListener.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatTabAdapter;
import com.fenmelor.calmevik.adapter.viewpager_adapter.AiChatPagerAdapter;
import com.fenmelor.calmevik.databinding.BottomSheetDialogAiChatSearchBinding;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDataListListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BottomSheetDialogAiChatSearch extends BottomSheetDialog implements TextWatcher, OnDataListListener {

    private BottomSheetDialogAiChatSearchBinding binding;
    protected ViewDataBinding mBinding;
    private OnStartAiChatListener onStartAiChatListener;
    private AppCompatActivity activity;
    private AiChatTabAdapter mAdapter;
    private MyBottomSheetBehavior myBottomSheetCallback;
    private MyOnClickEvent myOnClickEvent;
    private MyOnPageChangeCallback myOnPageChangeCallback;
    private AiChatViewModel viewModel;
    private AiChatPagerAdapter aiChatPagerAdapter;
    private TabLayoutMediator mediator;
    private InputMethodManager imm;
    /**
     * Last search text, kept so showFragment can send it together with classifyId.
     */
    private String comment;
    private int classifyId;

    public BottomSheetDialogAiChatSearch(@NonNull AppCompatActivity context) {
        super(context, R.style.BottomSheetDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = BottomSheetDialogAiChatSearchBinding.inflate(getLayoutInflater());
        // The binding variables are set before setContentView. observe runs last because it needs
        // mAdapter and viewModel from initBinding.
        initBinding();
        setContentView(binding.getRoot());
        setClickListener();
        setAttributes();
        initView();
        observe();
    }

    private int width;

    private void observe() {
        width = AppUtil.getScreenWidth(activity) - AppUtil.dp2px(activity, 34.0F);
        // Search results replace the grid adapter's list. Invalidating the sheet's parent view
        // then forces the sheet container to redraw.
        viewModel.setShowSearchListener(list -> {
            mAdapter.setList(list);
            View parent = (View) binding.getRoot().getParent();
            parent.invalidate();
        });

        // Observed with the dialog as lifecycle owner; each emission rebuilds every tab through
        // initTabs.
        viewModel.tabs.observe(this, this::initTabs);
    }

    private void initView() {
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        setOnEditor();
        initData();
        // ViewPager2 keeps its pages inside an internal RecyclerView child. Turning off nested
        // scrolling there stops its scrolls from being reported to the enclosing CoordinatorLayout
        // that hosts the sheet.
        for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
            View child = binding.viewPager.getChildAt(i);
            if (child instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) child;
                rv.setNestedScrollingEnabled(false);
            }
        }
    }

    private void initBinding() {
        binding.setLifecycleOwner(this);
        mBinding = binding;
        myOnClickEvent = new MyOnClickEvent();
        // data binding variable ids: click event, layout manager, adapter, view model
        binding.setVariable(38, myOnClickEvent);
        // Scoped to the activity, so this dialog shares the same AiChatViewModel instance with
        // other users in that activity.
        viewModel = new ViewModelProvider(activity).get(AiChatViewModel.class);
        binding.setVariable(28, new GridLayoutManager(getContext(), 2));
        mAdapter = new AiChatTabAdapter();
        binding.setVariable(1, mAdapter);
        binding.setVariable(63, viewModel);

        // The sheet starts in browse mode: delete icon hidden, recent-use section hidden, pager
        // shown and search grid hidden.
        viewModel.ivDeleteVisibility.set(View.GONE);

        viewModel.recentUseVisibility.set(View.GONE);

        binding.searchRecyclerView.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    protected void initData() {
        // Tapping a search result hands that item to the start listener; nothing happens when no
        // listener is set.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetChatGptClassifyIdListResult.DataDTO item = mAdapter.getData().get(position);
            if (onStartAiChatListener != null) {
                onStartAiChatListener.onStart(item);
            }
        });

        // Turns off the overscroll effect on the pager's internal RecyclerView.
        View firstChild = binding.viewPager.getChildAt(0);
        if (firstChild instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) firstChild;
            rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }


        getData();
    }


    private void getData() {
        // The pager adapter receives the listener value current at this moment.
        // setOnStartAiChatListener must therefore be called before the first show for the pages to
        // receive it.
        aiChatPagerAdapter = new AiChatPagerAdapter(activity, true, onStartAiChatListener);
        binding.viewPager.setAdapter(aiChatPagerAdapter);
        // The category reply reaches initTabs through the tabs LiveData observed in observe.
        viewModel.getChatgptInstructionClassifyList();
        viewModel.getRecentlyUsedChatgptInstructionList();
    }

    private void setOnEditor() {
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // their default handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                send();
                return true;
            }
            return false;
        });
    }

    private void send() {
        // Empty or whitespace-only input shows a toast and leaves the keyboard open.
        String msg = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(getContext().getString(R.string.please_enter_a_search_command));
            return;
        }
        hideSoft();//搜索发送后隐藏软键盘
        search(msg, classifyId);
    }

    private void setAttributes() {
        // Stretching the sheet container to full height and clearing its background lets the
        // inflated layout fill the screen with its own appearance.
        View bottomSheetView = findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);//获取BottomSheetDialog的根视图
        bottomSheetView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;//设置高度
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT);
        View rootView = binding.getRoot();
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        win.setAttributes(layoutParams);

        // Posted because the measured height is only known after layout. Setting the peek height
        // to the full content height opens the sheet completely rather than partly collapsed.
        rootView.post(() -> getBottomSheetBehavior().setPeekHeight(rootView.getMeasuredHeight()));
        setDismiss();
    }

    private void setDismiss() {
        setCancelable(true); //返回键可取消
        setCanceledOnTouchOutside(true);//外部点击取消
    }

    /**
     * Switches to result mode: stores the query, shows the delete icon and sends a filtered
     * request.
     */
    private void search(String comment, int classifyId) {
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
        // Every non-empty edit runs the search again with the trimmed text. Clearing the field
        // returns to the category pager and closes the keyboard.
        String msg = s.toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            search(msg, classifyId);
        } else {
            hideSoft();
            hideFragment();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete icon follows whether the trimmed text is non-empty; for example, "  " hides
        // it.
        String msg = s.toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            viewModel.ivDeleteVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivDeleteVisibility.set(View.GONE);
        }
    }

    @Override
    public void OnDataList(List dataList) {
        // The raw list is cast without a check, so callers must pass
        // GetChatGptClassifyListResult.DataDTO items or the failure surfaces later in initTabs.
        List<GetChatGptClassifyListResult.DataDTO> list = dataList;
        initTabs(list);
    }

    private void initTabs(List<GetChatGptClassifyListResult.DataDTO> list) {
        // Detaching the previous mediator first lets the tabs be rebuilt from the new list instead
        // of being added to the old ones.
        if (mediator != null) {
            mediator.detach();
        }
        aiChatPagerAdapter.setData(list);
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Each tab gets a custom view whose title carries its position as a string tag, which
            // the shared click handler parses back to select the page. Only the first tab starts
            // selected.
            View mView = LayoutInflater.from(activity).inflate(R.layout.item_ai_chat_tab_layout, null);
            TextView title = mView.findViewById(R.id.txt_title);
            if (position == 0) {
                title.setSelected(true);
            }
            title.setTag(String.valueOf(position));
            title.setOnClickListener(myOnClickEvent);
            title.setText(list.get(position).getClassifyName());
            tab.setCustomView(mView);
        });

        mediator.attach();
        // ViewPager2 rejects a limit below 1 other than its default constant, so an empty list
        // skips this call. Otherwise every page is kept alive; for example, 5 categories keep all
        // 5 pages.
        if (list.size() > 0) {
            binding.viewPager.setOffscreenPageLimit(list.size());
        }
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            //获取behavior并添加视图回调
            BottomSheetBehavior behavior = getBottomSheetBehavior();
            myBottomSheetCallback = new MyBottomSheetBehavior();
            behavior.addBottomSheetCallback(myBottomSheetCallback);
            binding.etSearch.addTextChangedListener(this); //添加监听
            myOnPageChangeCallback = new MyOnPageChangeCallback();
            binding.viewPager.registerOnPageChangeCallback(myOnPageChangeCallback);
        }
    }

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
        // input, so the pager is restored before the watcher is removed.
        getBottomSheetBehavior().removeBottomSheetCallback(myBottomSheetCallback);
        hideSoft();
        binding.etSearch.setText("");
        binding.etSearch.removeTextChangedListener(this); //取消监听
        binding.viewPager.unregisterOnPageChangeCallback(myOnPageChangeCallback);
        initDelete();
        super.dismiss();
    }

    @NotNull
    private BottomSheetBehavior getBottomSheetBehavior() {
        return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent())
                .getLayoutParams()).getBehavior();
    }

    private void initDelete() {
        // Returns to browse mode: hides the delete icon and the empty-data indicator, clears the
        // text and closes the keyboard.
        viewModel.ivDeleteVisibility.set(View.GONE);
        binding.etSearch.setText("");
        hideSoft();
        hideFragment();
    }

    private void showFragment() {
        // The visibility checks skip changes that are already in place. The request's results come
        // back through the show-search listener registered in observe.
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
        viewModel.isEmptyData.set(View.GONE);
        binding.searchRecyclerView.setVisibility(View.GONE);
        View parent = (View) binding.getRoot().getParent();
        parent.invalidate();
    }

    public void hideSoft() {
        // imm is assigned after binding in initView, so whenever imm is non-null binding is too.
        if (binding != null) {
            binding.etSearch.clearFocus();
        }
        //隐藏输入法
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }

    public void setOnStartAiChatListener(OnStartAiChatListener onStartAiChatListener) {
        this.onStartAiChatListener = onStartAiChatListener;
    }

    private void setClickListener() {
    }

    public class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback{

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Switching category pages closes the keyboard.
            hideSoft();

        }
    }

    public class MyBottomSheetBehavior extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Any drag of the sheet closes the keyboard.
            hideSoft();
        }
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            // v_top closes the sheet, iv_delete resets the search, and a tab title switches to its
            // page with a smooth scroll.
            if (id == R.id.v_top) {
                dismiss();
            } else if (id == R.id.iv_delete) {
                initDelete();
            } else if (id == R.id.txt_title) {
                String tag = (String) v.getTag();
                Integer integer = Integer.parseInt(tag);
                binding.viewPager.setCurrentItem(integer, true);
            }
        }
    }

    public interface OnStartAiChatListener {
        void onStart(GetChatGptClassifyIdListResult.DataDTO item);
    }
}
