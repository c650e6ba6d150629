/*
 * Binds groups of function entries, each row showing the group name and a nested vertical list of
 * that group's entries drawn by CalmevikAiVoiceItemFunctionAdapter. Taps on an entry's
 * layout_function view are forwarded, with the tapped ListBean, to the one OnChangeListener set on
 * this adapter. So a single listener covers every group.
 */
package com.fenmelor.calmevik.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiFunctionListBinding;
import com.fenmelor.calmevik.network.result.AiTranscriptionTranslationListResult;
import com.fenmelor.calmevik.widget.AiFunctionCustomItemDecoration;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

/**
 * Ai语音翻译Adapter
 */
public class CalmevikAiVoiceFunctionListAdapter extends BaseDidoQuickAdapter<AiTranscriptionTranslationListResult.DataBean, BaseDidoDataBindingHolder<ItemAiFunctionListBinding>> {

    /**
     * Checked each time a tap arrives rather than captured at bind, so it can be set or replaced
     * at any point; while null, taps on entries do nothing.
     */
    private OnChangeListener onChangeListener;

    public CalmevikAiVoiceFunctionListAdapter() {
        super(R.layout.item_ai_function_list);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiFunctionListBinding> baseDidoDataBindingHolder, AiTranscriptionTranslationListResult.DataBean bean) {
        ItemAiFunctionListBinding dataBinding = baseDidoDataBindingHolder.getDataBinding();
        baseDidoDataBindingHolder.setText(R.id.tv_name, bean.getName());
        RecyclerView recyAiFunction = dataBinding.recyAiFunction;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyAiFunction.setLayoutManager(linearLayoutManager);
        // Each bind creates its own child adapter and layout manager, so a recycled row drops the
        // entries of the group it showed before.
        CalmevikAiVoiceItemFunctionAdapter calmevikAiTabFunctionAdapter = new CalmevikAiVoiceItemFunctionAdapter();
        recyAiFunction.setAdapter(calmevikAiTabFunctionAdapter);
        // The decoration stays on the RecyclerView when the row is recycled, so it is added only
        // once; adding it on every bind would widen the gaps each time.
        if (recyAiFunction.getItemDecorationCount() == 0) {
            recyAiFunction.addItemDecoration(new AiFunctionCustomItemDecoration(getContext()));
        }
        calmevikAiTabFunctionAdapter.addChildClickViewIds(R.id.layout_function);
        calmevikAiTabFunctionAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.layout_function) {
                if (onChangeListener != null) {
                    // position indexes the nested list, so the bean is taken from the child
                    // adapter's own data.
                    onChangeListener.onChange(calmevikAiTabFunctionAdapter.getData().get(position));
                }
            }
        });
        calmevikAiTabFunctionAdapter.setList(bean.getList());
        // Runs pending binding updates at once so the row has its final content before layout.
        dataBinding.executePendingBindings();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(AiTranscriptionTranslationListResult.DataBean.ListBean bean);
    }
}
