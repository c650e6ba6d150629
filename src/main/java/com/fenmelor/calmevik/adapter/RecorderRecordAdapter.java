/*
 * Binds call records into item_recorder_record rows with the formatted creation time, the phone
 * number with its location, and the original text of the first content entry. Three child views
 * are registered for click handling with the base quick adapter, and the record itself is also
 * handed to the binding.
 */
package com.fenmelor.calmevik.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemRecorderRecordBinding;
import com.fenmelor.calmevik.network.result.GetCallRecordListResult;
import com.fenmelor.calmevik.util.TimeUtil;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class RecorderRecordAdapter extends BaseDidoQuickAdapter<GetCallRecordListResult.DataDTO, BaseDidoDataBindingHolder<ItemRecorderRecordBinding>> {


    private String matchStr = null;
    private SpannableStringBuilder builder = null;
    private ForegroundColorSpan foregroundColorSpan = null;
    private int index = 0;
    private int end = 0;

    public RecorderRecordAdapter() {
        super(R.layout.item_recorder_record);
        addChildClickViewIds(R.id.content);
        addChildClickViewIds(R.id.iv_delete);
        addChildClickViewIds(R.id.right);
    }


    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemRecorderRecordBinding> holder, GetCallRecordListResult.DataDTO item) {
        ItemRecorderRecordBinding dataBinding = holder.getDataBinding();
        // Each record must have at least one content entry; get(0) throws on an empty list.
        // Entries after the first are not shown.
        String textByMode = item.getCallRecordContentList().get(0).getOriginalContent();
        holder.setText(R.id.tv_time, TimeUtil.getModifyTimeStr(item.getCreateTime()));
        // Four spaces separate the number from the location, and a null location appears as the
        // text null through string concatenation.
        holder.setText(R.id.tv_user_message, item.getPhoneNumber() + "    " + item.getLocation());
        holder.setText(R.id.tv_content, textByMode);
        dataBinding.setData(item);
        dataBinding.executePendingBindings();
    }

}
