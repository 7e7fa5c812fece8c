/*
 * Gives typed, non-null access to the views of the theme_comparison_max_2 layout, so callers do
 * not have to look them up by id themselves. Control runs inflate, then bind, then the private
 * constructor. bind resolves every required child id under the root and stops at the first one it
 * cannot find, throwing an exception that names it. Only when all lookups succeed are the views
 * handed to the constructor, which stores each reference once in a final field. An instance is
 * never changed after it is built, and getRoot returns the same top-level view every time.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.ComparisonMax2ProgressCircle;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

/**
 * Holds one reference per required view of the layout. Many views come in pairs whose names differ
 * only by a trailing 2, and each member of a pair is looked up and stored the same way. An
 * instance exists only if every lookup in bind succeeded, so no public field is ever null.
 */
public final class ThemeComparisonMax2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned exactly once in the constructor. The binding
   * holds references only and sets no content, listeners or adapters on the views.
   */
  @NonNull
  public final MaterialCardView card1Pollutant;

  @NonNull
  public final MaterialCardView card1Pollutant2;

  @NonNull
  public final ConstraintLayout clDevice1;

  @NonNull
  public final ConstraintLayout clDevice2;

  /**
   * Both gauges use the same custom view type, so any code that reads them must choose the right
   * field; the compiler cannot tell them apart.
   */
  @NonNull
  public final ComparisonMax2ProgressCircle gauge1;

  @NonNull
  public final ComparisonMax2ProgressCircle gauge2;

  @NonNull
  public final Guideline guidelineDevice11Pollutant;

  @NonNull
  public final Guideline guidelineDevice11Pollutant2;

  @NonNull
  public final Guideline guidelineMain;

  @NonNull
  public final Guideline guidelineMiddleHorizontalDevice1;

  @NonNull
  public final Guideline guidelineMiddleHorizontalDevice2;

  @NonNull
  public final DynamicSizeImageView imgClientLogo;

  @NonNull
  public final DynamicSizeImageView imgLocationDevice;

  @NonNull
  public final DynamicSizeImageView imgPollutant1Pollutant;

  @NonNull
  public final DynamicSizeImageView imgPollutant1Pollutant2;

  @NonNull
  public final LinearLayoutCompat llDeviceName;

  @NonNull
  public final LinearLayoutCompat llDeviceName2;

  @NonNull
  public final LinearLayoutCompat llPollutantValue11Pollutant;

  @NonNull
  public final LinearLayoutCompat llPollutantValue11Pollutant2;

  @NonNull
  public final LinearProgressIndicator progressIndicator1Pollutant;

  @NonNull
  public final LinearProgressIndicator progressIndicator1Pollutant2;

  /**
   * These fields hold references only; no adapter or layout manager is attached here, so the code
   * that uses the binding must set them up before the lists show anything.
   */
  @NonNull
  public final RecyclerView recyclerPollutants;

  @NonNull
  public final RecyclerView recyclerPollutants2;

  @NonNull
  public final RecyclerView recyclerRange;

  @NonNull
  public final DynamicSizeTextView txtAirQualityMonitor;

  @NonNull
  public final DynamicSizeTextView txtAirQualityMonitorLocation;

  @NonNull
  public final DynamicSizeTextView txtDeviceName;

  @NonNull
  public final DynamicSizeTextView txtDeviceName2;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated2;

  @NonNull
  public final DynamicSizeTextView txtLogo;

  @NonNull
  public final DynamicSizeTextView txtPollutantName1Pollutant;

  @NonNull
  public final DynamicSizeTextView txtPollutantName1Pollutant2;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit1Pollutant;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit1Pollutant2;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue1Pollutant;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue1Pollutant2;

  @NonNull
  public final DynamicSizeTextView txtTime;

  @NonNull
  public final DynamicSizeTextView txtTimeValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself checks nothing.
   */
  private ThemeComparisonMax2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card1Pollutant, @NonNull MaterialCardView card1Pollutant2,
      @NonNull ConstraintLayout clDevice1, @NonNull ConstraintLayout clDevice2,
      @NonNull ComparisonMax2ProgressCircle gauge1, @NonNull ComparisonMax2ProgressCircle gauge2,
      @NonNull Guideline guidelineDevice11Pollutant, @NonNull Guideline guidelineDevice11Pollutant2,
      @NonNull Guideline guidelineMain, @NonNull Guideline guidelineMiddleHorizontalDevice1,
      @NonNull Guideline guidelineMiddleHorizontalDevice2,
      @NonNull DynamicSizeImageView imgClientLogo,
      @NonNull DynamicSizeImageView imgLocationDevice,
      @NonNull DynamicSizeImageView imgPollutant1Pollutant,
      @NonNull DynamicSizeImageView imgPollutant1Pollutant2,
      @NonNull LinearLayoutCompat llDeviceName, @NonNull LinearLayoutCompat llDeviceName2,
      @NonNull LinearLayoutCompat llPollutantValue11Pollutant,
      @NonNull LinearLayoutCompat llPollutantValue11Pollutant2,
      @NonNull LinearProgressIndicator progressIndicator1Pollutant,
      @NonNull LinearProgressIndicator progressIndicator1Pollutant2,
      @NonNull RecyclerView recyclerPollutants, @NonNull RecyclerView recyclerPollutants2,
      @NonNull RecyclerView recyclerRange, @NonNull DynamicSizeTextView txtAirQualityMonitor,
      @NonNull DynamicSizeTextView txtAirQualityMonitorLocation,
      @NonNull DynamicSizeTextView txtDeviceName, @NonNull DynamicSizeTextView txtDeviceName2,
      @NonNull DynamicSizeTextView txtLastUpdated, @NonNull DynamicSizeTextView txtLastUpdated2,
      @NonNull DynamicSizeTextView txtLogo, @NonNull DynamicSizeTextView txtPollutantName1Pollutant,
      @NonNull DynamicSizeTextView txtPollutantName1Pollutant2,
      @NonNull DynamicSizeTextView txtPollutantUnit1Pollutant,
      @NonNull DynamicSizeTextView txtPollutantUnit1Pollutant2,
      @NonNull DynamicSizeTextView txtPollutantValue1Pollutant,
      @NonNull DynamicSizeTextView txtPollutantValue1Pollutant2,
      @NonNull DynamicSizeTextView txtTime, @NonNull DynamicSizeTextView txtTimeValue) {
    // Plain assignments with no lookups or side effects, so their order has no effect.
    this.rootView = rootView;
    this.card1Pollutant = card1Pollutant;
    this.card1Pollutant2 = card1Pollutant2;
    this.clDevice1 = clDevice1;
    this.clDevice2 = clDevice2;
    this.gauge1 = gauge1;
    this.gauge2 = gauge2;
    this.guidelineDevice11Pollutant = guidelineDevice11Pollutant;
    this.guidelineDevice11Pollutant2 = guidelineDevice11Pollutant2;
    this.guidelineMain = guidelineMain;
    this.guidelineMiddleHorizontalDevice1 = guidelineMiddleHorizontalDevice1;
    this.guidelineMiddleHorizontalDevice2 = guidelineMiddleHorizontalDevice2;
    this.imgClientLogo = imgClientLogo;
    this.imgLocationDevice = imgLocationDevice;
    this.imgPollutant1Pollutant = imgPollutant1Pollutant;
    this.imgPollutant1Pollutant2 = imgPollutant1Pollutant2;
    this.llDeviceName = llDeviceName;
    this.llDeviceName2 = llDeviceName2;
    this.llPollutantValue11Pollutant = llPollutantValue11Pollutant;
    this.llPollutantValue11Pollutant2 = llPollutantValue11Pollutant2;
    this.progressIndicator1Pollutant = progressIndicator1Pollutant;
    this.progressIndicator1Pollutant2 = progressIndicator1Pollutant2;
    this.recyclerPollutants = recyclerPollutants;
    this.recyclerPollutants2 = recyclerPollutants2;
    this.recyclerRange = recyclerRange;
    this.txtAirQualityMonitor = txtAirQualityMonitor;
    this.txtAirQualityMonitorLocation = txtAirQualityMonitorLocation;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceName2 = txtDeviceName2;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLastUpdated2 = txtLastUpdated2;
    this.txtLogo = txtLogo;
    this.txtPollutantName1Pollutant = txtPollutantName1Pollutant;
    this.txtPollutantName1Pollutant2 = txtPollutantName1Pollutant2;
    this.txtPollutantUnit1Pollutant = txtPollutantUnit1Pollutant;
    this.txtPollutantUnit1Pollutant2 = txtPollutantUnit1Pollutant2;
    this.txtPollutantValue1Pollutant = txtPollutantValue1Pollutant;
    this.txtPollutantValue1Pollutant2 = txtPollutantValue1Pollutant2;
    this.txtTime = txtTime;
    this.txtTimeValue = txtTimeValue;
  }

  /**
   * Returns the stored root rather than looking it up again, so repeated calls give the same view,
   * typed as ConstraintLayout instead of plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a view
   * hierarchy. Without a parent, the inflater creates no LayoutParams from the root element's
   * layout attributes.
   */
  @NonNull
  public static ThemeComparisonMax2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent means the null parent is never dereferenced in the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ThemeComparisonMax2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root rather
    // than the parent, and bind receives the view it expects. Passing parent still lets the
    // inflater build LayoutParams suited to the parent's type.
    View root = inflater.inflate(R.layout.theme_comparison_max_2, parent, false);
    // Attaching is done by hand after inflation so that the view added to parent is the same one
    // that gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the inflated layout lacks a required id; in that case the root has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, including a view inflated
   * elsewhere. rootView itself must be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static ThemeComparisonMax2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block serves as a single exit for every failed lookup. break skips the constructor
    // call and lands at the throw below, with id still holding the id that failed. For example, if
    // card_1_pollutant is found but card_1_pollutant_2 is not, id equals R.id.card_1_pollutant_2
    // and no later lookups run.
    missingId: {
      // Lookups run in the same order as the fields. When several views are missing, this order
      // decides which id the exception reports: only the first one is named.
      id = R.id.card_1_pollutant;
      // findChildViewById returns null rather than throwing when no descendant has the id. Its
      // generic result is cast to the declared type on assignment, so a view of a different class
      // under this id fails with a ClassCastException instead of reaching the null check.
      MaterialCardView card1Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (card1Pollutant == null) {
        break missingId;
      }

      id = R.id.card_1_pollutant_2;
      MaterialCardView card1Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (card1Pollutant2 == null) {
        break missingId;
      }

      id = R.id.cl_device_1;
      ConstraintLayout clDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (clDevice1 == null) {
        break missingId;
      }

      id = R.id.cl_device_2;
      ConstraintLayout clDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (clDevice2 == null) {
        break missingId;
      }

      id = R.id.gauge_1;
      ComparisonMax2ProgressCircle gauge1 = ViewBindings.findChildViewById(rootView, id);
      if (gauge1 == null) {
        break missingId;
      }

      id = R.id.gauge_2;
      ComparisonMax2ProgressCircle gauge2 = ViewBindings.findChildViewById(rootView, id);
      if (gauge2 == null) {
        break missingId;
      }

      // Guidelines are required and checked like any other view, so removing one from the layout
      // makes bind throw, even though nothing else in this class touches it.
      id = R.id.guideline_device_1_1_pollutant;
      Guideline guidelineDevice11Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDevice11Pollutant == null) {
        break missingId;
      }

      id = R.id.guideline_device_1_1_pollutant_2;
      Guideline guidelineDevice11Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDevice11Pollutant2 == null) {
        break missingId;
      }

      id = R.id.guideline_main;
      Guideline guidelineMain = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain == null) {
        break missingId;
      }

      id = R.id.guideline_middle_horizontal_device_1;
      Guideline guidelineMiddleHorizontalDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleHorizontalDevice1 == null) {
        break missingId;
      }

      id = R.id.guideline_middle_horizontal_device_2;
      Guideline guidelineMiddleHorizontalDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleHorizontalDevice2 == null) {
        break missingId;
      }

      id = R.id.img_client_logo;
      DynamicSizeImageView imgClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogo == null) {
        break missingId;
      }

      id = R.id.img_location_device;
      DynamicSizeImageView imgLocationDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationDevice == null) {
        break missingId;
      }

      id = R.id.img_pollutant_1_pollutant;
      DynamicSizeImageView imgPollutant1Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (imgPollutant1Pollutant == null) {
        break missingId;
      }

      id = R.id.img_pollutant_1_pollutant_2;
      DynamicSizeImageView imgPollutant1Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPollutant1Pollutant2 == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayoutCompat llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_device_name_2;
      LinearLayoutCompat llDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName2 == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value_1_1_pollutant;
      LinearLayoutCompat llPollutantValue11Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue11Pollutant == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value_1_1_pollutant_2;
      LinearLayoutCompat llPollutantValue11Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue11Pollutant2 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_1_pollutant;
      LinearProgressIndicator progressIndicator1Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator1Pollutant == null) {
        break missingId;
      }

      id = R.id.progress_indicator_1_pollutant_2;
      LinearProgressIndicator progressIndicator1Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator1Pollutant2 == null) {
        break missingId;
      }

      // A list that is absent from the layout is treated as missing and makes bind throw; the
      // binding never substitutes an empty list.
      id = R.id.recycler_pollutants;
      RecyclerView recyclerPollutants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPollutants == null) {
        break missingId;
      }

      id = R.id.recycler_pollutants_2;
      RecyclerView recyclerPollutants2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPollutants2 == null) {
        break missingId;
      }

      id = R.id.recycler_range;
      RecyclerView recyclerRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRange == null) {
        break missingId;
      }

      id = R.id.txt_air_quality_monitor;
      DynamicSizeTextView txtAirQualityMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQualityMonitor == null) {
        break missingId;
      }

      id = R.id.txt_air_quality_monitor_location;
      DynamicSizeTextView txtAirQualityMonitorLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQualityMonitorLocation == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      DynamicSizeTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_device_name_2;
      DynamicSizeTextView txtDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName2 == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      DynamicSizeTextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_last_updated_2;
      DynamicSizeTextView txtLastUpdated2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated2 == null) {
        break missingId;
      }

      id = R.id.txt_logo;
      DynamicSizeTextView txtLogo = ViewBindings.findChildViewById(rootView, id);
      if (txtLogo == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_name_1_pollutant;
      DynamicSizeTextView txtPollutantName1Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantName1Pollutant == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_name_1_pollutant_2;
      DynamicSizeTextView txtPollutantName1Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantName1Pollutant2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit_1_pollutant;
      DynamicSizeTextView txtPollutantUnit1Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit1Pollutant == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit_1_pollutant_2;
      DynamicSizeTextView txtPollutantUnit1Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit1Pollutant2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value_1_pollutant;
      DynamicSizeTextView txtPollutantValue1Pollutant = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue1Pollutant == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value_1_pollutant_2;
      DynamicSizeTextView txtPollutantValue1Pollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue1Pollutant2 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      DynamicSizeTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local variable used below is known to be non-null.
      id = R.id.txt_time_value;
      DynamicSizeTextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must match the constructor's
      // parameter order exactly. Neighbouring parameters often share a type, as card1Pollutant and
      // card1Pollutant2 do, so swapping two of them would still compile while wiring the wrong
      // views. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ThemeComparisonMax2Binding((ConstraintLayout) rootView, card1Pollutant,
          card1Pollutant2, clDevice1, clDevice2, gauge1, gauge2, guidelineDevice11Pollutant,
          guidelineDevice11Pollutant2, guidelineMain, guidelineMiddleHorizontalDevice1,
          guidelineMiddleHorizontalDevice2, imgClientLogo, imgLocationDevice, imgPollutant1Pollutant,
          imgPollutant1Pollutant2, llDeviceName, llDeviceName2, llPollutantValue11Pollutant,
          llPollutantValue11Pollutant2, progressIndicator1Pollutant, progressIndicator1Pollutant2,
          recyclerPollutants, recyclerPollutants2, recyclerRange, txtAirQualityMonitor,
          txtAirQualityMonitorLocation, txtDeviceName, txtDeviceName2, txtLastUpdated,
          txtLastUpdated2, txtLogo, txtPollutantName1Pollutant, txtPollutantName1Pollutant2,
          txtPollutantUnit1Pollutant, txtPollutantUnit1Pollutant2, txtPollutantValue1Pollutant,
          txtPollutantValue1Pollutant2, txtTime, txtTimeValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which makes the message readable. For an id that the resources do
    // not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised deliberately to report the missing view. No binding is
    // returned, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
