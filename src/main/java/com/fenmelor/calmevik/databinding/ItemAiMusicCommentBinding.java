/*
 * Gives typed access to the ten views of item_ai_music_comment: two image views, five text views,
 * two LinearLayouts and one plain View. It also provides static factories that inflate the layout
 * or bind a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to those that take one. Those call
 * ViewDataBinding.inflateInternal or the base bind with the layout id. A subclass resolves the
 * views and supplies them through the protected constructor, which only stores them.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public abstract class ItemAiMusicCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order must match the subclass's call; each view is assigned to the field of the
   * same name and never replaced.
   */
  protected ItemAiMusicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivLike, @NonNull RoundImageView ivPic, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLike, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvExpand, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.ivPic = ivPic;
    this.llContent = llContent;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, or a null root, the caller must add
    // it.
    return ViewDataBinding.<ItemAiMusicCommentBinding>inflateInternal(inflater, R.layout.item_ai_music_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiMusicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root and attachment are fixed to null and false, so the returned view has no parent.
    return ViewDataBinding.<ItemAiMusicCommentBinding>inflateInternal(inflater, R.layout.item_ai_music_comment, null, false, component);
  }

  public static ItemAiMusicCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiMusicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding type from the layout id, so the cast holds only for a view
    // inflated from item_ai_music_comment.
    return (ItemAiMusicCommentBinding)bind(component, view, R.layout.item_ai_music_comment);
  }
}
