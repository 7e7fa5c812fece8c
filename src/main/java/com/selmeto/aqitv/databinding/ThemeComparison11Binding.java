/*
 * Connects the views of the layout resource theme_comparison_1_1 to typed, final fields, most of
 * which come in pairs whose names differ only by a 1/2 suffix or a missing 2. The inflate methods
 * build the view tree from that layout, optionally attach it to a parent, and then hand its root
 * to bind. bind looks up every required child by id in a fixed order. It either builds the binding
 * through the private constructor or throws once the first id is missing. Because every instance
 * comes out of bind, every field of a returned binding refers to a view that existed in the tree
 * at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

/**
 * Holds one reference per required view, so callers can reach views without their own findViewById
 * calls. The constructor is private, so instances can only be obtained through inflate or bind.
 */
public final class ThemeComparison11Binding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout, and the value getRoot returns; it is
   * the root of the tree and is not one of the children bind searches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired with animationPollutant2; the two are found by the separate ids animation_pollutant and
   * animation_pollutant_2, so a layout lacking either one fails bind.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutant;

  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutant2;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clDeviceName2;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPollutantData;

  @NonNull
  public final ConstraintLayout clPollutantData2;

  /**
   * Declared as plain View, so whatever view class the layout uses under divider_pollutant
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerPollutant;

  @NonNull
  public final View dividerPollutant2;

  /**
   * Guidelines are ConstraintLayout helper views; they still need ids in the tree because bind
   * requires them like any other child.
   */
  @NonNull
  public final Guideline guidelineDevices;

  @NonNull
  public final Guideline guidelinePollutantA;

  @NonNull
  public final Guideline guidelinePollutantB;

  @NonNull
  public final DynamicSizeImageView imgClientLogo;

  @NonNull
  public final DynamicSizeImageView imgPollutant1;

  @NonNull
  public final DynamicSizeImageView imgPollutant2;

  @NonNull
  public final LinearLayoutCompat llDeviceName;

  @NonNull
  public final LinearLayoutCompat llDeviceName2;

  @NonNull
  public final LinearLayoutCompat llPollutantName;

  @NonNull
  public final LinearLayoutCompat llPollutantName2;

  @NonNull
  public final LinearLayoutCompat llPollutantValue;

  @NonNull
  public final LinearLayoutCompat llPollutantValue2;

  /**
   * Material linear progress bars, one per half of the paired layout; bind does not set their
   * values.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator1;

  @NonNull
  public final LinearProgressIndicator progressIndicator2;

  @NonNull
  public final DynamicSizeTextView txtAirQualityIndex;

  @NonNull
  public final DynamicSizeTextView txtAirQualityIndex2;

  @NonNull
  public final DynamicSizeTextView txtDeviceName1;

  @NonNull
  public final DynamicSizeTextView txtDeviceName2;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated1;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated2;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition1;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition2;

  @NonNull
  public final DynamicSizeTextView txtPollutantName1;

  @NonNull
  public final DynamicSizeTextView txtPollutantName2;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit1;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit2;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue1;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue2;

  /**
   * Only stores the references without checking them, since bind has already rejected null for
   * every view before calling this.
   */
  private ThemeComparison11Binding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicSizeLottieAnimationView animationPollutant,
      @NonNull DynamicSizeLottieAnimationView animationPollutant2,
      @NonNull ConstraintLayout clDeviceName, @NonNull ConstraintLayout clDeviceName2,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clPollutantData,
      @NonNull ConstraintLayout clPollutantData2, @NonNull View dividerPollutant,
      @NonNull View dividerPollutant2, @NonNull Guideline guidelineDevices,
      @NonNull Guideline guidelinePollutantA, @NonNull Guideline guidelinePollutantB,
      @NonNull DynamicSizeImageView imgClientLogo, @NonNull DynamicSizeImageView imgPollutant1,
      @NonNull DynamicSizeImageView imgPollutant2, @NonNull LinearLayoutCompat llDeviceName,
      @NonNull LinearLayoutCompat llDeviceName2, @NonNull LinearLayoutCompat llPollutantName,
      @NonNull LinearLayoutCompat llPollutantName2, @NonNull LinearLayoutCompat llPollutantValue,
      @NonNull LinearLayoutCompat llPollutantValue2,
      @NonNull LinearProgressIndicator progressIndicator1,
      @NonNull LinearProgressIndicator progressIndicator2,
      @NonNull DynamicSizeTextView txtAirQualityIndex,
      @NonNull DynamicSizeTextView txtAirQualityIndex2,
      @NonNull DynamicSizeTextView txtDeviceName1, @NonNull DynamicSizeTextView txtDeviceName2,
      @NonNull DynamicSizeTextView txtLastUpdated1, @NonNull DynamicSizeTextView txtLastUpdated2,
      @NonNull DynamicSizeTextView txtPollutantCondition1,
      @NonNull DynamicSizeTextView txtPollutantCondition2,
      @NonNull DynamicSizeTextView txtPollutantName1,
      @NonNull DynamicSizeTextView txtPollutantName2,
      @NonNull DynamicSizeTextView txtPollutantUnit1,
      @NonNull DynamicSizeTextView txtPollutantUnit2,
      @NonNull DynamicSizeTextView txtPollutantValue1,
      @NonNull DynamicSizeTextView txtPollutantValue2) {
    this.rootView = rootView;
    this.animationPollutant = animationPollutant;
    this.animationPollutant2 = animationPollutant2;
    this.clDeviceName = clDeviceName;
    this.clDeviceName2 = clDeviceName2;
    this.clHeader = clHeader;
    this.clPollutantData = clPollutantData;
    this.clPollutantData2 = clPollutantData2;
    this.dividerPollutant = dividerPollutant;
    this.dividerPollutant2 = dividerPollutant2;
    this.guidelineDevices = guidelineDevices;
    this.guidelinePollutantA = guidelinePollutantA;
    this.guidelinePollutantB = guidelinePollutantB;
    this.imgClientLogo = imgClientLogo;
    this.imgPollutant1 = imgPollutant1;
    this.imgPollutant2 = imgPollutant2;
    this.llDeviceName = llDeviceName;
    this.llDeviceName2 = llDeviceName2;
    this.llPollutantName = llPollutantName;
    this.llPollutantName2 = llPollutantName2;
    this.llPollutantValue = llPollutantValue;
    this.llPollutantValue2 = llPollutantValue2;
    this.progressIndicator1 = progressIndicator1;
    this.progressIndicator2 = progressIndicator2;
    this.txtAirQualityIndex = txtAirQualityIndex;
    this.txtAirQualityIndex2 = txtAirQualityIndex2;
    this.txtDeviceName1 = txtDeviceName1;
    this.txtDeviceName2 = txtDeviceName2;
    this.txtLastUpdated1 = txtLastUpdated1;
    this.txtLastUpdated2 = txtLastUpdated2;
    this.txtPollutantCondition1 = txtPollutantCondition1;
    this.txtPollutantCondition2 = txtPollutantCondition2;
    this.txtPollutantName1 = txtPollutantName1;
    this.txtPollutantName2 = txtPollutantName2;
    this.txtPollutantUnit1 = txtPollutantUnit1;
    this.txtPollutantUnit2 = txtPollutantUnit2;
    this.txtPollutantValue1 = txtPollutantValue1;
    this.txtPollutantValue2 = txtPollutantValue2;
  }

  /**
   * Returns the same object bind received; after inflate with attachToParent true, that view is
   * already a child of the given parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params generated from a parent, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ThemeComparison11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeComparison11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which bind needs; a non-null parent is still used to build suitable layout
    // params.
    View root = inflater.inflate(R.layout.theme_comparison_1_1, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup here leaves the inflated view already
    // added to the parent.
    return bind(root);
  }

  /**
   * Runs one lookup per field, in declaration order, and stops at the first id whose view is
   * absent. ViewBindings.findChildViewById searches only the descendants of rootView, returning
   * null if rootView is not a ViewGroup, so each lookup fails in that case.
   */
  @NonNull
  public static ThemeComparison11Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id set to the view that was not found.
    int id;
    // The labeled block gives all lookups a single exit: breaking out skips the constructor call
    // and falls through to the one error path below, while success returns from inside the block.
    missingId: {
      id = R.id.animation_pollutant;
      // The type is inferred from the assignment, so a view found under this id but of another
      // class throws ClassCastException here instead of producing the missing-view error.
      DynamicSizeLottieAnimationView animationPollutant = ViewBindings.findChildViewById(rootView, id);
      if (animationPollutant == null) {
        break missingId;
      }

      id = R.id.animation_pollutant_2;
      DynamicSizeLottieAnimationView animationPollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (animationPollutant2 == null) {
        break missingId;
      }

      id = R.id.cl_device_name;
      // The nested ConstraintLayouts and LinearLayoutCompats are looked up as descendants too, and
      // their own children are still found through them because the search walks whole subtrees.
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_device_name_2;
      ConstraintLayout clDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName2 == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_pollutant_data;
      ConstraintLayout clPollutantData = ViewBindings.findChildViewById(rootView, id);
      if (clPollutantData == null) {
        break missingId;
      }

      id = R.id.cl_pollutant_data_2;
      ConstraintLayout clPollutantData2 = ViewBindings.findChildViewById(rootView, id);
      if (clPollutantData2 == null) {
        break missingId;
      }

      id = R.id.divider_pollutant;
      View dividerPollutant = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_2;
      View dividerPollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant2 == null) {
        break missingId;
      }

      id = R.id.guideline_devices;
      // If a guideline id exists in the layout but belongs to another view type, the mismatch
      // surfaces as a ClassCastException, as for every typed lookup.
      Guideline guidelineDevices = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDevices == null) {
        break missingId;
      }

      id = R.id.guideline_pollutant_a;
      Guideline guidelinePollutantA = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePollutantA == null) {
        break missingId;
      }

      id = R.id.guideline_pollutant_b;
      Guideline guidelinePollutantB = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePollutantB == null) {
        break missingId;
      }

      id = R.id.img_client_logo;
      // imgClientLogo has no paired counterpart, unlike the two pollutant images that follow.
      DynamicSizeImageView imgClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogo == null) {
        break missingId;
      }

      id = R.id.img_pollutant_1;
      DynamicSizeImageView imgPollutant1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPollutant1 == null) {
        break missingId;
      }

      id = R.id.img_pollutant_2;
      DynamicSizeImageView imgPollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPollutant2 == null) {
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

      id = R.id.ll_pollutant_name;
      LinearLayoutCompat llPollutantName = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantName == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_name_2;
      LinearLayoutCompat llPollutantName2 = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantName2 == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value;
      LinearLayoutCompat llPollutantValue = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value_2;
      LinearLayoutCompat llPollutantValue2 = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue2 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_1;
      // The suffixes 1 and 2 here, like those of the later text views, mark the two halves of each
      // pair; the halves are looked up independently.
      LinearProgressIndicator progressIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator1 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_2;
      LinearProgressIndicator progressIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator2 == null) {
        break missingId;
      }

      id = R.id.txt_air_quality_index;
      // Two names, txtAirQualityIndex and txtAirQualityIndex2, follow the no-suffix and 2 scheme
      // instead of the 1 and 2 scheme, and must match the layout ids exactly.
      DynamicSizeTextView txtAirQualityIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQualityIndex == null) {
        break missingId;
      }

      id = R.id.txt_air_quality_index_2;
      DynamicSizeTextView txtAirQualityIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQualityIndex2 == null) {
        break missingId;
      }

      id = R.id.txt_device_name_1;
      DynamicSizeTextView txtDeviceName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName1 == null) {
        break missingId;
      }

      id = R.id.txt_device_name_2;
      DynamicSizeTextView txtDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName2 == null) {
        break missingId;
      }

      id = R.id.txt_last_updated_1;
      DynamicSizeTextView txtLastUpdated1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated1 == null) {
        break missingId;
      }

      id = R.id.txt_last_updated_2;
      DynamicSizeTextView txtLastUpdated2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_condition_1;
      DynamicSizeTextView txtPollutantCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantCondition1 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_condition_2;
      DynamicSizeTextView txtPollutantCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantCondition2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_name_1;
      DynamicSizeTextView txtPollutantName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantName1 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_name_2;
      DynamicSizeTextView txtPollutantName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantName2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit_1;
      DynamicSizeTextView txtPollutantUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit1 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit_2;
      DynamicSizeTextView txtPollutantUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value_1;
      DynamicSizeTextView txtPollutantValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue1 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value_2;
      // Last lookup; reaching the next statement means all thirty-seven child views were found.
      DynamicSizeTextView txtPollutantValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue2 == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root of another class throws
      // ClassCastException here even when every child exists.
      return new ThemeComparison11Binding((ConstraintLayout) rootView, animationPollutant,
          animationPollutant2, clDeviceName, clDeviceName2, clHeader, clPollutantData,
          clPollutantData2, dividerPollutant, dividerPollutant2, guidelineDevices,
          guidelinePollutantA, guidelinePollutantB, imgClientLogo, imgPollutant1, imgPollutant2,
          llDeviceName, llDeviceName2, llPollutantName, llPollutantName2, llPollutantValue,
          llPollutantValue2, progressIndicator1, progressIndicator2, txtAirQualityIndex,
          txtAirQualityIndex2, txtDeviceName1, txtDeviceName2, txtLastUpdated1, txtLastUpdated2,
          txtPollutantCondition1, txtPollutantCondition2, txtPollutantName1, txtPollutantName2,
          txtPollutantUnit1, txtPollutantUnit2, txtPollutantValue1, txtPollutantValue2);
    }
    // id still holds the last id assigned, the one whose lookup returned null; for example, if
    // img_client_logo were absent, the name would be the package followed by :id/img_client_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers get an exception naming the missing view, which makes a
    // layout and binding out of step fail at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
