/*
 * A screen of file-source choices with a back button in the title bar. It applies immersive
 * styling and bottom padding, and shows two of its option rows only when the app language is
 * Chinese.
 */
package com.calmevik.magic_voice.ui.importaudio;

import android.os.Bundle;
import android.view.View;

import com.calmevik.common.util.LanguageUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.databinding.ActivityChooseFileBinding;

public class ChooseFileActivity extends BaseActivity {

    private ActivityChooseFileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseFileBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        initImmersionBar(0, getColor(R.color.common_bg_white), true, true);
        setPaddingBottom(this, binding.getRoot());
        initView();
        mBinding = binding;
        // Rows ll2 and ll3 show only when LanguageUtil.isZh is true. For any other language they
        // are GONE and take no space.
        if (LanguageUtil.isZh(this)) {
            binding.ll2.setVisibility(View.VISIBLE);
            binding.ll3.setVisibility(View.VISIBLE);
        } else {
            binding.ll2.setVisibility(View.GONE);
            binding.ll3.setVisibility(View.GONE);
        }
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(view -> finish());
    }
}
