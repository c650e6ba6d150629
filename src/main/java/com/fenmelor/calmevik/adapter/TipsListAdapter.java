/*
 * Shows a list of strings as RecyclerView rows, each with a title and three inflated sub-items.
 * Whole-row clicks and long clicks go to an OnItemClickListener with the row's position at click
 * time. Taps on a sub-item go through one shared handler, which reads a Pigeon tag holding the row
 * position and sub-item slot and passes both to an OnTipItemClickListener.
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
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnTipItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TipsListAdapter extends RecyclerView.Adapter<TipsListAdapter.ViewHolder> {

    private List<String> beans;
    private int layoutId;
    private Context context;


    /**
     * Null is ignored; otherwise the list object is stored as given and every row is redrawn.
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
     * A null list is replaced by an empty one so getItemCount can always call size().
     */
    public TipsListAdapter(Context context, List<String> beans, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (beans==null){
            this.beans = new ArrayList<>();
        }else {
            this.beans = beans;
        }
    }

    @Override
    public TipsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate= LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TipsListAdapter.ViewHolder viewHolder, int position) {
        View itemView=viewHolder.itemView;
        // Row listeners are attached only if one is registered at bind time, and each reads the
        // layout position when clicked.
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
        viewHolder.tvTitle.setText(data);
        // Clearing first keeps a recycled row at exactly three sub-items instead of adding three
        // more on every bind.
        viewHolder.llContext.removeAllViews();
        for (int i=0;i<3;i++){
            View item = View.inflate(context, R.layout.item_tips_subclassifiy, null);
            viewHolder.llContext.addView(item);
            // Each sub-item carries its row and slot as its tag, so the single shared handler can
            // tell them apart; for example, the third sub-item of row 2 carries position 2 and
            // index 2. The position stored is the one at bind time.
            Pigeon pigeon=new Pigeon();
            pigeon.setPosition(position);
            pigeon.setIndex(i);
            item.setTag(pigeon);
            item.setOnClickListener(onClickEvent);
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


    private OnTipItemClickListener mOnTipItemClickListener;

    public void setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.mOnTipItemClickListener = listener;
    }

    /**
     * Tag payload for a sub-item: position is the row's index in beans and index is the sub-item
     * slot, from 0 to 2.
     */
    class Pigeon{
        //记录一级位置
        int position;
        //子布局的索引
        int index;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * One instance serves every sub-item; it does nothing when no tip listener is set, otherwise
     * it reads the Pigeon tag set in onBindViewHolder and passes on its two values.
     */
    private OnClickEvent onClickEvent=new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (mOnTipItemClickListener!=null){
                Pigeon pigeon=(Pigeon)v.getTag();
                mOnTipItemClickListener.onTipsOnClick(pigeon.getPosition(),pigeon.getIndex());
            }
        }
    };

}
