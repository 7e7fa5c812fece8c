/*
 * Binds the theme_single_1_3 layout to nineteen typed view references under a ConstraintLayout
 * root, including a Lottie animation view, a Guideline, two image views, nine DynamicSizeTextViews
 * and a VideoView. A caller either inflates the layout through one of the two inflate methods,
 * which end in bind, or hands an existing root straight to bind. bind searches beneath the root
 * for each id in a fixed sequence and creates the object only if every search succeeds. The first
 * id that comes back empty is turned into its resource name and thrown. Once built, the object's
 * references never change.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

/**
 * Only bind can create an instance, because the constructor is private; every field refers to a
 * view inside the one tree that bind searched.
 */
public final class ThemeSingle13Binding implements ViewBinding {
  /**
   * The same view that was passed to bind, held as ConstraintLayout after the cast there and
   * handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and is assigned once from a successful lookup, so
   * code using the binding never sees null in it.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutant;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clSelectVideo;

  @NonNull
  public final View dividerPollutant;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and is not drawn itself;
   * it is still a View, so bind finds it by id like the rest.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final DynamicSizeImageView imgClientLogo;

  @NonNull
  public final DynamicSizeImageView imgPoweredBy;

  @NonNull
  public final LinearLayoutCompat llDeviceName;

  @NonNull
  public final LinearLayoutCompat llPollutantValue;

  @NonNull
  public final DynamicSizeTextView txtAddVideo;

  @NonNull
  public final DynamicSizeTextView txtAirQualityIndex;

  @NonNull
  public final DynamicSizeTextView txtChangeVideo;

  @NonNull
  public final DynamicSizeTextView txtDeviceName;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  @NonNull
  public final DynamicSizeTextView txtVideoWillPlayHere;

  /**
   * The binding only holds this reference; it starts, stops and loads nothing in the VideoView.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Stores the views bind found, without validating them again. Nine parameters share the
   * DynamicSizeTextView type and two each share ConstraintLayout, DynamicSizeImageView and
   * LinearLayoutCompat, so the order here and in the call in bind must be kept in step by hand.
   */
  private ThemeSingle13Binding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicSizeLottieAnimationView animationPollutant,
      @NonNull ConstraintLayout clDeviceName, @NonNull ConstraintLayout clSelectVideo,
      @NonNull View dividerPollutant, @NonNull Guideline guidelineMiddle,
      @NonNull DynamicSizeImageView imgClientLogo, @NonNull DynamicSizeImageView imgPoweredBy,
      @NonNull LinearLayoutCompat llDeviceName, @NonNull LinearLayoutCompat llPollutantValue,
      @NonNull DynamicSizeTextView txtAddVideo, @NonNull DynamicSizeTextView txtAirQualityIndex,
      @NonNull DynamicSizeTextView txtChangeVideo, @NonNull DynamicSizeTextView txtDeviceName,
      @NonNull DynamicSizeTextView txtLastUpdated,
      @NonNull DynamicSizeTextView txtPollutantCondition,
      @NonNull DynamicSizeTextView txtPollutantUnit, @NonNull DynamicSizeTextView txtPollutantValue,
      @NonNull DynamicSizeTextView txtVideoWillPlayHere, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.animationPollutant = animationPollutant;
    this.clDeviceName = clDeviceName;
    this.clSelectVideo = clSelectVideo;
    this.dividerPollutant = dividerPollutant;
    this.guidelineMiddle = guidelineMiddle;
    this.imgClientLogo = imgClientLogo;
    this.imgPoweredBy = imgPoweredBy;
    this.llDeviceName = llDeviceName;
    this.llPollutantValue = llPollutantValue;
    this.txtAddVideo = txtAddVideo;
    this.txtAirQualityIndex = txtAirQualityIndex;
    this.txtChangeVideo = txtChangeVideo;
    this.txtDeviceName = txtDeviceName;
    this.txtLastUpdated = txtLastUpdated;
    this.txtPollutantCondition = txtPollutantCondition;
    this.txtPollutantUnit = txtPollutantUnit;
    this.txtPollutantValue = txtPollutantValue;
    this.txtVideoWillPlayHere = txtVideoWillPlayHere;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, never the parent passed to inflate; the root is in no hierarchy
    // unless attachToParent was true or the caller adds it.
    return rootView;
  }

  @NonNull
  public static ThemeSingle13Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a parent while it is
    // inflated, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSingle13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the layout root rather than the parent, while a
    // non-null parent still lets it build matching layout parameters for that root.
    View root = inflater.inflate(R.layout.theme_single_1_3, parent, false);
    if (attachToParent) {
      // The root is attached here instead of by the inflater. A true attachToParent needs a
      // non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Because attaching comes first, a failed lookup in bind throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ThemeSingle13Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each check assigns id before searching, so on a break id holds the view that failed. With
    // both cl_select_video and video_view absent, cl_select_video is checked earlier and is the
    // one reported.
    missingId: {
      id = R.id.animation_pollutant;
      // The generic return is checked against the declared type at this assignment, so a view with
      // this id but of a different class throws ClassCastException instead of reaching the
      // missing-view message.
      DynamicSizeLottieAnimationView animationPollutant = ViewBindings.findChildViewById(rootView, id);
      if (animationPollutant == null) {
        break missingId;
      }

      id = R.id.cl_device_name;
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_select_video;
      ConstraintLayout clSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (clSelectVideo == null) {
        break missingId;
      }

      id = R.id.divider_pollutant;
      // Typed as plain View, so a view of any class carrying this id is accepted.
      View dividerPollutant = ViewBindings.findChildViewById(rootView, id);
      if (dividerPollutant == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      // Any view with this id must be a Guideline, or the assignment fails with
      // ClassCastException.
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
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

      id = R.id.ll_device_name;
      LinearLayoutCompat llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_pollutant_value;
      LinearLayoutCompat llPollutantValue = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantValue == null) {
        break missingId;
      }

      id = R.id.txt_add_video;
      DynamicSizeTextView txtAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddVideo == null) {
        break missingId;
      }

      id = R.id.txt_air_quality_index;
      DynamicSizeTextView txtAirQualityIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQualityIndex == null) {
        break missingId;
      }

      id = R.id.txt_change_video;
      DynamicSizeTextView txtChangeVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeVideo == null) {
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

      id = R.id.txt_video_will_play_here;
      DynamicSizeTextView txtVideoWillPlayHere = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoWillPlayHere == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Last lookup in the sequence: a missing video_view is reported only when every earlier id
      // was found.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only this path leaves bind without an exception. The cast requires the root to be a
      // ConstraintLayout; a root of any other class throws ClassCastException here, after all
      // nineteen lookups passed.
      return new ThemeSingle13Binding((ConstraintLayout) rootView, animationPollutant,
          clDeviceName, clSelectVideo, dividerPollutant, guidelineMiddle, imgClientLogo,
          imgPoweredBy, llDeviceName, llPollutantValue, txtAddVideo, txtAirQualityIndex,
          txtChangeVideo, txtDeviceName, txtLastUpdated, txtPollutantCondition, txtPollutantUnit,
          txtPollutantValue, txtVideoWillPlayHere, videoView);
    }
    // For example, a missing txt_add_video produces "Missing required view with ID:
    // com.selmeto.aqitv:id/txt_add_video".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, which reaches callers of either inflate method
    // without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
