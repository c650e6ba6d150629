/*
 * Inflates or wraps the voice assistant layout and exposes its four required child views:
 * addAlarm, ivBack, recyFunctionList and tvTitle. Both inflate overloads call bind, which looks
 * each view up by id in a fixed order. The binding is built only when all four are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityVoiceAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAlarm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyFunctionList;

  @NonNull
  public final TextView tvTitle;

  private ActivityVoiceAssistantBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAlarm,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyFunctionList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.ivBack = ivBack;
    this.recyFunctionList = recyFunctionList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view when asked. A null parent combined with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_voice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceAssistantBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the view that was missing. For example, if add_alarm exists but iv_back does not, id
    // holds R.id.iv_back and the exception names that resource.
    missingId: {
      id = R.id.add_alarm;
      ImageView addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recy_function_list;
      RecyclerView recyFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (recyFunctionList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the root is a LinearLayout.
      return new ActivityVoiceAssistantBinding((LinearLayout) rootView, addAlarm, ivBack,
          recyFunctionList, tvTitle);
    }
    // Reached only by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
