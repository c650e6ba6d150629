/*
 * Lists the user's own AI chat dynamic items and lets each be opened or deleted. initView wires
 * the binding, view model, layout manager and adapter, and initData asks the view model to load. A
 * card tap opens AiChatPictureDetailActivity with the whole list. A delete tap records the item
 * and its index, then shows a confirm dialog whose confirm asks the view model to delete. Rows
 * leave the adapter through onDelete, which is reached either from the view model as a
 * DeleteListener or from an EventBus message handled on the main thread.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatMineDynamicAdapter;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.DeleteAiChatPicMessage;
import com.fenmelor.calmevik.databinding.FragmentMineDynamicBinding;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;
import com.fenmelor.calmevik.ui.chat.dialog.DialogAiChatDynamicDelete;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatMineDynamicViewModel;
import com.calmevik.common.base.DeleteListener;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ai chat 动态 个人作品
 */
public class MineDynamicFragment extends BaseFragment implements DeleteListener {

    private FragmentMineDynamicBinding binding;

    private AiChatMineDynamicViewModel viewModel;
    private AiChatMineDynamicAdapter mAdapter;
    DialogAiChatDynamicDelete dialogAiChatDynamicDelete;
    /**
     * Index of the last tapped child view; the dialog's confirm reads it later, so it must be set
     * before the dialog is shown.
     */
    int position;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_dynamic;
    }


    @Override
    protected void initView(View root) {
        // Registered here and unregistered in onDestroy, so onGetMessage receives events only
        // between these two calls.
        EventBusUtil.register(this);
        binding = FragmentMineDynamicBinding.bind(root);
        binding.setLifecycleOwner(this);
        mBinding = binding;
        viewModel = new ViewModelProvider(this).get(AiChatMineDynamicViewModel.class);
        binding.setVariable(63, viewModel);
        binding.setVariable(39, viewModel);
        binding.setVariable(28, new LinearLayoutManager(getContext()));
        mAdapter = new AiChatMineDynamicAdapter();
        binding.setVariable(1, mAdapter);
        // Lets the view model call back into onDelete, which removes the row at the given index.
        viewModel.setDeleteListener(this);
        setOnItemChildClickListener();
    }

    public void setOnItemChildClickListener() {
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                position = pos;
                switch (view.getId()) {
                    case R.id.card_view: {
                        goToPictureDetail(pos);
                        break;
                    }

                    case R.id.iv_delete: {

                        // Kept in a field because the dialog listener is built only once and must
                        // read the item from the latest tap, not the first.
                        dataDTO = mAdapter.getData().get(pos);
                        showCancelOpenChatVip();
                        break;
                    }

                }

            }
        });
    }


    @Override
    protected void initData(Context context) {
        getData();
    }


    public void getData() {
        viewModel.loadData(false);
    }

    private GetChatGptUserList.DataDTO dataDTO;

    private void goToPictureDetail(int pos) {
        List<GetChatGptUserList.DataDTO> dataDTOList = mAdapter.getData();
        Intent intent = new Intent(getContext(), AiChatPictureDetailActivity.class);
        // The full list and the tapped index are sent so the detail screen can start at that item;
        // type 2 is the same value onGetMessage checks for.
        intent.putParcelableArrayListExtra("data", (ArrayList<GetChatGptUserList.DataDTO>) dataDTOList);
        intent.putExtra("position", pos);
        intent.putExtra("type", 2);
        startActivity(intent);

    }


    public void showCancelOpenChatVip() {
        // The dialog and its listener are built on first use and then reused; the confirm callback
        // reads dataDTO and position at click time.
        if (dialogAiChatDynamicDelete == null) {
            dialogAiChatDynamicDelete = new DialogAiChatDynamicDelete(getContext());
            dialogAiChatDynamicDelete.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onConfirm() {
                    viewModel.deleteChatgptUserImage(dataDTO.getId(),position);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        dialogAiChatDynamicDelete.showDialog();
    }


    @Override
    public void onDelete(int position) {
        // Removes the row at an index into the adapter's current data, so the caller must pass a
        // position that still holds after any earlier removals.
        mAdapter.removeAt(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap event) {
        switch (event.getEventCode()) {

            //删除ai图片记录
            case 8001:
                DeleteAiChatPicMessage picMessage = (DeleteAiChatPicMessage) event.getObject();
                // Only payloads with type 2, the value this fragment sends to the detail screen,
                // remove a row here; for example, type 2 with position 3 removes the fourth row.
                if (picMessage.getType() == 2) {
                    onDelete(picMessage.getPosition());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }
}
