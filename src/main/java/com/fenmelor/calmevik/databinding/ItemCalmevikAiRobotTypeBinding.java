/*
 * Wraps an inflated item_calmevik_ai_robot_type row, a ConstraintLayout holding a question label
 * and error icon, an image inside a card wrapper, a question group layout, a type container and a
 * start guideline. Both inflate overloads route through bind. bind looks up all seven children in
 * a fixed order and throws on the first absent one, so a returned binding has every field set.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.calmevik.common.widget.RoundImageView;

/**
 * Binds item_calmevik_ai_robot_type. All seven children are required, including the guideline and the
 * image card wrapper.
 */
public final class ItemCalmevikAiRobotTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTypeContainer;

  /**
   * A Guideline is a View, so it is found by the same ID lookup and must be present in the layout
   * just like the visible children.
   */
  @NonNull
  public final Guideline guidelineQuestionStart;

  @NonNull
  public final ImageView ivQuestionError;

  /**
   * Typed as the shared RoundImageView widget; a plain ImageView under this ID would fail the
   * generic lookup's assignment with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivQuestionImage;

  @NonNull
  public final LinearLayout layoutQuestionGroup;

  /**
   * The card wrapper and the image inside it are separate fields, so each can be shown, hidden or
   * sized on its own.
   */
  @NonNull
  public final FrameLayout layoutQuestionImageCard;

  @NonNull
  public final TextView tvQuestion;

  private ItemCalmevikAiRobotTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTypeContainer, @NonNull Guideline guidelineQuestionStart,
      @NonNull ImageView ivQuestionError, @NonNull RoundImageView ivQuestionImage,
      @NonNull LinearLayout layoutQuestionGroup,
      @NonNull FrameLayout layoutQuestionImageCard, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.flTypeContainer = flTypeContainer;
    this.guidelineQuestionStart = guidelineQuestionStart;
    this.ivQuestionError = ivQuestionError;
    this.ivQuestionImage = ivQuestionImage;
    this.layoutQuestionGroup = layoutQuestionGroup;
    this.layoutQuestionImageCard = layoutQuestionImageCard;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiRobotTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiRobotTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this row's root; the manual addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calmevik_ai_robot_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiRobotTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, guideline, error icon, image, group, card, then question text. If
    // both iv_question_error and tv_question are missing, the message names iv_question_error,
    // because it is checked third and tv_question last.
    missingId: {
      id = R.id.fl_type_container;
      FrameLayout flTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTypeContainer == null) {
        break missingId;
      }

      id = R.id.guideline_question_start;
      Guideline guidelineQuestionStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineQuestionStart == null) {
        break missingId;
      }

      id = R.id.iv_question_error;
      ImageView ivQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionError == null) {
        break missingId;
      }

      id = R.id.iv_question_image;
      RoundImageView ivQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.layout_question_group;
      LinearLayout layoutQuestionGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionGroup == null) {
        break missingId;
      }

      id = R.id.layout_question_image_card;
      FrameLayout layoutQuestionImageCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionImageCard == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up; it is cast, and it must be a
      // ConstraintLayout or ClassCastException is thrown.
      return new ItemCalmevikAiRobotTypeBinding((ConstraintLayout) rootView, flTypeContainer,
          guidelineQuestionStart, ivQuestionError, ivQuestionImage, layoutQuestionGroup,
          layoutQuestionImageCard, tvQuestion);
    }
    // id still holds the last ID tried, which is the missing one, and the exception is a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
