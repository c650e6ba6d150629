/*
 * Lists note records with title, content and creation time inside a swipe layout whose left swipe
 * can be switched off for every row. Records flagged as initial data get a bordered background,
 * purple text and a visible tip label; all others get the plain style. Taps on the voice button,
 * the content area and the delete icon are reported as child clicks.
 */
package com.calmevik.magic_voice.adapter;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.ItemMagicVoiceHomeNoteBinding;
import com.calmevik.magic_voice.network.result.NoteResult;

public class MagicVoiceHomeNoteAdapter extends BaseDidoQuickAdapter<NoteResult.DataDTO.RecordsDTO, BaseDidoDataBindingHolder<ItemMagicVoiceHomeNoteBinding>> {

    /**
     * Read in convert, so a change reaches only rows bound afterwards; callers must refresh the
     * list for visible rows to follow.
     */
    private boolean isCanLeftSwipe = true;


    public MagicVoiceHomeNoteAdapter() {
        super(R.layout.item_magic_voice_home_note);
        addChildClickViewIds(R.id.btn_voice);
        addChildClickViewIds(R.id.content);
        addChildClickViewIds(R.id.iv_delete);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        isCanLeftSwipe = canLeftSwipe;
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemMagicVoiceHomeNoteBinding> baseViewHolder, NoteResult.DataDTO.RecordsDTO contentBean) {
        baseViewHolder.setText(R.id.txt_title, contentBean.getTitle());
        baseViewHolder.setText(R.id.txt_des, contentBean.getContent());
        baseViewHolder.setText(R.id.txt_time, contentBean.getCreateTime());
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) baseViewHolder.getView(R.id.swipe_layout);
        easySwipeMenuLayout.setCanLeftSwipe(isCanLeftSwipe);
        // Both branches set the background, all three text colours and the tip, so a recycled row
        // never keeps the other style.
        if (contentBean.getIsInitData() == 1) {
            baseViewHolder.setBackgroundResource(R.id.content, com.calmevik.common.R.drawable.shape_white_18_with_border);
            baseViewHolder.setTextColor(R.id.txt_title, 0xFF5F569E);
            baseViewHolder.setTextColor(R.id.txt_des, 0xFF4C4482);
            baseViewHolder.setTextColor(R.id.txt_time, 0xFF4C4482);
            baseViewHolder.setVisible(R.id.tv_tip, true);
        } else {
            baseViewHolder.setTextColor(R.id.txt_title, 0xFF333333);
            baseViewHolder.setTextColor(R.id.txt_des, 0xFF999999);
            baseViewHolder.setTextColor(R.id.txt_time, 0xFF999999);
            baseViewHolder.setBackgroundResource(R.id.content, com.calmevik.common.R.drawable.shape_white_18);
            baseViewHolder.setVisible(R.id.tv_tip, false);
        }
    }
}
