/*
 * Holds typed references to the views that the theme_comparison_3_1 layout must contain, so
 * callers reach each one as a field instead of looking it up by id. A caller gets an instance in
 * one of two ways: inflate builds the layout and passes its root to bind, or bind is called
 * directly on a view tree that already exists. bind looks up every required id under the root in a
 * fixed order. It calls the private constructor only after all lookups succeed, so no field of a
 * returned instance is null. If any id is absent, no instance is built and a NullPointerException
 * naming that id is thrown. The instance keeps no other state and only stores these references for
 * as long as the caller holds it.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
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
 * The class is final and its constructor is private, so the static bind method is the only way to
 * get an instance. getRoot fulfils the ViewBinding contract by returning the layout's
 * ConstraintLayout root.
 */
public final class ThemeComparison31Binding implements ViewBinding {
  /**
   * This is the root that bind received, already cast to ConstraintLayout there. It stays private
   * and is exposed only through getRoot, unlike the public child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Lottie animation view and its Outdoor counterpart below are both required by bind. Like
   * every public field here, it is final, set once in the constructor, and non-null whenever an
   * instance exists.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutant;

  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutantOutdoor;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that place other views rather than draw
   * content. They are still required lookups, so deleting one from the layout, or dropping its id,
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrierIndoor;

  @NonNull
  public final Barrier barrierOutdoor;

  /**
   * These nested ConstraintLayouts are required like any other view. The suffixes 1Parameter,
   * 1ParameterOutdoor and 2 recur on the container, divider, value row, unit text and condition
   * text fields, forming parallel sets that are each bound independently.
   */
  @NonNull
  public final ConstraintLayout clPollutantBIndoor;

  @NonNull
  public final ConstraintLayout clPollutantBOutdoor;

  @NonNull
  public final ConstraintLayout clPollutants;

  @NonNull
  public final ConstraintLayout clPollutants1Parameter;

  @NonNull
  public final ConstraintLayout clPollutants1ParameterOutdoor;

  @NonNull
  public final ConstraintLayout clPollutants2;

  /**
   * A container whose name matches the video text fields and videoView further down; it is bound
   * like the rest and the binding attaches no click handling to it.
   */
  @NonNull
  public final ConstraintLayout clSelectVideo;

  /**
   * The dividers are typed as plain View, so bind accepts any view class under these ids, and
   * callers get only the base View API without a cast.
   */
  @NonNull
  public final View dividerPollutant;

  @NonNull
  public final View dividerPollutant1Parameter;

  @NonNull
  public final View dividerPollutant1ParameterOutdoor;

  @NonNull
  public final View dividerPollutant2;

  /**
   * Only the guidelines break the suffix pattern: there are Indoor, Indoor1Parameter,
   * Indoor1ParameterOutdoor and Outdoor variants, and none with a 2 suffix.
   */
  @NonNull
  public final Guideline guidelineIndoor;

  @NonNull
  public final Guideline guidelineIndoor1Parameter;

  @NonNull
  public final Guideline guidelineIndoor1ParameterOutdoor;

  @NonNull
  public final Guideline guidelineOutdoor;

  /**
   * The image views use the project's DynamicSizeImageView class, so the XML tag under
   * img_client_logo must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final DynamicSizeImageView imgClientLogo;

  @NonNull
  public final DynamicSizeImageView imgPoweredBy;

  /**
   * The LinearLayoutCompat rows come in an unsuffixed and a 2-suffixed copy, plus the four
   * pollutant value rows that follow the suffix sets above.
   */
  @NonNull
  public final LinearLayoutCompat llAirQuality;

  @NonNull
  public final LinearLayoutCompat llAirQuality2;

  @NonNull
  public final LinearLayoutCompat llPlacedAt;

  @NonNull
  public final LinearLayoutCompat llPlacedAt2;

  @NonNull
  public final LinearLayoutCompat llPollutantValue;

  @NonNull
  public final LinearLayoutCompat llPollutantValue1Parameter;

  @NonNull
  public final LinearLayoutCompat llPollutantValue1ParameterOutdoor;

  @NonNull
  public final LinearLayoutCompat llPollutantValue2;

  /**
   * Both RecyclerViews are only located here; the binding sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView recyclerPollutants;

  @NonNull
  public final RecyclerView recyclerPollutants2;

  /**
   * Like every DynamicSizeTextView field, this is looked up by id and cast to that class, so the
   * layout's tag must match or bind stops with a ClassCastException.
   */
  @NonNull
  public final DynamicSizeTextView txtAddVideo;

