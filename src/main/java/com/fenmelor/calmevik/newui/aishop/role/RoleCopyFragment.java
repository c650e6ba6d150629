/*
 * Shows the chat role list in a vertical RecyclerView fed by RoleCopyAdapter.
 * CallingVM.getChatRoleList fetches the roles, and chatRoleListLiveData delivers them to the
 * adapter. EventBus code 184 triggers a reload. Tapping a row opens AiRoleChatActivity for that
 * role, and the back icon finishes the host activity. callingVM is created in initBinding, and
 * onGetMessage and initData depend on it.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentRoleCopyBinding;
import com.fenmelor.calmevik.network.result.ChatRoleListResult;
import com.fenmelor.calmevik.newui.aishop.role.vm.CallingVM;
import com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatActivity;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoleCopyFragment extends BaseFragment {

    private FragmentRoleCopyBinding binding;
    private RoleCopyAdapter mAdapter;
    private CallingVM callingVM;

    @Override
    protected int layoutId() {
        return R.layout.fragment_role_copy;
    }

    /**
     * Only event code 184 triggers a reload; other codes are ignored. Delivery is on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        switch (mEvent.getEventCode()) {
            case 184:
                callingVM.getChatRoleList();
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // Registers before the binding and view model exist. It is paired with unRegister in
        // onDestroyView.
        EventBusUtil.register(this);
        initBinding(view);
        mAdapter = new RoleCopyAdapter();
        binding.recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recy.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each row holds a ChatRoleListResult.DataBean, the adapter's item type.
                AiRoleChatActivity.goAiRoleChatActivity(getActivity(), mAdapter.getItem(position));
            }
        });

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unRegister(this);
    }

    @Override
    protected void initData(Context context) {
        // The request is issued before the observer is attached. LiveData still hands the latest
        // value to a new active observer, so an early result is not lost.
        callingVM.getChatRoleList();
        initObserver();
        getIntent();
    }

    private void initObserver() {
        callingVM.chatRoleListLiveData.observe(this, new Observer<List<ChatRoleListResult.DataBean>>() {
            @Override
            public void onChanged(List<ChatRoleListResult.DataBean> dataBeans) {
                // A null or empty result leaves the previously shown list in place instead of
                // clearing it.
                if (dataBeans == null || dataBeans.isEmpty()) {
                    return;
                }
                mAdapter.setList(dataBeans);
            }
        });
    }

    private void initBinding(View view) {
        binding = FragmentRoleCopyBinding.bind(view);
        // The view model is scoped to this fragment, so it is not shared with the host activity.
        callingVM = new ViewModelProvider(this).get(CallingVM.class);
    }


    private void getIntent() {
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }
}
