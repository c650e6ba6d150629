/*
 * Lists Bluetooth devices as rows showing each device's name and address, inflated from a layout
 * id the caller chooses. Two gestures reach the optional OnItemClickListener: a long press on the
 * row calls onItemLongClick, and a tap on the row's connect button calls onItemClick with the row
 * view and position. The device list is never null, and setBeans and getBeans share the same list
 * object with the caller.
 */
package com.fenmelor.calmevik.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PairDeviceAdapter extends RecyclerView.Adapter<PairDeviceAdapter.ViewHolder> {
    /**
     * This layout is used for every row. It must contain views with ids device_name, tv_mac and
     * tv_connect, which ViewHolder looks up.
     */
    private int layoutId;
    private List<BluetoothDevice> beans;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null argument is ignored. Any other list is stored itself and redraws all rows.
     */
    public void setBeans(List<BluetoothDevice> beans) {
        if(beans==null){
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<BluetoothDevice> getBeans() {
        return beans;
    }

    /**
     * A null list is swapped for an empty ArrayList, so getItemCount can always call size.
     */
    public PairDeviceAdapter(List<BluetoothDevice> beans, int layoutId) {
        this.layoutId = layoutId;
        if(beans==null) {
            this.beans = new ArrayList<>();
        }else{
            this.beans = beans ;
        }
    }

    @NonNull
    @Override
    public PairDeviceAdapter.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(layoutId, parent,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull PairDeviceAdapter.ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // Only the long press is wired on the row itself; a plain tap on the row does nothing
        // here.
        if(mOnItemClickListener!=null){
            // 长按事件
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView,position);
                    return true;
                }
            });
        }

        BluetoothDevice bean = beans.get(i);
        viewHolder.device_name.setText(bean.getName());
        viewHolder.tv_mac.setText(bean.getAddress());

        // This listener is set on every bind but checks mOnItemClickListener when tapped, so a
        // listener set after binding still receives taps.
        viewHolder.tv_connect.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if(mOnItemClickListener!=null) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView device_name;
        private TextView tv_mac;
        private AppCompatButton tv_connect;

        public ViewHolder(View inflate) {
            super(inflate);
            device_name = inflate.findViewById(R.id.device_name);
            tv_mac = inflate.findViewById(R.id.tv_mac);
            tv_connect = inflate.findViewById(R.id.tv_connect);
        }
    }
}
