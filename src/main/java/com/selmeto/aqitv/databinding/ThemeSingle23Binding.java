/*
 * Collects thirteen view references from the theme_single_2_3 layout under its ConstraintLayout
 * root: a header ConstraintLayout, three divider Views, three Guidelines, an image view, a
 * LinearLayoutCompat, a RecyclerView and three DynamicSizeTextViews. The inflate methods produce
 * the tree and delegate to bind, which checks each id beneath the root in turn. A full set of
 * found views becomes a new binding; the first absent one raises an exception carrying its
 * resource name.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

/**
 * Instances exist only through bind, since the constructor is private, and each holds nothing but
 * the references from one tree.
 */
public final class ThemeSingle23Binding implements ViewBinding {
  /**
   * The view that bind searched, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and set once from a lookup that found a view, so none is null
   * after construction.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View dividerPollutant1;

  @NonNull
  public final View dividerPollutant2;

  @NonNull
  public final View dividerPollutant3;

  /**
   * Guidelines position other views in a ConstraintLayout and are not drawn, yet each is looked up
   * and required like any other view.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final DynamicSizeImageView imgClientLogo;

  @NonNull
  public final LinearLayoutCompat llDeviceName;

  @NonNull
  public final RecyclerView recyclerParameters;

  @NonNull
  public final DynamicSizeTextView txtAirQualityIndex;

  @NonNull
  public final DynamicSizeTextView txtDeviceName;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  /**
   * Plain assignment with no checks. The three View and three Guideline parameters share types, so
   * their order must stay in step with the call in bind or the fields would silently swap.
   */
  private ThemeSingle23Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull View dividerPollutant1,
      @NonNull View dividerPollutant2, @NonNull View dividerPollutant3,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull DynamicSizeImageView imgClientLogo, @NonNull LinearLayoutCompat llDeviceName,
      @NonNull RecyclerView recyclerParameters, @NonNull DynamicSizeTextView txtAirQualityIndex,
      @NonNull DynamicSizeTextView txtDeviceName, @NonNull DynamicSizeTextView txtLastUpdated) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.dividerPollutant1 = dividerPollutant1;
    this.dividerPollutant2 = dividerPollutant2;
    this.dividerPollutant3 = dividerPollutant3;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imgClientLogo = imgClientLogo;
    this.llDeviceName = llDeviceName;
    this.recyclerParameters = recyclerParameters;
    this.txtAirQualityIndex = txtAirQualityIndex;
    this.txtDeviceName = txtDeviceName;
    this.txtLastUpdated = txtLastUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The layout root, not the inflate parent; it is detached unless inflate attached it or the
    // caller adds it.
    return rootView;
  }

  @NonNull
  public static ThemeSingle23Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped during inflation and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSingle23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater returning the layout root rather than the parent, while
    // the parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.theme_single_2_3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it here.
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ThemeSingle23Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go in this order and stop at the first null, so only that id is reported: with
    // guideline_1 and txt_last_updated both absent, guideline_1 is named.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_1;
      // Typed as plain View, so a view of any class with this id is accepted; the Guideline
      // lookups below instead fail with ClassCastException on a view of the wrong class.
      View dividerPollutant1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant1 == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_2;
      View dividerPollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant2 == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_3;
      View dividerPollutant3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant3 == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.img_client_logo;
      DynamicSizeImageView imgClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogo == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayoutCompat llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.recycler_parameters;
      RecyclerView recyclerParameters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameters == null) {
        break missingId;
      }

      id = R.id.txt_air_quality_index;
      DynamicSizeTextView txtAirQualityIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQualityIndex == null) {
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

      // Reached only after all thirteen lookups succeed; a root that is not a ConstraintLayout
      // then fails this cast with ClassCastException.
      return new ThemeSingle23Binding((ConstraintLayout) rootView, clHeader, dividerPollutant1,
          dividerPollutant2, dividerPollutant3, guideline1, guideline2, guideline3, imgClientLogo,
          llDeviceName, recyclerParameters, txtAirQualityIndex, txtDeviceName, txtLastUpdated);
    }
    // For example, a missing guideline_2 gives "Missing required view with ID:
    // com.selmeto.aqitv:id/guideline_2".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it reaches callers of bind and both inflate methods
    // without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
