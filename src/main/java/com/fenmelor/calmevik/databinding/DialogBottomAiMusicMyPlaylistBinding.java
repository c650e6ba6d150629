/*
 * Gives typed access to the dialog_bottom_ai_music_my_playlist layout, which holds a name field
 * and cancel, delete and rename texts. An inflate overload creates a fresh tree, and bind wraps a
 * view already inflated from this layout. Each overload without a component argument looks up
 * DataBindingUtil's default component and delegates to the variant that takes one. The views reach
 * the public fields through the protected constructor, which a concrete subclass calls.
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
 * Data binding for R.layout.dialog_bottom_ai_music_my_playlist.
 */
public abstract class DialogBottomAiMusicMyPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRename;

  /**
   * Stores the four views that the subclass pulled from the tree, after the base class records the
   * component, root and observed-field count.
   */
  protected DialogBottomAiMusicMyPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvCancel, TextView tvDelete, TextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
  }

  @NonNull
  public static DialogBottomAiMusicMyPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomAiMusicMyPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new tree under root. With a null root the layout params of the
    // top view are not resolved against a parent.
    return ViewDataBinding.<DialogBottomAiMusicMyPlaylistBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_my_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAiMusicMyPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomAiMusicMyPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() into the
    // hierarchy.
    return ViewDataBinding.<DialogBottomAiMusicMyPlaylistBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_my_playlist, null, false, component);
  }

  public static DialogBottomAiMusicMyPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBottomAiMusicMyPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that must already carry this layout. The cast narrows the
    // library's result to this type.
    return (DialogBottomAiMusicMyPlaylistBinding)bind(component, view, R.layout.dialog_bottom_ai_music_my_playlist);
  }
}
