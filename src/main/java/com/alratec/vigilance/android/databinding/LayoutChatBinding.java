/*
 * Binds the layout_chat layout to 31 typed fields: a LinearLayout row whose views are named for a
 * sender side and a receiver side, each with text, image and media parts, plus date-divider views.
 * inflate creates the tree and passes it to bind. bind looks up 30 children by ID in a fixed order
 * and stops at the first absent one with a NullPointerException that names it. Otherwise bind
 * builds the holder. Because every lookup is required, the layout must contain the views for both
 * sides together.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alratec.vigilance.android.R;

public final class LayoutChatBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; getRoot returns it, and llMessage refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First in the lookup order, so a layout missing it reports cl_message_date whatever else is
   * also absent.
   */
  @NonNull
  public final ConstraintLayout clMessageDate;

  @NonNull
  public final ConstraintLayout clProgressBarReceiver;

  @NonNull
  public final ConstraintLayout clProgressBarSender;

  /**
   * clReceiver and clSender are LinearLayouts, unlike the other cl fields. bind casts them that
   * way, so the layout must declare them as LinearLayout or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clReceiver;

  @NonNull
  public final LinearLayout clSender;

  @NonNull
  public final FrameLayout flReceiverImage;

  @NonNull
  public final FrameLayout flSenderImage;

  @NonNull
  public final ImageView ivMsgStatus;

  /**
   * ShapeableImageView comes from Material Components. The layout must use that class or a
   * subclass for both image IDs, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivReceiverImage;

  @NonNull
  public final ShapeableImageView ivSenderImage;

  @NonNull
  public final LinearLayout llDeleteChat;

  /**
   * Not a child: bind stores the root itself here, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llReceiverMedia;

  @NonNull
  public final LinearLayout llSenderMedia;

  @NonNull
  public final TextView tvChatDate;

  @NonNull
  public final TextView tvChatReceiverAuthor;

  @NonNull
  public final TextView tvChatReceiverText;

  @NonNull
  public final TextView tvChatReceiverTime;

  @NonNull
  public final TextView tvChatSenderText;

  @NonNull
  public final TextView tvChatSenderTime;

  @NonNull
  public final TextView tvReceiverDownload;

  @NonNull
  public final TextView tvReceiverImageAuthor;

  @NonNull
  public final TextView tvReceiverImageTime;

  @NonNull
  public final TextView tvReceiverMediaName;

  @NonNull
  public final TextView tvReceiverMediaSize;

  @NonNull
  public final TextView tvSenderDownload;

  @NonNull
  public final TextView tvSenderImageTime;

  @NonNull
  public final TextView tvSenderMediaName;

  @NonNull
  public final TextView tvSenderMediaSize;

  /**
   * Typed only as View, so bind does not cast these two and any view class in the layout is
   * accepted.
   */
  @NonNull
  public final View viewDateEnd;

  @NonNull
  public final View viewDateStart;

  private LayoutChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMessageDate, @NonNull ConstraintLayout clProgressBarReceiver,
      @NonNull ConstraintLayout clProgressBarSender, @NonNull LinearLayout clReceiver,
      @NonNull LinearLayout clSender, @NonNull FrameLayout flReceiverImage,
      @NonNull FrameLayout flSenderImage, @NonNull ImageView ivMsgStatus,
      @NonNull ShapeableImageView ivReceiverImage, @NonNull ShapeableImageView ivSenderImage,
      @NonNull LinearLayout llDeleteChat, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llReceiverMedia, @NonNull LinearLayout llSenderMedia,
      @NonNull TextView tvChatDate, @NonNull TextView tvChatReceiverAuthor,
      @NonNull TextView tvChatReceiverText, @NonNull TextView tvChatReceiverTime,
      @NonNull TextView tvChatSenderText, @NonNull TextView tvChatSenderTime,
      @NonNull TextView tvReceiverDownload, @NonNull TextView tvReceiverImageAuthor,
      @NonNull TextView tvReceiverImageTime, @NonNull TextView tvReceiverMediaName,
      @NonNull TextView tvReceiverMediaSize, @NonNull TextView tvSenderDownload,
      @NonNull TextView tvSenderImageTime, @NonNull TextView tvSenderMediaName,
      @NonNull TextView tvSenderMediaSize, @NonNull View viewDateEnd,
      @NonNull View viewDateStart) {
    this.rootView = rootView;
    this.clMessageDate = clMessageDate;
    this.clProgressBarReceiver = clProgressBarReceiver;
    this.clProgressBarSender = clProgressBarSender;
    this.clReceiver = clReceiver;
    this.clSender = clSender;
    this.flReceiverImage = flReceiverImage;
    this.flSenderImage = flSenderImage;
    this.ivMsgStatus = ivMsgStatus;
    this.ivReceiverImage = ivReceiverImage;
    this.ivSenderImage = ivSenderImage;
    this.llDeleteChat = llDeleteChat;
    this.llMessage = llMessage;
    this.llReceiverMedia = llReceiverMedia;
    this.llSenderMedia = llSenderMedia;
    this.tvChatDate = tvChatDate;
    this.tvChatReceiverAuthor = tvChatReceiverAuthor;
    this.tvChatReceiverText = tvChatReceiverText;
    this.tvChatReceiverTime = tvChatReceiverTime;
    this.tvChatSenderText = tvChatSenderText;
    this.tvChatSenderTime = tvChatSenderTime;
    this.tvReceiverDownload = tvReceiverDownload;
    this.tvReceiverImageAuthor = tvReceiverImageAuthor;
    this.tvReceiverImageTime = tvReceiverImageTime;
    this.tvReceiverMediaName = tvReceiverMediaName;
    this.tvReceiverMediaSize = tvReceiverMediaSize;
    this.tvSenderDownload = tvSenderDownload;
    this.tvSenderImageTime = tvSenderImageTime;
    this.tvSenderMediaName = tvSenderMediaName;
    this.tvSenderMediaSize = tvSenderMediaSize;
    this.viewDateEnd = viewDateEnd;
    this.viewDateStart = viewDateStart;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and no attachment, so no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the row itself rather than the parent.
    // When attachToParent is true the row is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break; it always holds the last ID
    // tried.
    int id;
    // Any failed lookup breaks out to the throw below. Because id is assigned before each lookup,
    // it still names the view that was not found.
    missingId: {
      id = R.id.cl_message_date;
      // Each cast assumes the view found under the ID has the declared class. A mismatch throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clMessageDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMessageDate == null) {
        break missingId;
      }

      id = R.id.cl_progress_bar_receiver;
      ConstraintLayout clProgressBarReceiver = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProgressBarReceiver == null) {
        break missingId;
      }

      id = R.id.cl_progress_bar_sender;
      ConstraintLayout clProgressBarSender = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProgressBarSender == null) {
        break missingId;
      }

      id = R.id.cl_receiver;
      LinearLayout clReceiver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReceiver == null) {
        break missingId;
      }

      id = R.id.cl_sender;
      LinearLayout clSender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSender == null) {
        break missingId;
      }

      id = R.id.fl_receiver_image;
      FrameLayout flReceiverImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flReceiverImage == null) {
        break missingId;
      }

      id = R.id.fl_sender_image;
      FrameLayout flSenderImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSenderImage == null) {
        break missingId;
      }

      id = R.id.iv_msg_status;
      ImageView ivMsgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_receiver_image;
      ShapeableImageView ivReceiverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverImage == null) {
        break missingId;
      }

      id = R.id.iv_sender_image;
      ShapeableImageView ivSenderImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSenderImage == null) {
        break missingId;
      }

      id = R.id.ll_delete_chat;
      LinearLayout llDeleteChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeleteChat == null) {
        break missingId;
      }

      // The root is taken as llMessage without a lookup, so this step can never be the reported
      // missing view. If the root is not a LinearLayout, this cast fails here, after the first
      // eleven lookups.
      LinearLayout llMessage = (LinearLayout) rootView;

      id = R.id.ll_receiver_media;
      LinearLayout llReceiverMedia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReceiverMedia == null) {
        break missingId;
      }

      id = R.id.ll_sender_media;
      LinearLayout llSenderMedia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSenderMedia == null) {
        break missingId;
      }

      id = R.id.tv_chat_date;
      TextView tvChatDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatDate == null) {
        break missingId;
      }

      id = R.id.tv_chat_receiver_author;
      TextView tvChatReceiverAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatReceiverAuthor == null) {
        break missingId;
      }

      id = R.id.tv_chat_receiver_text;
      TextView tvChatReceiverText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatReceiverText == null) {
        break missingId;
      }

      id = R.id.tv_chat_receiver_time;
      TextView tvChatReceiverTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatReceiverTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_sender_text;
      TextView tvChatSenderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatSenderText == null) {
        break missingId;
      }

      id = R.id.tv_chat_sender_time;
      TextView tvChatSenderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatSenderTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver_download;
      TextView tvReceiverDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDownload == null) {
        break missingId;
      }

      id = R.id.tv_receiver_image_author;
      TextView tvReceiverImageAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverImageAuthor == null) {
        break missingId;
      }

      id = R.id.tv_receiver_image_time;
      TextView tvReceiverImageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverImageTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver_media_name;
      TextView tvReceiverMediaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMediaName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_media_size;
      TextView tvReceiverMediaSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMediaSize == null) {
        break missingId;
      }

      id = R.id.tv_sender_download;
      TextView tvSenderDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderDownload == null) {
        break missingId;
      }

      id = R.id.tv_sender_image_time;
      TextView tvSenderImageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderImageTime == null) {
        break missingId;
      }

      id = R.id.tv_sender_media_name;
      TextView tvSenderMediaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMediaName == null) {
        break missingId;
      }

      id = R.id.tv_sender_media_size;
      TextView tvSenderMediaSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMediaSize == null) {
        break missingId;
      }

      id = R.id.view_date_end;
      View viewDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewDateEnd == null) {
        break missingId;
      }

      id = R.id.view_date_start;
      View viewDateStart = ViewBindings.findChildViewById(rootView, id);
      if (viewDateStart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast repeats the llMessage cast above,
      // so a root of the wrong class has already failed by this point.
      return new LayoutChatBinding((LinearLayout) rootView, clMessageDate, clProgressBarReceiver,
          clProgressBarSender, clReceiver, clSender, flReceiverImage, flSenderImage, ivMsgStatus,
          ivReceiverImage, ivSenderImage, llDeleteChat, llMessage, llReceiverMedia, llSenderMedia,
          tvChatDate, tvChatReceiverAuthor, tvChatReceiverText, tvChatReceiverTime,
          tvChatSenderText, tvChatSenderTime, tvReceiverDownload, tvReceiverImageAuthor,
          tvReceiverImageTime, tvReceiverMediaName, tvReceiverMediaSize, tvSenderDownload,
          tvSenderImageTime, tvSenderMediaName, tvSenderMediaSize, viewDateEnd, viewDateStart);
    }
    // Example: if the layout lacks tv_chat_date but has the 13 views checked before it, id is
    // R.id.tv_chat_date and the message ends with a name of the form package:id/tv_chat_date.
    // Later absent IDs are not reported, because the search stops at the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
