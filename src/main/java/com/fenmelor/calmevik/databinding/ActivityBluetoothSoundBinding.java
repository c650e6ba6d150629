/*
 * Wraps one inflated activity_bluetooth_sound layout and gives callers direct, typed references to
 * its views. Either inflate method inflates the layout and passes the root to bind. bind looks up
 * every listed child by ID, casts the root to LinearLayout and only then calls the private
 * constructor, so an instance exists only when all views were found. The views form seven groups,
 * named ballad, carnival, classical, custom, soft, ssqvp and ultrasonic. Each group has an image,
 * a details text and a tv text, and all but ssqvp also have a Use text. Every field is final, so a
 * binding points at the same view tree for its whole life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class ActivityBluetoothSoundBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The delete and speaker bindings look up the same iv_back ID, but each searches inside its own
   * root, so they never share this view.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView soundBallad;

  @NonNull
  public final TextView soundBalladDetails;

  @NonNull
  public final TextView soundBalladTv;

  /**
   * The Use views are typed AppCompatTextView rather than TextView, so the layout must declare
   * these IDs on that class or a subclass; otherwise the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView soundBalladUse;

  @NonNull
  public final ImageView soundCarnival;

  @NonNull
  public final TextView soundCarnivalDetails;

  @NonNull
  public final TextView soundCarnivalTv;

  @NonNull
  public final AppCompatTextView soundCarnivalUse;

  @NonNull
  public final ImageView soundClassical;

  @NonNull
  public final TextView soundClassicalDetails;

  @NonNull
  public final TextView soundClassicalTv;

  @NonNull
  public final AppCompatTextView soundClassicalUse;

  @NonNull
  public final ImageView soundCustom;

  @NonNull
  public final TextView soundCustomDetails;

  @NonNull
  public final TextView soundCustomTv;

  @NonNull
  public final AppCompatTextView soundCustomUse;

  @NonNull
  public final ImageView soundSoft;

  @NonNull
  public final TextView soundSoftDetails;

  @NonNull
  public final TextView soundSoftTv;

  @NonNull
  public final AppCompatTextView soundSoftUse;

  /**
   * The ssqvp group has only an image, a details text and a tv text, and there is no soundSsqvpUse
   * field. Code that walks the groups alike must not expect a Use view here.
   */
  @NonNull
  public final ImageView soundSsqvp;

  @NonNull
  public final TextView soundSsqvpDetails;

  @NonNull
  public final TextView soundSsqvpTv;

  @NonNull
  public final ImageView soundUltrasonic;

  @NonNull
  public final TextView soundUltrasonicDetails;

  @NonNull
  public final TextView soundUltrasonicTv;

  @NonNull
  public final AppCompatTextView soundUltrasonicUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * txt_confirm is also the last ID bind checks, so if it alone is missing, every other lookup has
   * already succeeded before the exception is thrown.
   */
  @NonNull
  public final AppCompatTextView txtConfirm;

  private ActivityBluetoothSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView soundBallad, @NonNull TextView soundBalladDetails,
      @NonNull TextView soundBalladTv, @NonNull AppCompatTextView soundBalladUse,
      @NonNull ImageView soundCarnival, @NonNull TextView soundCarnivalDetails,
      @NonNull TextView soundCarnivalTv, @NonNull AppCompatTextView soundCarnivalUse,
      @NonNull ImageView soundClassical, @NonNull TextView soundClassicalDetails,
      @NonNull TextView soundClassicalTv, @NonNull AppCompatTextView soundClassicalUse,
      @NonNull ImageView soundCustom, @NonNull TextView soundCustomDetails,
      @NonNull TextView soundCustomTv, @NonNull AppCompatTextView soundCustomUse,
      @NonNull ImageView soundSoft, @NonNull TextView soundSoftDetails,
      @NonNull TextView soundSoftTv, @NonNull AppCompatTextView soundSoftUse,
      @NonNull ImageView soundSsqvp, @NonNull TextView soundSsqvpDetails,
      @NonNull TextView soundSsqvpTv, @NonNull ImageView soundUltrasonic,
      @NonNull TextView soundUltrasonicDetails, @NonNull TextView soundUltrasonicTv,
      @NonNull AppCompatTextView soundUltrasonicUse, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView txtConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.soundBallad = soundBallad;
    this.soundBalladDetails = soundBalladDetails;
    this.soundBalladTv = soundBalladTv;
    this.soundBalladUse = soundBalladUse;
    this.soundCarnival = soundCarnival;
    this.soundCarnivalDetails = soundCarnivalDetails;
    this.soundCarnivalTv = soundCarnivalTv;
    this.soundCarnivalUse = soundCarnivalUse;
    this.soundClassical = soundClassical;
    this.soundClassicalDetails = soundClassicalDetails;
    this.soundClassicalTv = soundClassicalTv;
    this.soundClassicalUse = soundClassicalUse;
    this.soundCustom = soundCustom;
    this.soundCustomDetails = soundCustomDetails;
    this.soundCustomTv = soundCustomTv;
    this.soundCustomUse = soundCustomUse;
    this.soundSoft = soundSoft;
    this.soundSoftDetails = soundSoftDetails;
    this.soundSoftTv = soundSoftTv;
    this.soundSoftUse = soundSoftUse;
    this.soundSsqvp = soundSsqvp;
    this.soundSsqvpDetails = soundSsqvpDetails;
    this.soundSsqvpTv = soundSsqvpTv;
    this.soundUltrasonic = soundUltrasonic;
    this.soundUltrasonicDetails = soundUltrasonicDetails;
    this.soundUltrasonicTv = soundUltrasonicTv;
    this.soundUltrasonicUse = soundUltrasonicUse;
    this.tvTitle = tvTitle;
    this.txtConfirm = txtConfirm;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout; this holds because bind cast the root
   * to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied until the caller places it.
   */
  @NonNull
  public static ActivityBluetoothSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // is false, so inflate returns the layout's own root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_bluetooth_sound, parent, false);
    // Attaching is done here by hand. With attachToParent true the parent must not be null,
    // because addView is called on it directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also callable on its own for a view inflated elsewhere. rootView must be the LinearLayout root
   * of this layout, because the final step casts it and a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityBluetoothSoundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block ends either in the return or in a break, so the code after it runs only
    // on a break, with id still holding the ID that failed.
    missingId: {
      // Lookups run in alphabetical order of ID, from iv_back to txt_confirm. When several views
      // are missing, only the first in this order is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sound_ballad;
      ImageView soundBallad = ViewBindings.findChildViewById(rootView, id);
      if (soundBallad == null) {
        break missingId;
      }

      id = R.id.sound_ballad_details;
      TextView soundBalladDetails = ViewBindings.findChildViewById(rootView, id);
      if (soundBalladDetails == null) {
        break missingId;
      }

      id = R.id.sound_ballad_tv;
      TextView soundBalladTv = ViewBindings.findChildViewById(rootView, id);
      if (soundBalladTv == null) {
        break missingId;
      }

      id = R.id.sound_ballad_use;
      AppCompatTextView soundBalladUse = ViewBindings.findChildViewById(rootView, id);
      if (soundBalladUse == null) {
        break missingId;
      }

      id = R.id.sound_carnival;
      ImageView soundCarnival = ViewBindings.findChildViewById(rootView, id);
      if (soundCarnival == null) {
        break missingId;
      }

      id = R.id.sound_carnival_details;
      TextView soundCarnivalDetails = ViewBindings.findChildViewById(rootView, id);
      if (soundCarnivalDetails == null) {
        break missingId;
      }

      id = R.id.sound_carnival_tv;
      TextView soundCarnivalTv = ViewBindings.findChildViewById(rootView, id);
      if (soundCarnivalTv == null) {
        break missingId;
      }

      id = R.id.sound_carnival_use;
      AppCompatTextView soundCarnivalUse = ViewBindings.findChildViewById(rootView, id);
      if (soundCarnivalUse == null) {
        break missingId;
      }

      id = R.id.sound_classical;
      ImageView soundClassical = ViewBindings.findChildViewById(rootView, id);
      if (soundClassical == null) {
        break missingId;
      }

      id = R.id.sound_classical_details;
      TextView soundClassicalDetails = ViewBindings.findChildViewById(rootView, id);
      if (soundClassicalDetails == null) {
        break missingId;
      }

      id = R.id.sound_classical_tv;
      TextView soundClassicalTv = ViewBindings.findChildViewById(rootView, id);
      if (soundClassicalTv == null) {
        break missingId;
      }

      id = R.id.sound_classical_use;
      AppCompatTextView soundClassicalUse = ViewBindings.findChildViewById(rootView, id);
      if (soundClassicalUse == null) {
        break missingId;
      }

      id = R.id.sound_custom;
      ImageView soundCustom = ViewBindings.findChildViewById(rootView, id);
      if (soundCustom == null) {
        break missingId;
      }

      id = R.id.sound_custom_details;
      TextView soundCustomDetails = ViewBindings.findChildViewById(rootView, id);
      if (soundCustomDetails == null) {
        break missingId;
      }

      id = R.id.sound_custom_tv;
      TextView soundCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (soundCustomTv == null) {
        break missingId;
      }

      id = R.id.sound_custom_use;
      AppCompatTextView soundCustomUse = ViewBindings.findChildViewById(rootView, id);
      if (soundCustomUse == null) {
        break missingId;
      }

      id = R.id.sound_soft;
      ImageView soundSoft = ViewBindings.findChildViewById(rootView, id);
      if (soundSoft == null) {
        break missingId;
      }

      id = R.id.sound_soft_details;
      TextView soundSoftDetails = ViewBindings.findChildViewById(rootView, id);
      if (soundSoftDetails == null) {
        break missingId;
      }

      id = R.id.sound_soft_tv;
      TextView soundSoftTv = ViewBindings.findChildViewById(rootView, id);
      if (soundSoftTv == null) {
        break missingId;
      }

      id = R.id.sound_soft_use;
      AppCompatTextView soundSoftUse = ViewBindings.findChildViewById(rootView, id);
      if (soundSoftUse == null) {
        break missingId;
      }

      id = R.id.sound_ssqvp;
      ImageView soundSsqvp = ViewBindings.findChildViewById(rootView, id);
      if (soundSsqvp == null) {
        break missingId;
      }

      id = R.id.sound_ssqvp_details;
      TextView soundSsqvpDetails = ViewBindings.findChildViewById(rootView, id);
      if (soundSsqvpDetails == null) {
        break missingId;
      }

      id = R.id.sound_ssqvp_tv;
      TextView soundSsqvpTv = ViewBindings.findChildViewById(rootView, id);
      if (soundSsqvpTv == null) {
        break missingId;
      }

      id = R.id.sound_ultrasonic;
      ImageView soundUltrasonic = ViewBindings.findChildViewById(rootView, id);
      if (soundUltrasonic == null) {
        break missingId;
      }

      id = R.id.sound_ultrasonic_details;
      TextView soundUltrasonicDetails = ViewBindings.findChildViewById(rootView, id);
      if (soundUltrasonicDetails == null) {
        break missingId;
      }

      id = R.id.sound_ultrasonic_tv;
      TextView soundUltrasonicTv = ViewBindings.findChildViewById(rootView, id);
      if (soundUltrasonicTv == null) {
        break missingId;
      }

      id = R.id.sound_ultrasonic_use;
      AppCompatTextView soundUltrasonicUse = ViewBindings.findChildViewById(rootView, id);
      if (soundUltrasonicUse == null) {
        break missingId;
      }

      // tv_title is the twenty-ninth lookup, so a layout lacking only the title still walks all
      // seven sound groups before failing here.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // The root is cast only here, after all thirty child lookups succeeded. A root of another
      // type therefore fails with ClassCastException rather than the missing-view message.
      return new ActivityBluetoothSoundBinding((LinearLayout) rootView, ivBack, soundBallad,
          soundBalladDetails, soundBalladTv, soundBalladUse, soundCarnival,
          soundCarnivalDetails, soundCarnivalTv, soundCarnivalUse, soundClassical,
          soundClassicalDetails, soundClassicalTv, soundClassicalUse, soundCustom,
          soundCustomDetails, soundCustomTv, soundCustomUse, soundSoft, soundSoftDetails,
          soundSoftTv, soundSoftUse, soundSsqvp, soundSsqvpDetails, soundSsqvpTv,
          soundUltrasonic, soundUltrasonicDetails, soundUltrasonicTv, soundUltrasonicUse,
          tvTitle, txtConfirm);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // sound_soft_tv is reported by that entry name rather than a bare integer. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, not by returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
