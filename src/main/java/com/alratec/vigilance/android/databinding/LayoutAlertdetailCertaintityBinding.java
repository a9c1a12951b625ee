/*
 * Binds the layout_alertdetail_certaintity layout to typed view references. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up eight TextView children by
 * id and passes them, with the root, to the private constructor. A binding object exists only when
 * every lookup succeeds, so none of its fields is null once it is built. Callers can call inflate,
 * or call bind on a tree they inflated themselves; either way the root must be a LinearLayout.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutAlertdetailCertaintityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleCategory;

  @NonNull
  public final TextView titleCertainity;

  @NonNull
  public final TextView titleSeverity;

  @NonNull
  public final TextView titleUrgency;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCertainity;

  @NonNull
  public final TextView tvSeverity;

  @NonNull
  public final TextView tvUrgency;

  /**
   * Only bind calls this, after all eight lookups have returned views, and it passes them in this
   * exact parameter order.
   */
  private LayoutAlertdetailCertaintityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleCategory, @NonNull TextView titleCertainity,
      @NonNull TextView titleSeverity, @NonNull TextView titleUrgency,
      @NonNull TextView tvCategory, @NonNull TextView tvCertainity, @NonNull TextView tvSeverity,
      @NonNull TextView tvUrgency) {
    this.rootView = rootView;
    this.titleCategory = titleCategory;
    this.titleCertainity = titleCertainity;
    this.titleSeverity = titleSeverity;
    this.titleUrgency = titleUrgency;
    this.tvCategory = tvCategory;
    this.tvCertainity = tvCertainity;
    this.tvSeverity = tvSeverity;
    this.tvUrgency = tvUrgency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertdetailCertaintityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and the inflater gives it no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdetailCertaintityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the addView call below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_alertdetail_certaintity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdetailCertaintityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.title_category;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      id = R.id.title_certainity;
      TextView titleCertainity = ViewBindings.findChildViewById(rootView, id);
      if (titleCertainity == null) {
        break missingId;
      }

      id = R.id.title_severity;
      TextView titleSeverity = ViewBindings.findChildViewById(rootView, id);
      if (titleSeverity == null) {
        break missingId;
      }

      id = R.id.title_urgency;
      TextView titleUrgency = ViewBindings.findChildViewById(rootView, id);
      if (titleUrgency == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_certainity;
      TextView tvCertainity = ViewBindings.findChildViewById(rootView, id);
      if (tvCertainity == null) {
        break missingId;
      }

      id = R.id.tv_severity;
      TextView tvSeverity = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.tv_urgency;
      TextView tvUrgency = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgency == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutAlertdetailCertaintityBinding((LinearLayout) rootView, titleCategory,
          titleCertainity, titleSeverity, titleUrgency, tvCategory, tvCertainity, tvSeverity,
          tvUrgency);
    }
    // For example, if title_severity and tv_urgency are both missing, the break happens at
    // title_severity, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
