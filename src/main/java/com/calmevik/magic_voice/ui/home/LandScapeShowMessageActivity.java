/*
 * Shows a title and two blocks of text, taken from the launching Intent's extras, in a full-screen
 * view whose only handled control is the back button, which closes the screen.
 */
package com.calmevik.magic_voice.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.ActivityLandScapeShowMessageBinding;

public class LandScapeShowMessageActivity extends AppCompatActivity {

    /**
     * These keep their empty-string defaults unless initData finds extras. A missing key makes
     * getString return null, which replaces the default.
     */
    String title = "";
    String transferContent = "";
    String translateContent = "";
    private ActivityLandScapeShowMessageBinding binding;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar, makes the status bar transparent with dark icons and tints the
        // navigation bar. All of this runs before the content view is set.
        getSupportActionBar().hide();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(getColor(R.color.text_ff9586fb))
                .statusBarDarkFont(true)
                .init();
        initBinding();
        // The binding must exist before setContentView and before initData writes into its views.
        // Moving initBinding later would leave binding null here.
        setContentView(binding.getRoot());
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        initData();

    }

    private void initBinding() {
        binding = ActivityLandScapeShowMessageBinding.inflate(getLayoutInflater());
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // When the activity is started without extras, the three text views keep whatever text the
        // layout gives them.
        if (extras != null) {
            title = extras.getString("title");
            transferContent = extras.getString("transferContent");
            translateContent = extras.getString("translateContent");
            binding.txtLandTitle.setText(title);
            binding.tvTransferContent.setText(transferContent);
            binding.tvTranslateContent.setText(translateContent);
        }
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            // Clicks on any other view id are ignored.
            if (v.getId() == R.id.iv_back_port) {
                finish();
            }
        }
    }
}
