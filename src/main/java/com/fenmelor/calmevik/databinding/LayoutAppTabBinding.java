package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;

/**
 * A view binding class for the layout file {@code layout/layout_app_tab.xml}.
 */
public final class LayoutAppTabBinding implements ViewBinding {
  /**
   * Holds the LinearLayout root together with every child this layout must contain; each child
   * field is set once in bind and is never null afterward.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The view field for the {@code R.id.iv_home} view */
  @NonNull
  public final ImageView ivHome;

  /** The view field for the {@code R.id.iv_mine} view */
  @NonNull
  public final ImageView ivMine;

  /** The view field for the {@code R.id.iv_music} view */
  @NonNull
  public final ImageView ivMusic;

  /** The view field for the {@code R.id.iv_calmevik_ai} view */
  @NonNull
  public final ImageView ivCalmevikAi;

  /** The view field for the {@code R.id.iv_sleep} view */
  @NonNull
  public final ImageView ivSleep;

  /** The view field for the {@code R.id.iv_store} view */
  @NonNull
  public final ImageView ivStore;

  /** The view field for the {@code R.id.ll_ai} view */
  @NonNull
  public final LinearLayout llAi;

  /** The view field for the {@code R.id.ll_home} view */
  @NonNull
  public final LinearLayout llHome;

  /** The view field for the {@code R.id.ll_mine} view */
  @NonNull
  public final LinearLayout llMine;

  /** The view field for the {@code R.id.ll_music} view */
  @NonNull
  public final LinearLayout llMusic;

  /** The view field for the {@code R.id.ll_sleep} view */
  @NonNull
  public final LinearLayout llSleep;

  /** The view field for the {@code R.id.ll_store} view */
  @NonNull
  public final LinearLayout llStore;

  /** The view field for the {@code R.id.space_ai} view */
  @NonNull
  public final Space spaceAi;

  /** The view field for the {@code R.id.space_mine} view */
  @NonNull
  public final Space spaceMine;

  /** The view field for the {@code R.id.space_sleep} view */
  @NonNull
  public final Space spaceSleep;

  /** The view field for the {@code R.id.space_store} view */
  @NonNull
  public final Space spaceStore;

  /** The view field for the {@code R.id.tv_home} view */
  @NonNull
  public final TextView tvHome;

  /** The view field for the {@code R.id.tv_mine} view */
  @NonNull
  public final TextView tvMine;

  /** The view field for the {@code R.id.tv_music} view */
  @NonNull
  public final TextView tvMusic;

  /** The view field for the {@code R.id.tv_sleep} view */
  @NonNull
  public final TextView tvSleep;

  /** The view field for the {@code R.id.tv_store} view */
  @NonNull
  public final TextView tvStore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutAppTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivMine, @NonNull ImageView ivMusic, @NonNull ImageView ivCalmevikAi,
      @NonNull ImageView ivSleep, @NonNull ImageView ivStore, @NonNull LinearLayout llAi,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMine, @NonNull LinearLayout llMusic,
      @NonNull LinearLayout llSleep, @NonNull LinearLayout llStore, @NonNull Space spaceAi,
      @NonNull Space spaceMine, @NonNull Space spaceSleep, @NonNull Space spaceStore,
      @NonNull TextView tvHome, @NonNull TextView tvMine, @NonNull TextView tvMusic,
      @NonNull TextView tvSleep, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivMusic = ivMusic;
    this.ivCalmevikAi = ivCalmevikAi;
    this.ivSleep = ivSleep;
    this.ivStore = ivStore;
    this.llAi = llAi;
    this.llHome = llHome;
    this.llMine = llMine;
    this.llMusic = llMusic;
    this.llSleep = llSleep;
    this.llStore = llStore;
    this.spaceAi = spaceAi;
    this.spaceMine = spaceMine;
    this.spaceSleep = spaceSleep;
    this.spaceStore = spaceStore;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvMusic = tvMusic;
    this.tvSleep = tvSleep;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_width and layout_height on the root are dropped until a
   * caller adds the view to a container.
   */
  @NonNull
  public static LayoutAppTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutAppTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout's own root, which bind needs;
    // passing parent still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.layout_app_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and fails on the first one absent, so only
   * that one is reported even if several are missing.
   */
  @NonNull
  public static LayoutAppTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming exactly the view that was not found.
    missingId: {
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_calmevik_ai;
      ImageView ivCalmevikAi = ViewBindings.findChildViewById(rootView, id);
      if (ivCalmevikAi == null) {
        break missingId;
      }

      id = R.id.iv_sleep;
      ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.space_ai;
      Space spaceAi = ViewBindings.findChildViewById(rootView, id);
      if (spaceAi == null) {
        break missingId;
      }

      id = R.id.space_mine;
      Space spaceMine = ViewBindings.findChildViewById(rootView, id);
      if (spaceMine == null) {
        break missingId;
      }

      id = R.id.space_sleep;
      Space spaceSleep = ViewBindings.findChildViewById(rootView, id);
      if (spaceSleep == null) {
        break missingId;
      }

      id = R.id.space_store;
      Space spaceStore = ViewBindings.findChildViewById(rootView, id);
      if (spaceStore == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // children were found.
      return new LayoutAppTabBinding((LinearLayout) rootView, ivHome, ivMine, ivMusic, ivCalmevikAi,
          ivSleep, ivStore, llAi, llHome, llMine, llMusic, llSleep, llStore, spaceAi, spaceMine,
          spaceSleep, spaceStore, tvHome, tvMine, tvMusic, tvSleep, tvStore);
    }
    // Reached only through a break above; getResourceName turns the int ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
