/*
 * Holds the image and two text views of the item_ai_chat_recommend_couser_tab layout and declares
 * no bindable variables. All of its static inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class ItemAiChatRecommendCouserTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  protected ItemAiChatRecommendCouserTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView txtContent, TextView txtTitle) {
    // The superclass receives the local field count first, and the view fields are assigned
    // afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemAiChatRecommendCouserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecommendCouserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated view to root, and false only uses root for layout
    // parameters.
    return ViewDataBinding.<ItemAiChatRecommendCouserTabBinding>inflateInternal(inflater, R.layout.item_ai_chat_recommend_couser_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiChatRecommendCouserTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiChatRecommendCouserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ItemAiChatRecommendCouserTabBinding>inflateInternal(inflater, R.layout.item_ai_chat_recommend_couser_tab, null, false, component);
  }

  public static ItemAiChatRecommendCouserTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiChatRecommendCouserTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the superclass bind for this layout id is cast to this type.
    return (ItemAiChatRecommendCouserTabBinding)bind(component, view, R.layout.item_ai_chat_recommend_couser_tab);
  }
}
