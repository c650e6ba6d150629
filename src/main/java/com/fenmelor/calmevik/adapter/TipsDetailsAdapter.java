/*
 * Adapts a list of strings to RecyclerView rows, inflating three copies of the same sub-item
 * layout into each row's content container. Row clicks and long clicks are forwarded to an
 * optional OnItemClickListener with the row's position at click time.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示语二级界面界面
 */
public class TipsDetailsAdapter extends RecyclerView.Adapter<TipsDetailsAdapter.ViewHolder> {

    private List<String> beans;
    private int layoutId;
    private Context context;


    /**
     * Null is ignored; otherwise the given list object itself is stored and every row is redrawn.
     */
    public void setBeans(List<String> list){
        if (list==null){
            return;
        }
        this.beans=list;
        notifyDataSetChanged();

    }

    public List<String> getBeans() {
        return beans;
    }

    /**
     * A null list is replaced by an empty one so getItemCount never reads a null field.
     */
    public TipsDetailsAdapter(Context context, List<String> beans, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (beans==null){
            this.beans = new ArrayList<>();
        }else {
            this.beans = beans;
        }
    }

    @Override
    public TipsDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate= LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TipsDetailsAdapter.ViewHolder viewHolder, int position) {
        View itemView=viewHolder.itemView;
        // Listeners are attached only if one is registered when the row binds, and they report
        // getLayoutPosition at click time so the index stays right after items move.
        if (mOnItemClickListener!=null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition=viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView,layoutPosition);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition=viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView,layoutPosition);
                    return true;
                }
            });
        }
        String data = beans.get(position);
        // A recycled holder still contains the sub-views from its last bind, so the container is
        // emptied first; without this, a row would gain three more children every time it was
        // reused.
        viewHolder.llContext.removeAllViews();
        for (int i=0;i<3;i++){
            View item = View.inflate(context, R.layout.item_tips_details_sub, null);
            viewHolder.llContext.addView(item);
        }

    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContext;
        private TextView tvTitle;



        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_title);
            llContext=itemView.findViewById(R.id.ll_content);

        }
    }


}
