/*
 * Shows the messages of one saved chat. The id passed in the "dataId" extra is sent to
 * AIChatRecordViewModel, and each list the view model publishes fills a vertical RecyclerView. The
 * back button only finishes the activity.
 */
package com.calmevik.galaxy.ui.aichat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.galaxy.adapter.AIChatRecordDetailsAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.bean.ChatgptUserChatTitleListBean;
import com.calmevik.galaxy.network.result.ChatgptUserChatListByTitleIdResult;
import com.calmevik.galaxy.databinding.ActivityAichatRecordDetailsBinding;

import java.util.List;

public class AIChatRecordDetailsActivity extends BaseActivity {
    private ActivityAichatRecordDetailsBinding binding;
    private AIChatRecordViewModel viewModel;
    private AIChatRecordDetailsAdapter detailsAdapter;

    private List<ChatgptUserChatTitleListBean.ChatgptUserChatListBean> userchatList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated first because setContentView and initView both need its views.
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        setPaddingBottom2(this, binding.getRoot());
    }


    @Override
    protected void initImmersionBar() {
        // A status bar colour of 0 is fully transparent in ARGB, and dark status icons are
        // requested.
        ImmersionBar.with(this)
                .statusBarColorInt(0)
                .navigationBarColorInt(0xffedf0f5)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }


    private void initBinding() {
        binding = ActivityAichatRecordDetailsBinding.inflate(getLayoutInflater());
        // ViewModelProvider scopes the view model to this activity, so the view model survives
        // rotation. onCreate still runs again, though, and initData requests the list a second
        // time.
        viewModel = new ViewModelProvider(this).get(AIChatRecordViewModel.class);
    }

    private void initView() {

        detailsAdapter = new AIChatRecordDetailsAdapter();
        binding.rvChatRecordDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatRecordDetails.setAdapter(detailsAdapter);

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing; the id is passed on to the request unchanged.
        int dataId = intent.getIntExtra("dataId",0);
        viewModel.getChatgptUserChatListByTitleId(dataId);

        // Tied to this activity's lifecycle, so updates arrive only while it is started, and the
        // observer is removed on destroy.
        viewModel.mChatgptUserChatListLivaData.observe(this, new Observer<List<ChatgptUserChatListByTitleIdResult.DataBean>>() {
            @Override
            public void onChanged(List<ChatgptUserChatListByTitleIdResult.DataBean> dataBeans) {
                // A null list is ignored, leaving the rows already shown in place.
                if (dataBeans != null){
                    detailsAdapter.setList(dataBeans);
                }
            }
        });

    }
}
