/*
 * Shows profile-edit rows, each bound to its bean. Each row shows either an avatar image or a
 * description text, chosen by whether the description is empty.
 */
package com.calmevik.galaxy.adapter;

import android.text.TextUtils;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.EditDataBean;
import com.calmevik.galaxy.databinding.ItemEditDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditDataAdapter extends BaseDidoQuickAdapter<EditDataBean, BaseDidoDataBindingHolder<ItemEditDataBinding>> {

    public EditDataAdapter() {
        super(R.layout.item_edit_data);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemEditDataBinding> holder, EditDataBean item) {
        ItemEditDataBinding binding = holder.getDataBinding();
        binding.setData(item);
        // TextUtils.isEmpty treats null and "" alike. A row with a null description therefore
        // shows the avatar, and a row with any text shows the description.
        if (TextUtils.isEmpty(item.getDes())) {
            CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
            GlideUtil.loadImg(getContext(), item.getAvatar(), ivAvatar, R.drawable.ic_default_avatar);

            // Visibility is set both ways on every bind, because a recycled holder may come from a
            // row of the other kind.
            holder.setGone(R.id.iv_avatar, false);
            holder.setGone(R.id.txt_des, true);
        } else {
            holder.setGone(R.id.txt_des, false);
            holder.setGone(R.id.iv_avatar, true);
        }

        binding.executePendingBindings();
    }
}
