/*
 * Exposes the three TextViews of the item_ai_brain_summary_speech layout, rooted in a
 * LinearLayout, as final fields. The inflate overloads pass the new view to bind. bind looks up
 * each child by id below the root and either returns a binding or throws with the first id it
 * could not find.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * Instances never change after creation; every field is set once in the private constructor.
 */
public final class ItemAiBrainSummarySpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvSpeakerContent;

  @NonNull
  public final TextView tvSpeakerTime;

  private ItemAiBrainSummarySpeechBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpeaker, @NonNull TextView tvSpeakerContent,
      @NonNull TextView tvSpeakerTime) {
    this.rootView = rootView;
    this.tvSpeaker = tvSpeaker;
    this.tvSpeakerContent = tvSpeakerContent;
    this.tvSpeakerTime = tvSpeakerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiBrainSummarySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout parameters only. If attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemAiBrainSummarySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_brain_summary_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBrainSummarySpeechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label acts as an early exit: any null lookup jumps past the return to the error path,
    // with id still holding the failing id. For example, if tv_speaker is absent, neither of the
    // other two views is searched for.
    missingId: {
      id = R.id.tv_speaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_speaker_content;
      TextView tvSpeakerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerContent == null) {
        break missingId;
      }

      id = R.id.tv_speaker_time;
      TextView tvSpeakerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTime == null) {
        break missingId;
      }

      return new ItemAiBrainSummarySpeechBinding((LinearLayout) rootView, tvSpeaker,
          tvSpeakerContent, tvSpeakerTime);
    }
    // Reached only through a break. The message shows the missing id's resource name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
