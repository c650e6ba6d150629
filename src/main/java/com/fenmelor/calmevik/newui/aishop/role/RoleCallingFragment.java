/*
 * Shows the role audio-call screen, binds its layout and sends clicks through one handler that
 * closes the host activity when the back icon is tapped.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.content.Context;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentRoleCallingBinding;
import com.calmevik.common.base.OnClickEvent;

/*
 *   聊天音频通话
 */
public class RoleCallingFragment extends BaseFragment {

    private FragmentRoleCallingBinding binding;


    @Override
    protected int layoutId() {
        return R.layout.fragment_role_calling;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
    }

    @Override
    protected void initData(Context context) {
        initObserver();
        getIntent();
        initLiveKit();
    }

    private void initObserver(){


    }

    private void initLiveKit(){

    }

    private void initBinding(View view) {
        binding = FragmentRoleCallingBinding.bind(view);
        // Setting the handler as a layout variable lets the XML route clicks to singleClick, which
        // dispatches on view id.
        binding.setOnClick(onClickEvent);

    }

    private void getIntent(){

    }

    /**
     * Only iv_back is handled; clicks on any other view are ignored.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back){
                getActivity().finish();
            }
        }
    };


}
