/*
 * Lists system messages, with NotifyViewModel for paging and server calls and NotifyListAdapter
 * for rows. Tapping a row opens the details screen and asks the server to mark that message read.
 * The right-side view asks to delete it, and the toolbar's right icon offers to mark all messages
 * read. Server results come back through the view model's MutableResult fields. The observers here
 * change the adapter's items and push the list back into the view model's list state. initBinding
 * creates the view model and adapter, which the listener setup, initData and onResume all use.
 */
package com.fenmelor.calmevik.newui.mine.notify;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentNotifyListBinding;
import com.fenmelor.calmevik.network.result.SystemMessageListResult;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import java.util.ArrayList;
import java.util.List;

public class NotifyListFragment extends BaseFragment {
    private FragmentNotifyListBinding binding;
    private NotifyViewModel viewModel;
    private NotifyListAdapter adapter;
    private DidoCommonDialog deleteCommonDialog;
    private View mEmptyView;

    @Override
    public void onResume() {
        super.onResume();
        // Inflated with rvRecord as parent only for layout params (attach is false). The adapter
        // shows it while the list is empty.
        mEmptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_empty_view_translate_record, binding.rvRecord, false);
        adapter.setEmptyView(mEmptyView);
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_notify_list;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        onAdapterListener();
    }

    private void onAdapterListener() {
        // The lambda parameter named adapter shadows the field, so the field is reached through
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_right) {
                // position indexes the adapter's current data list.
                SystemMessageListResult.DataBean dataBean = this.adapter.getData().get(position);
                showDeleteDialog(dataBean);
            } else if (view.getId() == R.id.content){
                SystemMessageListResult.DataBean data = this.adapter.getData().get(position);
                Intent fragmentActivityIntent = new Intent(getActivity(), FragmentContentActivity.class);
                fragmentActivityIntent.putExtra("fragment_tag", 11);
                // Uses the keys NotifyDetailsFragment reads in initView, including the content
                // type that picks its plain-text or HTML branch.
                fragmentActivityIntent.putExtra(NotifyDetailsFragment.TITLE_TAG,data.getTitle());
                fragmentActivityIntent.putExtra(NotifyDetailsFragment.CONTENT_TAG,data.getContent());
                fragmentActivityIntent.putExtra(NotifyDetailsFragment.TIME_TAG,data.getCreateTime());
                fragmentActivityIntent.putExtra(NotifyDetailsFragment.CONTENT_TYPE_TAG,data.getContentType());
                startActivity(fragmentActivityIntent);
                // The read flag changes in the UI only after the server confirms, through the
                // updateSingleBatchReadStatusLiveData observer.
                viewModel.updateSingleBatchReadStatus(position, data);
            }
        });
    }

    public void showDeleteDialog(SystemMessageListResult.DataBean dataBean) {
        // One dialog instance is reused. Its confirm listener is replaced on each call, so
        // confirming always deletes the bean most recently passed in.
        if (deleteCommonDialog == null) {
            deleteCommonDialog = new DidoCommonDialog(getActivity());
        }
        deleteCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm(){
                // On success the view model emits deleteLiveData, and the observer removes the
                // bean from the adapter.
                viewModel.deleteContent(dataBean);
            }

            @Override
            public void onCancel() {

            }
        });
        deleteCommonDialog.showDialog();
        deleteCommonDialog.setPrimaryColor(getActivity().getColor(R.color.del_text));
        deleteCommonDialog.setTitle(getString(R.string.abandon_order_dialog_title));
        deleteCommonDialog.setMessage("", true);
        deleteCommonDialog.setContentVisibility(false);
        deleteCommonDialog.setConfirmTxt(getString(R.string.home_del));
        deleteCommonDialog.setCancelTxt(getString(R.string.dialog_order_continue));
    }

    /**
     * One listener is bound through the layout's data binding, and it tells the back and right
     * icons apart by id.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.iv_right:
                    showCleanAllDialog();
                    break;
            }
        }
    };

    /**
     * Unlike the delete dialog, a new dialog and view are built on every call.
     */
    private void showCleanAllDialog() {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_clean, null);
        CommonDialog dialog = new CommonDialog(getActivity(), dialogView);
        dialog.setWidth(R.dimen.dp_370);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView confirmButton = dialogView.findViewById(R.id.btn_confirm);
        TextView cancelButton = dialogView.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The dialog is dismissed right after the request is sent. The list is marked read
                // later, in the updateBatchReadStatusLiveData observer.
                viewModel.updateBatchReadStatus(adapter.getData());
                dialog.dismissDialog();
            }
        });

        cancelButton.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        boolean dark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this)
                .statusBarColorInt(getContext().getColor(R.color.translucent))
                .navigationBarColorInt(getContext().getColor(R.color.translucent))
                .statusBarDarkFont(!dark)
                .init();
    }

    @Override
    protected void initData(Context context) {
        // Starts loading, then sets an empty list as the initial list state.
        viewModel.loadData(false);
        List<SystemMessageListResult.DataBean> dataBeans = new ArrayList<>();
        viewModel.setCommonList(dataBeans);

        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initBinding(View view) {
        binding = FragmentNotifyListBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(NotifyViewModel.class);
        // The view model itself is given to the layout as the refresh and load-more listener.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        binding.setOnClick(onClickEvent);
        binding.setLifecycleOwner(this);
        adapter = new NotifyListAdapter();
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));

        // Also stores the binding in the base class's mBinding field.
        mBinding = binding;
    }

    private void initObserver() {
        // toastMsgRes carries string resource ids, which are resolved to text here.
        viewModel.toastMsgRes.observe(this,integer -> {
            ToastUtils.show(getString(integer));
        });

        viewModel.deleteLiveData.observe(this,dataBean -> {
            if (dataBean != null) {
                // Removes by object, so the bean must be the instance the adapter holds. The
                // remaining data is then pushed to mCommonList.
                adapter.remove(dataBean);
                viewModel.mCommonList.setValue(adapter.getData());
            }
        });

        viewModel.updateBatchReadStatusLiveData.observe(this,result -> {
            if (result != null) {
                List<SystemMessageListResult.DataBean> dataBeans = adapter.getData();
                // Marks only the items already loaded in the adapter as read, then pushes the same
                // list back.
                for(SystemMessageListResult.DataBean bean : dataBeans){
                    bean.setIsRead(1);
                }
                viewModel.commonList.setValue(dataBeans);
            }
        });

        viewModel.updateSingleBatchReadStatusLiveData.observe(this,result -> {
            if (result != null) {
                SystemMessageListResult.DataBean dataBean = result.second;
                dataBean.setIsRead(1);
                List<SystemMessageListResult.DataBean> dataBeans = adapter.getData();
                // result.first is the position captured when the row was tapped, and the item at
                // that index is replaced by the bean now marked read.
                dataBeans.set(result.first,dataBean);
                viewModel.commonList.setValue(dataBeans);
            }
        });
    }
}
