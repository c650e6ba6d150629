/*
 * Shows a list from AiChatCouponViewModel through an AiChatCouponAdapter in a vertical
 * LinearLayoutManager. The layout, view model, adapter and click handler are bound before the base
 * class's onCreate runs. The base class's loadView and loadData hooks then style the list footer,
 * attach the item-child listener and ask the view model to load. The back icon is the only control
 * with a click action, and it closes the screen.
 */
package com.fenmelor.calmevik.ui.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatCouponAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiChatCouponBinding;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatCouponViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.scwang.smart.drawable.ProgressDrawable;

public class AiChatCouponActivity extends BaseActivity implements OnItemChildClickListener {
    private ActivityAiChatCouponBinding binding;
    AiChatCouponViewModel viewModel;
    private AiChatCouponAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding runs before super.onCreate, so binding, viewModel and mAdapter are already
        // set when the base class's setup runs.
        initBinding();
        super.onCreate(savedInstanceState);
        initImmersionBar(0, Color.BLACK,false);
        setContentView(binding.getRoot());
    }

    private void initBinding() {
        binding = ActivityAiChatCouponBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        mBinding = binding;

        viewModel = new ViewModelProvider(this).get(AiChatCouponViewModel.class);
        // The same view model instance is bound to two separate layout variables, 63 and 39.
        binding.setVariable(63, viewModel);
        binding.setVariable(39, viewModel);
        binding.setVariable(28, new LinearLayoutManager(this));
        binding.setVariable(38, new MyOnClickEvent());

        mAdapter = new AiChatCouponAdapter();
        binding.setVariable(1, mAdapter);
    }

    private void setOnItemChildClickListener() {
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void loadView() {
        super.loadView();
        // The footer gets a white progress indicator to match the black status bar set in
        // onCreate.
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(Color.WHITE);
        binding.footer.setProgressDrawable(progressDrawable);

        setOnItemChildClickListener();
    }

    @Override
    protected void loadData() {
        super.loadData();
        getData();
    }

    public void getData() {
        // Passes false to the view model's loader; the list fills through the bound adapter when
        // the data arrives.
        viewModel.loadData(false);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            if (view.getId() == R.id.iv_back) {
                finish();
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }
}
