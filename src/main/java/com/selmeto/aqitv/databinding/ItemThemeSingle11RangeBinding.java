/*
 * Binds the item_theme_single_1_1_range layout. inflate builds the view tree and passes its root
 * to bind. bind finds the two inner ConstraintLayouts and the condition, max and min texts by id
 * and wraps them together with the root. Unlike the other bindings here, no public field aliases
 * the root, so the root is cast only when the object is built.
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

public final class ItemThemeSingle11RangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private and separate from the children bound by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRangeLine;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final DynamicSizeTextView txtCondition;

  @NonNull
  public final DynamicSizeTextView txtMax;

  @NonNull
  public final DynamicSizeTextView txtMin;

  private ItemThemeSingle11RangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRangeLine, @NonNull ConstraintLayout clText,
      @NonNull DynamicSizeTextView txtCondition, @NonNull DynamicSizeTextView txtMax,
      @NonNull DynamicSizeTextView txtMin) {
    this.rootView = rootView;
    this.clRangeLine = clRangeLine;
    this.clText = clText;
    this.txtCondition = txtCondition;
    this.txtMax = txtMax;
    this.txtMin = txtMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSingle11RangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSingle11RangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is this layout's root, not the parent. The
    // flag is applied by hand below, which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_theme_single_1_1_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSingle11RangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first id that finds no view is left in id, and the break
    // skips straight to the exception.
    missingId: {
      id = R.id.cl_range_line;
      ConstraintLayout clRangeLine = ViewBindings.findChildViewById(rootView, id);
      if (clRangeLine == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      DynamicSizeTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_max;
      DynamicSizeTextView txtMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMax == null) {
        break missingId;
      }

      id = R.id.txt_min;
      DynamicSizeTextView txtMin = ViewBindings.findChildViewById(rootView, id);
      if (txtMin == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemThemeSingle11RangeBinding((ConstraintLayout) rootView, clRangeLine, clText,
          txtCondition, txtMax, txtMin);
    }
    // Example: if txt_max is missing, id holds R.id.txt_max, the message ends with its resource
    // name, and txt_min is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