  @NonNull
  public final DynamicSizeTextView txtChangeVideo;

  @NonNull
  public final DynamicSizeTextView txtIndoorOutdoor;

  @NonNull
  public final DynamicSizeTextView txtIndoorOutdoor2;

  @NonNull
  public final DynamicSizeTextView txtIndoorPollutantA;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated2;

  @NonNull
  public final DynamicSizeTextView txtPlacedAt;

  @NonNull
  public final DynamicSizeTextView txtPlacedAt2;

  @NonNull
  public final DynamicSizeTextView txtPollutantAOutdoor;

  /**
   * The pollutant B text views come in an unsuffixed and an Outdoor form for each of label, unit
   * and value, making six fields bound in that same order in bind.
   */
  @NonNull
  public final DynamicSizeTextView txtPollutantB;

  @NonNull
  public final DynamicSizeTextView txtPollutantBOutdoor;

  @NonNull
  public final DynamicSizeTextView txtPollutantBUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantBUnitOutdoor;

  @NonNull
  public final DynamicSizeTextView txtPollutantBValue;

  @NonNull
  public final DynamicSizeTextView txtPollutantBValueOutdoor;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition1Parameter;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition1ParameterOutdoor;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition2;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit1Parameter;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit1ParameterOutdoor;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit2;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue1Parameter;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue1ParameterOutdoor;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue2;

  @NonNull
  public final DynamicSizeTextView txtVideoWillPlayHere;

