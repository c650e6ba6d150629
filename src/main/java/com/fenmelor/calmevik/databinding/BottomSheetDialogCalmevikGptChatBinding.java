package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Data binding base for bottom_sheet_dialog_calmevik_gpt_chat. It declares no variables, so only vTop
 * is exposed. Instances come from inflateInternal or bind, never from this constructor directly.
 */
public abstract class BottomSheetDialogCalmevikGptChatBinding extends ViewDataBinding {
  @NonNull
  public final View vTop;

  protected BottomSheetDialogCalmevikGptChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTop = vTop;
  }

  @NonNull
  public static BottomSheetDialogCalmevikGptChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil. When none was set, the
    // deprecated overload receives null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogCalmevikGptChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null only when attachToRoot is false. The result's concrete type is chosen by
    // the layout id.
    return ViewDataBinding.<BottomSheetDialogCalmevikGptChatBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_calmevik_gpt_chat, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogCalmevikGptChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogCalmevikGptChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogCalmevikGptChatBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_calmevik_gpt_chat, null, false, component);
  }

  public static BottomSheetDialogCalmevikGptChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogCalmevikGptChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated bottom_sheet_dialog_calmevik_gpt_chat. The cast relies
    // on bind returning the binding class mapped to that layout id.
    return (BottomSheetDialogCalmevikGptChatBinding)bind(component, view, R.layout.bottom_sheet_dialog_calmevik_gpt_chat);
  }
}
