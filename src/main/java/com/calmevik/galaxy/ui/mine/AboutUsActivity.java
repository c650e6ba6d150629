/*
 * Shows the about screen: it puts the app's version in the version label and closes the activity
 * when the back icon is tapped.
 */
package com.calmevik.galaxy.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        initWhiteNavigationBar();
        setContentView(binding.getRoot());
        // The label is "For Android V" followed by the value AppUtil.getVerName returns for this
        // app.
        String versionName = "For Android V" + AppUtil.getVerName(this);
        binding.txtVersionName.setText(versionName);
        setPaddingBottom(this, binding.getRoot());
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
    }
}
