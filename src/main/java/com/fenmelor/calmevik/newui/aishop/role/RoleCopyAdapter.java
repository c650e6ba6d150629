/*
 * Binds each ChatRoleListResult.DataBean to an item_role_copy row: the role name into the title,
 * the role info into the content, and the avatar URL into the image through GlideUtil.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemRoleCopyBinding;
import com.fenmelor.calmevik.network.result.ChatRoleListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class RoleCopyAdapter extends BaseDidoQuickAdapter<ChatRoleListResult.DataBean, BaseDidoDataBindingHolder<ItemRoleCopyBinding>> {

    public RoleCopyAdapter() {
        super(R.layout.item_role_copy);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemRoleCopyBinding> holder, ChatRoleListResult.DataBean dataBean) {
        ItemRoleCopyBinding binding = holder.getDataBinding();
        holder.setText(R.id.tv_title, dataBean.getRoleName());
        holder.setText(R.id.tv_content, dataBean.getRoleInfo());
        GlideUtil.loadImg(binding.getRoot(),dataBean.getRoleAvatarUrl(),(ImageView) holder.getView(R.id.iv_pic));
        // Applies pending data-binding changes at once, so a recycled row does not show stale
        // values until the next frame.
        binding.executePendingBindings();
    }

}
