/*
 * Search screen that hosts a CalmevikAiChatTabFragment in fl_container and feeds it keywords from
 * editSearch. Any change that leaves non-blank trimmed text starts a search. The keyboard's search
 * action and txt_search also search and hide the keyboard. Blank text hides the delete icon and
 * the keyboard. classifyId from the Intent goes to the fragment both as an argument and with each
 * startSearch call.
 */
package com.calmevik.galaxy.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityCalmevikAiChatSearchBinding;
import com.calmevik.galaxy.ui.chat.view_model.AiChatSearchViewModel;

/**
 * Hosts a CalmevikAiChatTabFragment and drives it from the search box. Typing searches live, and
 * empty text clears the results.
 */
public class CalmevikAiChatSearchActivity extends BaseActivity implements TextWatcher {

    private ActivityCalmevikAiChatSearchBinding binding;

    private CalmevikAiChatTabFragment aiChatTabFragment;

    private MyOnClickEvent myOnClickEvent;

    private AiChatSearchViewModel viewModel;

    /**
     * Taken from the "classifyId" extra, with 0 when it is absent.
     */
    private int classifyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initFragment because the fragment's arguments include it.
        classifyId = getIntent().getIntExtra("classifyId", 0);
        initBinding();
        setContentView(binding.getRoot());
        initFragment();
        initView();
        initData();
    }

    private void initView() {
        binding.editSearch.addTextChangedListener(this);
        setOnEditorActionListener();
    }


    private void initBinding() {
        myOnClickEvent = new MyOnClickEvent();
        binding = ActivityCalmevikAiChatSearchBinding.inflate(getLayoutInflater());
        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.onClick, myOnClickEvent);
        viewModel = new ViewModelProvider(this).get(AiChatSearchViewModel.class);
        binding.setVariable(BR.vm, viewModel);
        // The delete icon starts hidden and afterTextChanged shows it once there is non-blank
        // text.
        viewModel.ivDeleteVisibility.set(View.GONE);
    }


    private void initFragment() {
        // A fragment already in the container, such as one restored by the FragmentManager after
        // recreation, is reused; a new one is added only when none exists.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CalmevikAiChatTabFragment) {
            aiChatTabFragment = (CalmevikAiChatTabFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return;
        }
        aiChatTabFragment = new CalmevikAiChatTabFragment();
        Bundle bundle = new Bundle();
        // The fragment starts with empty type and queryName and with search set to false; keywords
        // arrive later through startSearch.
        bundle.putString("type", "");
        bundle.putBoolean("search", false);
        bundle.putInt("classifyId", classifyId);
        bundle.putString("queryName", "");
        aiChatTabFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, aiChatTabFragment).commit();
    }

    /**
     * 设置软键盘回车点击事件
     */
    private void setOnEditorActionListener() {
        binding.editSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is consumed (true). Other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // Trimming means whitespace-only input does nothing: "  " becomes "", so there is no
        // search and the keyboard stays open.
        String keyword = binding.editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            aiChatTabFragment.startSearch(classifyId, keyword);
        }
    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_delete) {
                // Emptying the text also fires afterTextChanged, which clears the results again
                // and hides the icon and the keyboard.
                binding.editSearch.setText("");
                aiChatTabFragment.clearSearch();
            } else if (id == R.id.txt_search) {
                search();
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Searches on every change. For example, typing "cat" calls startSearch three times, with
        // "c", "ca" and "cat"; erasing to blank starts nothing here.
        String keyword = binding.editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            aiChatTabFragment.startSearch(classifyId, keyword);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text after trimming clears the fragment's results, hides the delete icon and
        // closes the keyboard; any other text shows the icon.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            viewModel.ivDeleteVisibility.set(View.VISIBLE);
        } else {
            aiChatTabFragment.clearSearch();
            viewModel.ivDeleteVisibility.set(View.GONE);
            AppUtil.hideKeyboard(binding.getRoot());
        }
    }

    public void initData() {

    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes this activity as a text watcher, so later text changes no longer call into the
        // fragment.
        binding.editSearch.removeTextChangedListener(this);
        super.onDestroy();

    }
}
