/*
 * Binds a list of LyricItem rows to a RecyclerView and tracks one highlight index. Every row from
 * 0 through that index is drawn in the highlight colour, and the rest in the normal colour. The
 * index moves either by a playback fraction or by a time in milliseconds, and both routes go
 * through setHighlightPosition. That method clamps the index, refreshes only the rows whose colour
 * changes and notifies the highlight listener. The highlighted and unhighlighted parts can be read
 * back as lists or as deduplicated newline-joined text, and setData replaces the list and clears
 * the highlight.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//歌词展示adapter
public class LyricAdapter extends RecyclerView.Adapter<LyricAdapter.ViewHolder> {

    private List<LyricItem> lyricItems = new ArrayList<>();
    /**
     * -1 means nothing is highlighted; otherwise rows 0 through this index are highlighted, so the
     * highlight always covers a prefix of the list, not a single row.
     */
    private int currentHighlightPosition = -1;
    private int normalColor = Color.parseColor("#ffffff");
    private int highlightedColor = Color.parseColor("#0088FF");

    // 点击事件监听器
    public interface OnItemClickListener {
        void onItemClick(int position, LyricItem item);
    }

    private OnItemClickListener onItemClickListener;

    // 高亮变化监听器
    public interface OnHighlightChangeListener {
        void onHighlightChanged(int position);
    }

    private OnHighlightChangeListener onHighlightChangeListener;

    // 视图持有者
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLyric;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvLyric = itemView.findViewById(R.id.tvLyric);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lyric, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the display text is shown. The colour is set on every bind, in both branches,
        // because a recycled holder keeps the colour of the row it last showed.
        LyricItem item = lyricItems.get(position);

        // 设置文本 - 只显示歌词文本
        holder.tvLyric.setText(item.getDisplayText());

        // 设置颜色 - 保持从当前位置到上面所有歌词同一颜色
        if (position <= currentHighlightPosition && currentHighlightPosition >= 0) {
            // 当前位置及以上的歌词都高亮
            holder.tvLyric.setTextColor(highlightedColor);
        } else {
            // 下面的歌词为默认颜色
            holder.tvLyric.setTextColor(normalColor);
        }
    }

    @Override
    public int getItemCount() {
        return lyricItems.size();
    }

    // 设置数据
    public void setData(List<LyricItem> items) {
        // Copies the items into the adapter's own list instead of keeping the caller's, so later
        // changes to the passed list are not seen; null just empties the adapter.
        lyricItems.clear();
        if (items != null) {
            lyricItems.addAll(items);
        }
        // Reset directly rather than through setHighlightPosition, so the highlight listener is
        // not told about this change.
        currentHighlightPosition = -1;
        notifyDataSetChanged();
    }

    // 设置当前高亮位置（通过进度百分比）
    public void setHighlightByProgress(double progress) {
        if (lyricItems.isEmpty()) return;

        // Maps a 0..1 fraction onto a row index. Example: 10 rows and progress 0.35 give (int)3.5
        // - 1 = 2, so rows 0 to 2 are highlighted. Progress below 0.1 gives -1 here, and values
        // past 1 are clamped by setHighlightPosition.
        int newPosition = (int) (progress * lyricItems.size()) - 1;
        setHighlightPosition(newPosition);
    }

    // 通过时间设置高亮位置（毫秒）
    public void setHighlightByTime(long timeMillis) {
        if (lyricItems.isEmpty()) return;

        int newPosition = -1;
        // Assumes the list is sorted by start time, as parseLrcContent returns it, because the
        // scan stops at the first row that has not started yet. Example: starts of 0, 5000 and
        // 9000 ms with a time of 6000 give position 1; a time before the first start leaves -1.
        for (int i = 0; i < lyricItems.size(); i++) {
            LyricItem item = lyricItems.get(i);
            if (timeMillis >= item.getStartTimeMillis()) {
                newPosition = i;
            } else {
                break;
            }
        }
        setHighlightPosition(newPosition);
    }

    // 设置高亮位置
    public void setHighlightPosition(int position) {
        // 确保位置在有效范围内
        position = Math.max(-1, Math.min(position, lyricItems.size() - 1));

        // After clamping to the range -1..size-1, an unchanged position does nothing: no row
        // refresh and no listener call. An empty list clamps every input to -1.
        if (position != currentHighlightPosition) {
            // Only rows whose colour flips are refreshed. Example: moving from 2 to 5 refreshes
            // rows 3 to 5 (start 3, count 3), moving from 5 to 2 refreshes rows 3 to 5 as well,
            // and moving from -1 to 4 refreshes rows 0 to 4.
            int oldPosition = currentHighlightPosition;
            currentHighlightPosition = position;

            // 更新受影响的行
            if (oldPosition == -1 && position >= 0) {
                // 从没有高亮到有高亮：更新0到position的所有项
                notifyItemRangeChanged(0, position + 1);
            } else if (position == -1 && oldPosition >= 0) {
                // 从有高亮到没有高亮：更新0到oldPosition的所有项
                notifyItemRangeChanged(0, oldPosition + 1);
            } else if (position > oldPosition) {
                // 前进：只更新新增高亮的项
                notifyItemRangeChanged(oldPosition + 1, position - oldPosition);
            } else if (position < oldPosition) {
                // 倒退：只更新取消高亮的项
                notifyItemRangeChanged(position + 1, oldPosition - position);
            }

            Log.d("LyricAdapter", "高亮位置: " + currentHighlightPosition +
                    " (高亮行数: " + (currentHighlightPosition >= 0 ? currentHighlightPosition + 1 : 0) + ")");

            // 通知监听器
            if (onHighlightChangeListener != null) {
                // Receives the clamped position, which is -1 when the highlight has been cleared.
                onHighlightChangeListener.onHighlightChanged(currentHighlightPosition);
            }
        }
    }

    // 获取当前高亮位置
    public int getCurrentHighlightPosition() {
        return currentHighlightPosition;
    }

    // 获取当前高亮的歌词项
    public LyricItem getHighlightedItem() {
        // Returns only the last highlighted row, or null when nothing is highlighted.
        if (currentHighlightPosition >= 0 && currentHighlightPosition < lyricItems.size()) {
            return lyricItems.get(currentHighlightPosition);
        }
        return null;
    }

    // 获取所有高亮的歌词项
    public List<LyricItem> getAllHighlightedItems() {
        List<LyricItem> highlightedItems = new ArrayList<>();
        // Builds a new list on each call; it is empty when the position is -1.
        for (int i = 0; i <= currentHighlightPosition && i < lyricItems.size(); i++) {
            highlightedItems.add(lyricItems.get(i));
        }
        return highlightedItems;
    }

    // 获取所有高亮的歌词文本
    public String getHighlightedText() {
        StringBuilder text = new StringBuilder();
        // A repeated line, such as a chorus, appears once at its first occurrence, and empty
        // display texts are skipped; the final trim drops the trailing newline.
        Set<String> usedTexts = new HashSet<>();

        // 收集所有高亮歌词
        for (int i = 0; i <= currentHighlightPosition && i < lyricItems.size(); i++) {
            String displayText = lyricItems.get(i).getDisplayText();
            // 避免重复的相同文本
            if (!displayText.isEmpty() && !usedTexts.contains(displayText)) {
                text.append(displayText).append("\n");
                usedTexts.add(displayText);
            }
        }

        String result = text.toString().trim();
        Log.d("aaaa", "获取高亮文本: " + result.length() + " 字符");
        return result;
    }

    // 获取未高亮的歌词文本
    public String getUnhighlightedText() {
        StringBuilder text = new StringBuilder();
        Set<String> usedTexts = new HashSet<>();

        // 收集所有未高亮歌词
        for (int i = currentHighlightPosition + 1; i < lyricItems.size(); i++) {
            String displayText = lyricItems.get(i).getDisplayText();
            if (!displayText.isEmpty() && !usedTexts.contains(displayText)) {
                text.append(displayText).append("\n");
                usedTexts.add(displayText);
            }
        }

        String result = text.toString().trim();
        Log.d("aaaa", "获取未高亮文本: " + result.length() + " 字符");
        return result;
    }

    // 获取所有歌词项
    public List<LyricItem> getLyricItems() {
        // Returns the adapter's live list; changing it directly skips the notify calls and leaves
        // the highlight index unadjusted.
        return lyricItems;
    }

    // 归零高亮
    public void resetHighlight() {
        // Goes through setHighlightPosition, so if anything was highlighted the affected rows
        // refresh and the listener is called with -1.
        setHighlightPosition(-1);
    }

    // 是否有效高亮
    public boolean isPositionHighlighted(int position) {
        // Uses the same rule as the colouring in onBindViewHolder.
        return position <= currentHighlightPosition && currentHighlightPosition >= 0;
    }

    // 设置颜色
    public void setNormalColor(int color) {
        this.normalColor = color;
        // Every row is redrawn, because each row uses one colour or the other.
        notifyDataSetChanged();
    }

    public void setHighlightedColor(int color) {
        this.highlightedColor = color;
        notifyDataSetChanged();
    }

    // 设置点击监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 设置高亮变化监听器
    public void setOnHighlightChangeListener(OnHighlightChangeListener listener) {
        this.onHighlightChangeListener = listener;
    }
}