  /**
   * A platform VideoView rather than a project class; it is the last of the 61 lookups in bind, so
   * a missing video_view is reported only after every earlier id has been found.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * The parameters are positional and many share the type DynamicSizeTextView. If two arguments
   * are swapped in the call inside bind, the code still compiles but silently cross-wires the
   * fields. Keep this list, the field declarations and that call in the same order.
   */
  private ThemeComparison31Binding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicSizeLottieAnimationView animationPollutant,
      @NonNull DynamicSizeLottieAnimationView animationPollutantOutdoor,
      @NonNull Barrier barrierIndoor, @NonNull Barrier barrierOutdoor,
      @NonNull ConstraintLayout clPollutantBIndoor, @NonNull ConstraintLayout clPollutantBOutdoor,
      @NonNull ConstraintLayout clPollutants, @NonNull ConstraintLayout clPollutants1Parameter,
      @NonNull ConstraintLayout clPollutants1ParameterOutdoor,
      @NonNull ConstraintLayout clPollutants2, @NonNull ConstraintLayout clSelectVideo,
      @NonNull View dividerPollutant, @NonNull View dividerPollutant1Parameter,
      @NonNull View dividerPollutant1ParameterOutdoor, @NonNull View dividerPollutant2,
      @NonNull Guideline guidelineIndoor, @NonNull Guideline guidelineIndoor1Parameter,
      @NonNull Guideline guidelineIndoor1ParameterOutdoor, @NonNull Guideline guidelineOutdoor,
      @NonNull DynamicSizeImageView imgClientLogo, @NonNull DynamicSizeImageView imgPoweredBy,
      @NonNull LinearLayoutCompat llAirQuality, @NonNull LinearLayoutCompat llAirQuality2,
      @NonNull LinearLayoutCompat llPlacedAt, @NonNull LinearLayoutCompat llPlacedAt2,
      @NonNull LinearLayoutCompat llPollutantValue,
      @NonNull LinearLayoutCompat llPollutantValue1Parameter,
      @NonNull LinearLayoutCompat llPollutantValue1ParameterOutdoor,
      @NonNull LinearLayoutCompat llPollutantValue2, @NonNull RecyclerView recyclerPollutants,
      @NonNull RecyclerView recyclerPollutants2, @NonNull DynamicSizeTextView txtAddVideo,
      @NonNull DynamicSizeTextView txtChangeVideo, @NonNull DynamicSizeTextView txtIndoorOutdoor,
      @NonNull DynamicSizeTextView txtIndoorOutdoor2,
      @NonNull DynamicSizeTextView txtIndoorPollutantA,
      @NonNull DynamicSizeTextView txtLastUpdated, @NonNull DynamicSizeTextView txtLastUpdated2,
      @NonNull DynamicSizeTextView txtPlacedAt, @NonNull DynamicSizeTextView txtPlacedAt2,
      @NonNull DynamicSizeTextView txtPollutantAOutdoor,
      @NonNull DynamicSizeTextView txtPollutantB,
      @NonNull DynamicSizeTextView txtPollutantBOutdoor,
      @NonNull DynamicSizeTextView txtPollutantBUnit,
      @NonNull DynamicSizeTextView txtPollutantBUnitOutdoor,
      @NonNull DynamicSizeTextView txtPollutantBValue,
      @NonNull DynamicSizeTextView txtPollutantBValueOutdoor,
      @NonNull DynamicSizeTextView txtPollutantCondition,
      @NonNull DynamicSizeTextView txtPollutantCondition1Parameter,
      @NonNull DynamicSizeTextView txtPollutantCondition1ParameterOutdoor,
      @NonNull DynamicSizeTextView txtPollutantCondition2,
      @NonNull DynamicSizeTextView txtPollutantUnit,
      @NonNull DynamicSizeTextView txtPollutantUnit1Parameter,
      @NonNull DynamicSizeTextView txtPollutantUnit1ParameterOutdoor,
      @NonNull DynamicSizeTextView txtPollutantUnit2,
      @NonNull DynamicSizeTextView txtPollutantValue,
      @NonNull DynamicSizeTextView txtPollutantValue1Parameter,
      @NonNull DynamicSizeTextView txtPollutantValue1ParameterOutdoor,
      @NonNull DynamicSizeTextView txtPollutantValue2,
      @NonNull DynamicSizeTextView txtVideoWillPlayHere, @NonNull VideoView videoView) {
    // These are plain assignments with no null checks. Non-nullness comes from bind, which is the
    // only code that calls this private constructor and only reaches it after every lookup has
    // returned a view.
    this.rootView = rootView;
    this.animationPollutant = animationPollutant;
    this.animationPollutantOutdoor = animationPollutantOutdoor;
    this.barrierIndoor = barrierIndoor;
    this.barrierOutdoor = barrierOutdoor;
    this.clPollutantBIndoor = clPollutantBIndoor;
    this.clPollutantBOutdoor = clPollutantBOutdoor;
    this.clPollutants = clPollutants;
    this.clPollutants1Parameter = clPollutants1Parameter;
    this.clPollutants1ParameterOutdoor = clPollutants1ParameterOutdoor;
    this.clPollutants2 = clPollutants2;
    this.clSelectVideo = clSelectVideo;
    this.dividerPollutant = dividerPollutant;
    this.dividerPollutant1Parameter = dividerPollutant1Parameter;
    this.dividerPollutant1ParameterOutdoor = dividerPollutant1ParameterOutdoor;
    this.dividerPollutant2 = dividerPollutant2;
    this.guidelineIndoor = guidelineIndoor;
    this.guidelineIndoor1Parameter = guidelineIndoor1Parameter;
    this.guidelineIndoor1ParameterOutdoor = guidelineIndoor1ParameterOutdoor;
    this.guidelineOutdoor = guidelineOutdoor;
    this.imgClientLogo = imgClientLogo;
    this.imgPoweredBy = imgPoweredBy;
    this.llAirQuality = llAirQuality;
    this.llAirQuality2 = llAirQuality2;
    this.llPlacedAt = llPlacedAt;
    this.llPlacedAt2 = llPlacedAt2;
    this.llPollutantValue = llPollutantValue;
    this.llPollutantValue1Parameter = llPollutantValue1Parameter;
    this.llPollutantValue1ParameterOutdoor = llPollutantValue1ParameterOutdoor;
    this.llPollutantValue2 = llPollutantValue2;
    this.recyclerPollutants = recyclerPollutants;
    this.recyclerPollutants2 = recyclerPollutants2;
    this.txtAddVideo = txtAddVideo;
    this.txtChangeVideo = txtChangeVideo;
    this.txtIndoorOutdoor = txtIndoorOutdoor;
    this.txtIndoorOutdoor2 = txtIndoorOutdoor2;
    this.txtIndoorPollutantA = txtIndoorPollutantA;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLastUpdated2 = txtLastUpdated2;
    this.txtPlacedAt = txtPlacedAt;
    this.txtPlacedAt2 = txtPlacedAt2;
    this.txtPollutantAOutdoor = txtPollutantAOutdoor;
    this.txtPollutantB = txtPollutantB;
    this.txtPollutantBOutdoor = txtPollutantBOutdoor;
    this.txtPollutantBUnit = txtPollutantBUnit;
    this.txtPollutantBUnitOutdoor = txtPollutantBUnitOutdoor;
    this.txtPollutantBValue = txtPollutantBValue;
    this.txtPollutantBValueOutdoor = txtPollutantBValueOutdoor;
    this.txtPollutantCondition = txtPollutantCondition;
    this.txtPollutantCondition1Parameter = txtPollutantCondition1Parameter;
    this.txtPollutantCondition1ParameterOutdoor = txtPollutantCondition1ParameterOutdoor;
    this.txtPollutantCondition2 = txtPollutantCondition2;
    this.txtPollutantUnit = txtPollutantUnit;
    this.txtPollutantUnit1Parameter = txtPollutantUnit1Parameter;
    this.txtPollutantUnit1ParameterOutdoor = txtPollutantUnit1ParameterOutdoor;
    this.txtPollutantUnit2 = txtPollutantUnit2;
    this.txtPollutantValue = txtPollutantValue;
    this.txtPollutantValue1Parameter = txtPollutantValue1Parameter;
    this.txtPollutantValue1ParameterOutdoor = txtPollutantValue1ParameterOutdoor;
    this.txtPollutantValue2 = txtPollutantValue2;
    this.txtVideoWillPlayHere = txtVideoWillPlayHere;
    this.videoView = videoView;
  }

  /**
   * This narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root gets no layout params from a parent and is not attached
   * anywhere. The caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ThemeComparison31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because that parent is used
   * directly for addView below.
   */
  @NonNull
  public static ThemeComparison31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. With true, LayoutInflater would
    // return the parent instead of the new root, and bind would then search the wrong tree. A
    // non-null parent still lets the inflater build suitable layout params for the root.
    View root = inflater.inflate(R.layout.theme_comparison_3_1, parent, false);
    // Attaching happens here, after inflation, so the root is added as the parent's last child
    // with the layout params created above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If the layout lacks a required id, the root stays in the parent
    // even though the exception means no binding is returned.
    return bind(root);
  }

  /**
   * Takes an existing root view, for example one inflated elsewhere. Its children must carry all
   * 61 ids below, and the root itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ThemeComparison31Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // This is a labeled block, not a loop. Each break missingId skips the rest of the block,
    // including the return, and lands on the error path with id still holding the failed lookup.
    // The label and the String variable further down may share a name because Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup so that, if the lookup returns null, id already names
      // the view that is missing.
      id = R.id.animation_pollutant;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // result type is inferred from this variable. A view that has this id but a different class
      // fails with a ClassCastException on this line instead of reaching the null check.
      DynamicSizeLottieAnimationView animationPollutant = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the sequence at once, so later ids are never looked up and only the
      // first missing one is reported.
      if (animationPollutant == null) {
        break missingId;
      }

      id = R.id.animation_pollutant_outdoor;
      DynamicSizeLottieAnimationView animationPollutantOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (animationPollutantOutdoor == null) {
        break missingId;
      }

      id = R.id.barrier_indoor;
      Barrier barrierIndoor = ViewBindings.findChildViewById(rootView, id);
      if (barrierIndoor == null) {
        break missingId;
      }

      id = R.id.barrier_outdoor;
      Barrier barrierOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (barrierOutdoor == null) {
        break missingId;
      }

      id = R.id.cl_pollutant_b_indoor;
      ConstraintLayout clPollutantBIndoor = ViewBindings.findChildViewById(rootView, id);
      if (clPollutantBIndoor == null) {
        break missingId;
      }

      id = R.id.cl_pollutant_b_outdoor;
      ConstraintLayout clPollutantBOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (clPollutantBOutdoor == null) {
        break missingId;
      }

      id = R.id.cl_pollutants;
      ConstraintLayout clPollutants = ViewBindings.findChildViewById(rootView, id);
      if (clPollutants == null) {
        break missingId;
      }

      id = R.id.cl_pollutants_1_parameter;
      ConstraintLayout clPollutants1Parameter = ViewBindings.findChildViewById(rootView, id);
      if (clPollutants1Parameter == null) {
        break missingId;
      }

      id = R.id.cl_pollutants_1_parameter_outdoor;
      ConstraintLayout clPollutants1ParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (clPollutants1ParameterOutdoor == null) {
        break missingId;
      }

      id = R.id.cl_pollutants_2;
      ConstraintLayout clPollutants2 = ViewBindings.findChildViewById(rootView, id);
      if (clPollutants2 == null) {
        break missingId;
      }

      id = R.id.cl_select_video;
      ConstraintLayout clSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (clSelectVideo == null) {
        break missingId;
      }

      // Because the variable is a plain View, any kind of view under divider_pollutant passes this
      // lookup, and only a missing id can fail it.
      id = R.id.divider_pollutant;
      View dividerPollutant = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_1_parameter;
      View dividerPollutant1Parameter = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant1Parameter == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_1_parameter_outdoor;
      View dividerPollutant1ParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant1ParameterOutdoor == null) {
        break missingId;
      }

      id = R.id.divider_pollutant_2;
      View dividerPollutant2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant2 == null) {
        break missingId;
      }

      // A Guideline is found like any other view because it is itself a View in the tree, even
      // though it draws nothing.
      id = R.id.guideline_indoor;
      Guideline guidelineIndoor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIndoor == null) {
        break missingId;
      }

      id = R.id.guideline_indoor_1_parameter;
      Guideline guidelineIndoor1Parameter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIndoor1Parameter == null) {
        break missingId;
      }

      id = R.id.guideline_indoor_1_parameter_outdoor;
      Guideline guidelineIndoor1ParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIndoor1ParameterOutdoor == null) {
        break missingId;
      }

      id = R.id.guideline_outdoor;
      Guideline guidelineOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOutdoor == null) {
        break missingId;
      }

      id = R.id.img_client_logo;
      DynamicSizeImageView imgClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogo == null) {
        break missingId;
      }

      id = R.id.img_powered_by;
      DynamicSizeImageView imgPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (imgPoweredBy == null) {
        break missingId;
      }

      id = R.id.ll_air_quality;
      LinearLayoutCompat llAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (llAirQuality == null) {
        break missingId;
      }

      id = R.id.ll_air_quality_2;
      LinearLayoutCompat llAirQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (llAirQuality2 == null) {
        break missingId;
      }

      id = R.id.ll_placed_at;
      LinearLayoutCompat llPlacedAt = ViewBindings.findChildViewById(rootView, id);
      if (llPlacedAt == null) {
        break missingId;
      }

      id = R.id.ll_placed_at_2;
      LinearLayoutCompat llPlacedAt2 = ViewBindings.findChildViewById(rootView, id);
      if (llPlacedAt2 == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value;
      LinearLayoutCompat llPollutantValue = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value_1_parameter;
      LinearLayoutCompat llPollutantValue1Parameter = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue1Parameter == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value_1_parameter_outdoor;
      LinearLayoutCompat llPollutantValue1ParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue1ParameterOutdoor == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value_2;
      LinearLayoutCompat llPollutantValue2 = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue2 == null) {
        break missingId;
      }

      // If two views in the tree shared this id, the search would return whichever it met first,
      // and only that one would be bound.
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

      id = R.id.txt_add_video;
      DynamicSizeTextView txtAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddVideo == null) {
        break missingId;
      }

      id = R.id.txt_change_video;
      DynamicSizeTextView txtChangeVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeVideo == null) {
        break missingId;
      }

      id = R.id.txt_indoor_outdoor;
      DynamicSizeTextView txtIndoorOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtIndoorOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_indoor_outdoor_2;
      DynamicSizeTextView txtIndoorOutdoor2 = ViewBindings.findChildViewById(rootView, id);
      if (txtIndoorOutdoor2 == null) {
        break missingId;
      }

      id = R.id.txt_indoor_pollutant_a;
      DynamicSizeTextView txtIndoorPollutantA = ViewBindings.findChildViewById(rootView, id);
      if (txtIndoorPollutantA == null) {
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

      id = R.id.txt_placed_at;
      DynamicSizeTextView txtPlacedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacedAt == null) {
        break missingId;
      }

      id = R.id.txt_placed_at_2;
      DynamicSizeTextView txtPlacedAt2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacedAt2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_a_outdoor;
      DynamicSizeTextView txtPollutantAOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantAOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b;
      DynamicSizeTextView txtPollutantB = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantB == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b_outdoor;
      DynamicSizeTextView txtPollutantBOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantBOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b_unit;
      DynamicSizeTextView txtPollutantBUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantBUnit == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b_unit_outdoor;
      DynamicSizeTextView txtPollutantBUnitOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantBUnitOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b_value;
      DynamicSizeTextView txtPollutantBValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantBValue == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_b_value_outdoor;
      DynamicSizeTextView txtPollutantBValueOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantBValueOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_condition;
      DynamicSizeTextView txtPollutantCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantCondition == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_condition_1_parameter;
      DynamicSizeTextView txtPollutantCondition1Parameter = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantCondition1Parameter == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_condition_1_parameter_outdoor;
      DynamicSizeTextView txtPollutantCondition1ParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantCondition1ParameterOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_condition_2;
      DynamicSizeTextView txtPollutantCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantCondition2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit;
      DynamicSizeTextView txtPollutantUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit_1_parameter;
      DynamicSizeTextView txtPollutantUnit1Parameter = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit1Parameter == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit_1_parameter_outdoor;
      DynamicSizeTextView txtPollutantUnit1ParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit1ParameterOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_unit_2;
      DynamicSizeTextView txtPollutantUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantUnit2 == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value;
      DynamicSizeTextView txtPollutantValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value_1_parameter;
      DynamicSizeTextView txtPollutantValue1Parameter = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue1Parameter == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value_1_parameter_outdoor;
      DynamicSizeTextView txtPollutantValue1ParameterOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue1ParameterOutdoor == null) {
        break missingId;
      }

      id = R.id.txt_pollutant_value_2;
      DynamicSizeTextView txtPollutantValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPollutantValue2 == null) {
        break missingId;
      }

      id = R.id.txt_video_will_play_here;
      DynamicSizeTextView txtVideoWillPlayHere = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoWillPlayHere == null) {
        break missingId;
      }

      // This is the final lookup. Getting past this check means all 61 lookups returned views, so
      // the constructor call below receives no nulls.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child lookup has succeeded. A root of
      // any other class therefore throws ClassCastException here rather than the missing-id error.
      // The argument order must match the constructor's parameter order exactly.
      return new ThemeComparison31Binding((ConstraintLayout) rootView, animationPollutant,
          animationPollutantOutdoor, barrierIndoor, barrierOutdoor, clPollutantBIndoor,
          clPollutantBOutdoor, clPollutants, clPollutants1Parameter, clPollutants1ParameterOutdoor,
          clPollutants2, clSelectVideo, dividerPollutant, dividerPollutant1Parameter,
          dividerPollutant1ParameterOutdoor, dividerPollutant2, guidelineIndoor,
          guidelineIndoor1Parameter, guidelineIndoor1ParameterOutdoor, guidelineOutdoor,
          imgClientLogo, imgPoweredBy, llAirQuality, llAirQuality2, llPlacedAt, llPlacedAt2,
          llPollutantValue, llPollutantValue1Parameter, llPollutantValue1ParameterOutdoor,
          llPollutantValue2, recyclerPollutants, recyclerPollutants2, txtAddVideo, txtChangeVideo,
          txtIndoorOutdoor, txtIndoorOutdoor2, txtIndoorPollutantA, txtLastUpdated, txtLastUpdated2,
          txtPlacedAt, txtPlacedAt2, txtPollutantAOutdoor, txtPollutantB, txtPollutantBOutdoor,
          txtPollutantBUnit, txtPollutantBUnitOutdoor, txtPollutantBValue, txtPollutantBValueOutdoor,
          txtPollutantCondition, txtPollutantCondition1Parameter,
          txtPollutantCondition1ParameterOutdoor, txtPollutantCondition2, txtPollutantUnit,
          txtPollutantUnit1Parameter, txtPollutantUnit1ParameterOutdoor, txtPollutantUnit2,
          txtPollutantValue, txtPollutantValue1Parameter, txtPollutantValue1ParameterOutdoor,
          txtPollutantValue2, txtVideoWillPlayHere, videoView);
    }
    // Only a break reaches this point. For example, if the layout has no cl_pollutants view, the
    // six lookups before it succeed and the seventh returns null. id still holds
    // R.id.cl_pollutants, and getResourceName turns it into a name of the form
    // package:id/cl_pollutants.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Its message is the
    // fixed prefix joined by concat to the resource name, so the failing id can be read directly
    // from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
