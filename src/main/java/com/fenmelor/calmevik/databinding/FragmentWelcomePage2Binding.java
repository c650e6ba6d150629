/*
 * Holds typed references to the views of the fragment_welcome_page2 layout: a ScrollView root with
 * a one-key text button, a sports-type image, four LinearLayout rows and four ClickableSwitch
 * toggles. inflate builds the view tree and hands it to bind. bind finds each child by id in a
 * fixed order and creates the holder only when all of them exist; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.ClickableSwitch;

public final class FragmentWelcomePage2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnOneKeyOpen;

  @NonNull
  public final AppCompatImageView ivSportsType;

  @NonNull
  public final LinearLayout llCervical;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llSedentary;

  @NonNull
  public final LinearLayout llSpo2;

  @NonNull
  public final ScrollView scrollPage2;

  /**
   * The switches are the app's ClickableSwitch widget. The lookup's generic result is cast to that
   * type on assignment, so a view of another type at a switch id throws a ClassCastException.
   */
  @NonNull
  public final ClickableSwitch switchCervical;

  @NonNull
  public final ClickableSwitch switchHeart;

  @NonNull
  public final ClickableSwitch switchSedentary;

  @NonNull
  public final ClickableSwitch switchSpo2;

  private FragmentWelcomePage2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnOneKeyOpen, @NonNull AppCompatImageView ivSportsType,
      @NonNull LinearLayout llCervical, @NonNull LinearLayout llHeart,
      @NonNull LinearLayout llSedentary, @NonNull LinearLayout llSpo2,
      @NonNull ScrollView scrollPage2, @NonNull ClickableSwitch switchCervical,
      @NonNull ClickableSwitch switchHeart, @NonNull ClickableSwitch switchSedentary,
      @NonNull ClickableSwitch switchSpo2) {
    this.rootView = rootView;
    this.btnOneKeyOpen = btnOneKeyOpen;
    this.ivSportsType = ivSportsType;
    this.llCervical = llCervical;
    this.llHeart = llHeart;
    this.llSedentary = llSedentary;
    this.llSpo2 = llSpo2;
    this.scrollPage2 = scrollPage2;
    this.switchCervical = switchCervical;
    this.switchHeart = switchHeart;
    this.switchSedentary = switchSedentary;
    this.switchSpo2 = switchSpo2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the new root, and attaches it manually only when
    // asked. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_welcome_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomePage2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.btn_one_key_open;
      AppCompatTextView btnOneKeyOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyOpen == null) {
        break missingId;
      }

      id = R.id.iv_sports_type;
      AppCompatImageView ivSportsType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsType == null) {
        break missingId;
      }

      // The four rows are looked up before the four switches. For example, a layout lacking both
      // ll_spo2 and switch_heart reports ll_spo2.
      id = R.id.ll_cervical;
      LinearLayout llCervical = ViewBindings.findChildViewById(rootView, id);
      if (llCervical == null) {
        break missingId;
      }

      id = R.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.ll_sedentary;
      LinearLayout llSedentary = ViewBindings.findChildViewById(rootView, id);
      if (llSedentary == null) {
        break missingId;
      }

      id = R.id.ll_spo2;
      LinearLayout llSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpo2 == null) {
        break missingId;
      }

      // The root itself serves as scrollPage2, with no id lookup, so it is never the reported id
      // and shares its object with getRoot.
      ScrollView scrollPage2 = (ScrollView) rootView;

      // A missing switch is reported only after every row and the image have been found.
      id = R.id.switch_cervical;
      ClickableSwitch switchCervical = ViewBindings.findChildViewById(rootView, id);
      if (switchCervical == null) {
        break missingId;
      }

      id = R.id.switch_heart;
      ClickableSwitch switchHeart = ViewBindings.findChildViewById(rootView, id);
      if (switchHeart == null) {
        break missingId;
      }

      id = R.id.switch_sedentary;
      ClickableSwitch switchSedentary = ViewBindings.findChildViewById(rootView, id);
      if (switchSedentary == null) {
        break missingId;
      }

      id = R.id.switch_spo2;
      ClickableSwitch switchSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (switchSpo2 == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws before the holder is built.
      return new FragmentWelcomePage2Binding((ScrollView) rootView, btnOneKeyOpen, ivSportsType,
          llCervical, llHeart, llSedentary, llSpo2, scrollPage2, switchCervical, switchHeart,
          switchSedentary, switchSpo2);
    }
    // Resolves the first unfound int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
