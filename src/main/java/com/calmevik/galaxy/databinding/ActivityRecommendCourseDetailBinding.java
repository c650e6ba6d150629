/*
 * Declares the tutorial detail screen's typed views plus two variables: an AiTutorialBean held in
 * mData and a click listener held in mOnClick. The setters are abstract, so a subclass stores each
 * value and decides which views change. The getters return the stored fields. Every inflate and
 * bind overload resolves to ViewDataBinding with activity_recommend_course_detail, and the
 * overloads without a component argument use the default binding component.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.R;

/**
 * Tutorial detail: pictures, title and text of the data variable, with collect and use buttons sent to onClick.
 */
public abstract class ActivityRecommendCourseDetailBinding extends ViewDataBinding {
  /**
   * The title and content text views are not exposed here; the subclass keeps them private.
   */
  @NonNull
  public final com.to.aboomy.pager2banner.Banner banner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCollect;

  @NonNull
  public final android.widget.LinearLayout llCollect;

  @NonNull
  public final android.widget.LinearLayout llUse;

  @NonNull
  public final android.widget.TextView tvWeb;

  /**
   * Source of the title and content text. A null bean leaves both text views blank after binding.
   */
  protected com.calmevik.galaxy.bean.AiTutorialBean mData;

  protected android.view.View.OnClickListener mOnClick;

  /**
   * The view arguments must come from one inflated activity_recommend_course_detail layout, in the
   * order listed.
   */
  protected ActivityRecommendCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.to.aboomy.pager2banner.Banner banner,
      androidx.appcompat.widget.AppCompatImageView ivBack,
      androidx.appcompat.widget.AppCompatImageView ivCollect,
      android.widget.LinearLayout llCollect,
      android.widget.LinearLayout llUse,
      android.widget.TextView tvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.llUse = llUse;
    this.tvWeb = tvWeb;
  }

  /**
   * The implementation stores the bean and requests a rebind. The text views change only when
   * bindings execute.
   */
  public abstract void setData(@Nullable com.calmevik.galaxy.bean.AiTutorialBean data);

  @Nullable
  public com.calmevik.galaxy.bean.AiTutorialBean getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityRecommendCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendCourseDetailBinding>inflateInternal(inflater, R.layout.activity_recommend_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendCourseDetailBinding>inflateInternal(inflater, R.layout.activity_recommend_course_detail, null, false, component);
  }

  public static ActivityRecommendCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_recommend_course_detail.
    return (ActivityRecommendCourseDetailBinding)bind(component, view, R.layout.activity_recommend_course_detail);
  }
}
