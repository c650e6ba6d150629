/*
 * Gives typed access to the play-history dialog: a LinearLayout root holding a RecyclerView and
 * three text views. Both inflate overloads create the layout and pass its root to bind. bind
 * resolves each child under that root in a fixed order and either builds the holder or throws
 * naming the first absent id. After construction the fields never change.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/** DialogMusicPlayHistory 页面绑定类。 通过viewbinding生成 */
public final class DialogMusicPlayHistoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts to LinearLayout, so the layout's top element must be that
   * class or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyHistory;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlayHistory;

  @NonNull
  public final TextView tvPlayingList;

  private DialogMusicPlayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyHistory, @NonNull TextView tvNumber,
      @NonNull TextView tvPlayHistory, @NonNull TextView tvPlayingList) {
    this.rootView = rootView;
    this.recyHistory = recyHistory;
    this.tvNumber = tvNumber;
    this.tvPlayHistory = tvPlayHistory;
    this.tvPlayingList = tvPlayingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose, so the inflater returns the layout root and not the
    // parent. A requested attach is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_music_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recy_history;
      RecyclerView recyHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyHistory == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_play_history;
      TextView tvPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayHistory == null) {
        break missingId;
      }

      id = R.id.tv_playing_list;
      TextView tvPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogMusicPlayHistoryBinding((LinearLayout) rootView, recyHistory, tvNumber,
          tvPlayHistory, tvPlayingList);
    }
    // id holds the first missing id. For example, with recy_history and tv_number present but
    // tv_play_history absent, the message names tv_play_history and tv_playing_list is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
