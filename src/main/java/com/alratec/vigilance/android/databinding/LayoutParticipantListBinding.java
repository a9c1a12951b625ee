/*
 * Holds typed references to the views of the layout_participant_list layout: a text item, two
 * icons and a divider view under a ConstraintLayout root. inflate creates the tree without
 * attaching it, attaches it by hand when asked, and then calls bind. bind uses the root itself as
 * clSelectText and finds the four children by ID. It stops at the first missing child and throws a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutParticipantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout clSelectText;

  @NonNull
  public final ImageView ivAudioList;

  @NonNull
  public final ImageView ivVideoList;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View viewLine;

  private LayoutParticipantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectText, @NonNull ImageView ivAudioList,
      @NonNull ImageView ivVideoList, @NonNull TextView tvItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clSelectText = clSelectText;
    this.ivAudioList = ivAudioList;
    this.ivVideoList = ivVideoList;
    this.tvItem = tvItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_participant_list, parent, false);
    // A null parent together with a true flag throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParticipantListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to one shared error path, with id holding the
    // ID that was searched for last.
    missingId: {
      // The cast fails with ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout clSelectText = (ConstraintLayout) rootView;

      id = R.id.iv_audio_list;
      ImageView ivAudioList = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioList == null) {
        break missingId;
      }

      id = R.id.iv_video_list;
      ImageView ivVideoList = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoList == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as a plain View, so any widget type with this ID is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The same root object fills both rootView and clSelectText.
      return new LayoutParticipantListBinding((ConstraintLayout) rootView, clSelectText,
          ivAudioList, ivVideoList, tvItem, viewLine);
    }
    // Turns the missing numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
