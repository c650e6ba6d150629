/*
 * Holds typed references to the six views of the item_adapter_collect_fm layout: a label, three
 * LinearLayout containers for rename, delete and the row, a LottieAnimationView, and a container
 * named right. Static factories either inflate the layout or wrap an existing root. Each factory
 * hands this layout's id to a ViewDataBinding helper, and that helper builds the concrete binding
 * and fills the fields through the protected constructor. When the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;

public abstract class ItemAdapterCollectFmBinding extends ViewDataBinding {
  @NonNull
  public final TextView fmCollectTv;

  @NonNull
  public final LinearLayout fmDelete;

  @NonNull
  public final LinearLayout fmLl;

  @NonNull
  public final LottieAnimationView fmPlaying;

  @NonNull
  public final LinearLayout fmRename;

  @NonNull
  public final LinearLayout right;

  /**
   * Assigns all six views exactly once. The constructor takes them in alphabetical field order, so
   * a subclass must pass them in that same sequence.
   */
  protected ItemAdapterCollectFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fmCollectTv, LinearLayout fmDelete, LinearLayout fmLl,
      LottieAnimationView fmPlaying, LinearLayout fmRename, LinearLayout right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmCollectTv = fmCollectTv;
    this.fmDelete = fmDelete;
    this.fmLl = fmLl;
    this.fmPlaying = fmPlaying;
    this.fmRename = fmRename;
    this.right = right;
  }

  /**
   * Pass the parent with attachToRoot false so the root picks up layout parameters from the parent
   * but is not added to it yet.
   */
  @NonNull
  public static ItemAdapterCollectFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_collect_fm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterCollectFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id to choose which binding class is built, and returns it already typed
    // for the caller.
    return ViewDataBinding.<ItemAdapterCollectFmBinding>inflateInternal(inflater, R.layout.item_adapter_collect_fm, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout attributes have nothing to be measured against.
   */
  @NonNull
  public static ItemAdapterCollectFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_adapter_collect_fm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAdapterCollectFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterCollectFmBinding>inflateInternal(inflater, R.layout.item_adapter_collect_fm, null, false, component);
  }

  /**
   * The view passed in must be the root of item_adapter_collect_fm, because the lookup depends on
   * that layout id.
   */
  public static ItemAdapterCollectFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAdapterCollectFmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdapterCollectFmBinding)bind(component, view, R.layout.item_adapter_collect_fm);
  }
}
