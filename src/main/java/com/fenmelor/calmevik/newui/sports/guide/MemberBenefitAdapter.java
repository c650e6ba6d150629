/*
 * Binds each member benefit entry to the item_member_benefit row, loading its icon URL through
 * GlideUtil when one is present and otherwise showing a bundled drawable, then setting the benefit
 * name as the title.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sports.bean.MemberBenefitResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

/**
 * 会员功能、尊享权益适配器
 */
public class MemberBenefitAdapter extends BaseDidoQuickAdapter<MemberBenefitResult.DataBean.MemberBenefitsListBean, BaseDidoViewHolder> {

    public MemberBenefitAdapter() {
        super(R.layout.item_member_benefit);
    }

    /**
     * Same row layout as the empty constructor, but seeded with an initial list.
     */
    public MemberBenefitAdapter(List<MemberBenefitResult.DataBean.MemberBenefitsListBean> data) {
        super(R.layout.item_member_benefit, data);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, MemberBenefitResult.DataBean.MemberBenefitsListBean item) {
        // 设置权益图标
        if (item.getBenefitsIcon() != null && !item.getBenefitsIcon().isEmpty()) {
            // A null or empty icon string falls to the default drawable, so every bind sets the
            // image and a recycled row never keeps the previous item's icon.
            GlideUtil.loadImg(getContext(), item.getBenefitsIcon(), (ImageView) helper.getView(R.id.iv_benefit_image));
        } else {
            // 无图标时设置默认图标
            helper.setImageResource(R.id.iv_benefit_image, com.calmevik.common.R.drawable.ic_function_1);
        }

        // 设置权益标题
        helper.setText(R.id.tv_benefit_title, item.getBenefitsName());
    }


}
