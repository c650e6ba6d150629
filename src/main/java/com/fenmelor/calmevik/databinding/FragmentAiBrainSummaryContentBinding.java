/*
 * Holds typed references to the views of the fragment_ai_brain_summary_content layout and offers
 * static factories that inflate or bind that layout. The protected constructor receives every view
 * already resolved and stores it in a final field, so each reference stays fixed for the binding's
 * lifetime. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id on to
 * ViewDataBinding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Abstract, so FragmentAiBrainSummaryContentBindingImpl, which extends it, does the view lookup
 * while callers work with this type.
 */
public abstract class FragmentAiBrainSummaryContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final ImageView ivMindZoomIn;

  @NonNull
  public final ImageView ivMindZoomOut;

  @NonNull
  public final LinearLayout layoutContentEmpty;

  @NonNull
  public final LinearLayout layoutMindZoom;

  @NonNull
  public final LinearLayout llChapterList;

  @NonNull
  public final LinearLayout llSpeechList;

  @NonNull
  public final LinearLayout llTodoList;

  @NonNull
  public final TextView tvContentEmptyDesc;

  @NonNull
  public final TextView tvContentEmptyTitle;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTextContent;

  @NonNull
  public final WebView webViewMindMap;

  /**
   * _localFieldCount is the number of observable values the subclass watches; the shown subclass
   * passes 0. Views must arrive in this exact order, because the subclass casts each argument from
   * its own bindings array by position.
   */
  protected FragmentAiBrainSummaryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCollect, ImageView ivMindZoomIn,
      ImageView ivMindZoomOut, LinearLayout layoutContentEmpty, LinearLayout layoutMindZoom,
      LinearLayout llChapterList, LinearLayout llSpeechList, LinearLayout llTodoList,
      TextView tvContentEmptyDesc, TextView tvContentEmptyTitle, TextView tvSectionTitle,
      TextView tvTextContent, WebView webViewMindMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivMindZoomIn = ivMindZoomIn;
    this.ivMindZoomOut = ivMindZoomOut;
    this.layoutContentEmpty = layoutContentEmpty;
    this.layoutMindZoom = layoutMindZoom;
    this.llChapterList = llChapterList;
    this.llSpeechList = llSpeechList;
    this.llTodoList = llTodoList;
    this.tvContentEmptyDesc = tvContentEmptyDesc;
    this.tvContentEmptyTitle = tvContentEmptyTitle;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTextContent = tvTextContent;
    this.webViewMindMap = webViewMindMap;
  }

  @NonNull
  public static FragmentAiBrainSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @deprecated
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAiBrainSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<FragmentAiBrainSummaryContentBinding>inflateInternal(inflater, R.layout.fragment_ai_brain_summary_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiBrainSummaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #inflate(LayoutInflater)}.
   * @deprecated
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAiBrainSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent-derived layout parameters until
    // it is added to a container.
    return ViewDataBinding.<FragmentAiBrainSummaryContentBinding>inflateInternal(inflater, R.layout.fragment_ai_brain_summary_content, null, false, component);
  }

  public static FragmentAiBrainSummaryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same
   *  as {@link #bind(View)}.
   * @deprecated
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentAiBrainSummaryContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched to a binding through the layout id, so the cast holds only for a view
    // inflated from fragment_ai_brain_summary_content.
    return (FragmentAiBrainSummaryContentBinding)bind(component, view, R.layout.fragment_ai_brain_summary_content);
  }
}
