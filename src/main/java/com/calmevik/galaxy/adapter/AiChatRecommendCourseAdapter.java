/*
 * Binds a recommended tutorial card: the image is loaded from the item's image URL, and the rest
 * of the row is filled through data binding with the whole bean.
 */
package com.calmevik.galaxy.adapter;

import android.widget.ImageView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatRecommendCourseBinding;

public class AiChatRecommendCourseAdapter extends BaseDidoQuickAdapter<AiTutorialBean, BaseDidoDataBindingHolder<ItemCalmevikAiChatRecommendCourseBinding>> {

    public AiChatRecommendCourseAdapter() {
        super(R.layout.item_calmevik_ai_chat_recommend_course);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemCalmevikAiChatRecommendCourseBinding> holder, AiTutorialBean item) {
        ItemCalmevikAiChatRecommendCourseBinding itemChatRecommendCourseBadding = holder.getDataBinding();
        // imgUrl may hold several comma-separated URLs, and only the first is loaded: for a,b the
        // card loads a. A value with no comma is used whole.
        if (item.getImgUrl().contains(",")) {
            String[] images = item.getImgUrl().split(",");
            GlideUtil.loadImg(holder.getView(R.id.iv_pic), images[0], holder.getView(R.id.iv_pic));
        } else {
            GlideUtil.loadImg(holder.getView(R.id.iv_pic), item.getImgUrl(), holder.getView(R.id.iv_pic));
        }
        // The bean is handed to the binding and flushed at once, so every bound field is set
        // before the row is drawn.
        itemChatRecommendCourseBadding.setItem(item);
        itemChatRecommendCourseBadding.executePendingBindings();
    }
}
