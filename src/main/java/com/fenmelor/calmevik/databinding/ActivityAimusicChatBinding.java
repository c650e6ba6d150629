/*
 * Holds typed references to the views of the activity_aimusic_chat layout, whose root is a
 * RelativeLayout. The inflate overloads load the layout and pass its root to bind, which looks up
 * each required child by id and only then calls the private constructor, so a binding never exists
 * with a null view field. If any child is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning. After creation, callers only read the public final fields
 * and getRoot; the class keeps no other state.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityAimusicChatBinding implements ViewBinding {
  /**
   * The layout's own root view, kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aiChatTv1;

  @NonNull
  public final ImageView aiDelete;

  @NonNull
  public final TextView aiSongTv1;

  @NonNull
  public final TextView aiSongTv2;

  @NonNull
  public final TextView aiSongTv3;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final LinearLayout chatLl;

  @NonNull
  public final ConstraintLayout constraintInput;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout songChange;

  @NonNull
  public final LinearLayout songEditLl;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAddDeviceDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to create an instance; it only stores references that
   * bind has already checked for null.
   */
  private ActivityAimusicChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiChatTv1,
      @NonNull ImageView aiDelete, @NonNull TextView aiSongTv1, @NonNull TextView aiSongTv2,
      @NonNull TextView aiSongTv3, @NonNull AppCompatImageView btnSend,
      @NonNull LinearLayout chatLl, @NonNull ConstraintLayout constraintInput,
      @NonNull AppCompatEditText etInput, @NonNull LinearLayout inputContainer,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout songChange, @NonNull LinearLayout songEditLl,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvAddDeviceDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aiChatTv1 = aiChatTv1;
    this.aiDelete = aiDelete;
    this.aiSongTv1 = aiSongTv1;
    this.aiSongTv2 = aiSongTv2;
    this.aiSongTv3 = aiSongTv3;
    this.btnSend = btnSend;
    this.chatLl = chatLl;
    this.constraintInput = constraintInput;
    this.etInput = etInput;
    this.inputContainer = inputContainer;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.songChange = songChange;
    this.songEditLl = songEditLl;
    this.titleBar = titleBar;
    this.tvAddDeviceDesc = tvAddDeviceDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored, which is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAimusicChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: with no parent, the root gets no layout params from a
    // container and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAimusicChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching, so inflate returns
    // the layout's own root rather than the parent; the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_aimusic_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAimusicChatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the labelled block exits with it still set, so the
    // error below can name the view that was missing.
    int id;
    // Each lookup runs in the listed order and breaks out at the first null, so if two views are
    // absent only the earlier one is reported.
    missingId: {
      id = R.id.ai_chat_tv1;
      // Searches under rootView by id; null means the inflated layout has no view with this id.
      TextView aiChatTv1 = ViewBindings.findChildViewById(rootView, id);
      if (aiChatTv1 == null) {
        break missingId;
      }

      id = R.id.ai_delete;
      ImageView aiDelete = ViewBindings.findChildViewById(rootView, id);
      if (aiDelete == null) {
        break missingId;
      }

      id = R.id.ai_song_tv1;
      TextView aiSongTv1 = ViewBindings.findChildViewById(rootView, id);
      if (aiSongTv1 == null) {
        break missingId;
      }

      id = R.id.ai_song_tv2;
      TextView aiSongTv2 = ViewBindings.findChildViewById(rootView, id);
      if (aiSongTv2 == null) {
        break missingId;
      }

      id = R.id.ai_song_tv3;
      TextView aiSongTv3 = ViewBindings.findChildViewById(rootView, id);
      if (aiSongTv3 == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chat_ll;
      LinearLayout chatLl = ViewBindings.findChildViewById(rootView, id);
      if (chatLl == null) {
        break missingId;
      }

      id = R.id.constraint_input;
      ConstraintLayout constraintInput = ViewBindings.findChildViewById(rootView, id);
      if (constraintInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.song_change;
      LinearLayout songChange = ViewBindings.findChildViewById(rootView, id);
      if (songChange == null) {
        break missingId;
      }

      id = R.id.song_edit_ll;
      LinearLayout songEditLl = ViewBindings.findChildViewById(rootView, id);
      if (songEditLl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_device_desc;
      TextView tvAddDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new ActivityAimusicChatBinding((RelativeLayout) rootView, aiChatTv1, aiDelete,
          aiSongTv1, aiSongTv2, aiSongTv3, btnSend, chatLl, constraintInput, etInput,
          inputContainer, ivBack, recyclerView, songChange, songEditLl, titleBar,
          tvAddDeviceDesc, tvTitle);
    }
    // Converts the saved numeric id into its full resource name so the message names the view, for
    // example a name ending in id/et_input if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
