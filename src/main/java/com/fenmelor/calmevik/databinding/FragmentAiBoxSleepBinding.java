/*
 * Declares typed references to the views of the fragment_ai_box_sleep layout and the static
 * methods that create a binding for it. inflate overloads reach ViewDataBinding.inflateInternal
 * with this layout id, and bind overloads reach ViewDataBinding.bind, so the library supplies the
 * concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * fifteen view fields are final and set only by the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.fragment_ai_box_sleep, with the views its users reach.
 */
public abstract class FragmentAiBoxSleepBinding extends ViewDataBinding {
  /**
   * Filled once from the constructor. The subclass takes it from the slot mapBindings assigned to
   * R.id.rv_music_exclusive, so it stays non-null only while that id exists in the layout.
   */
  @NonNull
  public final RecyclerView rvMusicExclusive;

  @NonNull
  public final LinearLayout llMusicControl;

  @NonNull
  public final TextView tvTitleTwo;

  @NonNull
  public final TextView tvSubtitleTwo;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final TextView tvSubtitleThree;

  @NonNull
  public final TextView tvMusicExclusiveType;

  @NonNull
  public final TextView tvMusicExclusiveTypeSub;

  @NonNull
  public final RecyclerView rvWhiteNoise;

  @NonNull
  public final RecyclerView rvSleepPlan;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Declared as a TextView, so whatever view carries R.id.banner_dialog in the layout must be a
   * TextView or a subclass, or the cast in the subclass fails.
   */
  @NonNull
  public final TextView bannerDialog;

  @NonNull
  public final TextView tvConnectDialog;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView cardStartSleep;

  /**
   * _localFieldCount goes to the superclass, which sizes its observer slots from it. The fifteen
   * view arguments are copied straight into fields of the same names, so their order has to match
   * the parameter list exactly.
   */
  protected FragmentAiBoxSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMusicExclusive,
      LinearLayout llMusicControl,
      TextView tvTitleTwo,
      TextView tvSubtitleTwo,
      TextView tvTitleThree,
      TextView tvSubtitleThree,
      TextView tvMusicExclusiveType,
      TextView tvMusicExclusiveTypeSub,
      RecyclerView rvWhiteNoise,
      RecyclerView rvSleepPlan,
      TextView tvDeviceName,
      TextView bannerDialog,
      TextView tvConnectDialog,
      TextView txtMore,
      TextView cardStartSleep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMusicExclusive = rvMusicExclusive;
    this.llMusicControl = llMusicControl;
    this.tvTitleTwo = tvTitleTwo;
    this.tvSubtitleTwo = tvSubtitleTwo;
    this.tvTitleThree = tvTitleThree;
    this.tvSubtitleThree = tvSubtitleThree;
    this.tvMusicExclusiveType = tvMusicExclusiveType;
    this.tvMusicExclusiveTypeSub = tvMusicExclusiveTypeSub;
    this.rvWhiteNoise = rvWhiteNoise;
    this.rvSleepPlan = rvSleepPlan;
    this.tvDeviceName = tvDeviceName;
    this.bannerDialog = bannerDialog;
    this.tvConnectDialog = tvConnectDialog;
    this.txtMore = txtMore;
    this.cardStartSleep = cardStartSleep;
  }

  /**
   * root gives the inflated tree its layout parameters. The tree becomes a child of root only when
   * attachToRoot is true, and the binding is returned either way.
   */
  @NonNull
  public static FragmentAiBoxSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiBoxSleepBinding>inflateInternal(inflater, R.layout.fragment_ai_box_sleep, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned root view has no container layout parameters and is not
   * attached to any view until the caller adds it.
   */
  @NonNull
  public static FragmentAiBoxSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAiBoxSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiBoxSleepBinding>inflateInternal(inflater, R.layout.fragment_ai_box_sleep, null, false, component);
  }

  /**
   * Expects the root view of a tree inflated from fragment_ai_box_sleep. The cast in the component
   * overload depends on the library mapping this layout id to a FragmentAiBoxSleepBinding.
   */
  public static FragmentAiBoxSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAiBoxSleepBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiBoxSleepBinding)bind(component, view, R.layout.fragment_ai_box_sleep);
  }
}
