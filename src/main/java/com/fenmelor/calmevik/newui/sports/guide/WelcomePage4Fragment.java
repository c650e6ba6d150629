/*
 * Shows the member benefits step of the welcome guide: benefit items in a three-column grid, a
 * hint text, a details button and an image, all driven by benefit data in the
 * WelcomeGuideViewModel owned by the application object. initView gets the view model, builds the
 * grid and then starts observing. Each new value passes through updateBenefitList to refresh the
 * screen.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentWelcomePage4Binding;
import com.fenmelor.calmevik.newui.sports.bean.MemberBenefitResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.UmengManageUtil;

public class WelcomePage4Fragment extends BaseFragment {
    private FragmentWelcomePage4Binding binding;

    private WelcomeGuideViewModel viewModel;
    private MemberBenefitAdapter adapter;

    @Override
    protected void initView(View view) {
        binding = FragmentWelcomePage4Binding.bind(view);

        // 初始化ViewModel
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);

        // The adapter must exist before observation starts, because updateBenefitList writes into
        // it.
        initRecyclerView();

        observeViewModel();


        // Tapping sends an analytics event first, then opens FragmentContentActivity with the
        // fragment_tag extra set to 21.
        binding.tvCheck.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 友盟统计代码
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_membership_view_detail_click");

                Intent intent = new Intent(requireActivity(), FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 21);
                startActivity(intent);
            }
        });
    }


    private void initRecyclerView() {
        adapter = new MemberBenefitAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recyclerView.setAdapter(adapter);
    }

    private void observeViewModel() {
        // 监听会员权益数据变化
        viewModel.getBenefitData().observe(getViewLifecycleOwner(), this::updateBenefitList);
    }


    /**
     * 更新会员权益数据列表
     */
    private void updateBenefitList(MemberBenefitResult.DataBean dataBean) {
        // A null value leaves the whole screen as it was.
        if (dataBean == null) return;

        // A null or empty list keeps whatever items the adapter already holds instead of clearing
        // them.
        if (dataBean.getMemberBenefitsList() != null && !dataBean.getMemberBenefitsList().isEmpty()) {
            adapter.setList(dataBean.getMemberBenefitsList());
        }

        // Claim status 1 shows the hint filled in with the claim time and reveals the button; any
        // other status shows the other hint and hides the button.
        if (dataBean.getMemberClaimStatus() == 1) {
            binding.tvHint.setText(getString(R.string.sport_mode_75, dataBean.getClaimCreateTime()));
            binding.tvCheck.setVisibility(View.VISIBLE);
        } else {
            binding.tvHint.setText(getString(R.string.sport_mode_71));
            binding.tvCheck.setVisibility(View.GONE);
        }


        // The image is reloaded on every update, whatever the claim status.
        GlideUtil.loadImg(getContext(),dataBean.getPrivilegeUrl(),binding.ivUse);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData(Context context) {


    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_welcome_page4;
    }
}
