/*
 * Binds the dialog_premium_expired layout, a ConstraintLayout with a header container and two text
 * views, to typed fields. The inflate methods create the view tree and pass its root to bind. bind
 * looks up the three children by id in order and throws naming the first one missing; otherwise it
 * builds a binding whose fields are final and non-null.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.aqitv.R;

public final class DialogPremiumExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatTextView txtOkay;

  @NonNull
  public final AppCompatTextView txtPremiumExpiredSummary;

  private DialogPremiumExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatTextView txtOkay,
      @NonNull AppCompatTextView txtPremiumExpiredSummary) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.txtOkay = txtOkay;
    this.txtPremiumExpiredSummary = txtPremiumExpiredSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards only when asked; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_premium_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id identifies the missing view; for
    // example, if txt_okay is absent the exception names it and txt_premium_expired_summary is
    // never looked up.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.txt_okay;
      AppCompatTextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txt_premium_expired_summary;
      AppCompatTextView txtPremiumExpiredSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumExpiredSummary == null) {
        break missingId;
      }

      // The cast happens only after all three children are found, so a wrong root type raises
      // ClassCastException only for a layout that is otherwise complete.
      return new DialogPremiumExpiredBinding((ConstraintLayout) rootView, clHeader, txtOkay,
          txtPremiumExpiredSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
