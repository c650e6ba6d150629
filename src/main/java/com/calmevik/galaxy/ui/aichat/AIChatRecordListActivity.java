/*
 * Lists the user's saved chat titles, wiring the view model, layout manager and adapter into the
 * layout through data binding. Tapping a title opens AIChatRecordDetailsActivity with that title's
 * id. The right-hand icon opens a confirmation dialog that clears chat context through the view
 * model. A public static flag marks whether this screen exists, and a one-shot observer scrolls to
 * the first row the first time a non-empty list arrives.
 */
package com.calmevik.galaxy.ui.aichat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AIChatRecordListAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.bean.ChatgptUserChatTitleListBean;
import com.calmevik.galaxy.databinding.ActivityAichatRecordListBinding;

import java.util.List;

public class AIChatRecordListActivity extends BaseActivity {
    private ActivityAichatRecordListBinding binding;
    private AIChatRecordViewModel viewModel;
    private AIChatRecordListAdapter aiChatRecordListAdapter;
    /**
     * Stays true until the first non-empty list has been scrolled to and is never reset, so later
     * list changes keep the user's scroll position.
     */
    private boolean isTop = true;
    
    /**
     * A single boolean rather than a count: it is set in onCreate and cleared in onDestroy. If two
     * instances overlap, destroying either one makes it read false.
     */
    public static boolean IsUnSendAudioUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
        setPaddingBottom2(this, binding.getRoot());
        
        IsUnSendAudioUI = true;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        IsUnSendAudioUI = false;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(0)
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(false)
                .fullScreen(true)
                .init();
    }


    private void initBinding() {
        binding = ActivityAichatRecordListBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AIChatRecordViewModel.class);


        // Pull-to-refresh is switched off before the layout variables are bound, so the binding
        // sees false from the start.
        viewModel.enableRefresh.set(false);

        mBinding = binding;
        // A lifecycle owner is needed for LiveData used in layout expressions to update the views.
        binding.setLifecycleOwner(this);
        binding.setVariable(com.calmevik.galaxy.BR.vm, viewModel);
        // The view model itself serves as the refresh and load-more listener.
        binding.setVariable(com.calmevik.galaxy.BR.onRefreshLoadMoreListener, viewModel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // stackFromEnd lays rows out from the bottom, which is why the observer below scrolls
        // explicitly to position 0.
        layoutManager.setStackFromEnd(true);
        binding.setVariable(com.calmevik.galaxy.BR.layoutManager, layoutManager);
        aiChatRecordListAdapter = new AIChatRecordListAdapter();
        binding.setVariable(com.calmevik.galaxy.BR.adapter, aiChatRecordListAdapter);
    }

    private void initView() {


        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        aiChatRecordListAdapter.setOnList2AdapterItemClickListener(new AIChatRecordListAdapter.OnList2AdapterItemClickListener() {
            @Override
            public void OnList2AdapterItemClick(ChatgptUserChatTitleListBean data) {
                Intent intent = new Intent(AIChatRecordListActivity.this,AIChatRecordDetailsActivity.class);
                // The id travels under "dataId", the key AIChatRecordDetailsActivity reads; that
                // activity falls back to 0 if the key is absent.
                intent.putExtra("dataId",data.getId());
                startActivity(intent);
            }
        });

        binding.ivRight.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showCleanDialog();
            }
        });

    }

    private void initData() {
        viewModel.loadData(false);

        viewModel.commonList.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List chatgptUserChatTitleListBeans) {
                if (isTop){
                    // An empty first list leaves isTop true, so the scroll waits for a list that
                    // has rows.
                    if (!chatgptUserChatTitleListBeans.isEmpty()){
                        // Posted so the scroll runs after the new rows are laid out rather than
                        // against the old item count.
                        binding.getRoot().post(() -> {
                            binding.rvChatRecord.scrollToPosition(0);
                        });
                        isTop = false;
                    }
                }
            }
        });
    }

    private void testData() {
    }

    private void showCleanDialog() {
        View view = View.inflate(this, R.layout.dialog_ai_chat_clean_tip, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setWidth(R.dimen.dp_370);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_confirm = view.findViewById(R.id.btn_confirm);
        TextView tv_cancel = view.findViewById(R.id.btn_cancel);
        // The listeners are attached after showDialog but on the same inflated view, so taps still
        // reach them. A new dialog is built on each tap of the icon.
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Clears first, then dismisses; this screen does not reload the list itself.
                viewModel.clearUserChatContext();
                dialog.dismissDialog();
            }
        });
        tv_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismissDialog();
            }
        });

    }
}
