/*
 * Gives typed access to the second sleep music list dialog: a panel ConstraintLayout, its content
 * LinearLayout, a music RecyclerView and a scrim view, all under a FrameLayout root. inflate
 * builds the layout and hands it to bind. bind resolves the four children by id in a fixed order
 * and either returns a complete holder or throws naming the first missing id.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class DialogSleepMusicList2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout llPanel;

  @NonNull
  public final LinearLayout llPanelContent;

  @NonNull
  public final RecyclerView rvMusic;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vSleepDialogScrim;

  private DialogSleepMusicList2Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout llPanel, @NonNull LinearLayout llPanelContent,
      @NonNull RecyclerView rvMusic, @NonNull View vSleepDialogScrim) {
    this.rootView = rootView;
    this.llPanel = llPanel;
    this.llPanelContent = llPanelContent;
    this.rvMusic = rvMusic;
    this.vSleepDialogScrim = vSleepDialogScrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepMusicList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepMusicList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sleep_music_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepMusicList2Binding bind(@NonNull View rootView) {
    int id;
    // The order is ll_panel, ll_panel_content, rv_music, v_sleep_dialog_scrim; if several are
    // missing, the message names the earliest.
    missingId: {
      id = R.id.ll_panel;
      ConstraintLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.ll_panel_content;
      LinearLayout llPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (llPanelContent == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.v_sleep_dialog_scrim;
      View vSleepDialogScrim = ViewBindings.findChildViewById(rootView, id);
      if (vSleepDialogScrim == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogSleepMusicList2Binding((FrameLayout) rootView, llPanel, llPanelContent,
          rvMusic, vSleepDialogScrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
