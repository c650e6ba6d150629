/*
 * Provides a search screen that forwards queries to an embedded AiChatTabFragment. onCreate reads
 * classifyId from the intent and binds the layout. It then reuses or adds the fragment in
 * fl_container with search arguments, and only after that attaches the text watcher and the IME
 * listener. The IME search key hides the keyboard and calls startSearch with the trimmed text. The
 * delete icon empties the field and calls clearSearch, and its visibility follows whether the text
 * is blank.
 */
package com.fenmelor.calmevik.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiChatSearchBinding;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatSearchViewModel;
import com.calmevik.common.base.OnClickEvent;

public class AiChatSearchActivity extends BaseActivity implements TextWatcher {
    private ActivityAiChatSearchBinding binding;
    private int classifyId;
    private MyOnClickEvent myOnClickEvent;
    private AiChatSearchViewModel viewModel;
    private AiChatTabFragment aiChatTabFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to classifyId 1, which is then passed both to the fragment
        // and to every search.
        classifyId = getIntent().getIntExtra("classifyId", 1);
        initBinding();
        setContentView(binding.getRoot());
        // initFragment runs before initData so aiChatTabFragment is set before any listener that
        // calls it can fire.
        initFragment();
        initData();
    }

    private void initBinding() {
        myOnClickEvent = new MyOnClickEvent();
        binding = ActivityAiChatSearchBinding.inflate(getLayoutInflater());
        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setVariable(38, myOnClickEvent);
        viewModel = new ViewModelProvider(this).get(AiChatSearchViewModel.class);
        binding.setVariable(63, viewModel);
        viewModel.ivDeleteVisibility.set(View.GONE);
    }

    private void initFragment() {
        // After a configuration change the fragment manager restores the earlier fragment into
        // fl_container, so it is reused rather than stacked under a second copy, and it keeps its
        // original arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AiChatTabFragment) {
            aiChatTabFragment = (AiChatTabFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
            return;
        }
        aiChatTabFragment = new AiChatTabFragment();
        Bundle bundle = new Bundle();
        // These arguments open the fragment in search mode with an empty initial query for this
        // classifyId.
        bundle.putBoolean("search", true);
        bundle.putInt("classifyId", classifyId);
        bundle.putString("queryName", "");
        aiChatTabFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, aiChatTabFragment).commit();
    }

    public void initData() {
        binding.editSearch.addTextChangedListener(this);
        setOnEditorActionListener();
    }

    private void setOnEditorActionListener() {
        binding.editSearch.setOnEditorActionListener((view, i, event) -> {
            switch (i) {
                case EditorInfo.IME_ACTION_SEARCH:
                    search();
                    return true;
                default:
                    return false;
            }
        });
    }

    private void search() {
        String search = binding.editSearch.getText().toString().trim();
        // Blank or whitespace-only input is ignored with no message and no call to the fragment.
        if (!TextUtils.isEmpty(search)) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Uses the decor view's window token, so the keyboard is hidden whichever view holds
            // focus.
            manager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
            aiChatTabFragment.startSearch(classifyId, search);
        }
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_delete) {
                // Emptying the field also fires afterTextChanged, which hides the delete icon.
                binding.editSearch.setText("");
                aiChatTabFragment.clearSearch();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, "  " trims to empty and hides the icon, while " a" shows it.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            viewModel.ivDeleteVisibility.set(View.VISIBLE);
        } else {
            viewModel.ivDeleteVisibility.set(View.GONE);
        }
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The watcher is removed before super.onDestroy so the edit field no longer calls back
        // into this activity.
        binding.editSearch.removeTextChangedListener(this);
        super.onDestroy();
    }
}
