/*
 * Binds the activity_themes layout, whose root is a ScrollView, to typed fields: a container, a
 * Compose host, a progress bar and seven ViewStub placeholders. Both inflate methods lead into
 * bind, which looks up every required child by id in declaration order and throws on the first one
 * it cannot find. Only when all ten are present does it cast the root and call the private
 * constructor, so a returned binding has no null field. The stub fields hold the ViewStub objects
 * found at bind time, and the binding never refreshes them afterwards.
 */
package com.selmeto.aqitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.aqitv.R;

public final class ActivityThemesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Host for Compose content inside this view-based layout; the binding only finds it and sets no
   * content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each stub field refers to a placeholder view; the binding itself never inflates any of them,
   * so inflating them is left to the caller.
   */
  @NonNull
  public final ViewStub viewStubComparison11;

  @NonNull
  public final ViewStub viewStubComparison31;

  @NonNull
  public final ViewStub viewStubComparisonMax2;

  @NonNull
  public final ViewStub viewStubSingle11;

  @NonNull
  public final ViewStub viewStubSingle13;

  @NonNull
  public final ViewStub viewStubSingle23;

  @NonNull
  public final ViewStub viewStubSingleMax1;

  private ActivityThemesBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ComposeView composeView,
      @NonNull ProgressBar progressBar, @NonNull ViewStub viewStubComparison11,
      @NonNull ViewStub viewStubComparison31, @NonNull ViewStub viewStubComparisonMax2,
      @NonNull ViewStub viewStubSingle11, @NonNull ViewStub viewStubSingle13,
      @NonNull ViewStub viewStubSingle23, @NonNull ViewStub viewStubSingleMax1) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.viewStubComparison11 = viewStubComparison11;
    this.viewStubComparison31 = viewStubComparison31;
    this.viewStubComparisonMax2 = viewStubComparisonMax2;
    this.viewStubSingle11 = viewStubSingle11;
    this.viewStubSingle13 = viewStubSingle13;
    this.viewStubSingle23 = viewStubSingle23;
    this.viewStubSingleMax1 = viewStubSingleMax1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false still lets parent supply layout params; the root is
    // attached manually below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets any failed lookup jump past the constructor to the error path with id still
    // set to that lookup's resource; for example, with view_stub_single_1_3 missing, the message
    // carries that name and the two stubs after it are never searched.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_stub_comparison_1_1;
      ViewStub viewStubComparison11 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubComparison11 == null) {
        break missingId;
      }

      id = R.id.view_stub_comparison_3_1;
      ViewStub viewStubComparison31 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubComparison31 == null) {
        break missingId;
      }

      id = R.id.view_stub_comparison_max_2;
      ViewStub viewStubComparisonMax2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubComparisonMax2 == null) {
        break missingId;
      }

      id = R.id.view_stub_single_1_1;
      ViewStub viewStubSingle11 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSingle11 == null) {
        break missingId;
      }

      id = R.id.view_stub_single_1_3;
      ViewStub viewStubSingle13 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSingle13 == null) {
        break missingId;
      }

      id = R.id.view_stub_single_2_3;
      ViewStub viewStubSingle23 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSingle23 == null) {
        break missingId;
      }

      id = R.id.view_stub_single_max_1;
      ViewStub viewStubSingleMax1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSingleMax1 == null) {
        break missingId;
      }

      // The ScrollView cast runs after all ten lookups, so a layout missing a child fails with the
      // NullPointerException below rather than a ClassCastException.
      return new ActivityThemesBinding((ScrollView) rootView, clContainer, composeView, progressBar,
          viewStubComparison11, viewStubComparison31, viewStubComparisonMax2, viewStubSingle11,
          viewStubSingle13, viewStubSingle23, viewStubSingleMax1);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
