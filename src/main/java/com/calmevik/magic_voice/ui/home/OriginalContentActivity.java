/*
 * Full-screen page that shows the text passed in the "OriginalContent" intent extra and closes
 * when the back button is tapped; onCreate sets up the binding and bar styling, then fills the
 * view.
 */
package com.calmevik.magic_voice.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.BaseActivity;
import com.calmevik.magic_voice.databinding.ActivityOriginalContentBinding;

public class OriginalContentActivity extends BaseActivity {

    private ActivityOriginalContentBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOriginalContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The status bar becomes transparent with dark icons, and the navigation bar takes
        // common_bg_white.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(getColor(R.color.common_bg_white))
                .statusBarDarkFont(true)
                .init();
        initView();
        initData();
    }

    private void initView() {
        // A missing extra gives null, which the text field shows as empty.
        String stringExtra = getIntent().getStringExtra("OriginalContent");
        binding.etContent.setText(stringExtra);
        binding.ibBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

    }
}
