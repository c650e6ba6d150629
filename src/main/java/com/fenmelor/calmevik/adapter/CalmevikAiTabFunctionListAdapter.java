/*
 * Binds a list of command groups, each row showing the group's name above a nested vertical list
 * of its commands drawn by CalmevikAiTabFunctionAdapter. A tap on a command's layout_function view
 * goes up through the one OnChangeListener held here, with the tapped command bean. So a screen
 * registers a single listener to hear taps from every nested list.
 */
package com.fenmelor.calmevik.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiFunctionListBinding;
import com.fenmelor.calmevik.network.result.AiChatCommandListResult;
import com.fenmelor.calmevik.widget.AiFunctionCustomItemDecoration;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class CalmevikAiTabFunctionListAdapter extends BaseDidoQuickAdapter<AiChatCommandListResult.DataBean, BaseDidoDataBindingHolder<ItemAiFunctionListBinding>> {

    /**
     * Read when a tap arrives, not when a row is bound, so a listener set after rows are shown
     * still receives taps; while null, taps are dropped.
     */
    private OnChangeListener onChangeListener;

    public CalmevikAiTabFunctionListAdapter() {
        super(R.layout.item_ai_function_list);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiFunctionListBinding> baseDidoDataBindingHolder, AiChatCommandListResult.DataBean bean) {
        ItemAiFunctionListBinding dataBinding = baseDidoDataBindingHolder.getDataBinding();
        baseDidoDataBindingHolder.setText(R.id.tv_name, bean.getName());
        RecyclerView recyAiFunction = dataBinding.recyAiFunction;
        // A fresh layout manager and child adapter are built on every bind, so a reused row never
        // keeps the previous group's commands.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyAiFunction.setLayoutManager(linearLayoutManager);
        CalmevikAiTabFunctionAdapter calmevikAiTabFunctionAdapter = new CalmevikAiTabFunctionAdapter();
        recyAiFunction.setAdapter(calmevikAiTabFunctionAdapter);
        // The nested RecyclerView is recycled with its row, so without this check each rebind
        // would add one more decoration and the spacing would stack.
        if (recyAiFunction.getItemDecorationCount() == 0) {
            recyAiFunction.addItemDecoration(new AiFunctionCustomItemDecoration(getContext()));
        }
        calmevikAiTabFunctionAdapter.addChildClickViewIds(R.id.layout_function);
        calmevikAiTabFunctionAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.layout_function) {
                if (onChangeListener != null) {
                    // position indexes the nested list, so the command is looked up in the child
                    // adapter's data, not in this adapter's groups.
                    onChangeListener.onChange(calmevikAiTabFunctionAdapter.getData().get(position));
                }
            }
        });
        calmevikAiTabFunctionAdapter.setList(bean.getList());
        // Applies pending binding changes now instead of on the next frame, so the row is laid out
        // with its final content.
        dataBinding.executePendingBindings();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(AiChatCommandListResult.DataBean.ListBean command);
    }
}
