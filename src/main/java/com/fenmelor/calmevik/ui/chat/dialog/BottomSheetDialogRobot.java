/*
 * Bottom sheet that lists robots from AiChatGptRobotViewModel and reports the tapped one to
 * OnRobotListener. onCreate gets the activity-scoped view model, inflates the layout, sizes the
 * sheet and then builds the list. Building the list requests the robot list, registers the dialog
 * as the data listener that fills the adapter, and hooks up item taps. Tapping the top view closes
 * the sheet.
 */
package com.fenmelor.calmevik.ui.chat.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatGptRobotAdapter;
import com.fenmelor.calmevik.databinding.BottomSheetDialogRobotBinding;
import com.fenmelor.calmevik.network.result.GetStableDiffusionDrawRobotListResult;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatGptRobotViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDataListListener;

import java.util.List;

public class BottomSheetDialogRobot extends BottomSheetDialog implements OnDataListListener, OnItemClickListener {

    private BottomSheetDialogRobotBinding binding;
    private AppCompatActivity activity;
    AiChatGptRobotViewModel viewModel;
    private AiChatGptRobotAdapter mAdapter;
    /**
     * Public and settable directly; while it is null, taps on items are ignored and the sheet
     * stays open.
     */
    public OnRobotListener onRobotListener;

    public BottomSheetDialogRobot(@NonNull AppCompatActivity context) {
        super(context, R.style.BottomSheetDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding = BottomSheetDialogRobotBinding.inflate(getLayoutInflater());
        // Fetched before initView, which uses it. With activity scope, the instance is shared with
        // other users of this view model in the activity.
        viewModel = new ViewModelProvider(activity).get(AiChatGptRobotViewModel.class);
        setContentView(binding.getRoot());
        setAttributes();
        initView();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AiChatGptRobotAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        // Results reach OnDataList once this dialog is registered as the data listener below.
        viewModel.getStableDiffusionDrawRobotList();
        viewModel.setOnDataListListener(this);
        mAdapter.setOnItemClickListener(this);

        binding.vTop.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDialog();
            }
        });
    }

    private void setAttributes() {
        // Gives the sheet container full height and a transparent background, so the inflated
        // layout provides the visible sheet.
        View bottomSheetView = findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);//获取BottomSheetDialog的根视图
        bottomSheetView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;//设置高度
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT);
        View rootView =binding.getRoot();
        // Posted so the measured height exists. Setting the peek height to the content height
        // opens the sheet fully; the cast chain reads the BottomSheetBehavior from the container's
        // CoordinatorLayout params.
        rootView.post(() -> ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) rootView.getParent())
                .getLayoutParams()).getBehavior()).setPeekHeight(rootView.getMeasuredHeight()));

        setDismiss();
        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        win.setAttributes(layoutParams);
    }

    private void setDismiss() {
        setCancelable(true); //返回键可取消
        setCanceledOnTouchOutside(true);//外部点击取消
    }

    /**
     * The guards keep show and dismiss from running when the dialog is already in that state.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void OnDataList(List dataList) {
        // Replaces the whole list with each delivery. The raw list must hold
        // GetStableDiffusionDrawRobotListResult.DataDTO items, as onItemClick reads them.
        mAdapter.setList(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's current list, which OnDataList replaces as a whole.
        GetStableDiffusionDrawRobotListResult.DataDTO item = mAdapter.getData().get(position);
        if (onRobotListener != null) {
            onRobotListener.onRobot(item);
            // The sheet closes only after a listener has handled the choice.
            dismissDialog();
        }
    }

    public void setOnRobotListener(OnRobotListener onRobotListener) {
        this.onRobotListener = onRobotListener;
    }

    public interface OnRobotListener {
        void onRobot(GetStableDiffusionDrawRobotListResult.DataDTO item);
    }
}
