/*
 * Binds the item_theme_comparison_3_1 layout to typed fields: the root ConstraintLayout, exposed a
 * second time as clContainer, and three text views. inflate produces the tree and delegates to
 * bind. bind first takes the root itself as the container, then looks up the three text views by
 * id and throws with the name of the first id it cannot find. A successful bind returns a binding
 * whose fields are all non-null.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

public final class ItemThemeComparison31Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DynamicSizeTextView txtPollutantB;

  @NonNull
  public final DynamicSizeTextView txtPollutantBUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantBValue;

  private ItemThemeComparison31Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DynamicSizeTextView txtPollutantB,
      @NonNull DynamicSizeTextView txtPollutantBUnit,
      @NonNull DynamicSizeTextView txtPollutantBValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.txtPollutantB = txtPollutantB;
    this.txtPollutantBUnit = txtPollutantBUnit;
    this.txtPollutantBValue = txtPollutantBValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeComparison31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeComparison31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_comparison_3_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeComparison31Binding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child is present; the constructor's later cast of the
    // same view then cannot fail.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if txt_pollutant_b_unit is missing, id still holds that resource when the break
    // runs, and txt_pollutant_b_value is never searched.
    missingId: {
      id = R.id.txt_pollutant_b;
      DynamicSizeTextView txtPollutantB = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantB == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b_unit;
      DynamicSizeTextView txtPollutantBUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantBUnit == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b_value;
      DynamicSizeTextView txtPollutantBValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantBValue == null) {
        break missingId;
      }

      return new ItemThemeComparison31Binding((ConstraintLayout) rootView, clContainer,
          txtPollutantB, txtPollutantBUnit, txtPollutantBValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
