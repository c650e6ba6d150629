/*
 * Gives typed access to the dialog_bottom_ai_music_new_collect layout, which holds a title text, a
 * playlist-name field, cancel and create texts, and a count text. Instances come from an inflate
 * overload for a new tree, or from bind for a view that already holds the layout. Each overload
 * that does not take a component passes DataBindingUtil's default component and delegates. A
 * concrete subclass supplies all five views through the protected constructor, and the constructor
 * keeps them in the public final fields.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.dialog_bottom_ai_music_new_collect, with the views its users reach.
 */
public abstract class DialogBottomAiMusicNewCollectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etPlaylistName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCount;

  /**
   * Takes the five views in the same order as the fields, so the subclass's casts must follow that
   * order.
   */
  protected DialogBottomAiMusicNewCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      EditText etPlaylistName,
      TextView tvCancel,
      TextView tvCreate,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.etPlaylistName = etPlaylistName;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
    this.tvCount = tvCount;
  }

  @NonNull
  public static DialogBottomAiMusicNewCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which stays null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomAiMusicNewCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root may be null. When attachToRoot is true, the inflated tree is added to it and root's
    // layout params apply.
    return ViewDataBinding.<DialogBottomAiMusicNewCollectBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_new_collect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAiMusicNewCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomAiMusicNewCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree with no parent, which is the usual form when the root is later set as
    // a dialog's content.
    return ViewDataBinding.<DialogBottomAiMusicNewCollectBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_new_collect, null, false, component);
  }

  public static DialogBottomAiMusicNewCollectBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component. The view must have been inflated from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBottomAiMusicNewCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's binding to this type, based on the layout id passed with the view.
    return (DialogBottomAiMusicNewCollectBinding)bind(component, view, R.layout.dialog_bottom_ai_music_new_collect);
  }
}
