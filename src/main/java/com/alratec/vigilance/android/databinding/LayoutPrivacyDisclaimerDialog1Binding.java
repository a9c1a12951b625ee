/*
 * Holds typed references to the views of the layout_privacy_disclaimer_dialog_1 layout, whose root
 * is a ScrollView. The layout holds buttons, a checkbox, text views and several ConstraintLayout
 * containers. inflate builds the tree unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up thirteen descendants of the root by ID in a fixed order.
 * The first one that is missing stops the process with a NullPointerException naming its ID.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutPrivacyDisclaimerDialog1Binding implements ViewBinding {
  /**
   * The root itself is not among the looked-up views; bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * An ImageView, so the view with this ID in the layout must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnDocumentsBack;

  /**
   * The view with this ID must be an AppCompatButton or a subclass, or the implicit cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton cancelDisclaimerBtn;

  /**
   * Typed as CheckBox; bind casts the found view to this type.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * One of five ConstraintLayout fields; all five are found by ID and none is the root, which is a
   * ScrollView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayoutMani;

  @NonNull
  public final AppCompatButton continueDisclaimerBtn;

  /**
   * Despite its name, this field is a ConstraintLayout; the text itself is in
   * textDescriptionDisclaimerData.
   */
  @NonNull
  public final ConstraintLayout textDescriptionDisclaimer;

  @NonNull
  public final TextView textDescriptionDisclaimerData;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvDocumentsHeader;

  /**
   * Private constructor; instances come only from bind, so every field is set to a view that was
   * found.
   */
  private LayoutPrivacyDisclaimerDialog1Binding(@NonNull ScrollView rootView,
      @NonNull ImageView btnDocumentsBack, @NonNull AppCompatButton cancelDisclaimerBtn,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayoutMani,
      @NonNull AppCompatButton continueDisclaimerBtn,
      @NonNull ConstraintLayout textDescriptionDisclaimer,
      @NonNull TextView textDescriptionDisclaimerData, @NonNull TextView textView39,
      @NonNull TextView tvDocumentsHeader) {
    this.rootView = rootView;
    this.btnDocumentsBack = btnDocumentsBack;
    this.cancelDisclaimerBtn = cancelDisclaimerBtn;
    this.checkBox = checkBox;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayoutMani = constraintLayoutMani;
    this.continueDisclaimerBtn = continueDisclaimerBtn;
    this.textDescriptionDisclaimer = textDescriptionDisclaimer;
    this.textDescriptionDisclaimerData = textDescriptionDisclaimerData;
    this.textView39 = textView39;
    this.tvDocumentsHeader = tvDocumentsHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyDisclaimerDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyDisclaimerDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the ScrollView root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.layout_privacy_disclaimer_dialog_1, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyDisclaimerDialog1Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is updated before each lookup, so a break leaves the failing ID in id for
    // the error path. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_documents_back;
      // findChildViewById searches the root's descendants and returns null when none has this ID.
      // The generic result is cast to the declared type on assignment, so a view of another type
      // throws ClassCastException.
      ImageView btnDocumentsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDocumentsBack == null) {
        break missingId;
      }

      id = R.id.cancelDisclaimerBtn;
      // With the button's ID missing, the error path would report cancelDisclaimerBtn even if
      // later views are missing too.
      AppCompatButton cancelDisclaimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelDisclaimerBtn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // CheckBox is a TextView subclass, so the view with this ID must be a CheckBox or a subclass
      // of it.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // The four numbered ConstraintLayout lookups that follow are all required, although no other
      // code in this class uses them.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // A required lookup like the others; if the layout renames this ID, bind fails with its
      // resource name in the message.
      id = R.id.constraintLayoutMani;
      ConstraintLayout constraintLayoutMani = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMani == null) {
        break missingId;
      }

      id = R.id.continueDisclaimerBtn;
      // The continue button is checked after the container lookups, so a missing container is
      // reported before a missing button.
      AppCompatButton continueDisclaimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueDisclaimerBtn == null) {
        break missingId;
      }

      id = R.id.textDescriptionDisclaimer;
      // Finds the container whose ID is textDescriptionDisclaimer; the declared type must match
      // the layout's view for this ID.
      ConstraintLayout textDescriptionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionDisclaimer == null) {
        break missingId;
      }

      id = R.id.textDescriptionDisclaimerData;
      // The text view inside the description container; it is looked up from the root like the
      // others, not from its container.
      TextView textDescriptionDisclaimerData = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionDisclaimerData == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_documents_header;
      // Last lookup; once it succeeds, every required view has been found.
      TextView tvDocumentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsHeader == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException at this
      // point.
      return new LayoutPrivacyDisclaimerDialog1Binding((ScrollView) rootView, btnDocumentsBack,
          cancelDisclaimerBtn, checkBox, constraintLayout2, constraintLayout5, constraintLayout7,
          constraintLayout8, constraintLayoutMani, continueDisclaimerBtn, textDescriptionDisclaimer,
          textDescriptionDisclaimerData, textView39, tvDocumentsHeader);
    }
    // getResourceName turns the numeric ID left in id into its full name, for example
    // package:id/checkBox, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
