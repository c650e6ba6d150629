/*
 * Gives typed access to the six required views of the header_view_store layout: a Banner, a
 * MaterialButton, an EditText, a RecyclerView, a TabLayout and a TextView. inflate builds the tree
 * from that layout and hands the root to bind. bind looks each view up by id among the root's
 * descendants and throws on the first absent one; otherwise it wraps the views and the
 * LinearLayout root in a new instance. All fields are final and are set once by the private
 * constructor.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenmelor.calmevik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class HeaderViewStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerStore;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyCategory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMyIntegral;

  private HeaderViewStoreBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerStore,
      @NonNull MaterialButton btnSearch, @NonNull EditText etInput,
      @NonNull RecyclerView recyCategory, @NonNull TabLayout tabLayout,
      @NonNull TextView tvMyIntegral) {
    this.rootView = rootView;
    this.bannerStore = bannerStore;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.recyCategory = recyCategory;
    this.tabLayout = tabLayout;
    this.tvMyIntegral = tvMyIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still gives the root layout params from parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_view_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewStoreBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the earliest is reported:
    // with both et_input and tab_layout gone, the message ends in id/et_input.
    missingId: {
      id = R.id.banner_store;
      Banner bannerStore = ViewBindings.findChildViewById(rootView, id);
      if (bannerStore == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      // A view at et_input that is not an EditText or a subclass fails the inferred cast with
      // ClassCastException instead of reaching the missing-id message.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recy_category;
      RecyclerView recyCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      return new HeaderViewStoreBinding((LinearLayout) rootView, bannerStore, btnSearch, etInput,
          recyCategory, tabLayout, tvMyIntegral);
    }
    // getResourceName yields the package:type/entry form used in the message, and the failure is
    // raised as NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
