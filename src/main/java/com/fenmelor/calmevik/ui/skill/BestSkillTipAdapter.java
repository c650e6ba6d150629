/*
 * Renders one card per skill category, showing its name, description, background image and up to
 * three sample entries. The entries of all the category's title groups are flattened into a single
 * list in order, and the first three fill three fixed rows. Each row has content text, title text
 * and a try button whose tag holds the content text for the click handler. Rows beyond the number
 * of entries are hidden. Child clicks on the try buttons and on a more view are registered by
 * CalmevikBestSkillFragment, not here.
 */
package com.fenmelor.calmevik.ui.skill;

import android.view.View;
import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemBestSkillBinding;
import com.fenmelor.calmevik.network.result.SkillContentListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BestSkillTipAdapter extends BaseDidoQuickAdapter<SkillContentListResult.DataDTO, BaseDidoDataBindingHolder<ItemBestSkillBinding>> {

    public static final int BEST_SKILL_CONTENT_TAG = 0xff;

    public BestSkillTipAdapter() {
        super(R.layout.item_best_skill);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemBestSkillBinding> holder, SkillContentListResult.DataDTO bean) {
        ItemBestSkillBinding dataBinding = holder.getDataBinding();

        // The flattening follows the title groups and then the entries inside each group. For
        // example, groups holding [a, b] and [c, d] give a, b, c, d, so a, b and c are shown and d
        // is left out.
        List<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO> allSkillList = new ArrayList<>();
        for (SkillContentListResult.DataDTO.SkillTitleListDTO skillTitle : bean.getSkillTitleList()) {
            allSkillList.addAll(skillTitle.getSkillContentList());
        }

        holder.setText(R.id.tv_classifyName, bean.getClassifyName());
        holder.setText(R.id.tv_classifyDescribe, bean.getClassifyDescribe());

        // Rows are filled in order; a row with no entry has its texts and try button hidden.
        setRowVisible(holder, R.id.tv_content1, R.id.tv_titleContent1, R.id.tv_try1, allSkillList.size() >= 1);
        setRowVisible(holder, R.id.tv_content2, R.id.tv_titleContent2, R.id.tv_try2, allSkillList.size() >= 2);
        setRowVisible(holder, R.id.tv_content3, R.id.tv_titleContent3, R.id.tv_try3, allSkillList.size() >= 3);
        // Branches on the count. With 3 or more entries, all three rows are filled from indexes 0
        // to 2. With 2, rows one and two are filled. With 1, only row one is filled. An empty list
        // sets no texts or tags, and the calls above have already hidden all three rows.
        if (allSkillList.size() >= 3) {
            holder.setText(R.id.tv_content1, allSkillList.get(0).getContent());
            holder.setText(R.id.tv_titleContent1, allSkillList.get(0).getTitleContent());
            // The try button's tag carries the entry's text; CalmevikBestSkillFragment reads it back
            // on click and sends it for NLP.
            holder.getView(R.id.tv_try1).setTag(allSkillList.get(0).getContent());

            holder.setText(R.id.tv_content2, allSkillList.get(1).getContent());
            holder.setText(R.id.tv_titleContent2, allSkillList.get(1).getTitleContent());
            holder.getView(R.id.tv_try2).setTag(allSkillList.get(1).getContent());

            holder.setText(R.id.tv_content3, allSkillList.get(2).getContent());
            holder.setText(R.id.tv_titleContent3, allSkillList.get(2).getTitleContent());
            holder.getView(R.id.tv_try3).setTag(allSkillList.get(2).getContent());

        } else if ( allSkillList.size() == 2 ) {
            holder.setText(R.id.tv_content1, allSkillList.get(0).getContent());
            holder.setText(R.id.tv_titleContent1, allSkillList.get(0).getTitleContent());
            holder.getView(R.id.tv_try1).setTag(allSkillList.get(0).getContent());

            holder.setText(R.id.tv_content2, allSkillList.get(1).getContent());
            holder.setText(R.id.tv_titleContent2, allSkillList.get(1).getTitleContent());
            holder.getView(R.id.tv_try2).setTag(allSkillList.get(1).getContent());


            holder.getView(R.id.tv_content3).setVisibility(View.GONE);
            holder.getView(R.id.tv_titleContent3).setVisibility(View.GONE);

        } else if ( allSkillList.size() == 1 ) {
            holder.setText(R.id.tv_content1, allSkillList.get(0).getContent());
            holder.setText(R.id.tv_titleContent1, allSkillList.get(0).getTitleContent());
            holder.getView(R.id.tv_try1).setTag(allSkillList.get(0).getContent());

            holder.getView(R.id.tv_content2).setVisibility(View.GONE);
            holder.getView(R.id.tv_titleContent2).setVisibility(View.GONE);
            holder.getView(R.id.tv_content3).setVisibility(View.GONE);
            holder.getView(R.id.tv_titleContent3).setVisibility(View.GONE);
        }

        // The category background URL is loaded into the top image whatever the number of entries.
        GlideUtil.loadImg(dataBinding.getRoot(), bean.getClassifyBackgroundUrl(), (ImageView) holder.getView(R.id.iv_top_bg));
        dataBinding.executePendingBindings();
    }

    /**
     * Applies one visibility to a row's content, title and try views together. GONE is used rather
     * than INVISIBLE, so a hidden row takes no space in the card.
     */
    private void setRowVisible(BaseDidoDataBindingHolder<ItemBestSkillBinding> holder, int contentId, int titleId, int tryId, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        holder.getView(contentId).setVisibility(visibility);
        holder.getView(titleId).setVisibility(visibility);
        holder.getView(tryId).setVisibility(visibility);
    }
}
