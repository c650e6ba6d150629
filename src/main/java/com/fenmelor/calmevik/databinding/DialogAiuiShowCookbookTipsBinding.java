/*
 * View binding for the cookbook-tips dialog layout, exposing its root LinearLayout plus eleven
 * TextView and ImageView children found by id. inflate builds the view tree and passes the root to
 * bind, which searches for each child in a fixed order and builds the binding only when all are
 * present. The first missing id stops the search and becomes the message of a
 * NullPointerException, so dropping or renaming any of these ids in the layout fails at bind time.
 * The required set mixes cookbook views with show-tips views, so the layout must contain both
 * groups.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenmelor.calmevik.R;

/**
 * View binding for R.layout.dialog_aiui_show_cookbook_tips.
 */
public final class DialogAiuiShowCookbookTipsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCookbookQuestion;

  @NonNull
  public final TextView tvCookbookAiuiResult;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivCookbookDismiss;

  @NonNull
  public final ImageView ivCookbookAiuiPic;

  @NonNull
  public final TextView tvShowTipsQuestion;

  @NonNull
  public final TextView tvShowTipsAiuiResult;

  @NonNull
  public final ImageView ivShowTipsDismiss;

  @NonNull
  public final ImageView ivShowTipsAiuiPic;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogAiuiShowCookbookTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCookbookQuestion,
      @NonNull TextView tvCookbookAiuiResult,
      @NonNull TextView tvGoodsName,
      @NonNull TextView tvDetails,
      @NonNull ImageView ivGoods,
      @NonNull ImageView ivCookbookDismiss,
      @NonNull ImageView ivCookbookAiuiPic,
      @NonNull TextView tvShowTipsQuestion,
      @NonNull TextView tvShowTipsAiuiResult,
      @NonNull ImageView ivShowTipsDismiss,
      @NonNull ImageView ivShowTipsAiuiPic) {
    this.rootView = rootView;
    this.tvCookbookQuestion = tvCookbookQuestion;
    this.tvCookbookAiuiResult = tvCookbookAiuiResult;
    this.tvGoodsName = tvGoodsName;
    this.tvDetails = tvDetails;
    this.ivGoods = ivGoods;
    this.ivCookbookDismiss = ivCookbookDismiss;
    this.ivCookbookAiuiPic = ivCookbookAiuiPic;
    this.tvShowTipsQuestion = tvShowTipsQuestion;
    this.tvShowTipsAiuiResult = tvShowTipsAiuiResult;
    this.ivShowTipsDismiss = ivShowTipsDismiss;
    this.ivShowTipsAiuiPic = ivShowTipsAiuiPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiuiShowCookbookTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiuiShowCookbookTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_aiui_show_cookbook_tips, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiuiShowCookbookTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // For example, if tv_goods_name is absent, id holds R.id.tv_goods_name and the two views
    // already found are discarded.
    missingId: {
      id = R.id.tv_cookbook_question;
      TextView tvCookbookQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCookbookQuestion == null) {
        break missingId;
      }

      id = R.id.tv_cookbook_aiui_result;
      TextView tvCookbookAiuiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCookbookAiuiResult == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_cookbook_dismiss;
      ImageView ivCookbookDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivCookbookDismiss == null) {
        break missingId;
      }

      id = R.id.iv_cookbook_aiui_pic;
      ImageView ivCookbookAiuiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCookbookAiuiPic == null) {
        break missingId;
      }

      // From this point the show-tips ids are required as well, and missing one fails the bind
      // exactly as a missing cookbook view would.
      id = R.id.tv_show_tips_question;
      TextView tvShowTipsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTipsQuestion == null) {
        break missingId;
      }

      id = R.id.tv_show_tips_aiui_result;
      TextView tvShowTipsAiuiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTipsAiuiResult == null) {
        break missingId;
      }

      id = R.id.iv_show_tips_dismiss;
      ImageView ivShowTipsDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTipsDismiss == null) {
        break missingId;
      }

      id = R.id.iv_show_tips_aiui_pic;
      ImageView ivShowTipsAiuiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTipsAiuiPic == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new DialogAiuiShowCookbookTipsBinding((LinearLayout) rootView, tvCookbookQuestion, tvCookbookAiuiResult, tvGoodsName, tvDetails, ivGoods, ivCookbookDismiss, ivCookbookAiuiPic, tvShowTipsQuestion, tvShowTipsAiuiResult, ivShowTipsDismiss, ivShowTipsAiuiPic);
    }
    // Converts the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
