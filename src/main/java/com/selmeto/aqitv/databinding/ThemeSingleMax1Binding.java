/*
 * Ties the views of the theme_single_max_1 layout to one object whose public final fields give
 * typed access to each child. Callers either use an inflate overload, which creates the view tree
 * and passes its root to bind, or call bind on a view that was already inflated from this layout.
 * bind looks up every required child by id in a fixed order. It builds the binding only when all
 * of them are found, and otherwise throws with the resource name of the first id that failed. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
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
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

/**
 * The constructor is private, so an instance only ever comes from bind, which means every field
 * has passed a lookup.
 */
public final class ThemeSingleMax1Binding implements ViewBinding {
  /**
   * This field is exposed through getRoot. bind casts the given root to ConstraintLayout, so a
   * root of any other type fails with ClassCastException, but only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutant;

  @NonNull
  public final ConstraintLayout clFirstPollutant;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View dividerPollutant;

  @NonNull
  public final View dividerPollutant1;

  @NonNull
  public final View dividerPollutant2;

  @NonNull
  public final View dividerPollutant3;

  @NonNull
  public final View dividerPollutant4;

  @NonNull
  public final View dividerPollutant5;

  /**
   * Guideline is a ConstraintLayout helper that positions constraints and draws nothing. Holding
   * the five guidelines lets code move them at runtime, for example with setGuidelinePercent,
   * instead of editing each child's constraints.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final DynamicSizeImageView imgClientLogo;

  @NonNull
  public final LinearLayoutCompat llDeviceName;

  @NonNull
  public final LinearLayoutCompat llPollutantValue;

  @NonNull
  public final RecyclerView recyclerPollutants;

  @NonNull
  public final DynamicSizeTextView txtDeviceName;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition;

  @NonNull
  public final DynamicSizeTextView txtPollutantName;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  @NonNull
  public final View viewRadialGradient;

  /**
   * Stores each reference exactly as received, without checks. It relies on bind having already
   * rejected any null lookup.
   */
  private ThemeSingleMax1Binding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicSizeLottieAnimationView animationPollutant,
      @NonNull ConstraintLayout clFirstPollutant, @NonNull ConstraintLayout clHeader,
      @NonNull View dividerPollutant, @NonNull View dividerPollutant1,
      @NonNull View dividerPollutant2, @NonNull View dividerPollutant3,
      @NonNull View dividerPollutant4, @NonNull View dividerPollutant5,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull DynamicSizeImageView imgClientLogo, @NonNull LinearLayoutCompat llDeviceName,
      @NonNull LinearLayoutCompat llPollutantValue, @NonNull RecyclerView recyclerPollutants,
      @NonNull DynamicSizeTextView txtDeviceName, @NonNull DynamicSizeTextView txtLastUpdated,
      @NonNull DynamicSizeTextView txtPollutantCondition,
      @NonNull DynamicSizeTextView txtPollutantName,
      @NonNull DynamicSizeTextView txtPollutantUnit,
      @NonNull DynamicSizeTextView txtPollutantValue, @NonNull View viewRadialGradient) {
    this.rootView = rootView;
    this.animationPollutant = animationPollutant;
    this.clFirstPollutant = clFirstPollutant;
    this.clHeader = clHeader;
    this.dividerPollutant = dividerPollutant;
    this.dividerPollutant1 = dividerPollutant1;
    this.dividerPollutant2 = dividerPollutant2;
    this.dividerPollutant3 = dividerPollutant3;
    this.dividerPollutant4 = dividerPollutant4;
    this.dividerPollutant5 = dividerPollutant5;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imgClientLogo = imgClientLogo;
    this.llDeviceName = llDeviceName;
    this.llPollutantValue = llPollutantValue;
    this.recyclerPollutants = recyclerPollutants;
    this.txtDeviceName = txtDeviceName;
    this.txtLastUpdated = txtLastUpdated;
    this.txtPollutantCondition = txtPollutantCondition;
    this.txtPollutantName = txtPollutantName;
    this.txtPollutantUnit = txtPollutantUnit;
    this.txtPollutantValue = txtPollutantValue;
    this.viewRadialGradient = viewRadialGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received. After inflate with attachToParent true, that root
    // is already a child of the parent.
    return rootView;
  }

  @NonNull
  public static ThemeSingleMax1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build LayoutParams for
    // the root. The root's own layout_ attributes are therefore not applied until some container
    // assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSingleMax1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than the parent, which
    // is what bind needs. A non-null parent is still used to generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.theme_single_max_1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is attached before bind runs, so a bind failure leaves the view in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSingleMax1Binding bind(@NonNull View rootView) {
    // The first child that cannot be found aborts binding; its id is reported.
    int id;
    // Each break jumps past the constructor call to the error code after this block. At that point
    // id still holds the id of the lookup that failed. For example, if cl_first_pollutant is
    // absent, id was set at the step before the lookup, so the message names that id and not
    // animation_pollutant.
    missingId: {
      id = R.id.animation_pollutant;
      // findChildViewById searches the views below rootView and returns a generic type. The
      // assignment casts the result, so an id that exists on a view of a different class throws
      // ClassCastException here instead of taking the break.
      DynamicSizeLottieAnimationView animationPollutant = ViewBindings.findChildViewById(rootView, id);
      if (animationPollutant == null) {
        break missingId;
      }

      id = R.id.cl_first_pollutant;
      ConstraintLayout clFirstPollutant = ViewBindings.findChildViewById(rootView, id);
      if (clFirstPollutant == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The five numbered dividers and the unnumbered one are typed as plain View. bind therefore
      // checks only that they exist, not what kind of view they are.
      id = R.id.divider_pollutant;
      View dividerPollutant = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_1;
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

      id = R.id.divider_pollutant_4;
      View dividerPollutant4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant4 == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_5;
      View dividerPollutant5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant5 == null) {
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

      id = R.id.guideline_4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline_5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      // This lookup must find a LinearLayoutCompat. A plain LinearLayout with this id would fail
      // the implicit cast, because the compat class is not a superclass of LinearLayout.
      id = R.id.ll_pollutant_value;
      LinearLayoutCompat llPollutantValue = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue == null) {
        break missingId;
      }

      id = R.id.recycler_pollutants;
      RecyclerView recyclerPollutants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPollutants == null) {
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

      id = R.id.view_radial_gradient;
      View viewRadialGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewRadialGradient == null) {
        break missingId;
      }

      // This line is reached only if all twenty-five child lookups succeed. The constructor
      // arguments follow the field order, so adding a view means updating the lookup chain, this
      // call and the constructor together.
      return new ThemeSingleMax1Binding((ConstraintLayout) rootView, animationPollutant,
          clFirstPollutant, clHeader, dividerPollutant, dividerPollutant1, dividerPollutant2,
          dividerPollutant3, dividerPollutant4, dividerPollutant5, guideline1, guideline2,
          guideline3, guideline4, guideline5, imgClientLogo, llDeviceName, llPollutantValue,
          recyclerPollutants, txtDeviceName, txtLastUpdated, txtPollutantCondition,
          txtPollutantName, txtPollutantUnit, txtPollutantValue, viewRadialGradient);
    }
    // getResourceName returns the full form package:type/entry, such as
    // com.selmeto.aqitv:id/cl_header, so the message identifies the exact id. An id that is not a
    // resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown from bind and from both inflate overloads that call it. A
    // caller that wants to survive a layout missing these views has to catch it around those
    // calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
