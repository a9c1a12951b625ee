/*
 * Binds the views of the fragment_schedule_detail layout to typed final fields, so callers reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up every child by its id in a fixed order and hands all of them, with the root cast
 * to ConstraintLayout, to the private constructor. If any lookup fails, bind throws instead of
 * building a half-filled instance. An instance holds only view references and no other state, so
 * it stays tied to the one view tree it was bound from.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alratec.vigilance.android.R;

public final class FragmentScheduleDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot. It is the very object passed
   * to bind, cast to ConstraintLayout, so it is the parent under which every field below was
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child view whose id is the field name in camel case, so
   * btn_usr_details_back becomes btnUsrDetailsBack. bind constructs an instance only after all
   * lookups succeed, so no field is null on a binding that exists.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final AppCompatImageView appCompatImageView9;

  /**
   * The declared field type is the type bind assigns the lookup result to. If the view in the
   * layout has an incompatible class, bind fails with a ClassCastException at that assignment
   * rather than here.
   */
  @NonNull
  public final ImageView btnUsrDetailsBack;

  @NonNull
  public final AppCompatButton btnUsrDetailsSubmit;

  /**
   * These ConstraintLayout fields are nested containers under the root, found by id like the leaf
   * views. The root itself is not among them and is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clUsrDetailsDocuments;

  @NonNull
  public final ConstraintLayout clUsrDetailsExpenses;

  @NonNull
  public final ConstraintLayout clUsrDetailsLiveVideo;

  @NonNull
  public final ConstraintLayout clUsrDetailsLocDetails;

  @NonNull
  public final ConstraintLayout clUsrDetailsReqDetails;

  @NonNull
  public final ConstraintLayout clUsrDetailsSubmitReport;

  @NonNull
  public final ConstraintLayout clUsrDetailsTimeClock;

  @NonNull
  public final ConstraintLayout clUsrDetailsViewMap;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final FloatingActionButton fbUsrDetails;

  /**
   * Guidelines are ConstraintLayout helper views. Holding them lets callers move them at runtime
   * through Guideline's own setters, such as setGuidelinePercent. bind requires them exactly like
   * visible views.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivNoInternetTimeClock;

  @NonNull
  public final ImageView ivUsrDetailsCalendar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The TextView fields follow the same rule as the rest: each must exist under the root, or bind
   * throws before any binding is built.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvOngoingTime;

  @NonNull
  public final TextView tvTimeClock;

  @NonNull
  public final TextView tvUsrDetailsSos;

  @NonNull
  public final TextView tvUsrDetailsUsrDateAndTime;

  @NonNull
  public final TextView tvUsrDetailsUsrId;

  @NonNull
  public final TextView tvUsrDetailsUsrStatus;

  @NonNull
  public final TextView tvUsrDetailsUsrTitle;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has returned non-null.
   * The long argument list must stay in the same order as bind's call, because many adjacent
   * parameters share a type and a swap would still compile.
   */
  private FragmentScheduleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatImageView appCompatImageView7,
      @NonNull AppCompatImageView appCompatImageView8, @NonNull AppCompatImageView appCompatImageView9,
      @NonNull ImageView btnUsrDetailsBack, @NonNull AppCompatButton btnUsrDetailsSubmit,
      @NonNull ConstraintLayout clUsrDetailsDocuments, @NonNull ConstraintLayout clUsrDetailsExpenses,
      @NonNull ConstraintLayout clUsrDetailsLiveVideo, @NonNull ConstraintLayout clUsrDetailsLocDetails,
      @NonNull ConstraintLayout clUsrDetailsReqDetails,
      @NonNull ConstraintLayout clUsrDetailsSubmitReport,
      @NonNull ConstraintLayout clUsrDetailsTimeClock, @NonNull ConstraintLayout clUsrDetailsViewMap,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull FloatingActionButton fbUsrDetails,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline4,
      @NonNull ImageView ivNoInternetTimeClock, @NonNull ImageView ivUsrDetailsCalendar,
      @NonNull ProgressBar progressBar, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvOngoingTime,
      @NonNull TextView tvTimeClock, @NonNull TextView tvUsrDetailsSos,
      @NonNull TextView tvUsrDetailsUsrDateAndTime, @NonNull TextView tvUsrDetailsUsrId,
      @NonNull TextView tvUsrDetailsUsrStatus, @NonNull TextView tvUsrDetailsUsrTitle) {
    // Stores the references as given without checking them. The @NonNull annotations document the
    // contract that bind has already enforced; they do not check anything at runtime.
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatImageView7 = appCompatImageView7;
    this.appCompatImageView8 = appCompatImageView8;
    this.appCompatImageView9 = appCompatImageView9;
    this.btnUsrDetailsBack = btnUsrDetailsBack;
    this.btnUsrDetailsSubmit = btnUsrDetailsSubmit;
    this.clUsrDetailsDocuments = clUsrDetailsDocuments;
    this.clUsrDetailsExpenses = clUsrDetailsExpenses;
    this.clUsrDetailsLiveVideo = clUsrDetailsLiveVideo;
    this.clUsrDetailsLocDetails = clUsrDetailsLocDetails;
    this.clUsrDetailsReqDetails = clUsrDetailsReqDetails;
    this.clUsrDetailsSubmitReport = clUsrDetailsSubmitReport;
    this.clUsrDetailsTimeClock = clUsrDetailsTimeClock;
    this.clUsrDetailsViewMap = clUsrDetailsViewMap;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.fbUsrDetails = fbUsrDetails;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline4 = guideline4;
    this.ivNoInternetTimeClock = ivNoInternetTimeClock;
    this.ivUsrDetailsCalendar = ivUsrDetailsCalendar;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvOngoingTime = tvOngoingTime;
    this.tvTimeClock = tvTimeClock;
    this.tvUsrDetailsSos = tvUsrDetailsSos;
    this.tvUsrDetailsUsrDateAndTime = tvUsrDetailsUsrDateAndTime;
    this.tvUsrDetailsUsrId = tvUsrDetailsUsrId;
    this.tvUsrDetailsUsrStatus = tvUsrDetailsUsrStatus;
    this.tvUsrDetailsUsrTitle = tvUsrDetailsUsrTitle;
  }

  /**
   * Returns the ConstraintLayout given to bind. After inflate, that is the freshly inflated layout
   * root, not the parent it may have been attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Because there is no parent to build layout params
   * from, LayoutInflater ignores the layout_* attributes on the root, so the caller must attach
   * the view with its own params.
   */
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given. The parent is still used to
    // create the root's layout params, and inflate returns the layout root itself instead of the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_schedule_detail, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true. The call order is fixed: addView runs first, then bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout missing a required id fails here with the
    // NullPointerException from bind, not later in the caller.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids. The root must itself be a
   * ConstraintLayout, because the final step casts it.
   */
  @NonNull
  public static FragmentScheduleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into a jump to the shared error path below. A
    // successful run never leaves the block normally, because it returns from inside it.
    missingId: {
      // The id is stored before each lookup so that, on failure, the variable still names the view
      // that was missing.
      id = R.id.appCompatImageView;
      // ViewBindings.findChildViewById searches the children under rootView for the id and returns
      // null when none matches. The null result is the only failure signal checked here.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView7;
      AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView7 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView8;
      AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView9;
      AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView9 == null) {
        break missingId;
      }

      // Lookups run in the order of the field declarations, and only the first missing view stops
      // the run. If both btn_usr_details_back and tv_usr_details_sos were absent, only
      // btn_usr_details_back would be reported.
      id = R.id.btn_usr_details_back;
      ImageView btnUsrDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnUsrDetailsBack == null) {
        break missingId;
      }

      id = R.id.btn_usr_details_submit;
      AppCompatButton btnUsrDetailsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnUsrDetailsSubmit == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_documents;
      ConstraintLayout clUsrDetailsDocuments = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsDocuments == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_expenses;
      ConstraintLayout clUsrDetailsExpenses = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsExpenses == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_live_video;
      ConstraintLayout clUsrDetailsLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsLiveVideo == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_loc_details;
      ConstraintLayout clUsrDetailsLocDetails = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsLocDetails == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_req_details;
      ConstraintLayout clUsrDetailsReqDetails = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsReqDetails == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_submit_report;
      ConstraintLayout clUsrDetailsSubmitReport = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsSubmitReport == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_time_clock;
      ConstraintLayout clUsrDetailsTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsTimeClock == null) {
        break missingId;
      }

      id = R.id.cl_usr_details_view_map;
      ConstraintLayout clUsrDetailsViewMap = ViewBindings.findChildViewById(rootView, id);
      if (clUsrDetailsViewMap == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.fb_usr_details;
      FloatingActionButton fbUsrDetails = ViewBindings.findChildViewById(rootView, id);
      if (fbUsrDetails == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivNoInternetTimeClock;
      ImageView ivNoInternetTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternetTimeClock == null) {
        break missingId;
      }

      id = R.id.iv_usr_details_calendar;
      ImageView ivUsrDetailsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivUsrDetailsCalendar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvOngoingTime;
      TextView tvOngoingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOngoingTime == null) {
        break missingId;
      }

      id = R.id.tvTimeClock;
      TextView tvTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeClock == null) {
        break missingId;
      }

      id = R.id.tv_usr_details_sos;
      TextView tvUsrDetailsSos = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailsSos == null) {
        break missingId;
      }

      id = R.id.tv_usr_details_usr_date_and_time;
      TextView tvUsrDetailsUsrDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailsUsrDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_usr_details_usr_id;
      TextView tvUsrDetailsUsrId = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailsUsrId == null) {
        break missingId;
      }

      id = R.id.tv_usr_details_usr_status;
      TextView tvUsrDetailsUsrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailsUsrStatus == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all the required views were found.
      id = R.id.tv_usr_details_usr_title;
      TextView tvUsrDetailsUsrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailsUsrTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root type throws a
      // ClassCastException here after all lookups have already succeeded.
      return new FragmentScheduleDetailBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView4, appCompatImageView5, appCompatImageView6,
          appCompatImageView7, appCompatImageView8, appCompatImageView9, btnUsrDetailsBack,
          btnUsrDetailsSubmit, clUsrDetailsDocuments, clUsrDetailsExpenses, clUsrDetailsLiveVideo,
          clUsrDetailsLocDetails, clUsrDetailsReqDetails, clUsrDetailsSubmitReport,
          clUsrDetailsTimeClock, clUsrDetailsViewMap, constraintLayout11, constraintLayout2,
          constraintLayout4, fbUsrDetails, guideline11, guideline12, guideline4, ivNoInternetTimeClock,
          ivUsrDetailsCalendar, progressBar, textView2, textView4, textView5, textView6, textView7,
          textView8, textView9, tvOngoingTime, tvTimeClock, tvUsrDetailsSos,
          tvUsrDetailsUsrDateAndTime, tvUsrDetailsUsrId, tvUsrDetailsUsrStatus, tvUsrDetailsUsrTitle);
    }
    // Reached only through a break, so id holds the id of the first view not found. For example,
    // if the lookups up to appCompatImageView2 succeed and appCompatImageView4 fails, id is
    // R.id.appCompatImageView4, and getResourceName turns it into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a NullPointerException keeps bind's contract simple: it either returns a
    // binding with every field set or throws. The message carries the resource name, so the
    // missing id can be found without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
