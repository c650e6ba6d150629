/*
 * Holds typed references to the views of the gpt_chart_header layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add the root to
 * the parent only if asked, and then pass it to bind. bind looks up eight child views by id in a
 * fixed order. It either builds the binding from all of them or throws at the first one missing,
 * so every public field of a returned instance is non-null.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevik.galaxy.R;

import eightbitlab.com.blurview.BlurView;

public final class GptChartHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlurView blurViewOpeningGreeting1;

  @NonNull
  public final FrameLayout flWelcomeBubble;

  @NonNull
  public final TextView tvSecondTips;

  @NonNull
  public final AppCompatTextView txtChatGptOpeningGreeting1;

  @NonNull
  public final AppCompatTextView txtChatGptOpeningGreeting2;

  @NonNull
  public final AppCompatTextView txtChatGptOpeningGreeting3;

  @NonNull
  public final AppCompatTextView txtChatGptWelcome;

  @NonNull
  public final AppCompatTextView txtChatGptWelcome1;

  private GptChartHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BlurView blurViewOpeningGreeting1, @NonNull FrameLayout flWelcomeBubble,
      @NonNull TextView tvSecondTips, @NonNull AppCompatTextView txtChatGptOpeningGreeting1,
      @NonNull AppCompatTextView txtChatGptOpeningGreeting2,
      @NonNull AppCompatTextView txtChatGptOpeningGreeting3,
      @NonNull AppCompatTextView txtChatGptWelcome, @NonNull AppCompatTextView txtChatGptWelcome1) {
    this.rootView = rootView;
    this.blurViewOpeningGreeting1 = blurViewOpeningGreeting1;
    this.flWelcomeBubble = flWelcomeBubble;
    this.tvSecondTips = tvSecondTips;
    this.txtChatGptOpeningGreeting1 = txtChatGptOpeningGreeting1;
    this.txtChatGptOpeningGreeting2 = txtChatGptOpeningGreeting2;
    this.txtChatGptOpeningGreeting3 = txtChatGptOpeningGreeting3;
    this.txtChatGptWelcome = txtChatGptWelcome;
    this.txtChatGptWelcome1 = txtChatGptWelcome1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GptChartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GptChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself
    // and any attaching happens through addView. Passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.gpt_chart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GptChartHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out of the
    // labelled block, id still names the view not found. For example, if fl_welcome_bubble is
    // absent, blurViewOpeningGreeting1 has already passed and the error names fl_welcome_bubble.
    missingId: {
      id = R.id.blurViewOpeningGreeting1;
      BlurView blurViewOpeningGreeting1 = ViewBindings.findChildViewById(rootView, id);
      if (blurViewOpeningGreeting1 == null) {
        break missingId;
      }

      id = R.id.fl_welcome_bubble;
      FrameLayout flWelcomeBubble = ViewBindings.findChildViewById(rootView, id);
      if (flWelcomeBubble == null) {
        break missingId;
      }

      id = R.id.tv_second_tips;
      TextView tvSecondTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTips == null) {
        break missingId;
      }

      id = R.id.txt_chat_gpt_openingGreeting1;
      AppCompatTextView txtChatGptOpeningGreeting1 = ViewBindings.findChildViewById(rootView, id);
      if (txtChatGptOpeningGreeting1 == null) {
        break missingId;
      }

      id = R.id.txt_chat_gpt_openingGreeting2;
      AppCompatTextView txtChatGptOpeningGreeting2 = ViewBindings.findChildViewById(rootView, id);
      if (txtChatGptOpeningGreeting2 == null) {
        break missingId;
      }

      id = R.id.txt_chat_gpt_openingGreeting3;
      AppCompatTextView txtChatGptOpeningGreeting3 = ViewBindings.findChildViewById(rootView, id);
      if (txtChatGptOpeningGreeting3 == null) {
        break missingId;
      }

      id = R.id.txt_chat_gpt_welcome;
      AppCompatTextView txtChatGptWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtChatGptWelcome == null) {
        break missingId;
      }

      id = R.id.txt_chat_gpt_welcome_1;
      AppCompatTextView txtChatGptWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (txtChatGptWelcome1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class fails here with a
      // ClassCastException, after all children were found.
      return new GptChartHeaderBinding((LinearLayout) rootView, blurViewOpeningGreeting1,
          flWelcomeBubble, tvSecondTips, txtChatGptOpeningGreeting1, txtChatGptOpeningGreeting2,
          txtChatGptOpeningGreeting3, txtChatGptWelcome, txtChatGptWelcome1);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // view ends in NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
