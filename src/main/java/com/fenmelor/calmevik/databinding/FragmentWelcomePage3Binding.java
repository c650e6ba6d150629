/*
 * Declares the typed view handles and two bindable variables, a WelcomeGuideViewModel and a click
 * listener, for the fragment_welcome_page3 layout, whose root is a ScrollView holding birthday,
 * gender, height and weight rows. A concrete subclass supplies the setters and the code that
 * pushes variable values into the views. This class holds the view references and the variable
 * fields that the getters read back. Instances come from the static inflate or bind methods, which
 * hand the layout id to the data binding library so it can create and wire the matching concrete
 * binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;

public abstract class FragmentWelcomePage3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final ScrollView scrollPage3;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvWeight;

  /**
   * Holds the last view model given to setVm; the subclass setter writes it and marks the binding
   * dirty, while getVm only returns it.
   */
  @Bindable
  protected WelcomeGuideViewModel mVm;

  /**
   * One listener for the clickable rows; written by the subclass setter and returned unchanged by
   * getOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores the view references the subclass extracts from the inflated hierarchy; _localFieldCount
   * sizes the slots for observed LiveData fields.
   */
  protected FragmentWelcomePage3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBirthday, LinearLayout llGender, LinearLayout llHeight,
      LinearLayout llWeight, ScrollView scrollPage3, AppCompatTextView tvBirthday,
      AppCompatTextView tvGender, AppCompatTextView tvHeight, AppCompatTextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llHeight = llHeight;
    this.llWeight = llWeight;
    this.scrollPage3 = scrollPage3;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  public abstract void setVm(@Nullable WelcomeGuideViewModel vm);

  @Nullable
  public WelcomeGuideViewModel getVm() {
    return mVm;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentWelcomePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_welcome_page3 and returns its binding; attachToRoot
    // decides whether the new views are added to root.
    return ViewDataBinding.<FragmentWelcomePage3Binding>inflateInternal(inflater, R.layout.fragment_welcome_page3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomePage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentWelcomePage3Binding>inflateInternal(inflater, R.layout.fragment_welcome_page3, null, false, component);
  }

  public static FragmentWelcomePage3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomePage3Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id, so the view passed in should be a
    // fragment_welcome_page3 root for this cast to hold.
    return (FragmentWelcomePage3Binding)bind(component, view, R.layout.fragment_welcome_page3);
  }
}
