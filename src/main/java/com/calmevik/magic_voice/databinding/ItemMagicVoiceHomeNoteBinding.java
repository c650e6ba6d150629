/*
 * Declares the abstract binding for a swipeable note row. A swipe menu layout holds a content area
 * with title, description, time, a voice button and a tip, plus a right-hand panel with a delete
 * button. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the note layout id, passing either the caller's component or DataBindingUtil's default one. The
 * view fields are set once in the constructor and only read after that.
 */
package com.calmevik.magic_voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.magic_voice.R;

public abstract class ItemMagicVoiceHomeNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnVoice;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final AppCompatTextView txtDes;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The three leading arguments go straight to ViewDataBinding, and the views are stored in the
   * order given, so a subclass must pass its mapped views in exactly this parameter order.
   */
  protected ItemMagicVoiceHomeNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnVoice, ConstraintLayout content, ImageButton ivDelete, LinearLayout right,
      EasySwipeMenuLayout swipeLayout, TextView tvTip, AppCompatTextView txtDes,
      AppCompatTextView txtTime, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVoice = btnVoice;
    this.content = content;
    this.ivDelete = ivDelete;
    this.right = right;
    this.swipeLayout = swipeLayout;
    this.tvTip = tvTip;
    this.txtDes = txtDes;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemMagicVoiceHomeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here attachToRoot is honoured by inflateInternal itself, unlike the view-binding classes in
    // this package that inflate unattached and call addView by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicVoiceHomeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMagicVoiceHomeNoteBinding>inflateInternal(inflater, R.layout.item_magic_voice_home_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMagicVoiceHomeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMagicVoiceHomeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemMagicVoiceHomeNoteBinding>inflateInternal(inflater, R.layout.item_magic_voice_home_note, null, false, component);
  }

  public static ItemMagicVoiceHomeNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMagicVoiceHomeNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the note layout id so the data binding mapper creates the binding that matches this
    // view, and the result is then cast to this abstract type.
    return (ItemMagicVoiceHomeNoteBinding)bind(component, view, R.layout.item_magic_voice_home_note);
  }
}
