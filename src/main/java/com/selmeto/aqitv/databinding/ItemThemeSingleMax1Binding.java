/*
 * Binds the item_theme_single_max_1 layout. inflate builds the tree from that layout, and bind
 * turns its root into ten typed references: the root itself as clContainer plus nine children
 * found by id, among them a plain View divider and an icon image. Any missing child stops bind
 * with a NullPointerException naming the resource id. Otherwise the private constructor stores
 * every view as a final field.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

public final class ItemThemeSingleMax1Binding implements ViewBinding {
  /**
   * Same object as clContainer; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as a plain View, so bind accepts a view of any class carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DynamicSizeImageView imgPollutantIcon;

  @NonNull
  public final LinearLayoutCompat llPollutantName;

  /**
   * Bound as a ConstraintLayout, so the view with this id must be one, or the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPollutantValue;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final DynamicSizeTextView txtPollutantName;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  /**
   * Private; only bind builds instances, after every lookup has succeeded.
   */
  private ItemThemeSingleMax1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clContent,
      @NonNull View divider, @NonNull DynamicSizeImageView imgPollutantIcon,
      @NonNull LinearLayoutCompat llPollutantName, @NonNull ConstraintLayout llPollutantValue,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull DynamicSizeTextView txtPollutantName,
      @NonNull DynamicSizeTextView txtPollutantUnit,
      @NonNull DynamicSizeTextView txtPollutantValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContent = clContent;
    this.divider = divider;
    this.imgPollutantIcon = imgPollutantIcon;
    this.llPollutantName = llPollutantName;
    this.llPollutantValue = llPollutantValue;
    this.progressIndicator = progressIndicator;
    this.txtPollutantName = txtPollutantName;
    this.txtPollutantUnit = txtPollutantUnit;
    this.txtPollutantValue = txtPollutantValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSingleMax1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSingleMax1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so bind always receives the layout's own root. A true
    // attachToParent is honoured below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_single_max_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSingleMax1Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so the first failing lookup is the id reported;
    // no later view is searched.
    missingId: {
      // Cast before any lookup: a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-view check runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_pollutant_icon;
      DynamicSizeImageView imgPollutantIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPollutantIcon == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_name;
      LinearLayoutCompat llPollutantName = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantName == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value;
      ConstraintLayout llPollutantValue = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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

      // All nine lookups have succeeded, so every constructor argument is non-null.
      return new ItemThemeSingleMax1Binding((ConstraintLayout) rootView, clContainer, clContent,
          divider, imgPollutantIcon, llPollutantName, llPollutantValue, progressIndicator,
          txtPollutantName, txtPollutantUnit, txtPollutantValue);
    }
    // Example: with no divider in the layout, clContent is found, id is left at R.id.divider, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
