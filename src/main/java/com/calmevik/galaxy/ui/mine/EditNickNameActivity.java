/*
 * Lets the user edit their nickname. The field starts with the stored nickname and the cursor at
 * its end, and a clear icon is visible only while the field holds text. Save sends the trimmed
 * text to the SettingViewModel. When the view model reports success, the screen posts event 6001,
 * shows a toast and closes, and screens subscribed to 6001 then reload the name.
 */
package com.calmevik.galaxy.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.ActivityEditNickNameBinding;
import com.calmevik.galaxy.ui.mine.view_model.SettingViewModel;
import com.calmevik.galaxy.util.DidoUserManager;

public class EditNickNameActivity extends BaseActivity implements TextWatcher {

    private ActivityEditNickNameBinding binding;
    private SettingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer uses the view model created in initBinding, so initBinding must run before
        // initObserver.
        initBinding();
        initObserver();
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
        initView();
    }

    private void initView() {
        // The watcher is added before setText, so setting the stored name already runs
        // onTextChanged and hides the clear icon again if the name is empty.
        binding.etNickName.addTextChangedListener(this);
        binding.ivClose.setVisibility(View.VISIBLE);
        String nickName = DidoUserManager.getInstance().getNickName();
        binding.etNickName.setText(nickName);
        // Places the cursor after the last character. For example, "Ann" gives selection 3.
        binding.etNickName.setSelection(nickName.length());
        binding.etNickName.requestFocus();
    }

    private void initBinding() {
        binding = ActivityEditNickNameBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        binding.setOnClick(onSingleClickListener);
        mBinding = binding;
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
    }

    private void initObserver() {
        // Only a true result acts. A false result leaves the screen open with no message.
        viewModel.editNickNameResult.observe(this, result -> {
            if (result) {
                EventBusUtil.postMessage(new MessageWrap(6001, true));
                ToastUtils.show(getString(R.string.set_edit_nickname_success));
                finish();
            }
        });
    }

    OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.txt_save) {
                // Surrounding spaces are dropped before sending, so "  Ann " is saved as "Ann".
                viewModel.editNickName(binding.etNickName.getText().toString().trim());
            } else if (v.getId() == R.id.iv_close) {
                // Clearing the text runs onTextChanged with length 0, which hides this clear icon.
                binding.etNickName.setText("");
            }
        }
    };


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Toggles the clear icon on every edit: it is hidden at length 0 and shown otherwise.
        if (charSequence.length() == 0) {
            binding.ivClose.setVisibility(View.GONE);
        } else {
            binding.ivClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the field before the base class tears down.
        binding.etNickName.removeTextChangedListener(this);
        super.onDestroy();
    }
}
