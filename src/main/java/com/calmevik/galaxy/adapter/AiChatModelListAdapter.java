/*
 * Shows model groups, each with a name and a nested list of its models in a new
 * AiChatModelAdapter. Tapping a model builds a GetChatGptClassifyIdListResult.DataDTO from its
 * fields and opens AiChatGptXinActivity with that object and the model's opening greeting.
 */
package com.calmevik.galaxy.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.AiModelListResult;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.ui.chat.AiChatGptXinActivity;

public class AiChatModelListAdapter extends BaseDidoQuickAdapter<AiModelListResult.DataDao, BaseDidoViewHolder> {

    public AiChatModelListAdapter() {
        super(R.layout.item_ai_chat_model);
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, AiModelListResult.DataDao item) {

        holder.setText(R.id.tv_model_name, item.getName());
        RecyclerView rv_model = holder.getView(R.id.rv_model);
        // A new layout manager and adapter are built on each bind, so a recycled row always lists
        // the models of the group it now shows.
        rv_model.setLayoutManager(new LinearLayoutManager(getContext()));
        AiChatModelAdapter serviceListAdapter = new AiChatModelAdapter(item.getAiModelList());
        serviceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            AiModelListResult.DataDao.AiModelListDao AiModelListResult = serviceListAdapter.getItem(position);
            // The icon URL fills both of the first two constructor arguments; type is fixed at 1,
            // and the id, history-storage and online-search settings are copied from the model.
            GetChatGptClassifyIdListResult.DataDTO dataDTO = new GetChatGptClassifyIdListResult.DataDTO(AiModelListResult.getIconUrl(), AiModelListResult.getIconUrl(), AiModelListResult.getName(), AiModelListResult.getDescription());
            dataDTO.setType(1);
            dataDTO.setId(AiModelListResult.getId());
            dataDTO.setIsStoreChatHistory(AiModelListResult.getIsStoreChatHistory());
            dataDTO.setSupportOnlineSearch(AiModelListResult.getSupportOnlineSearch());
            Intent intent = new Intent(getContext(), AiChatGptXinActivity.class);
            // The extras use the keys data and welcomeMessage, so whatever reads them must use the
            // same keys; dataDTO can be an extra only because it is Serializable or Parcelable.
            intent.putExtra("data", dataDTO);
            intent.putExtra("welcomeMessage", AiModelListResult.getOpeningGreeting());
            getContext().startActivity(intent);
        });
        rv_model.setAdapter(serviceListAdapter);
    }
}
