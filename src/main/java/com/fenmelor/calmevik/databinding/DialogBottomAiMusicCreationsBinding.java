/*
 * Declares the abstract data-binding holder for the dialog_bottom_ai_music_creations layout. Its
 * fields cover a thumbnail, a title, the containers llItemHeader and llActionList, an edit icon,
 * and LinearLayout, image and text views named for share, download, reuse image, relarge, report
 * and delete. Callers get an instance only through the static inflate and bind methods, which
 * delegate to ViewDataBinding and cast the result. A concrete subclass passes all 23 views into
 * the protected constructor. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

public abstract class DialogBottomAiMusicCreationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * Unlike the other action icons, this one has no LinearLayout or text view field of the same
   * name.
   */
  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRelarge;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivReuseImage;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RoundImageView ivThumbnail;

  /**
   * One of two container fields; llItemHeader is the other.
   */
  @NonNull
  public final LinearLayout llActionList;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llItemHeader;

  @NonNull
  public final LinearLayout llRelarge;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llReuseImage;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvRelarge;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvReuseImage;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters arrive in alphabetical order by field name, not layout order. Several share a type,
   * so the compiler cannot catch a swap: passing ivDownload where ivDelete belongs would still
   * compile and bind the wrong view. A subclass must pass each view in its exact position.
   */
  protected DialogBottomAiMusicCreationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDelete, AppCompatImageView ivDownload,
      AppCompatImageView ivEdit, AppCompatImageView ivRelarge, AppCompatImageView ivReport,
      AppCompatImageView ivReuseImage, AppCompatImageView ivShare, RoundImageView ivThumbnail,
      LinearLayout llActionList, LinearLayout llDelete, LinearLayout llDownload,
      LinearLayout llItemHeader, LinearLayout llRelarge, LinearLayout llReport,
      LinearLayout llReuseImage, LinearLayout llShare, AppCompatTextView tvDelete,
      AppCompatTextView tvDownload, AppCompatTextView tvRelarge, AppCompatTextView tvReport,
      AppCompatTextView tvReuseImage, AppCompatTextView tvShare, AppCompatTextView tvTitle) {
    // _localFieldCount goes straight to ViewDataBinding; the view fields are assigned only after
    // the parent constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.ivRelarge = ivRelarge;
    this.ivReport = ivReport;
    this.ivReuseImage = ivReuseImage;
    this.ivShare = ivShare;
    this.ivThumbnail = ivThumbnail;
    this.llActionList = llActionList;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llItemHeader = llItemHeader;
    this.llRelarge = llRelarge;
    this.llReport = llReport;
    this.llReuseImage = llReuseImage;
    this.llShare = llShare;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvRelarge = tvRelarge;
    this.tvReport = tvReport;
    this.tvReuseImage = tvReuseImage;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBottomAiMusicCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component; root may be null when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAiMusicCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and the type parameter returns the
    // implementation as this abstract type.
    return ViewDataBinding.<DialogBottomAiMusicCreationsBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_creations, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAiMusicCreationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAiMusicCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view tree without any parent, so it gets no
    // layout params from a container.
    return ViewDataBinding.<DialogBottomAiMusicCreationsBinding>inflateInternal(inflater, R.layout.dialog_bottom_ai_music_creations, null, false, component);
  }

  @NonNull
  public static DialogBottomAiMusicCreationsBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomAiMusicCreationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns a ViewDataBinding, so the result is
    // cast to this type.
    return (DialogBottomAiMusicCreationsBinding)bind(component, view, R.layout.dialog_bottom_ai_music_creations);
  }
}
