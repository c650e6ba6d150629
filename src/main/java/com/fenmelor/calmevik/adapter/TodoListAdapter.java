/*
 * Binds to-do items to checkbox rows: the box shows the item's content and is checked when its
 * completion status is 1, and the item is also handed to the row's data binding.
 */
package com.fenmelor.calmevik.adapter;

import android.widget.CheckBox;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemToBeSelectedBinding;
import com.fenmelor.calmevik.network.recorder.GetCallRecordTodoListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class TodoListAdapter extends BaseDidoQuickAdapter<GetCallRecordTodoListResult.DataDTO, BaseDidoDataBindingHolder<ItemToBeSelectedBinding>> {
    public TodoListAdapter() {
        super(R.layout.item_to_be_selected);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemToBeSelectedBinding> helper
            , GetCallRecordTodoListResult.DataDTO item) {
        helper.setText(R.id.checkbox, item.getContent());
        CheckBox checkbox = helper.getView(R.id.checkbox);
        // Only status 1 counts as done; any other value leaves the box unchecked.
        checkbox.setChecked(item.getCompletionStatus() == 1);
        ItemToBeSelectedBinding binding = helper.getDataBinding();
        binding.setData(item);
        // Applies the binding immediately, so a recycled row does not show the previous item's
        // values until the next frame.
        binding.executePendingBindings();
    }
}
