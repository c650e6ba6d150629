/*
 * Bottom sheet that lists robots and reports the tapped one through OnRobotListener. Its views are
 * built in onCreate, where the list is requested from an AiChatGptRobotViewModel scoped to the
 * host activity. Results come back through OnDataList into the adapter. Tapping an item hands its
 * DataDTO to the listener and closes the sheet, while tapping the vTop view closes it without a
 * choice.
 */
package com.calmevik.galaxy.ui.chat.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDataListListener;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.CalmevikAiChatGptRobotAdapter;
import com.calmevik.galaxy.databinding.BottomSheetDialogRobotBinding;
import com.calmevik.galaxy.network.result.GetStableDiffusionDrawRobotListResult;
import com.calmevik.galaxy.ui.chat.view_model.AiChatGptRobotViewModel;

import java.util.List;

/* 机器人列表 */
public class BottomSheetDialogRobot extends BottomSheetDialog implements OnDataListListener, OnItemClickListener {

    private BottomSheetDialogRobotBinding binding;
    private CalmevikAiChatGptRobotAdapter mAdapter;
    /**
     * Kept for the activity-scoped ViewModelProvider, so the view model outlives this dialog and
     * is shared with other users of the same activity.
     */
    private AppCompatActivity activity;
    AiChatGptRobotViewModel viewModel;
    public OnRobotListener onRobotListener;

    public BottomSheetDialogRobot(AppCompatActivity context) {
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
        viewModel = new ViewModelProvider(activity).get(AiChatGptRobotViewModel.class);

        // Must come before setAttributes, which looks up the sheet container that
        // BottomSheetDialog wraps around this content.
        setContentView(binding.getRoot());
        setAttributes();
        initView();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CalmevikAiChatGptRobotAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        viewModel.getStableDiffusionDrawRobotList();
        // Registers this dialog as the receiver of the list loaded by the call above.
        viewModel.setOnDataListListener(this);
        mAdapter.setOnItemClickListener(this);
        binding.vTop.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dismissDialog();
            }
        });
    }

    private void setAttributes() {
        // The material container that holds the content; making it full height and transparent
        // lets the layout draw its own background over the whole window.
        View root = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        root.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        root.setBackgroundColor(Color.TRANSPARENT);
        View contentView = binding.getRoot();
        // Posted so it runs after layout, when the measured height is known; a peek height equal
        // to that height makes the collapsed sheet show the whole content.
        contentView.post(() -> {
            View parent = (View) contentView.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(contentView.getMeasuredHeight());
        });
        setDismiss();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen and anchors to the bottom, so the sheet slides up from the
        // bottom edge.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void setDismiss() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    @Override
    public void OnDataList(List list) {
        mAdapter.setList(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GetStableDiffusionDrawRobotListResult.DataDTO dataDTO =
                mAdapter.getData().get(position);
        // With no listener set, a tap does nothing and the sheet stays open.
        if (onRobotListener != null) {
            onRobotListener.onRobot(dataDTO);
            dismissDialog();
        }
    }

    public interface OnRobotListener {
        void onRobot(GetStableDiffusionDrawRobotListResult.DataDTO dataDTO);
    }

    /**
     * Same effect as assigning the public onRobotListener field.
     */
    public void setOnRobotListener(OnRobotListener onRobotListener) {
        this.onRobotListener = onRobotListener;
    }
}
