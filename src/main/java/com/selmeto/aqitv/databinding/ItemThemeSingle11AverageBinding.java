/*
 * Binds the item_theme_single_1_1_average layout to typed view references. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up each required
 * child by id and passes all of them to the private constructor. The object holds only final
 * references and does no view work itself; callers reach the views through the public fields.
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
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

public final class ItemThemeSingle11AverageBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; it is the same object as
   * clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so the layout's root must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayoutCompat llOneHourValue;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final DynamicSizeTextView txtAvgDataDuration;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private ItemThemeSingle11AverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayoutCompat llOneHourValue,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull DynamicSizeTextView txtAvgDataDuration,
      @NonNull DynamicSizeTextView txtPollutantUnit,
      @NonNull DynamicSizeTextView txtPollutantValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.llOneHourValue = llOneHourValue;
    this.progressIndicator = progressIndicator;
    this.txtAvgDataDuration = txtAvgDataDuration;
    this.txtPollutantUnit = txtPollutantUnit;
    this.txtPollutantValue = txtPollutantValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSingle11AverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSingle11AverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and
    // inflate returns this layout's own root rather than the parent. Attaching is done separately
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_single_1_1_average, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSingle11AverageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On the first null, the break leaves id naming
    // the missing view for the exception below, and later views are not checked.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view exception.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ll_one_hour_value;
      LinearLayoutCompat llOneHourValue = ViewBindings.findChildViewById(rootView, id);
      if (llOneHourValue == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.txt_avg_data_duration;
      DynamicSizeTextView txtAvgDataDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgDataDuration == null) {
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

      return new ItemThemeSingle11AverageBinding((ConstraintLayout) rootView, clContainer,
          llOneHourValue, progressIndicator, txtAvgDataDuration, txtPollutantUnit,
          txtPollutantValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
