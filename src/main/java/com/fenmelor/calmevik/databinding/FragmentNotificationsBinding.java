/*
 * Builds a holder for the views of the fragment_notifications layout. inflate creates the tree and
 * calls bind, which looks up twenty-four children by id in a fixed order. Only if all of them are
 * present does bind build one instance holding them together with the LinearLayout root. Any
 * single missing id aborts the whole bind with a NullPointerException naming that id, so the
 * layout and this class must keep the same set of ids. The fields are public and final, so callers
 * read them directly after binding, and getRoot supplies the root.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, so it
   * can show or hide several views of the layout at once.
   */
  @NonNull
  public final Group groupMessage;

  @NonNull
  public final ImageView ivCustomerMessge;

  @NonNull
  public final ImageView ivSiri;

  @NonNull
  public final LinearLayout llAdvertising;

  @NonNull
  public final LinearLayout llCloseAccount;

  @NonNull
  public final LinearLayout llGotoAboutUs;

  @NonNull
  public final LinearLayout llHelpConnect;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llMagicVoice;

  @NonNull
  public final LinearLayout llMyEarnings;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSkill;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * Typed as the platform Switch widget, so the view at switch_ad must be that class or a subclass
   * of it; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final Switch switchAd;

  @NonNull
  public final TextView textNotifications;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Typed only as View, so bind accepts any view class at view_ad; callers can change its
   * visibility or listeners, but nothing widget-specific without a cast.
   */
  @NonNull
  public final View viewAd;

  @NonNull
  public final View viewMagicVoice;

  @NonNull
  public final View viewSkill;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-four lookups
   * succeed; the arguments arrive in the same order as the fields are declared.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull Group groupMessage,
      @NonNull ImageView ivCustomerMessge, @NonNull ImageView ivSiri,
      @NonNull LinearLayout llAdvertising, @NonNull LinearLayout llCloseAccount,
      @NonNull LinearLayout llGotoAboutUs, @NonNull LinearLayout llHelpConnect,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llMagicVoice,
      @NonNull LinearLayout llMyEarnings, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llSkill, @NonNull LinearLayout llTranslate,
      @NonNull LinearLayout llUserAgreement, @NonNull Switch switchAd,
      @NonNull TextView textNotifications, @NonNull TextView tvLanguageName,
      @NonNull TextView tvLogout, @NonNull TextView tvPhoneNumber, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvVersionName, @NonNull View viewAd, @NonNull View viewMagicVoice,
      @NonNull View viewSkill) {
    this.rootView = rootView;
    this.groupMessage = groupMessage;
    this.ivCustomerMessge = ivCustomerMessge;
    this.ivSiri = ivSiri;
    this.llAdvertising = llAdvertising;
    this.llCloseAccount = llCloseAccount;
    this.llGotoAboutUs = llGotoAboutUs;
    this.llHelpConnect = llHelpConnect;
    this.llLanguage = llLanguage;
    this.llMagicVoice = llMagicVoice;
    this.llMyEarnings = llMyEarnings;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSkill = llSkill;
    this.llTranslate = llTranslate;
    this.llUserAgreement = llUserAgreement;
    this.switchAd = switchAd;
    this.textNotifications = textNotifications;
    this.tvLanguageName = tvLanguageName;
    this.tvLogout = tvLogout;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUnreadCount = tvUnreadCount;
    this.tvVersionName = tvVersionName;
    this.viewAd = viewAd;
    this.viewMagicVoice = viewMagicVoice;
    this.viewSkill = viewSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrowing the plain View type that ViewBinding.getRoot
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root rather than parent, and that
    // root is what bind has to search; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the one reported is
      // whichever comes first here, for example group_message ahead of iv_siri.
      id = R.id.group_message;
      Group groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.iv_customer_messge;
      ImageView ivCustomerMessge = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerMessge == null) {
        break missingId;
      }

      id = R.id.iv_siri;
      ImageView ivSiri = ViewBindings.findChildViewById(rootView, id);
      if (ivSiri == null) {
        break missingId;
      }

      id = R.id.ll_advertising;
      LinearLayout llAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (llAdvertising == null) {
        break missingId;
      }

      id = R.id.ll_close_account;
      LinearLayout llCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCloseAccount == null) {
        break missingId;
      }

      id = R.id.ll_goto_about_us;
      LinearLayout llGotoAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llGotoAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_help_connect;
      LinearLayout llHelpConnect = ViewBindings.findChildViewById(rootView, id);
      if (llHelpConnect == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_magic_voice;
      LinearLayout llMagicVoice = ViewBindings.findChildViewById(rootView, id);
      if (llMagicVoice == null) {
        break missingId;
      }

      id = R.id.ll_my_earnings;
      LinearLayout llMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (llMyEarnings == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_skill;
      LinearLayout llSkill = ViewBindings.findChildViewById(rootView, id);
      if (llSkill == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.switch_ad;
      Switch switchAd = ViewBindings.findChildViewById(rootView, id);
      if (switchAd == null) {
        break missingId;
      }

      id = R.id.text_notifications;
      TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.view_magic_voice;
      View viewMagicVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewMagicVoice == null) {
        break missingId;
      }

      // The last lookup: once viewSkill is found, every local holds a view and the constructor
      // below receives no null.
      id = R.id.view_skill;
      View viewSkill = ViewBindings.findChildViewById(rootView, id);
      if (viewSkill == null) {
        break missingId;
      }

      // Reached only after every lookup has found its view; the root cast requires the layout's
      // root element to be a LinearLayout.
      return new FragmentNotificationsBinding((LinearLayout) rootView, groupMessage,
          ivCustomerMessge, ivSiri, llAdvertising, llCloseAccount, llGotoAboutUs, llHelpConnect,
          llLanguage, llMagicVoice, llMyEarnings, llPrivacyPolicy, llSkill, llTranslate,
          llUserAgreement, switchAd, textNotifications, tvLanguageName, tvLogout, tvPhoneNumber,
          tvUnreadCount, tvVersionName, viewAd, viewMagicVoice, viewSkill);
    }
    // Turns the int still held in id into its resource name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
