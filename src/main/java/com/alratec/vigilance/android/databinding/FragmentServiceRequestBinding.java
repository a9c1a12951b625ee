/*
 * Binds the views of the fragment_service_request layout to typed, final fields, so callers can
 * reach each view without doing their own id lookups. Both inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind looks up every required id beneath
 * that root in a fixed order and calls the private constructor only when all of them are present.
 * A missing id ends binding with a NullPointerException that names the first absent resource, so
 * no instance ever holds a null view. getRoot returns the top ConstraintLayout to whatever hosts
 * the layout.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;
import com.alratec.vigilance.android.utils.ExpandableTextView;

/**
 * Implements ViewBinding, whose only method is getRoot; the public fields and static factories are
 * additions on top of that contract.
 */
public final class FragmentServiceRequestBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the view it receives to that type; it
   * is reachable only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnServiceRequestApprove;

  @NonNull
  public final AppCompatButton btnServiceRequestReject;

  /**
   * The declared types matter: findChildViewById returns a generic type, so if the layout put,
   * say, a plain View under clBlank's id, the assignment in bind would throw ClassCastException
   * instead of reporting a missing view.
   */
  @NonNull
  public final ConstraintLayout clBlank;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRequestApproval;

  /**
   * footer and the other fields typed as plain View accept any widget class under their ids, so
   * for these only a missing id can make bind fail.
   */
  @NonNull
  public final View footer;

  /**
   * Both guidelines are required like every other lookup, so removing either one from the layout
   * makes bind throw even if no caller ever reads these fields.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final ImageView ivServiceRequestBackBtn;

  /**
   * Typed as the Material CircularProgressIndicator, so the layout must place that class or a
   * subclass of it at this id.
   */
  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  /**
   * The numbered text views are bound and required exactly like the named ones; each field name
   * matches the R.id name that bind looks up for it.
   */
  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView tvDirectorTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOMTitle;

  @NonNull
  public final TextView tvRegionTitle;

  @NonNull
  public final TextView tvRequestedByTitle;

  @NonNull
  public final TextView tvServiceDescTitle;

  @NonNull
  public final TextView tvServiceRequestAcceptanceStatus;

  @NonNull
  public final TextView tvServiceRequestClientName;

  @NonNull
  public final TextView tvServiceRequestDirector;

  @NonNull
  public final TextView tvServiceRequestEndDate;

  @NonNull
  public final TextView tvServiceRequestOM;

  @NonNull
  public final TextView tvServiceRequestPrimaryLocation;

  @NonNull
  public final TextView tvServiceRequestRegion;

  @NonNull
  public final TextView tvServiceRequestRequestedBy;

  @NonNull
  public final TextView tvServiceRequestRequestedOn;

  @NonNull
  public final TextView tvServiceRequestScreenTitle;

  /**
   * Declared as the app's ExpandableTextView, so the view at this id must be that class or a
   * subclass; a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final ExpandableTextView tvServiceRequestServiceDesc;

  @NonNull
  public final TextView tvServiceRequestServiceDescViewMore;

  @NonNull
  public final TextView tvServiceRequestStartDate;

  @NonNull
  public final TextView tvServiceRequestTitle;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View viewUnderDirector;

  @NonNull
  public final View viewUnderOM;

  @NonNull
  public final View viewUnderRegion;

  @NonNull
  public final View viewUnderRequestedBy;

  @NonNull
  public final View viewUnderServiceDesc;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so
   * swapping two TextView arguments in bind's call would still compile but point fields at the
   * wrong views; the parameter list and that call must be kept in step.
   */
  private FragmentServiceRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnServiceRequestApprove,
      @NonNull AppCompatButton btnServiceRequestReject, @NonNull ConstraintLayout clBlank,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clRequestApproval, @NonNull View footer,
      @NonNull Guideline guideline23, @NonNull Guideline guideline27,
      @NonNull ImageView ivServiceRequestBackBtn,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull TextView textView40,
      @NonNull TextView textView42, @NonNull TextView textView44, @NonNull TextView textView45,
      @NonNull TextView textView47, @NonNull TextView tvDirectorTitle, @NonNull TextView tvError,
      @NonNull TextView tvOMTitle, @NonNull TextView tvRegionTitle,
      @NonNull TextView tvRequestedByTitle, @NonNull TextView tvServiceDescTitle,
      @NonNull TextView tvServiceRequestAcceptanceStatus,
      @NonNull TextView tvServiceRequestClientName, @NonNull TextView tvServiceRequestDirector,
      @NonNull TextView tvServiceRequestEndDate, @NonNull TextView tvServiceRequestOM,
      @NonNull TextView tvServiceRequestPrimaryLocation, @NonNull TextView tvServiceRequestRegion,
      @NonNull TextView tvServiceRequestRequestedBy, @NonNull TextView tvServiceRequestRequestedOn,
      @NonNull TextView tvServiceRequestScreenTitle,
      @NonNull ExpandableTextView tvServiceRequestServiceDesc,
      @NonNull TextView tvServiceRequestServiceDescViewMore,
      @NonNull TextView tvServiceRequestStartDate, @NonNull TextView tvServiceRequestTitle,
      @NonNull View view19, @NonNull View view20, @NonNull View view21, @NonNull View view22,
      @NonNull View viewUnderDirector, @NonNull View viewUnderOM, @NonNull View viewUnderRegion,
      @NonNull View viewUnderRequestedBy, @NonNull View viewUnderServiceDesc) {
    // Each argument is stored as given with no checks here; the non-null guarantee comes entirely
    // from bind.
    this.rootView = rootView;
    this.btnServiceRequestApprove = btnServiceRequestApprove;
    this.btnServiceRequestReject = btnServiceRequestReject;
    this.clBlank = clBlank;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.clRequestApproval = clRequestApproval;
    this.footer = footer;
    this.guideline23 = guideline23;
    this.guideline27 = guideline27;
    this.ivServiceRequestBackBtn = ivServiceRequestBackBtn;
    this.pbServiceRequest = pbServiceRequest;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.tvDirectorTitle = tvDirectorTitle;
    this.tvError = tvError;
    this.tvOMTitle = tvOMTitle;
    this.tvRegionTitle = tvRegionTitle;
    this.tvRequestedByTitle = tvRequestedByTitle;
    this.tvServiceDescTitle = tvServiceDescTitle;
    this.tvServiceRequestAcceptanceStatus = tvServiceRequestAcceptanceStatus;
    this.tvServiceRequestClientName = tvServiceRequestClientName;
    this.tvServiceRequestDirector = tvServiceRequestDirector;
    this.tvServiceRequestEndDate = tvServiceRequestEndDate;
    this.tvServiceRequestOM = tvServiceRequestOM;
    this.tvServiceRequestPrimaryLocation = tvServiceRequestPrimaryLocation;
    this.tvServiceRequestRegion = tvServiceRequestRegion;
    this.tvServiceRequestRequestedBy = tvServiceRequestRequestedBy;
    this.tvServiceRequestRequestedOn = tvServiceRequestRequestedOn;
    this.tvServiceRequestScreenTitle = tvServiceRequestScreenTitle;
    this.tvServiceRequestServiceDesc = tvServiceRequestServiceDesc;
    this.tvServiceRequestServiceDescViewMore = tvServiceRequestServiceDescViewMore;
    this.tvServiceRequestStartDate = tvServiceRequestStartDate;
    this.tvServiceRequestTitle = tvServiceRequestTitle;
    this.view19 = view19;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.viewUnderDirector = viewUnderDirector;
    this.viewUnderOM = viewUnderOM;
    this.viewUnderRegion = viewUnderRegion;
    this.viewUnderRequestedBy = viewUnderRequestedBy;
    this.viewUnderServiceDesc = viewUnderServiceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the view bind received, now typed as
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build LayoutParams for the
    // layout's root, so its layout_ attributes are not applied until some caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on parent
   * directly with no check.
   */
  @NonNull
  public static FragmentServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's
    // LayoutParams from it without adding it. Inflating with attach set to true would return the
    // parent instead, which bind would then search and cast.
    View root = inflater.inflate(R.layout.fragment_service_request, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a lookup then fails, the root is already attached to
      // parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one just inflated here. Lookups that
   * succeed before a failure leave no trace, since nothing is stored until the constructor runs.
   */
  @NonNull
  public static FragmentServiceRequestBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error code. Control cannot fall out of the block normally, because it ends in return.
    missingId: {
      // Lookups run in field declaration order, and id is overwritten before each one. If
      // btnServiceRequestApprove is present and btnServiceRequestReject is absent, the break
      // happens with id equal to R.id.btnServiceRequestReject, and the error names only that id,
      // never any later ones.
      id = R.id.btnServiceRequestApprove;
      // findChildViewById searches among rootView's descendants, and its generic result is cast to
      // the declared local type on assignment.
      AppCompatButton btnServiceRequestApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceRequestApprove == null) {
        break missingId;
      }

      id = R.id.btnServiceRequestReject;
      AppCompatButton btnServiceRequestReject = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceRequestReject == null) {
        break missingId;
      }

      id = R.id.clBlank;
      ConstraintLayout clBlank = ViewBindings.findChildViewById(rootView, id);
      if (clBlank == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.clRequestApproval;
      ConstraintLayout clRequestApproval = ViewBindings.findChildViewById(rootView, id);
      if (clRequestApproval == null) {
        break missingId;
      }

      // footer is looked up as a plain View, so this check can fail only on a missing id, never on
      // a type mismatch.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.ivServiceRequestBackBtn;
      ImageView ivServiceRequestBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceRequestBackBtn == null) {
        break missingId;
      }

      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.tvDirectorTitle;
      TextView tvDirectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvOMTitle;
      TextView tvOMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOMTitle == null) {
        break missingId;
      }

      id = R.id.tvRegionTitle;
      TextView tvRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestedByTitle;
      TextView tvRequestedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedByTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceDescTitle;
      TextView tvServiceDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDescTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestAcceptanceStatus;
      TextView tvServiceRequestAcceptanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestAcceptanceStatus == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestClientName;
      TextView tvServiceRequestClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestClientName == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestDirector;
      TextView tvServiceRequestDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestDirector == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestEndDate;
      TextView tvServiceRequestEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestEndDate == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestOM;
      TextView tvServiceRequestOM = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestOM == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestPrimaryLocation;
      TextView tvServiceRequestPrimaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestPrimaryLocation == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestRegion;
      TextView tvServiceRequestRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestRegion == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestRequestedBy;
      TextView tvServiceRequestRequestedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestRequestedBy == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestRequestedOn;
      TextView tvServiceRequestRequestedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestRequestedOn == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestScreenTitle;
      TextView tvServiceRequestScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestScreenTitle == null) {
        break missingId;
      }

      // The cast to ExpandableTextView happens on this assignment, so a wrong class under this id
      // throws ClassCastException here, before any later id is checked.
      id = R.id.tvServiceRequestServiceDesc;
      ExpandableTextView tvServiceRequestServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestServiceDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestServiceDescViewMore;
      TextView tvServiceRequestServiceDescViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestServiceDescViewMore == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestStartDate;
      TextView tvServiceRequestStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestStartDate == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestTitle;
      TextView tvServiceRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestTitle == null) {
        break missingId;
      }

      // The view19 to view22 lookups each need their own id in the layout, even though every one
      // of them binds as a plain View.
      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.viewUnderDirector;
      View viewUnderDirector = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderDirector == null) {
        break missingId;
      }

      id = R.id.viewUnderOM;
      View viewUnderOM = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderOM == null) {
        break missingId;
      }

      id = R.id.viewUnderRegion;
      View viewUnderRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderRegion == null) {
        break missingId;
      }

      id = R.id.viewUnderRequestedBy;
      View viewUnderRequestedBy = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderRequestedBy == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every lookup above found its
      // view.
      id = R.id.viewUnderServiceDesc;
      View viewUnderServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderServiceDesc == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout but holds all the ids fails with ClassCastException, while a missing id
      // is reported before the cast is ever reached.
      return new FragmentServiceRequestBinding((ConstraintLayout) rootView, btnServiceRequestApprove,
          btnServiceRequestReject, clBlank, clContent, clLoading, clRequestApproval, footer,
          guideline23, guideline27, ivServiceRequestBackBtn, pbServiceRequest, textView40,
          textView42, textView44, textView45, textView47, tvDirectorTitle, tvError, tvOMTitle,
          tvRegionTitle, tvRequestedByTitle, tvServiceDescTitle, tvServiceRequestAcceptanceStatus,
          tvServiceRequestClientName, tvServiceRequestDirector, tvServiceRequestEndDate,
          tvServiceRequestOM, tvServiceRequestPrimaryLocation, tvServiceRequestRegion,
          tvServiceRequestRequestedBy, tvServiceRequestRequestedOn, tvServiceRequestScreenTitle,
          tvServiceRequestServiceDesc, tvServiceRequestServiceDescViewMore, tvServiceRequestStartDate,
          tvServiceRequestTitle, view19, view20, view21, view22, viewUnderDirector, viewUnderOM,
          viewUnderRegion, viewUnderRequestedBy, viewUnderServiceDesc);
    }
    // id still holds the last value assigned before the break, so this is the first view not
    // found. getResourceName gives the package-qualified form, e.g.
    // "com.alratec.vigilance.android:id/clBlank".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind need no throws clause. concat joins
    // the fixed prefix and the qualified resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
