/*
 * Binds the item_theme_single_2_3_parameter layout, whose root is a LinearLayoutCompat. inflate
 * builds the tree and hands the root to bind. bind finds eight named children by id and aliases
 * the root as llContainer before calling the private constructor. Both the Lottie animation view
 * and the image view for the pollutant are required, so the layout must contain each of them, and
 * the first one missing stops binding with a NullPointerException.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

public final class ItemThemeSingle23ParameterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; llContainer refers to the same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Required: bind throws if no child carries the animation_pollutant id.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView animationPollutant;

  @NonNull
  public final DynamicSizeImageView imgPollutant;

  /**
   * Set from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llPollutantName;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final DynamicSizeTextView txtPollutantCondition;

  @NonNull
  public final DynamicSizeTextView txtPollutantName;

  @NonNull
  public final DynamicSizeTextView txtPollutantUnit;

  @NonNull
  public final DynamicSizeTextView txtPollutantValue;

  /**
   * Private constructor; bind is the only way in, and it passes only non-null views.
   */
  private ItemThemeSingle23ParameterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DynamicSizeLottieAnimationView animationPollutant,
      @NonNull DynamicSizeImageView imgPollutant, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llPollutantName,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull DynamicSizeTextView txtPollutantCondition,
      @NonNull DynamicSizeTextView txtPollutantName,
      @NonNull DynamicSizeTextView txtPollutantUnit,
      @NonNull DynamicSizeTextView txtPollutantValue) {
    this.rootView = rootView;
    this.animationPollutant = animationPollutant;
    this.imgPollutant = imgPollutant;
    this.llContainer = llContainer;
    this.llPollutantName = llPollutantName;
    this.progressIndicator = progressIndicator;
    this.txtPollutantCondition = txtPollutantCondition;
    this.txtPollutantName = txtPollutantName;
    this.txtPollutantUnit = txtPollutantUnit;
    this.txtPollutantValue = txtPollutantValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSingle23ParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSingle23ParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so inflate returns the layout root. Attaching happens afterwards
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_theme_single_2_3_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSingle23ParameterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when one returns null the break leaves id naming that view;
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.animation_pollutant;
      DynamicSizeLottieAnimationView animationPollutant = ViewBindings.findChildViewById(rootView, id);
      if (animationPollutant == null) {
        break missingId;
      }

      id = R.id.img_pollutant;
      DynamicSizeImageView imgPollutant = ViewBindings.findChildViewById(rootView, id);
      if (imgPollutant == null) {
        break missingId;
      }

      // The root cast comes after two lookups, so a missing animation_pollutant or img_pollutant
      // is reported before a wrong root type would raise ClassCastException.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.ll_pollutant_name;
      LinearLayoutCompat llPollutantName = ViewBindings.findChildViewById(rootView, id);
      if (llPollutantName == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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

      // rootView is cast again here; it is the same object already held in llContainer.
      return new ItemThemeSingle23ParameterBinding((LinearLayoutCompat) rootView,
          animationPollutant, imgPollutant, llContainer, llPollutantName, progressIndicator,
          txtPollutantCondition, txtPollutantName, txtPollutantUnit, txtPollutantValue);
    }
    // Example: if txt_pollutant_condition is absent, the four lookups before it succeed, id is
    // left at R.id.txt_pollutant_condition, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
