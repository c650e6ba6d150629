/*
 * Displays the connection-guide layout; the back arrow finishes the host activity, and initData
 * loads nothing.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.content.Context;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.base.OnClickEvent;

public class ConnectGuiderFragment extends BaseFragment {
    @Override
    protected void initView(View mainView) {
        mainView.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // This closes the whole host activity rather than stepping back inside it, so the
                // screen that launched it is shown next.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_connect_guider;
    }
}
