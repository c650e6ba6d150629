/*
 * Wraps an inflated item_calmevik_ai_todo_calendar_day cell. inflate builds it and passes the root
 * to bind. bind finds the single day label, fails with the label's resource name if it is absent,
 * and otherwise casts the root to FrameLayout and builds the binding.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Binds item_calmevik_ai_todo_calendar_day, a FrameLayout root holding one required day TextView.
 */
public final class ItemCalmevikAiTodoCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCalendarDay;

  private ItemCalmevikAiTodoCalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCalendarDay) {
    this.rootView = rootView;
    this.tvCalendarDay = tvCalendarDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmevikAiTodoCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmevikAiTodoCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated unattached so its own root is returned; attaching happens only on
    // request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_calmevik_ai_todo_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmevikAiTodoCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, a failed lookup here always leads to a message ending in
      // id/tv_calendar_day.
      id = R.id.tv_calendar_day;
      TextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemCalmevikAiTodoCalendarDayBinding((FrameLayout) rootView, tvCalendarDay);
    }
    // The numeric ID is turned into its package:type/entry name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
