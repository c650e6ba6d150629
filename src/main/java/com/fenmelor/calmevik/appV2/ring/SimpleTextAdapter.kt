/*
 * A RecyclerView adapter that shows a list of strings as plain TextViews built in code and passes
 * the tapped string to onItemClick. updateData replaces the whole list before any rebinding.
 */
package com.fenmelor.calmevik.appV2.ring

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SimpleTextAdapter : RecyclerView.Adapter<SimpleTextAdapter.VH>() {

    private val data = mutableListOf<String>()
    var onItemClick: ((String) -> Unit)? = null

    fun updateData(newData: List<String>) {
        data.clear()
        data.addAll(newData)
        // This is a full refresh, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val tv = TextView(parent.context)
        // These padding values are in pixels, not dp.
        tv.setPadding(16, 12, 16, 12)
        tv.textSize = 13f
        return VH(tv)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder.itemView as TextView).text = data[position]
        (holder.itemView as TextView).setTextColor(Color.parseColor("#333333"))
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(data[position])
        }
    }

    override fun getItemCount(): Int = data.size

    class VH(view: View) : RecyclerView.ViewHolder(view)
}
