/*
 * Binds the item_theme_comparison_max_2 layout, rooted in a ConstraintLayout, to typed fields for
 * a Material card, an icon, a linear progress indicator and three text views. inflate builds the
 * tree and passes the root to bind, which searches for each of the six children by id in a fixed
 * order. The first failed search stops the chain and throws a NullPointerException carrying that
 * id's resource name. Otherwise the root is cast and the private constructor stores every view in
 * a final field.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

public final class ItemThemeComparisonMax2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final DynamicSizeImageView imgPollutantIcon;

  /**
   * Exposed as it is; the binding sets no progress, range or indicator state, so those come from
   * the layout or the caller.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final DynamicSizeTextView txtPollutantName;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  private ItemThemeComparisonMax2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull DynamicSizeImageView imgPollutantIcon,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull DynamicSizeTextView txtPollutantName,
      @NonNull DynamicSizeTextView txtPollutantUnit,
      @NonNull DynamicSizeTextView txtPollutantValue) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imgPollutantIcon = imgPollutantIcon;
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
  public static ItemThemeComparisonMax2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeComparisonMax2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the next step attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_comparison_max_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeComparisonMax2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Searches run in declaration order and each one sets id before its lookup, so the id reported
    // is the first missing view in that order, e.g. progress_indicator when both it and
    // txt_pollutant_value are absent.
    missingId: {
      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.img_pollutant_icon;
      DynamicSizeImageView imgPollutantIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPollutantIcon == null) {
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

      // The root cast waits until all six children are found, so a missing child is reported
      // before a root type mismatch could raise ClassCastException.
      return new ItemThemeComparisonMax2Binding((ConstraintLayout) rootView, cardContainer,
          imgPollutantIcon, progressIndicator, txtPollutantName, txtPollutantUnit,
          txtPollutantValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
