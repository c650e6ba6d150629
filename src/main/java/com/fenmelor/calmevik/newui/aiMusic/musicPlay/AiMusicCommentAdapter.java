/*
 * Binds a list of comments, each showing avatar, name, text, date, like count and like icon, and
 * hides the divider under the last row. A "LIKE" payload rebinds only the count and icon, while
 * any other bind redraws the whole row. Long comments collapse to two lines with a toggle. The
 * adapter keeps two sets of comment ids: the ones the user expanded, and the ones measured at more
 * than two lines. A comment is measured after layout by building a StaticLayout at the text view's
 * inner width. Tapping the toggle flips the id in the expanded set and rebinds the row, which then
 * reads both sets.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiMusicCommentBinding;
import com.fenmelor.calmevik.network.result.CommentListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AiMusicCommentAdapter extends BaseDidoQuickAdapter<CommentListResult.DataBean.ListBean, BaseDidoDataBindingHolder<ItemAiMusicCommentBinding>> {
    /**
     * Keyed by comment id rather than by row, so the expanded state survives view recycling and
     * list reordering.
     */
    private Set<Long> expandedCommentIds = new HashSet<>();
    /**
     * Ids are only ever added, so once a comment lands here later binds skip measurement and just
     * apply the expanded or collapsed state.
     */
    private Set<Long> overTwoLinesCommentIds = new HashSet<>();

    public AiMusicCommentAdapter() {
        super(R.layout.item_ai_music_comment);
        // Registers the like area for the adapter's child click callback; this adapter itself only
        // redraws the like views when notified with the LIKE payload.
        addChildClickViewIds(R.id.ll_like);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiMusicCommentBinding> holder, CommentListResult.DataBean.ListBean bean) {

        // Full binds go through the payload overload with null payloads, which skips the LIKE
        // branch and redraws everything.
        convert(holder, bean,null);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiMusicCommentBinding> holder, CommentListResult.DataBean.ListBean bean, List<?> payloads) {
        ItemAiMusicCommentBinding dataBinding = holder.getDataBinding();

        int currentPosition = getItemPosition(bean);
        // Only the last item hides its divider, and every other row must set it back to visible
        // because holders are recycled.
        if (currentPosition == getData().size() - 1) {
            dataBinding.viewLine.setVisibility(View.GONE);
        } else {
            dataBinding.viewLine.setVisibility(View.VISIBLE);
        }

        // 局部刷新：仅更新点赞状态
        if (payloads != null && !payloads.isEmpty() && "LIKE".equals(payloads.get(0))) {
            dataBinding.tvNum.setText(MusicModeAdapter.getDisPlayStringNum(bean.getLikeCount()));
            if (bean.isLiked()) {
                dataBinding.ivLike.setImageResource(R.drawable.ic_comment_like);
            } else {
                dataBinding.ivLike.setImageResource(R.drawable.ic_comment_un_like);
            }
            return;
        }

        // 全量刷新
        String avatarUrl = bean.getAvatarUrl();
        Object ivTag = dataBinding.ivPic.getTag();
        // The URL kept as the image view's tag means that rebinding a row already showing this
        // avatar, e.g. after an expand toggle, does not load it again.
        if (ivTag == null || !ivTag.equals(avatarUrl)) {
            dataBinding.ivPic.setTag(avatarUrl);
            GlideUtil.loadImg(getContext(), avatarUrl, dataBinding.ivPic);
        }

        dataBinding.tvName.setText(bean.getUsername());
        dataBinding.tvContent.setText(bean.getContent());
        dataBinding.tvDate.setText(bean.getCreateTime());
        dataBinding.tvNum.setText(MusicModeAdapter.getDisPlayStringNum(bean.getLikeCount()));

        // 点赞状态
        if (bean.isLiked()) {
            dataBinding.ivLike.setImageResource(R.drawable.ic_comment_like);
        } else {
            dataBinding.ivLike.setImageResource(R.drawable.ic_comment_un_like);
        }

        // 展开/收起逻辑
        long commentId = bean.getId();
        String content = bean.getContent();
        // 设置展开/收起状态
        setupExpandCollapse(dataBinding, commentId, content);

        // 点击展开/收起
        dataBinding.tvExpand.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Membership is flipped by id, and the row position is looked up again at click
                // time because the row may have moved since it was bound.
                if (expandedCommentIds.contains(commentId)) {
                    expandedCommentIds.remove(commentId);
                } else {
                    expandedCommentIds.add(commentId);
                }
                int position = getItemPosition(bean);
                // Skips the refresh when the lookup gives a position outside the current data,
                // such as for an item no longer in the list.
                if (position >= 0 && position < getData().size()) {
                    notifyItemChanged(position);
                }
            }
        });
        dataBinding.executePendingBindings();
    }

    private void setupExpandCollapse(ItemAiMusicCommentBinding dataBinding, long commentId, String content) {
        TextView tvContent = dataBinding.tvContent;
        TextView tvExpand = dataBinding.tvExpand;
        
        // 设置当前评论ID到tag，防止复用问题
        tvContent.setTag(commentId);

        boolean isExpanded = expandedCommentIds.contains(commentId);

        // 1. 如果已经检测过且超过2行，直接应用状态
        if (overTwoLinesCommentIds.contains(commentId)) {
            applyExpandCollapseState(tvContent, tvExpand, isExpanded);
            return;
        }

        // 2. 默认先隐藏展开按钮，设置为收起状态
        tvExpand.setVisibility(View.GONE);
        tvContent.setMaxLines(2);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);

        // Empty or null text gets no toggle and no line limit.
        if (TextUtils.isEmpty(content)) {
            tvExpand.setVisibility(View.GONE);
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.setEllipsize(null);
            return;
        }

        // 3. 使用 post 确保视图宽度已测量完成
        tvContent.post(() -> {
            // 再次确认当前View绑定的数据是否一致（防止快速滚动复用问题）
            if (!Long.valueOf(commentId).equals(tvContent.getTag())) {
                return;
            }

            int width = tvContent.getWidth();
            // 如果宽度为0（可能不可见），跳过检测，等待下次绑定或监听
            if (width <= 0) {
                return;
            }
            
            // 使用 StaticLayout 计算文本行数
            int availableWidth = width - tvContent.getPaddingLeft() - tvContent.getPaddingRight();
            // Paddings as wide as the view leave no usable width, so the comment stays collapsed
            // without a toggle and is measured again on its next bind.
            if (availableWidth <= 0) return;

            // The layout copies the view's paint, font padding and line spacing so its line count
            // matches how the TextView would wrap the same text.
            StaticLayout staticLayout = StaticLayout.Builder.obtain(content, 0, content.length(), tvContent.getPaint(), availableWidth)
                    .setIncludePad(tvContent.getIncludeFontPadding())
                    .setLineSpacing(tvContent.getLineSpacingExtra(), tvContent.getLineSpacingMultiplier())
                    .build();

            int lineCount = staticLayout.getLineCount();

            // 🔥 真正三行才显示
            if (lineCount > 2) {
                overTwoLinesCommentIds.add(commentId);
                // 检测到超过2行后，重新应用状态（此时 isExpanded 应该已经是用户设置的最新状态）
                applyExpandCollapseState(tvContent, tvExpand, expandedCommentIds.contains(commentId));
            } else {
                // 确保不超过2行时按钮是隐藏的
                tvExpand.setVisibility(View.GONE);
                // Text of two lines or fewer gets no line limit, so it is never ellipsized.
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvContent.setEllipsize(null);
            }
        });
    }

    private void applyExpandCollapseState(TextView tvContent, TextView tvExpand, boolean isExpanded) {
        // Only reached for comments known to exceed two lines, so the toggle is always shown here;
        // its label switches between the collapse text and the expand string resource.
        tvExpand.setVisibility(View.VISIBLE);
        if (isExpanded) {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.setEllipsize(null);
            tvExpand.setText("收起");
        } else {
            tvContent.setMaxLines(2);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvExpand.setText(getContext().getString(R.string.aiMusic_home_24));
        }
    }
}
