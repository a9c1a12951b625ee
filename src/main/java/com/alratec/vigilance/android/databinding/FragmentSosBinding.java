/*
 * Gives typed access to the views of the fragment_sos layout, either by inflating it or by
 * wrapping a tree that was inflated elsewhere. Both inflate overloads end in bind. bind looks up
 * each required child by ID, stops at the first one that is absent, and hands the full set to the
 * private constructor, so a built instance never holds a null view. The root must be a
 * ConstraintLayout; it is stored as the binding root and is also exposed as placeholder.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding's views never change after it is created.
 */
public final class FragmentSosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView imageView;

  @NonNull
  public final ImageView imgEmit1;

  @NonNull
  public final ImageView imgEmit2;

  @NonNull
  public final ImageView imgEmit3;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  /**
   * This is the same object as the root view: bind assigns the cast root here instead of looking
   * up a child, so anything done to placeholder also affects the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout placeholder;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final ImageView tvSec;

  @NonNull
  public final TextView tvSecondsCount;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, because bind has
   * already rejected any null.
   */
  private FragmentSosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView imageView, @NonNull ImageView imgEmit1,
      @NonNull ImageView imgEmit2, @NonNull ImageView imgEmit3,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull ConstraintLayout placeholder,
      @NonNull ConstraintLayout progressBar, @NonNull TextView textView36,
      @NonNull TextView textView38, @NonNull ImageView tvSec, @NonNull TextView tvSecondsCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.imgEmit1 = imgEmit1;
    this.imgEmit2 = imgEmit2;
    this.imgEmit3 = imgEmit3;
    this.pbServiceRequest = pbServiceRequest;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.tvSec = tvSec;
    this.tvSecondsCount = tvSecondsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the same object as placeholder.
    return rootView;
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML have no container to be
    // built against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is done separately below; calling with attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // to the error below.
    int id;
    // id always holds the last ID tried, so after a break it names exactly the view that was
    // missing. When several views are absent, the order of these lookups decides which one is
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      TextView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_emit1;
      ImageView imgEmit1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEmit1 == null) {
        break missingId;
      }

      id = R.id.img_emit2;
      ImageView imgEmit2 = ViewBindings.findChildViewById(rootView, id);
      if (imgEmit2 == null) {
        break missingId;
      }

      id = R.id.img_emit3;
      ImageView imgEmit3 = ViewBindings.findChildViewById(rootView, id);
      if (imgEmit3 == null) {
        break missingId;
      }

      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      // The root itself is used here rather than a child lookup. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining views are
      // checked.
      ConstraintLayout placeholder = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      ImageView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tvSecondsCount;
      TextView tvSecondsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsCount == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null.
      return new FragmentSosBinding((ConstraintLayout) rootView, btnCancel, guideline, guideline1,
          guideline2, guideline3, imageView, imgEmit1, imgEmit2, imgEmit3, pbServiceRequest,
          placeholder, progressBar, textView36, textView38, tvSec, tvSecondsCount);
    }
    // Example: if no view has R.id.guideline1, id still equals that constant, and getResourceName
    // gives a name of the form package:id/guideline1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
