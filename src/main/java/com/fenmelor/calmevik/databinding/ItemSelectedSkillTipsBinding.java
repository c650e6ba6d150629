/*
 * Binds the skill picture, title and content views of the item_selected_skill_tips layout through
 * Android data binding. Callers either inflate the layout, with or without a parent, or bind a
 * view already inflated from it. Both paths hand this layout id to the library, which returns the
 * concrete binding. Calls that omit a component use DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public abstract class ItemSelectedSkillTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSkillPic;

  @NonNull
  public final TextView tvSkillContent;

  @NonNull
  public final TextView tvSkillTitle;

  /**
   * Content is passed before title because the parameters follow field name order. Swapping the
   * two TextView arguments would still compile but would fill the wrong fields.
   */
  protected ItemSelectedSkillTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSkillPic, TextView tvSkillContent, TextView tvSkillTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSkillPic = ivSkillPic;
    this.tvSkillContent = tvSkillContent;
    this.tvSkillTitle = tvSkillTitle;
  }

  @NonNull
  public static ItemSelectedSkillTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the returned root is not yet in the hierarchy. Passing the
    // parent with false still gives the item that parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_skill_tips, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedSkillTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedSkillTipsBinding>inflateInternal(inflater, R.layout.item_selected_skill_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedSkillTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_skill_tips, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedSkillTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return ViewDataBinding.<ItemSelectedSkillTipsBinding>inflateInternal(inflater, R.layout.item_selected_skill_tips, null, false, component);
  }

  public static ItemSelectedSkillTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectedSkillTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the library builds for item_selected_skill_tips.
    return (ItemSelectedSkillTipsBinding)bind(component, view, R.layout.item_selected_skill_tips);
  }
}
