/*
 * Binds the views of the activity_qrscan layout to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated root straight to bind. bind looks up the
 * seven required children by id in a fixed order. Only when all of them are found does it build
 * the instance through the private constructor; otherwise it throws, naming the first missing id.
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

import com.selmeto.aqitv.R;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView;
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView;

public final class ActivityQrscanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DynamicSizeImageView imgAqiLogo;

  @NonNull
  public final DynamicSizeImageView imgQrCode;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final DynamicSizeTextView txtGetDataInYourTv;

  @NonNull
  public final DynamicSizeTextView txtScanTheQrCode;

  private ActivityQrscanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQrCode, @NonNull Guideline guideline,
      @NonNull DynamicSizeImageView imgAqiLogo, @NonNull DynamicSizeImageView imgQrCode,
      @NonNull LinearLayoutCompat llProgress, @NonNull DynamicSizeTextView txtGetDataInYourTv,
      @NonNull DynamicSizeTextView txtScanTheQrCode) {
    this.rootView = rootView;
    this.clQrCode = clQrCode;
    this.guideline = guideline;
    this.imgAqiLogo = imgAqiLogo;
    this.imgQrCode = imgQrCode;
    this.llProgress = llProgress;
    this.txtGetDataInYourTv = txtGetDataInYourTv;
    this.txtScanTheQrCode = txtScanTheQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater still uses parent to build layout
    // params but the next step adds the root; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if img_qr_code is absent, id holds that value when the break runs, so the message
    // names it and the views after it are never checked.
    missingId: {
      id = R.id.cl_qr_code;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_aqi_logo;
      DynamicSizeImageView imgAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiLogo == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      DynamicSizeImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.txt_get_data_in_your_tv;
      DynamicSizeTextView txtGetDataInYourTv = ViewBindings.findChildViewById(rootView, id);
      if (txtGetDataInYourTv == null) {
        break missingId;
      }

      id = R.id.txt_scan_the_qr_code;
      DynamicSizeTextView txtScanTheQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtScanTheQrCode == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeds, so a missing child is reported
      // before a root of the wrong type would raise a ClassCastException.
      return new ActivityQrscanBinding((ConstraintLayout) rootView, clQrCode, guideline, imgAqiLogo,
          imgQrCode, llProgress, txtGetDataInYourTv, txtScanTheQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
