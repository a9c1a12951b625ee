/*
 * Keeps typed references to the three views of fragment_deactivate_sos: its button, progress
 * overlay and date text. bind finds them by id in that order and throws on the first that is
 * missing. inflate produces the view tree without attaching it and delegates to bind.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * View binding for fragment_deactivate_sos (DeactivateSOSFragment).
 */
public final class FragmentDeactivateSosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeactivatealarm;

  /**
   * A ConstraintLayout, not a progress widget; the lookup below must find that class under
   * progress_bar.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView tvDate;

  private FragmentDeactivateSosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeactivatealarm, @NonNull ConstraintLayout progressBar,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnDeactivatealarm = btnDeactivatealarm;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivateSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view, which bind expects; attaching, if asked for,
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_deactivate_sos, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivateSosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks out of this block with id naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_deactivatealarm;
      AppCompatButton btnDeactivatealarm = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivatealarm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Only reached once all three views exist; the root is cast to ConstraintLayout without a
      // check.
      return new FragmentDeactivateSosBinding((ConstraintLayout) rootView, btnDeactivatealarm,
          progressBar, tvDate);
    }
    // getResourceName gives the full name, for example package:id/tv_date when that view is the
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
