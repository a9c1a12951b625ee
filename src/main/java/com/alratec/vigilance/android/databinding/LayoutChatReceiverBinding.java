/*
 * Binds the layout_chat_receiver layout, rooted in a LinearLayout, to a nested LinearLayout and
 * three TextViews. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves the four children in order and throws NullPointerException naming the first one that is
 * absent. A returned binding therefore holds four non-null views plus the root.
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

public final class LayoutChatReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clReceiver;

  @NonNull
  public final TextView tvChatReceiverAuthor;

  @NonNull
  public final TextView tvChatReceiverText;

  @NonNull
  public final TextView tvChatReceiverTime;

  private LayoutChatReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clReceiver, @NonNull TextView tvChatReceiverAuthor,
      @NonNull TextView tvChatReceiverText, @NonNull TextView tvChatReceiverTime) {
    this.rootView = rootView;
    this.clReceiver = clReceiver;
    this.tvChatReceiverAuthor = tvChatReceiverAuthor;
    this.tvChatReceiverText = tvChatReceiverText;
    this.tvChatReceiverTime = tvChatReceiverTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root, which is distinct from clReceiver: that field is a child found by
    // id.
    return rootView;
  }

  @NonNull
  public static LayoutChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are ignored and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_chat_receiver, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatReceiverBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // cl_receiver has to sit on a descendant rather than on the root element, because
      // findChildViewById searches only below rootView.
      id = R.id.cl_receiver;
      LinearLayout clReceiver = ViewBindings.findChildViewById(rootView, id);
      if (clReceiver == null) {
        break missingId;
      }

      id = R.id.tv_chat_receiver_author;
      TextView tvChatReceiverAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReceiverAuthor == null) {
        break missingId;
      }

      id = R.id.tv_chat_receiver_text;
      TextView tvChatReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReceiverText == null) {
        break missingId;
      }

      id = R.id.tv_chat_receiver_time;
      TextView tvChatReceiverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReceiverTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new LayoutChatReceiverBinding((LinearLayout) rootView, clReceiver, tvChatReceiverAuthor,
          tvChatReceiverText, tvChatReceiverTime);
    }
    // id is the child that was just found missing; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
