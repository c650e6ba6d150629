/*
 * Shows the LocalMedia items passed in the intent in a full-screen pager, opened at a chosen
 * index. The list and the start index are read from the intent before the base onCreate runs.
 * loadView then fills a PictureDetailAdapter, jumps to that index and registers a page callback.
 * The callback and setLabelPosition share the position field, so the "n/total" label follows every
 * swipe, and tapping any item child closes the screen.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenmelor.calmevik.adapter.PictureDetailAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityPictureDetailBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PictureDetailActivity extends BaseActivity implements OnItemChildClickListener {
    private int position;
    private String imgUrl;
    ArrayList<LocalMedia> mData;
    private PictureDetailAdapter mAdapter;
    private ActivityPictureDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and intent data are set up before super.onCreate, so mBinding and mData already
        // exist if the base class's onCreate uses them.
        initBinding();
        getIntentData();
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initWhiteNavigationBar();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        position = intent.getIntExtra("position", 0);
        mData = intent.getParcelableArrayListExtra("data");
        // Keeps the path of the item at the start index.
        imgUrl = mData.get(position).getPath();
    }


    private void initBinding() {
        binding = ActivityPictureDetailBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        mBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void loadView() {
        super.loadView();
        setLabelPosition();
        mAdapter = new PictureDetailAdapter();
        mAdapter.setList(mData);
        mAdapter.setOnItemChildClickListener(this);
        binding.viewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without a scroll animation. The label
        // already matches, because setLabelPosition ran with the same position.
        binding.viewPager.setCurrentItem(position, false);
        myOnPageChangeCallback = new MyOnPageChangeCallback();
        binding.viewPager.registerOnPageChangeCallback(myOnPageChangeCallback);
    }

    private void setLabelPosition() {
        // Java adds position + 1 before it concatenates, so position 2 with 5 items gives str1
        // "3/" and str2 "3/5". The span from index 2 to 3 then greys only the total "5".
        String str1 = position + 1 + "/";
        String str2 = str1 + mData.size();
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                str1.length(),
                str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.txtPosition.setText(spannableString);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Any child click on any page closes the screen, whatever the position.
        finish();
    }

    public class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // This writes the outer field rather than the parameter, so setLabelPosition reads the
            // newly selected page.
            PictureDetailActivity.this.position = position;
            setLabelPosition();
        }
    }
    private MyOnPageChangeCallback myOnPageChangeCallback;
    @Override
    protected void onDestroy() {
        // The callback is unregistered before super.onDestroy, so the ViewPager2 keeps no callback
        // bound to the finished activity.
        binding.viewPager.unregisterOnPageChangeCallback(myOnPageChangeCallback);
        super.onDestroy();
    }
}
