/*
 * Holds typed references to the views of the theme_single_1_1 layout: its ConstraintLayout root
 * and sixteen views inside it, among them two RecyclerViews and eight DynamicSizeTextViews. Both
 * inflate methods build the tree from that layout and pass its root to bind, and bind can also
 * wrap a tree that was inflated elsewhere. bind looks up every child by id beneath the root and
 * builds the object only when all of them are present; otherwise it throws, naming the first id
 * that was not found.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

/**
 * The constructor is private, so every instance comes from bind, and an instance keeps no state
 * beyond the view references taken from one tree.
 */
public final class ThemeSingle11Binding implements ViewBinding {
  /**
   * Reached through getRoot; bind sets it to the very view it searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once from a lookup in bind that succeeded, so none
   * of them is null on a built object.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutant;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPollutantRealTime;

  @NonNull
  public final View dividerPollutant;

  @NonNull
  public final DynamicSizeImageView imgClientLogo;

  @NonNull
  public final LinearLayoutCompat llPollutant;

  @NonNull
  public final RecyclerView recyclerAvgData;

  @NonNull
  public final RecyclerView recyclerRange;

  @NonNull
  public final DynamicSizeTextView txtDeviceName;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtLive;

  @NonNull
  public final DynamicSizeTextView txtPollutantAverage;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition;

  @NonNull
  public final DynamicSizeTextView txtPollutantName;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  /**
   * Copies each argument into its field with no checks, because bind has already rejected nulls.
   * The parameter order must match the call in bind, and because eight parameters are
   * DynamicSizeTextView and two are RecyclerView, two swapped arguments of the same type would
   * still compile.
   */
  private ThemeSingle11Binding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicSizeLottieAnimationView animationPollutant,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clPollutantRealTime,
      @NonNull View dividerPollutant, @NonNull DynamicSizeImageView imgClientLogo,
      @NonNull LinearLayoutCompat llPollutant, @NonNull RecyclerView recyclerAvgData,
      @NonNull RecyclerView recyclerRange, @NonNull DynamicSizeTextView txtDeviceName,
      @NonNull DynamicSizeTextView txtLastUpdated, @NonNull DynamicSizeTextView txtLive,
      @NonNull DynamicSizeTextView txtPollutantAverage,
      @NonNull DynamicSizeTextView txtPollutantCondition,
      @NonNull DynamicSizeTextView txtPollutantName, @NonNull DynamicSizeTextView txtPollutantUnit,
      @NonNull DynamicSizeTextView txtPollutantValue) {
    this.rootView = rootView;
    this.animationPollutant = animationPollutant;
    this.clHeader = clHeader;
    this.clPollutantRealTime = clPollutantRealTime;
    this.dividerPollutant = dividerPollutant;
    this.imgClientLogo = imgClientLogo;
    this.llPollutant = llPollutant;
    this.recyclerAvgData = recyclerAvgData;
    this.recyclerRange = recyclerRange;
    this.txtDeviceName = txtDeviceName;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLive = txtLive;
    this.txtPollutantAverage = txtPollutantAverage;
    this.txtPollutantCondition = txtPollutantCondition;
    this.txtPollutantName = txtPollutantName;
    this.txtPollutantUnit = txtPollutantUnit;
    this.txtPollutantValue = txtPollutantValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the layout root itself, not the parent given to inflate; when inflate ran with
    // attachToParent false, it is not yet in any view hierarchy.
    return rootView;
  }

  @NonNull
  public static ThemeSingle11Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes are ignored and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSingle11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false so the call returns the layout root; with true, LayoutInflater returns
    // the parent instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.theme_single_1_1, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand. parent must be non-null whenever attachToParent is true,
      // since addView is called on it.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ThemeSingle11Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookups run in this fixed order and the first null ends the block, so only one id is
    // ever reported: if both cl_header and txt_live were absent, the message would name cl_header.
    missingId: {
      id = R.id.animation_pollutant;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class fails with ClassCastException, not
      // with the missing-view message.
      DynamicSizeLottieAnimationView animationPollutant = ViewBindings.findChildViewById(rootView, id);
      if (animationPollutant == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_pollutant_real_time;
      ConstraintLayout clPollutantRealTime = ViewBindings.findChildViewById(rootView, id);
      if (clPollutantRealTime == null) {
        break missingId;
      }

      id = R.id.divider_pollutant;
      // Declared as plain View, so a view of any class with this id passes the lookup.
      View dividerPollutant = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant == null) {
        break missingId;
      }

      id = R.id.img_client_logo;
      DynamicSizeImageView imgClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogo == null) {
        break missingId;
      }

      id = R.id.ll_pollutant;
      LinearLayoutCompat llPollutant = ViewBindings.findChildViewById(rootView, id);
      if (llPollutant == null) {
        break missingId;
      }

      id = R.id.recycler_avg_data;
      RecyclerView recyclerAvgData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvgData == null) {
        break missingId;
      }

      id = R.id.recycler_range;
      RecyclerView recyclerRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRange == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      DynamicSizeTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      DynamicSizeTextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_live;
      DynamicSizeTextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_average;
      DynamicSizeTextView txtPollutantAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantAverage == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_condition;
      DynamicSizeTextView txtPollutantCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantCondition == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_name;
      DynamicSizeTextView txtPollutantName = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantName == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit;
      DynamicSizeTextView txtPollutantUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value;
      DynamicSizeTextView txtPollutantValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException after the searches have
      // succeeded.
      return new ThemeSingle11Binding((ConstraintLayout) rootView, animationPollutant, clHeader,
          clPollutantRealTime, dividerPollutant, imgClientLogo, llPollutant, recyclerAvgData,
          recyclerRange, txtDeviceName, txtLastUpdated, txtLive, txtPollutantAverage,
          txtPollutantCondition, txtPollutantName, txtPollutantUnit, txtPollutantValue);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing txt_live
    // yields "Missing required view with ID: com.selmeto.aqitv:id/txt_live".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate methods to their
    // callers with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
