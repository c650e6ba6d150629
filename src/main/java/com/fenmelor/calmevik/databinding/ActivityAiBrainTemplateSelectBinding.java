/*
 * Wraps the template-selection screen's inflated layout in typed references. inflate builds the
 * view tree and passes it to bind. bind looks up the back image, the template list and the title
 * by id and stores them with the root ConstraintLayout. A binding exists only when all three
 * children are found; otherwise bind throws and names the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityAiBrainTemplateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiBrainTemplateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvTemplate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvTemplate = rvTemplate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBrainTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBrainTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand afterwards, so bind
    // receives the layout's own root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.activity_ai_brain_template_select, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBrainTemplateSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failed lookup. For example, if rv_template is absent, iv_back has already been
    // found and id equals R.id.rv_template.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAiBrainTemplateSelectBinding((ConstraintLayout) rootView, ivBack,
          rvTemplate, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
