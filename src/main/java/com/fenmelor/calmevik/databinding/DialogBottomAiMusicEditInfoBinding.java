/*
 * Gives typed access to the dialog_bottom_ai_music_edit_info layout, which holds a name field, a
 * cover image, and cancel and confirm texts. Callers get an instance from an inflate overload,
 * which builds the view tree, or from bind, which wraps a view that already holds this layout. The
 * short overloads add the default binding component and pass the call to the longer ones. A
 * concrete subclass hands the four views to the protected constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.calmevik.R;

/**
 * Data binding for R.layout.dialog_bottom_ai_music_edit_info.
 */
public abstract class DialogBottomAiMusicEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Keeps the views found in the inflated tree. The base constructor receives the component, the
   * root and the number of observed local fields.
   */
  protected DialogBottomAiMusicEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivCover, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivCover = ivCover;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogBottomAiMusicEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that a component registered with
    // setDefaultComponent applies without being passed. That default may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomAiMusicEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root. Root may be null, and then no
    // parent supplies layout params.
    return ViewDataBinding.<DialogBottomAiMusicEditInfoBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAiMusicEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomAiMusicEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and the caller must add
    // getRoot() itself.
    return ViewDataBinding.<DialogBottomAiMusicEditInfoBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_edit_info, null, false, component);
  }

  public static DialogBottomAiMusicEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBottomAiMusicEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view holding this layout, so that the library returns a binding
    // built for this layout id.
    return (DialogBottomAiMusicEditInfoBinding)bind(component, view, R.layout.dialog_bottom_ai_music_edit_info);
  }
}
